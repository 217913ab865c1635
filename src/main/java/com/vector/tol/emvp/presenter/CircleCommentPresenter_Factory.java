/*
 * Dagger Factory for CircleCommentPresenter. get() and provideInstance pull a CircleService from
 * the provider on each call and pass it to the constructor. create wraps a provider, and
 * newCircleCommentPresenter takes the service directly.
 */
package com.vector.tol.emvp.presenter;

import com.vector.tol.emvp.service.CircleService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CircleCommentPresenter_Factory implements Factory<CircleCommentPresenter> {
  private final Provider<CircleService> circleServiceProvider;

  public CircleCommentPresenter_Factory(Provider<CircleService> circleServiceProvider) {
    this.circleServiceProvider = circleServiceProvider;
  }

  @Override
  public CircleCommentPresenter get() {
    return provideInstance(circleServiceProvider);
  }

  public static CircleCommentPresenter provideInstance(
      Provider<CircleService> circleServiceProvider) {
    return new CircleCommentPresenter(circleServiceProvider.get());
  }

  public static CircleCommentPresenter_Factory create(
      Provider<CircleService> circleServiceProvider) {
    return new CircleCommentPresenter_Factory(circleServiceProvider);
  }

  public static CircleCommentPresenter newCircleCommentPresenter(CircleService circleService) {
    return new CircleCommentPresenter(circleService);
  }
}
