/*
 * Dagger Factory for CirclePresenter. Each get() asks the provider for a CircleService and builds
 * a new presenter. create wraps a provider, and newCirclePresenter takes the service directly.
 */
package com.vector.tol.emvp.presenter;

import com.vector.tol.emvp.service.CircleService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CirclePresenter_Factory implements Factory<CirclePresenter> {
  private final Provider<CircleService> circleServiceProvider;

  public CirclePresenter_Factory(Provider<CircleService> circleServiceProvider) {
    this.circleServiceProvider = circleServiceProvider;
  }

  @Override
  public CirclePresenter get() {
    return provideInstance(circleServiceProvider);
  }

  public static CirclePresenter provideInstance(Provider<CircleService> circleServiceProvider) {
    return new CirclePresenter(circleServiceProvider.get());
  }

  public static CirclePresenter_Factory create(Provider<CircleService> circleServiceProvider) {
    return new CirclePresenter_Factory(circleServiceProvider);
  }

  public static CirclePresenter newCirclePresenter(CircleService circleService) {
    return new CirclePresenter(circleService);
  }
}
