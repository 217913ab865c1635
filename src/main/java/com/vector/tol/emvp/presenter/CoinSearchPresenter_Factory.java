/*
 * Supplies CoinSearchPresenter instances from providers of a CoinDao and a UserManager. The
 * instance get creates each presenter by reading both providers at that moment. The static helpers
 * build the factory itself or build a presenter directly from ready values.
 */
package com.vector.tol.emvp.presenter;

import com.vector.tol.greendao.gen.CoinDao;
import com.vector.tol.manager.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoinSearchPresenter_Factory implements Factory<CoinSearchPresenter> {
  private final Provider<CoinDao> coinDaoProvider;

  private final Provider<UserManager> userManagerProvider;

  public CoinSearchPresenter_Factory(
      Provider<CoinDao> coinDaoProvider, Provider<UserManager> userManagerProvider) {
    this.coinDaoProvider = coinDaoProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public CoinSearchPresenter get() {
    // Each call builds a fresh presenter; nothing is cached here.
    return provideInstance(coinDaoProvider, userManagerProvider);
  }

  public static CoinSearchPresenter provideInstance(
      Provider<CoinDao> coinDaoProvider, Provider<UserManager> userManagerProvider) {
    // Both providers are read on every build, so they decide whether the dependencies are shared.
    return new CoinSearchPresenter(coinDaoProvider.get(), userManagerProvider.get());
  }

  public static CoinSearchPresenter_Factory create(
      Provider<CoinDao> coinDaoProvider, Provider<UserManager> userManagerProvider) {
    // Only stores the providers; no presenter is built until get is called.
    return new CoinSearchPresenter_Factory(coinDaoProvider, userManagerProvider);
  }

  public static CoinSearchPresenter newCoinSearchPresenter(
      CoinDao coinDao, UserManager userManager) {
    // Skips the providers for callers that already hold the dependencies.
    return new CoinSearchPresenter(coinDao, userManager);
  }
}
