/*
 * Sets CirclePublishActivity's presenter field from a provider. injectMembers asks the provider
 * for a presenter and stores it in mPresenter, which onCreate calls setTypeId and addHandler on,
 * so injection must happen before that.
 */
package com.vector.tol.ui.activity;

import com.vector.tol.emvp.presenter.CirclePublishPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * create and the constructor both keep the provider, and each injectMembers call reads a presenter
 * from it.
 */
public final class CirclePublishActivity_MembersInjector implements MembersInjector<CirclePublishActivity> {
  private final Provider<CirclePublishPresenter> mPresenterProvider;

  public CirclePublishActivity_MembersInjector(
      Provider<CirclePublishPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CirclePublishActivity> create(
      Provider<CirclePublishPresenter> mPresenterProvider) {
    return new CirclePublishActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CirclePublishActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CirclePublishActivity instance,
      CirclePublishPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
