/*
 * Registers an injector for AesSettingActivity: a subcomponent with NetworkModule and DaoModule,
 * as ActivitiesModel lists, and a class-keyed map entry that yields the subcomponent's builder.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.DaoModule;
import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.activity.AesSettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModel_AesSettingActivity.AesSettingActivitySubcomponent.class)
public abstract class ActivitiesModel_AesSettingActivity {
  private ActivitiesModel_AesSettingActivity() {}

  @Binds
  @ClassKey(AesSettingActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AesSettingActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        NetworkModule.class,
        DaoModule.class
      }
  )
  public interface AesSettingActivitySubcomponent extends AndroidInjector<AesSettingActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AesSettingActivity> {}
  }
}
