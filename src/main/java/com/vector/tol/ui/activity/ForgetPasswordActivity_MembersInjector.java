/*
 * Supplies a ForgetPasswordActivity with its presenter. injectMembers asks the stored provider for
 * a ForgetPasswordPresenter and injectMPresenter assigns it directly to the activity's mPresenter
 * field, which must happen before onCreate calls addHandler on it.
 */
package com.vector.tol.ui.activity;

import com.vector.tol.emvp.presenter.ForgetPasswordPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgetPasswordActivity_MembersInjector implements MembersInjector<ForgetPasswordActivity> {
  private final Provider<ForgetPasswordPresenter> mPresenterProvider;

  public ForgetPasswordActivity_MembersInjector(Provider<ForgetPasswordPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ForgetPasswordActivity> create(
      Provider<ForgetPasswordPresenter> mPresenterProvider) {
    return new ForgetPasswordActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ForgetPasswordActivity instance) {
    // A new get() happens on each call, so presenter sharing between activities depends on how the
    // provider is scoped.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ForgetPasswordActivity instance,
      ForgetPasswordPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
