/*
 * Sets CircleDetailActivity's presenter field from a provider. injectMembers asks the provider for
 * a presenter and stores it in the package-visible mPresenter field, which must happen before
 * onCreate calls addHandler and request on it.
 */
package com.vector.tol.ui.activity;

import com.vector.tol.emvp.presenter.CircleDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds the presenter provider given to create or to the constructor, and reads it again on every
 * injectMembers call.
 */
public final class CircleDetailActivity_MembersInjector implements MembersInjector<CircleDetailActivity> {
  private final Provider<CircleDetailPresenter> mPresenterProvider;

  public CircleDetailActivity_MembersInjector(Provider<CircleDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CircleDetailActivity> create(
      Provider<CircleDetailPresenter> mPresenterProvider) {
    return new CircleDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CircleDetailActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CircleDetailActivity instance,
      CircleDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
