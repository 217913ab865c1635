/*
 * Registers an injector for CircleDetailActivity: a subcomponent with NetworkModule alone, as
 * ActivitiesModel lists, whose builder is bound into the class-keyed factory map.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.activity.CircleDetailActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModel_CircleDetailActivity.CircleDetailActivitySubcomponent.class)
public abstract class ActivitiesModel_CircleDetailActivity {
  private ActivitiesModel_CircleDetailActivity() {}

  /**
   * Injector lookups by the activity's class land here and receive this builder, which creates a
   * fresh subcomponent for each injection.
   */
  @Binds
  @ClassKey(CircleDetailActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CircleDetailActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = NetworkModule.class
  )
  public interface CircleDetailActivitySubcomponent extends AndroidInjector<CircleDetailActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CircleDetailActivity> {}
  }
}
