/*
 * Registers an injector for CategoryActivity: a subcomponent installing NetworkModule and
 * DaoModule, as ActivitiesModel lists, plus a map entry exposing its builder as the injector
 * factory.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.DaoModule;
import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.activity.CategoryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModel_CategoryActivity.CategoryActivitySubcomponent.class)
public abstract class ActivitiesModel_CategoryActivity {
  private ActivitiesModel_CategoryActivity() {}

  /**
   * A second binding keyed to CategoryActivity anywhere in the same graph would clash with this
   * key and fail the build.
   */
  @Binds
  @ClassKey(CategoryActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CategoryActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = {
        NetworkModule.class,
        DaoModule.class
      }
  )
  public interface CategoryActivitySubcomponent extends AndroidInjector<CategoryActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CategoryActivity> {}
  }
}
