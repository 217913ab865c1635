/*
 * Supplies UserService instances to Dagger by feeding a ServiceFactory from the provider into
 * NetworkModule.userService. Each get() builds a new result, because this factory stores none.
 */
package com.vector.tol.di.module;

import com.vector.emvp.network.ServiceFactory;
import com.vector.tol.emvp.service.UserService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_UserServiceFactory
    implements Factory<UserService> {
  private final NetworkModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public NetworkModule_UserServiceFactory(
      NetworkModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public UserService get() {
    return provideInstance(module, serviceFactoryProvider);
  }

  /**
   * Static form of get(). The provider is resolved before the module method is invoked.
   */
  public static UserService provideInstance(
      NetworkModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return proxyUserService(module, serviceFactoryProvider.get());
  }

  public static NetworkModule_UserServiceFactory create(
      NetworkModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new NetworkModule_UserServiceFactory(module, serviceFactoryProvider);
  }

  /**
   * Callable with a ServiceFactory already in hand. A null from userService becomes a
   * NullPointerException with this message.
   */
  public static UserService proxyUserService(
      NetworkModule instance, ServiceFactory serviceFactory) {
    return Preconditions.checkNotNull(
        instance.userService(serviceFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
