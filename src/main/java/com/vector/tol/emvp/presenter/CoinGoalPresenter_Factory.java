/*
 * Dagger Factory for CoinGoalPresenter that holds providers of UserManager and GoalModel. get()
 * and provideInstance read both providers on each call and pass the values to the constructor.
 * create wraps the providers, and newCoinGoalPresenter builds a presenter from dependencies
 * already in hand.
 */
package com.vector.tol.emvp.presenter;

import com.vector.tol.emvp.model.GoalModel;
import com.vector.tol.manager.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoinGoalPresenter_Factory implements Factory<CoinGoalPresenter> {
  private final Provider<UserManager> userManagerProvider;

  private final Provider<GoalModel> goalModelProvider;

  public CoinGoalPresenter_Factory(Provider<UserManager> userManagerProvider,
      Provider<GoalModel> goalModelProvider) {
    this.userManagerProvider = userManagerProvider;
    this.goalModelProvider = goalModelProvider;
  }

  @Override
  public CoinGoalPresenter get() {
    return provideInstance(userManagerProvider, goalModelProvider);
  }

  public static CoinGoalPresenter provideInstance(Provider<UserManager> userManagerProvider,
      Provider<GoalModel> goalModelProvider) {
    // The providers are read in constructor parameter order: user manager, then goal model.
    return new CoinGoalPresenter(userManagerProvider.get(), goalModelProvider.get());
  }

  public static CoinGoalPresenter_Factory create(Provider<UserManager> userManagerProvider,
      Provider<GoalModel> goalModelProvider) {
    return new CoinGoalPresenter_Factory(userManagerProvider, goalModelProvider);
  }

  public static CoinGoalPresenter newCoinGoalPresenter(UserManager userManager,
      GoalModel goalModel) {
    return new CoinGoalPresenter(userManager, goalModel);
  }
}
