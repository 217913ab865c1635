/*
 * Dagger Factory for CircleDetailPresenter. get() and provideInstance take a CircleService from
 * the provider on each call. create wraps a provider, and newCircleDetailPresenter builds a
 * presenter from a service passed in directly.
 */
package com.vector.tol.emvp.presenter;

import com.vector.tol.emvp.service.CircleService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircleDetailPresenter_Factory implements Factory<CircleDetailPresenter> {
  private final Provider<CircleService> circleServiceProvider;

  public CircleDetailPresenter_Factory(Provider<CircleService> circleServiceProvider) {
    this.circleServiceProvider = circleServiceProvider;
  }

  @Override
  public CircleDetailPresenter get() {
    return provideInstance(circleServiceProvider);
  }

  public static CircleDetailPresenter provideInstance(
      Provider<CircleService> circleServiceProvider) {
    return new CircleDetailPresenter(circleServiceProvider.get());
  }

  public static CircleDetailPresenter_Factory create(
      Provider<CircleService> circleServiceProvider) {
    return new CircleDetailPresenter_Factory(circleServiceProvider);
  }

  public static CircleDetailPresenter newCircleDetailPresenter(CircleService circleService) {
    return new CircleDetailPresenter(circleService);
  }
}
