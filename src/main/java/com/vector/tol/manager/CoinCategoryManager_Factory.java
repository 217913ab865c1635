/*
 * Builds CoinCategoryManager instances for dependency injection, pulling a ServiceFactory and a
 * DataPool from their providers.
 */
package com.vector.tol.manager;

import com.vector.emvp.model.DataPool;
import com.vector.emvp.network.ServiceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoinCategoryManager_Factory implements Factory<CoinCategoryManager> {
  private final Provider<ServiceFactory> serviceFactoryProvider;

  private final Provider<DataPool> dataPoolProvider;

  public CoinCategoryManager_Factory(Provider<ServiceFactory> serviceFactoryProvider,
      Provider<DataPool> dataPoolProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
    this.dataPoolProvider = dataPoolProvider;
  }

  @Override
  public CoinCategoryManager get() {
    // Each call asks both providers again and constructs a new manager; because the manager's
    // category map is static, only a construction that finds the map empty starts a load.
    return provideInstance(serviceFactoryProvider, dataPoolProvider);
  }

  public static CoinCategoryManager provideInstance(
      Provider<ServiceFactory> serviceFactoryProvider, Provider<DataPool> dataPoolProvider) {
    return new CoinCategoryManager(serviceFactoryProvider.get(), dataPoolProvider.get());
  }

  public static CoinCategoryManager_Factory create(
      Provider<ServiceFactory> serviceFactoryProvider, Provider<DataPool> dataPoolProvider) {
    return new CoinCategoryManager_Factory(serviceFactoryProvider, dataPoolProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies, bypassing the
   * providers.
   */
  public static CoinCategoryManager newCoinCategoryManager(ServiceFactory serviceFactory,
      DataPool dataPool) {
    return new CoinCategoryManager(serviceFactory, dataPool);
  }
}
