/*
 * Registers an injector for ForgetPasswordActivity whose subcomponent installs only NetworkModule,
 * matching ActivitiesModel, and binds its builder into the class-keyed factory map.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.activity.ForgetPasswordActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModel_ForgetPasswordActivity.ForgetPasswordActivitySubcomponent.class)
public abstract class ActivitiesModel_ForgetPasswordActivity {
  private ActivitiesModel_ForgetPasswordActivity() {}

  @Binds
  @ClassKey(ForgetPasswordActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ForgetPasswordActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = NetworkModule.class
  )
  public interface ForgetPasswordActivitySubcomponent extends AndroidInjector<ForgetPasswordActivity> {
    /**
     * The builder takes the activity through the inherited seed step before build, so the
     * subcomponent can also provide the activity itself.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ForgetPasswordActivity> {}
  }
}
