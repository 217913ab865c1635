/*
 * Registers an injector for LoginActivity whose subcomponent installs only NetworkModule, matching
 * ActivitiesModel, and binds its builder into the class-keyed factory map.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.activity.LoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModel_LoginActivity.LoginActivitySubcomponent.class)
public abstract class ActivitiesModel_LoginActivity {
  private ActivitiesModel_LoginActivity() {}

  @Binds
  @ClassKey(LoginActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Builder builder);

  /**
   * No DaoModule is installed, so this activity's DAO needs must be met by the parent.
   */
  @Subcomponent(
      modules = NetworkModule.class
  )
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
  }
}
