/*
 * Registers an injector for CoinRecordActivity: a subcomponent with NetworkModule and DaoModule,
 * as ActivitiesModel lists, whose builder is bound as the activity's injector factory.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.DaoModule;
import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.activity.CoinRecordActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModel_CoinRecordActivity.CoinRecordActivitySubcomponent.class)
public abstract class ActivitiesModel_CoinRecordActivity {
  /**
   * The private constructor keeps this holder of abstract declarations from being instantiated;
   * Dagger only reads its annotations.
   */
  private ActivitiesModel_CoinRecordActivity() {}

  @Binds
  @ClassKey(CoinRecordActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CoinRecordActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        NetworkModule.class,
        DaoModule.class
      }
  )
  public interface CoinRecordActivitySubcomponent extends AndroidInjector<CoinRecordActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CoinRecordActivity> {}
  }
}
