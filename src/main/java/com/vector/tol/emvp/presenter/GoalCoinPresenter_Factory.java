/*
 * Supplies GoalCoinPresenter instances from providers of a CoinService and a CoinDao. get builds a
 * new presenter per call from the providers' current values. The static helpers create the factory
 * from providers or a presenter from ready dependencies.
 */
package com.vector.tol.emvp.presenter;

import com.vector.tol.emvp.service.CoinService;
import com.vector.tol.greendao.gen.CoinDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoalCoinPresenter_Factory implements Factory<GoalCoinPresenter> {
  private final Provider<CoinService> coinServiceProvider;

  private final Provider<CoinDao> coinDaoProvider;

  public GoalCoinPresenter_Factory(
      Provider<CoinService> coinServiceProvider, Provider<CoinDao> coinDaoProvider) {
    this.coinServiceProvider = coinServiceProvider;
    this.coinDaoProvider = coinDaoProvider;
  }

  @Override
  public GoalCoinPresenter get() {
    // Each call returns a separate presenter; no instance is reused.
    return provideInstance(coinServiceProvider, coinDaoProvider);
  }

  public static GoalCoinPresenter provideInstance(
      Provider<CoinService> coinServiceProvider, Provider<CoinDao> coinDaoProvider) {
    // Both providers are read on every build.
    return new GoalCoinPresenter(coinServiceProvider.get(), coinDaoProvider.get());
  }

  public static GoalCoinPresenter_Factory create(
      Provider<CoinService> coinServiceProvider, Provider<CoinDao> coinDaoProvider) {
    // Stores the providers only; presenters come later from get.
    return new GoalCoinPresenter_Factory(coinServiceProvider, coinDaoProvider);
  }

  public static GoalCoinPresenter newGoalCoinPresenter(
      CoinService coinService, CoinDao coinDao) {
    // Direct construction for callers that already hold both dependencies.
    return new GoalCoinPresenter(coinService, coinDao);
  }
}
