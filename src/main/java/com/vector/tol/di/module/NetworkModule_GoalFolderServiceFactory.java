/*
 * Supplies GoalFolderService instances to Dagger. get() takes a ServiceFactory from the held
 * provider and passes it to NetworkModule.goalFolderService. Because nothing is cached, each get()
 * asks the provider and the module again.
 */
package com.vector.tol.di.module;

import com.vector.emvp.network.ServiceFactory;
import com.vector.tol.emvp.service.GoalFolderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_GoalFolderServiceFactory
    implements Factory<GoalFolderService> {
  private final NetworkModule module;

  /**
   * Queried on each get(), so every call may receive whatever ServiceFactory the provider
   * currently yields.
   */
  private final Provider<ServiceFactory> serviceFactoryProvider;

  public NetworkModule_GoalFolderServiceFactory(
      NetworkModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public GoalFolderService get() {
    return provideInstance(module, serviceFactoryProvider);
  }

  public static GoalFolderService provideInstance(
      NetworkModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return proxyGoalFolderService(module, serviceFactoryProvider.get());
  }

  public static NetworkModule_GoalFolderServiceFactory create(
      NetworkModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new NetworkModule_GoalFolderServiceFactory(module, serviceFactoryProvider);
  }

  /**
   * Callable directly with a ServiceFactory. A null from the module method becomes a
   * NullPointerException with the message below.
   */
  public static GoalFolderService proxyGoalFolderService(
      NetworkModule instance, ServiceFactory serviceFactory) {
    return Preconditions.checkNotNull(
        instance.goalFolderService(serviceFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
