/*
 * Registers an injector for GoalCoinActivity: a subcomponent with NetworkModule and DaoModule, as
 * ActivitiesModel lists, whose builder is exposed as the injector factory.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.DaoModule;
import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.activity.GoalCoinActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModel_GoalCoinActivity.GoalCoinActivitySubcomponent.class)
public abstract class ActivitiesModel_GoalCoinActivity {
  private ActivitiesModel_GoalCoinActivity() {}

  /**
   * The map value is the builder, not a built subcomponent, so each injection request creates a
   * separate subcomponent instance.
   */
  @Binds
  @ClassKey(GoalCoinActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GoalCoinActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        NetworkModule.class,
        DaoModule.class
      }
  )
  public interface GoalCoinActivitySubcomponent extends AndroidInjector<GoalCoinActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GoalCoinActivity> {}
  }
}
