/*
 * Dagger injector for CoinFragment that assigns mPresenter from a provider, calling it once per
 * injectMembers call.
 */
package com.vector.tol.ui.fragment;

import com.vector.tol.emvp.presenter.CoinPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("Convert2Diamond")
public final class CoinFragment_MembersInjector implements MembersInjector<CoinFragment> {
  private final Provider<CoinPresenter> mPresenterProvider;

  public CoinFragment_MembersInjector(Provider<CoinPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CoinFragment> create(Provider<CoinPresenter> mPresenterProvider) {
    return new CoinFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(CoinFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static so components can assign the presenter without an injector instance; depends on the
   * field being reachable from this package.
   */
  public static void injectMPresenter(CoinFragment instance, CoinPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
