/*
 * Registers an injector for GoalDetailActivity whose subcomponent installs only DaoModule,
 * matching ActivitiesModel, and binds its builder into the class-keyed factory map.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.DaoModule;
import com.vector.tol.ui.activity.GoalDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModel_GoalDetailActivity.GoalDetailActivitySubcomponent.class)
public abstract class ActivitiesModel_GoalDetailActivity {
  private ActivitiesModel_GoalDetailActivity() {}

  @Binds
  @ClassKey(GoalDetailActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GoalDetailActivitySubcomponent.Builder builder);

  /**
   * NetworkModule is absent, so any network binding this activity needs must come from the parent
   * graph.
   */
  @Subcomponent(
      modules = DaoModule.class
  )
  public interface GoalDetailActivitySubcomponent extends AndroidInjector<GoalDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<GoalDetailActivity> {}
  }
}
