/*
 * Registers an injector for InitActivity: a subcomponent installing NetworkModule and DaoModule,
 * matching ActivitiesModel, and a class-keyed map entry supplying the subcomponent's builder.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.DaoModule;
import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.activity.InitActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModel_InitActivity.InitActivitySubcomponent.class)
public abstract class ActivitiesModel_InitActivity {
  private ActivitiesModel_InitActivity() {}

  @Binds
  @ClassKey(InitActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(InitActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        NetworkModule.class,
        DaoModule.class
      }
  )
  public interface InitActivitySubcomponent extends AndroidInjector<InitActivity> {
    // The inherited builder contract first seeds the InitActivity instance and then calls build,
    // producing the injector for that one instance.
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InitActivity> {}
  }
}
