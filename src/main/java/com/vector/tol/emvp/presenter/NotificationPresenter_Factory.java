/*
 * Dagger factory for NotificationPresenter. Each get() call asks the CircleService provider for an
 * instance and builds a new presenter from it, so nothing is cached here. create() wraps a
 * provider, and newNotificationPresenter() builds a presenter from a service that is already in
 * hand, with no provider involved.
 */
package com.vector.tol.emvp.presenter;

import com.vector.tol.emvp.service.CircleService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationPresenter_Factory implements Factory<NotificationPresenter> {
  private final Provider<CircleService> circleServiceProvider;

  public NotificationPresenter_Factory(Provider<CircleService> circleServiceProvider) {
    this.circleServiceProvider = circleServiceProvider;
  }

  @Override
  public NotificationPresenter get() {
    return provideInstance(circleServiceProvider);
  }

  public static NotificationPresenter provideInstance(
      Provider<CircleService> circleServiceProvider) {
    return new NotificationPresenter(circleServiceProvider.get());
  }

  public static NotificationPresenter_Factory create(
      Provider<CircleService> circleServiceProvider) {
    return new NotificationPresenter_Factory(circleServiceProvider);
  }

  public static NotificationPresenter newNotificationPresenter(CircleService circleService) {
    return new NotificationPresenter(circleService);
  }
}
