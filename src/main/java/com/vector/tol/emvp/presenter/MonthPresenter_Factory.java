/*
 * Builds MonthPresenter instances for dagger from Providers of UserManager, CoinService and
 * GoalService. get resolves all three providers at call time and constructs a new presenter each
 * time. create only stores the providers, and newMonthPresenter builds one from dependencies
 * already at hand.
 */
package com.vector.tol.emvp.presenter;

import com.vector.tol.emvp.service.CoinService;
import com.vector.tol.emvp.service.GoalService;
import com.vector.tol.manager.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonthPresenter_Factory implements Factory<MonthPresenter> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<CoinService> coinServiceProvider;

  private final Provider<GoalService> goalServiceProvider;

  public MonthPresenter_Factory(Provider<UserManager> userManagerProvider,
      Provider<CoinService> coinServiceProvider, Provider<GoalService> goalServiceProvider) {
    this.userManagerProvider = userManagerProvider;
    this.coinServiceProvider = coinServiceProvider;
    this.goalServiceProvider = goalServiceProvider;
  }

  @Override
  public MonthPresenter get() {
    // Each call yields a separate presenter, so state such as the stored month is not shared
    // between instances made here.
    return provideInstance(userManagerProvider, coinServiceProvider, goalServiceProvider);
  }

  public static MonthPresenter provideInstance(Provider<UserManager> userManagerProvider,
      Provider<CoinService> coinServiceProvider, Provider<GoalService> goalServiceProvider) {
    return new MonthPresenter(userManagerProvider.get(), coinServiceProvider.get(), goalServiceProvider.get());
  }

  /**
   * No provider is resolved here; resolution waits until get is called.
   */
  public static MonthPresenter_Factory create(Provider<UserManager> userManagerProvider,
      Provider<CoinService> coinServiceProvider, Provider<GoalService> goalServiceProvider) {
    return new MonthPresenter_Factory(userManagerProvider, coinServiceProvider, goalServiceProvider);
  }

  public static MonthPresenter newMonthPresenter(UserManager userManager, CoinService coinService,
      GoalService goalService) {
    return new MonthPresenter(userManager, coinService, goalService);
  }
}
