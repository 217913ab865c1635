/*
 * Registers an injector for CoinParserActivity: a subcomponent installing NetworkModule and
 * DaoModule, matching ActivitiesModel, with its builder placed in the class-keyed factory map.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.DaoModule;
import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.activity.CoinParserActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModel_CoinParserActivity.CoinParserActivitySubcomponent.class)
public abstract class ActivitiesModel_CoinParserActivity {
  private ActivitiesModel_CoinParserActivity() {}

  @Binds
  @ClassKey(CoinParserActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CoinParserActivitySubcomponent.Builder builder);

  /**
   * Changing these modules without changing the matching ActivitiesModel entry leaves the two
   * declarations for this activity out of step.
   */
  @Subcomponent(
      modules = {
        NetworkModule.class,
        DaoModule.class
      }
  )
  public interface CoinParserActivitySubcomponent extends AndroidInjector<CoinParserActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CoinParserActivity> {}
  }
}
