/*
 * Registers an injector for MoveGoalActivity: a subcomponent with NetworkModule and DaoModule, as
 * ActivitiesModel lists, whose builder becomes the injector factory in the class-keyed map.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.DaoModule;
import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.activity.MoveGoalActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModel_MoveGoalActivity.MoveGoalActivitySubcomponent.class)
public abstract class ActivitiesModel_MoveGoalActivity {
  private ActivitiesModel_MoveGoalActivity() {}

  /**
   * Lookups use the activity's class as the key, so this entry serves only MoveGoalActivity
   * instances of exactly that class.
   */
  @Binds
  @ClassKey(MoveGoalActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MoveGoalActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        NetworkModule.class,
        DaoModule.class
      }
  )
  public interface MoveGoalActivitySubcomponent extends AndroidInjector<MoveGoalActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MoveGoalActivity> {}
  }
}
