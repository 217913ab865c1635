/*
 * Registers an injector for AesEncryptActivity: a subcomponent that installs NetworkModule and
 * DaoModule, matching its entry in ActivitiesModel, and a map entry that supplies the
 * subcomponent's builder as its injector factory.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.DaoModule;
import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.activity.AesEncryptActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModel_AesEncryptActivity.AesEncryptActivitySubcomponent.class)
public abstract class ActivitiesModel_AesEncryptActivity {
  private ActivitiesModel_AesEncryptActivity() {}

  /**
   * The entry is keyed by the exact class, so an injector lookup for an instance of a subclass
   * finds no entry here.
   */
  @Binds
  @ClassKey(AesEncryptActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AesEncryptActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        NetworkModule.class,
        DaoModule.class
      }
  )
  public interface AesEncryptActivitySubcomponent extends AndroidInjector<AesEncryptActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AesEncryptActivity> {}
  }
}
