package com.vector.tol.emvp.presenter;

import com.vector.tol.emvp.service.CoinService;
import com.vector.tol.greendao.gen.CoinDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a DataPullPresenter per get(), pulling CoinService and CoinDao from their providers
 * each time.
 */
public final class DataPullPresenter_Factory implements Factory<DataPullPresenter> {
  private final Provider<CoinService> coinServiceProvider;

  private final Provider<CoinDao> coinDaoProvider;

  public DataPullPresenter_Factory(
      Provider<CoinService> coinServiceProvider, Provider<CoinDao> coinDaoProvider) {
    this.coinServiceProvider = coinServiceProvider;
    this.coinDaoProvider = coinDaoProvider;
  }

  @Override
  public DataPullPresenter get() {
    return provideInstance(coinServiceProvider, coinDaoProvider);
  }

  /**
   * Creates the presenter from freshly obtained provider values, in constructor order.
   */
  public static DataPullPresenter provideInstance(
      Provider<CoinService> coinServiceProvider, Provider<CoinDao> coinDaoProvider) {
    return new DataPullPresenter(coinServiceProvider.get(), coinDaoProvider.get());
  }

  /**
   * Wraps the two providers in a factory instance.
   */
  public static DataPullPresenter_Factory create(
      Provider<CoinService> coinServiceProvider, Provider<CoinDao> coinDaoProvider) {
    return new DataPullPresenter_Factory(coinServiceProvider, coinDaoProvider);
  }

  /**
   * Constructs directly from resolved instances.
   */
  public static DataPullPresenter newDataPullPresenter(
      CoinService coinService, CoinDao coinDao) {
    return new DataPullPresenter(coinService, coinDao);
  }
}
