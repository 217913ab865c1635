/*
 * Supplies AesEncryptActivity with its presenter through Dagger's MembersInjector. The Provider is
 * kept from construction, and each injectMembers call takes one presenter from it and writes it
 * into the package-visible field. The static injectMPresenter lets a caller set a given presenter
 * without a Provider.
 */
package com.vector.tol.ui.activity;

import com.vector.tol.emvp.presenter.AesEncryptPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AesEncryptActivity_MembersInjector implements MembersInjector<AesEncryptActivity> {
  private final Provider<AesEncryptPresenter> mPresenterProvider;

  public AesEncryptActivity_MembersInjector(Provider<AesEncryptPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AesEncryptActivity> create(
      Provider<AesEncryptPresenter> mPresenterProvider) {
    return new AesEncryptActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AesEncryptActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AesEncryptActivity instance,
      AesEncryptPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
