/*
 * Registers an injector for CircleCommentActivity whose subcomponent installs only NetworkModule,
 * matching ActivitiesModel, and binds its builder into the class-keyed factory map.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.activity.CircleCommentActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModel_CircleCommentActivity.CircleCommentActivitySubcomponent.class)
public abstract class ActivitiesModel_CircleCommentActivity {
  private ActivitiesModel_CircleCommentActivity() {}

  @Binds
  @ClassKey(CircleCommentActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CircleCommentActivitySubcomponent.Builder builder);

  /**
   * With only NetworkModule here, any other binding this activity needs must be reachable from the
   * parent graph.
   */
  @Subcomponent(
      modules = NetworkModule.class
  )
  public interface CircleCommentActivitySubcomponent extends AndroidInjector<CircleCommentActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CircleCommentActivity> {}
  }
}
