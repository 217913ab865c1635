/*
 * Dagger Factory for CirclePublishPresenter. get() and provideInstance read a CircleService from
 * the provider each time. create wraps a provider, and newCirclePublishPresenter takes the service
 * directly.
 */
package com.vector.tol.emvp.presenter;

import com.vector.tol.emvp.service.CircleService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CirclePublishPresenter_Factory implements Factory<CirclePublishPresenter> {
  private final Provider<CircleService> serviceProvider;

  public CirclePublishPresenter_Factory(Provider<CircleService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public CirclePublishPresenter get() {
    return provideInstance(serviceProvider);
  }

  public static CirclePublishPresenter provideInstance(Provider<CircleService> serviceProvider) {
    return new CirclePublishPresenter(serviceProvider.get());
  }

  public static CirclePublishPresenter_Factory create(Provider<CircleService> serviceProvider) {
    return new CirclePublishPresenter_Factory(serviceProvider);
  }

  public static CirclePublishPresenter newCirclePublishPresenter(CircleService service) {
    return new CirclePublishPresenter(service);
  }
}
