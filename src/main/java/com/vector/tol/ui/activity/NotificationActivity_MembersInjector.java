/*
 * Fills NotificationActivity's presenter field from a Provider. injectMembers takes one presenter
 * from the provider on each call and assigns it straight to the field, which is package-visible
 * and so reachable from this class in the same package.
 */
package com.vector.tol.ui.activity;

import com.vector.tol.emvp.presenter.NotificationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationActivity_MembersInjector
    implements MembersInjector<NotificationActivity> {
  private final Provider<NotificationPresenter> mPresenterProvider;

  public NotificationActivity_MembersInjector(Provider<NotificationPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NotificationActivity> create(
      Provider<NotificationPresenter> mPresenterProvider) {
    return new NotificationActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NotificationActivity instance) {
    // Whether get returns a new or a shared presenter depends on how the provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      NotificationActivity instance, NotificationPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
