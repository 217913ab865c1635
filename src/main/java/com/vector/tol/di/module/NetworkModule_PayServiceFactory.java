/*
 * Supplies PayService instances to Dagger. get() takes a ServiceFactory from the held provider and
 * hands it to NetworkModule.payService. Nothing is cached, so each get() repeats the provider
 * lookup and the module call.
 */
package com.vector.tol.di.module;

import com.vector.emvp.network.ServiceFactory;
import com.vector.tol.emvp.service.PayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_PayServiceFactory
    implements Factory<PayService> {
  private final NetworkModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public NetworkModule_PayServiceFactory(
      NetworkModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public PayService get() {
    return provideInstance(module, serviceFactoryProvider);
  }

  /**
   * Static path behind get(). It resolves the provider once per call and passes the result on.
   */
  public static PayService provideInstance(
      NetworkModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return proxyPayService(module, serviceFactoryProvider.get());
  }

  public static NetworkModule_PayServiceFactory create(
      NetworkModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new NetworkModule_PayServiceFactory(module, serviceFactoryProvider);
  }

  /**
   * Usable without a Provider. If payService returns null, this throws a NullPointerException with
   * this message.
   */
  public static PayService proxyPayService(
      NetworkModule instance, ServiceFactory serviceFactory) {
    return Preconditions.checkNotNull(
        instance.payService(serviceFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
