/*
 * Supplies GoalTop3Presenter instances to Dagger from a single CoinService provider, calling it
 * once for each presenter built.
 */
package com.vector.tol.emvp.presenter;

import com.vector.tol.emvp.service.CoinService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoalTop3Presenter_Factory implements Factory<GoalTop3Presenter> {
  private final Provider<CoinService> coinServiceProvider;

  public GoalTop3Presenter_Factory(Provider<CoinService> coinServiceProvider) {
    this.coinServiceProvider = coinServiceProvider;
  }

  @Override
  public GoalTop3Presenter get() {
    return provideInstance(coinServiceProvider);
  }

  public static GoalTop3Presenter provideInstance(Provider<CoinService> coinServiceProvider) {
    return new GoalTop3Presenter(coinServiceProvider.get());
  }

  public static GoalTop3Presenter_Factory create(Provider<CoinService> coinServiceProvider) {
    // Wraps the provider without calling it.
    return new GoalTop3Presenter_Factory(coinServiceProvider);
  }

  public static GoalTop3Presenter newGoalTop3Presenter(CoinService coinService) {
    // Builds a presenter from a ready CoinService, with no provider involved.
    return new GoalTop3Presenter(coinService);
  }
}
