/*
 * Supplies GoalService instances to Dagger by passing a ServiceFactory from the provider to
 * NetworkModule.goalService. No instance is held here, so every get() resolves the provider and
 * calls the module again.
 */
package com.vector.tol.di.module;

import com.vector.emvp.network.ServiceFactory;
import com.vector.tol.emvp.service.GoalService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_GoalServiceFactory
    implements Factory<GoalService> {
  private final NetworkModule module;

  private final Provider<ServiceFactory> serviceFactoryProvider;

  public NetworkModule_GoalServiceFactory(
      NetworkModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    this.module = module;
    this.serviceFactoryProvider = serviceFactoryProvider;
  }

  @Override
  public GoalService get() {
    return provideInstance(module, serviceFactoryProvider);
  }

  /**
   * Shared by get(). The ServiceFactory is resolved first, then the checked module call runs.
   */
  public static GoalService provideInstance(
      NetworkModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return proxyGoalService(module, serviceFactoryProvider.get());
  }

  public static NetworkModule_GoalServiceFactory create(
      NetworkModule module, Provider<ServiceFactory> serviceFactoryProvider) {
    return new NetworkModule_GoalServiceFactory(module, serviceFactoryProvider);
  }

  public static GoalService proxyGoalService(
      NetworkModule instance, ServiceFactory serviceFactory) {
    // Rejects a null from goalService with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.goalService(serviceFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
