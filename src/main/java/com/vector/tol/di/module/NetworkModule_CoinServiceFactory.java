/*
 * Supplies CoinService instances to Dagger. get() pulls a ServiceFactory from the provider and
 * calls NetworkModule.coinService with it. The result is not stored, so repeated get() calls
 * repeat both steps.
 */
package com.vector.tol.di.module;

import com.vector.emvp.network.ServiceFactory;
import com.vector.tol.emvp.service.CoinService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_CoinServiceFactory
    implements Factory<CoinService> {
  private final NetworkModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public NetworkModule_CoinServiceFactory(
      NetworkModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public CoinService get() {
    return provideInstance(module, serviceFactoryProvider);
  }

  /**
   * Static form of get(), usable with any module and provider pair without building a factory
   * object.
   */
  public static CoinService provideInstance(
      NetworkModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return proxyCoinService(module, serviceFactoryProvider.get());
  }

  public static NetworkModule_CoinServiceFactory create(
      NetworkModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new NetworkModule_CoinServiceFactory(module, serviceFactoryProvider);
  }

  public static CoinService proxyCoinService(
      NetworkModule instance, ServiceFactory serviceFactory) {
    // Throws a NullPointerException carrying this message if NetworkModule.coinService returns
    // null.
    return Preconditions.checkNotNull(
        instance.coinService(serviceFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
