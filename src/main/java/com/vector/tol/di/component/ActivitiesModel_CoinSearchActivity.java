/*
 * Registers an injector for CoinSearchActivity: a subcomponent installing NetworkModule and
 * DaoModule, matching ActivitiesModel, and a class-keyed map entry supplying its builder.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.DaoModule;
import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.activity.CoinSearchActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModel_CoinSearchActivity.CoinSearchActivitySubcomponent.class)
public abstract class ActivitiesModel_CoinSearchActivity {
  private ActivitiesModel_CoinSearchActivity() {}

  @Binds
  @ClassKey(CoinSearchActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CoinSearchActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        NetworkModule.class,
        DaoModule.class
      }
  )
  public interface CoinSearchActivitySubcomponent extends AndroidInjector<CoinSearchActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CoinSearchActivity> {}
  }
}
