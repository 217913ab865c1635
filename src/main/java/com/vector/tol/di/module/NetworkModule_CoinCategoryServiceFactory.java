/*
 * Supplies CoinCategoryService instances to Dagger by handing a ServiceFactory, taken from the
 * held provider, to NetworkModule.coinCategoryService. No instance is kept, so each get() builds
 * its result afresh.
 */
package com.vector.tol.di.module;

import com.vector.emvp.network.ServiceFactory;
import com.vector.tol.emvp.service.CoinCategoryService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_CoinCategoryServiceFactory
    implements Factory<CoinCategoryService> {
  private final NetworkModule module;

  /**
   * Resolved on every get(), not in the constructor, so the ServiceFactory is only requested when
   * a service is actually needed.
   */
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public NetworkModule_CoinCategoryServiceFactory(
      NetworkModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public CoinCategoryService get() {
    return provideInstance(module, serviceFactoryProvider);
  }

  public static CoinCategoryService provideInstance(
      NetworkModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    // Resolves the ServiceFactory first, then delegates to the proxy method, which performs the
    // null check.
    return proxyCoinCategoryService(module, serviceFactoryProvider.get());
  }

  public static NetworkModule_CoinCategoryServiceFactory create(
      NetworkModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new NetworkModule_CoinCategoryServiceFactory(module, serviceFactoryProvider);
  }

  public static CoinCategoryService proxyCoinCategoryService(
      NetworkModule instance, ServiceFactory serviceFactory) {
    // A null from the module is rejected here with a NullPointerException, so callers never
    // receive null.
    return Preconditions.checkNotNull(
        instance.coinCategoryService(serviceFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
