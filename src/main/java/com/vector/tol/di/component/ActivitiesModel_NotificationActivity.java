/*
 * Registers an injector for NotificationActivity whose subcomponent installs only NetworkModule,
 * matching ActivitiesModel, and binds its builder into the class-keyed factory map.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.activity.NotificationActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivitiesModel_NotificationActivity.NotificationActivitySubcomponent.class)
public abstract class ActivitiesModel_NotificationActivity {
  private ActivitiesModel_NotificationActivity() {}

  /**
   * If this entry is missing, a lookup for NotificationActivity finds no factory and injecting it
   * cannot proceed.
   */
  @Binds
  @ClassKey(NotificationActivity.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationActivitySubcomponent.Builder builder);

  @Subcomponent(
      modules = NetworkModule.class
  )
  public interface NotificationActivitySubcomponent extends AndroidInjector<NotificationActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NotificationActivity> {}
  }
}
