/*
 * Registers an injector for CallSystem2Activity: a subcomponent installing NetworkModule and
 * DaoModule, matching ActivitiesModel, whose builder goes into the class-keyed factory map.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.DaoModule;
import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.activity.CallSystem2Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModel_CallSystem2Activity.CallSystem2ActivitySubcomponent.class)
public abstract class ActivitiesModel_CallSystem2Activity {
  private ActivitiesModel_CallSystem2Activity() {}

  @Binds
  @ClassKey(CallSystem2Activity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CallSystem2ActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        NetworkModule.class,
        DaoModule.class
      }
  )
  public interface CallSystem2ActivitySubcomponent extends AndroidInjector<CallSystem2Activity> {
    // Through the inherited create(instance), this builder first seeds the activity instance and
    // then builds the subcomponent, which then injects that same instance.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CallSystem2Activity> {}
  }
}
