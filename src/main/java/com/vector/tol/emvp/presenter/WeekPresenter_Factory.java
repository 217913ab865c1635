/*
 * Dagger factory for WeekPresenter, with providers for UserManager, CoinService and GoalService.
 * get() hands them to provideInstance(), which calls each provider once and passes the values to
 * the constructor in that order, so every get() yields a new presenter with its own week state.
 * create() wraps the providers, and newWeekPresenter() builds a presenter directly from values
 * already in hand.
 */
package com.vector.tol.emvp.presenter;

import com.vector.tol.emvp.service.CoinService;
import com.vector.tol.emvp.service.GoalService;
import com.vector.tol.manager.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeekPresenter_Factory implements Factory<WeekPresenter> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<CoinService> coinServiceProvider;

  private final Provider<GoalService> goalServiceProvider;

  public WeekPresenter_Factory(Provider<UserManager> userManagerProvider,
      Provider<CoinService> coinServiceProvider, Provider<GoalService> goalServiceProvider) {
    this.userManagerProvider = userManagerProvider;
    this.coinServiceProvider = coinServiceProvider;
    this.goalServiceProvider = goalServiceProvider;
  }

  @Override
  public WeekPresenter get() {
    return provideInstance(userManagerProvider, coinServiceProvider, goalServiceProvider);
  }

  public static WeekPresenter provideInstance(Provider<UserManager> userManagerProvider,
      Provider<CoinService> coinServiceProvider, Provider<GoalService> goalServiceProvider) {
    // WeekPresenter keeps the loaded week in fields, so a fresh presenter built here has no week
    // dates until event 1 sets them.
    return new WeekPresenter(userManagerProvider.get(), coinServiceProvider.get(), goalServiceProvider.get());
  }

  public static WeekPresenter_Factory create(Provider<UserManager> userManagerProvider,
      Provider<CoinService> coinServiceProvider, Provider<GoalService> goalServiceProvider) {
    return new WeekPresenter_Factory(userManagerProvider, coinServiceProvider, goalServiceProvider);
  }

  public static WeekPresenter newWeekPresenter(UserManager userManager, CoinService coinService,
      GoalService goalService) {
    return new WeekPresenter(userManager, coinService, goalService);
  }
}
