/*
 * Sets the two @Inject fields of CoinParserActivity from Dagger providers. The providers are
 * stored at construction. Each injectMembers call takes one value from each provider, the
 * presenter first and then the category manager.
 */
package com.vector.tol.ui.activity;

import com.vector.tol.emvp.presenter.CoinGoalPresenter;
import com.vector.tol.manager.CoinCategoryManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoinParserActivity_MembersInjector
    implements MembersInjector<CoinParserActivity> {
  private final Provider<CoinGoalPresenter> mPresenterProvider;

  private final Provider<CoinCategoryManager> mCoinCategoryManagerProvider;

  public CoinParserActivity_MembersInjector(
      Provider<CoinGoalPresenter> mPresenterProvider,
      Provider<CoinCategoryManager> mCoinCategoryManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mCoinCategoryManagerProvider = mCoinCategoryManagerProvider;
  }

  /**
   * Static factory that takes the same arguments as the constructor.
   */
  public static MembersInjector<CoinParserActivity> create(
      Provider<CoinGoalPresenter> mPresenterProvider,
      Provider<CoinCategoryManager> mCoinCategoryManagerProvider) {
    return new CoinParserActivity_MembersInjector(mPresenterProvider, mCoinCategoryManagerProvider);
  }

  @Override
  public void injectMembers(CoinParserActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMCoinCategoryManager(instance, mCoinCategoryManagerProvider.get());
  }

  /**
   * Writes the field directly, so the field must not be private and the injector must stay in the
   * activity's package.
   */
  public static void injectMPresenter(CoinParserActivity instance, CoinGoalPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMCoinCategoryManager(CoinParserActivity instance,
      CoinCategoryManager mCoinCategoryManager) {
    instance.mCoinCategoryManager = mCoinCategoryManager;
  }
}
