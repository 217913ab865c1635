/*
 * Dagger factory for ServiceFactory that delegates to AppModule.serviceFactory() on the module
 * passed to create or the constructor. It holds no instance itself, so any reuse of one
 * ServiceFactory depends on the caller wrapping it.
 */
package com.vector.tol.di.module;

import com.vector.emvp.network.ServiceFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ServiceFactoryFactory implements Factory<ServiceFactory> {
  private final AppModule module;

  public AppModule_ServiceFactoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ServiceFactory get() {
    return provideInstance(module);
  }

  public static ServiceFactory provideInstance(AppModule module) {
    return proxyServiceFactory(module);
  }

  public static AppModule_ServiceFactoryFactory create(AppModule module) {
    return new AppModule_ServiceFactoryFactory(module);
  }

  /**
   * A null result fails here with NullPointerException rather than reaching an injection site.
   */
  public static ServiceFactory proxyServiceFactory(AppModule instance) {
    return Preconditions.checkNotNull(instance.serviceFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
