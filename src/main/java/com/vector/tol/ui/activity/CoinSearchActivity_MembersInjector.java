/*
 * Dagger injector for CoinSearchActivity's single presenter field. It keeps the provider from
 * construction and, on each injectMembers call, takes one presenter from it and writes it into the
 * activity.
 */
package com.vector.tol.ui.activity;

import com.vector.tol.emvp.presenter.CoinSearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoinSearchActivity_MembersInjector
    implements MembersInjector<CoinSearchActivity> {
  private final Provider<CoinSearchPresenter> mPresenterProvider;

  public CoinSearchActivity_MembersInjector(
      Provider<CoinSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CoinSearchActivity> create(
      Provider<CoinSearchPresenter> mPresenterProvider) {
    return new CoinSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CoinSearchActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay non-private for this to compile.
   */
  public static void injectMPresenter(CoinSearchActivity instance, CoinSearchPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
