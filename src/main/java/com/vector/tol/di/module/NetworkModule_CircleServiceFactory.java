/*
 * Supplies CircleService instances to Dagger. get() takes a ServiceFactory from the held provider
 * and passes it to NetworkModule.circleService. Nothing is cached, so each get() resolves the
 * provider and calls the module method again.
 */
package com.vector.tol.di.module;

import com.vector.emvp.network.ServiceFactory;
import com.vector.tol.emvp.service.CircleService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_CircleServiceFactory
    implements Factory<CircleService> {
  private final NetworkModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public NetworkModule_CircleServiceFactory(
      NetworkModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public CircleService get() {
    return provideInstance(module, serviceFactoryProvider);
  }

  /**
   * Shared static path behind get(). The provider is resolved once per call, before the module
   * method runs.
   */
  public static CircleService provideInstance(
      NetworkModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return proxyCircleService(module, serviceFactoryProvider.get());
  }

  public static NetworkModule_CircleServiceFactory create(
      NetworkModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new NetworkModule_CircleServiceFactory(module, serviceFactoryProvider);
  }

  /**
   * Callable without a Provider when a ServiceFactory is already at hand. If the module returns
   * null, this throws a NullPointerException with the message below.
   */
  public static CircleService proxyCircleService(
      NetworkModule instance, ServiceFactory serviceFactory) {
    return Preconditions.checkNotNull(
        instance.circleService(serviceFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
