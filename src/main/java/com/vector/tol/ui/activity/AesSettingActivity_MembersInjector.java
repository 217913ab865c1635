/*
 * Supplies AesSettingActivity with its presenter through Dagger's MembersInjector. The Provider is
 * stored at construction, and injectMembers takes one presenter from it per call and writes it
 * into the package-visible field. The static injectMPresenter assigns a given presenter directly.
 */
package com.vector.tol.ui.activity;

import com.vector.tol.emvp.presenter.AesSettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AesSettingActivity_MembersInjector implements MembersInjector<AesSettingActivity> {
  private final Provider<AesSettingPresenter> mPresenterProvider;

  public AesSettingActivity_MembersInjector(Provider<AesSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AesSettingActivity> create(
      Provider<AesSettingPresenter> mPresenterProvider) {
    return new AesSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AesSettingActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(AesSettingActivity instance,
      AesSettingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
