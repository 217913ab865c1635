/*
 * Registers an injector for GoalTop3Activity: a subcomponent with NetworkModule alone, as
 * ActivitiesModel lists, whose builder is bound as the injector factory.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.activity.GoalTop3Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModel_GoalTop3Activity.GoalTop3ActivitySubcomponent.class)
public abstract class ActivitiesModel_GoalTop3Activity {
  private ActivitiesModel_GoalTop3Activity() {}

  /**
   * The map is keyed by GoalTop3Activity's exact class, so each such activity resolves to this
   * builder.
   */
  @Binds
  @ClassKey(GoalTop3Activity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GoalTop3ActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = NetworkModule.class
  )
  public interface GoalTop3ActivitySubcomponent extends AndroidInjector<GoalTop3Activity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GoalTop3Activity> {}
  }
}
