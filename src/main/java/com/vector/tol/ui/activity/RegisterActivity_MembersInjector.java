/*
 * Supplies RegisterActivity's presenter field. create and the constructor keep the provider, and
 * injectMembers takes one instance from it and assigns it straight into the package-visible field.
 * This must happen before onCreate registers the activity with the presenter.
 */
package com.vector.tol.ui.activity;

import com.vector.tol.emvp.presenter.RegisterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<RegisterPresenter> mPresenterProvider;

  public RegisterActivity_MembersInjector(Provider<RegisterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(Provider<RegisterPresenter> mPresenterProvider) {
    return new RegisterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RegisterActivity instance, RegisterPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
