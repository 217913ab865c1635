/*
 * Registers an injector for GoalCreateActivity: a subcomponent installing NetworkModule and
 * DaoModule, matching ActivitiesModel, with its builder bound into the class-keyed factory map.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.DaoModule;
import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.activity.GoalCreateActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModel_GoalCreateActivity.GoalCreateActivitySubcomponent.class)
public abstract class ActivitiesModel_GoalCreateActivity {
  private ActivitiesModel_GoalCreateActivity() {}

  @Binds
  @ClassKey(GoalCreateActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GoalCreateActivitySubcomponent.Builder builder);

  /**
   * Both modules are installed inside this subcomponent, so bindings they declare are scoped to
   * this activity's injection rather than to the parent.
   */
  @Subcomponent(
      modules = {
        NetworkModule.class,
        DaoModule.class
      }
  )
  public interface GoalCreateActivitySubcomponent extends AndroidInjector<GoalCreateActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GoalCreateActivity> {}
  }
}
