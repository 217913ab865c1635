/*
 * Supplies GoalCreatePresenter instances from providers of a GoalDao, a GoalOkrInfoDao, a
 * GoalModel and a UserManager. get reads all four providers and builds a new presenter on each
 * call. create stores the providers in a factory, and the last helper builds a presenter from
 * dependencies the caller already has. The argument order is the same everywhere and must match
 * the presenter constructor.
 */
package com.vector.tol.emvp.presenter;

import com.vector.tol.emvp.model.GoalModel;
import com.vector.tol.greendao.gen.GoalDao;
import com.vector.tol.greendao.gen.GoalOkrInfoDao;
import com.vector.tol.manager.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoalCreatePresenter_Factory implements Factory<GoalCreatePresenter> {
  private final Provider<GoalDao> goalDaoProvider;

  private final Provider<GoalOkrInfoDao> goalOkrInfoDaoProvider;

  private final Provider<GoalModel> goalModelProvider;

  private final Provider<UserManager> userManagerProvider;

  public GoalCreatePresenter_Factory(
      Provider<GoalDao> goalDaoProvider,
      Provider<GoalOkrInfoDao> goalOkrInfoDaoProvider,
      Provider<GoalModel> goalModelProvider,
      Provider<UserManager> userManagerProvider) {
    this.goalDaoProvider = goalDaoProvider;
    this.goalOkrInfoDaoProvider = goalOkrInfoDaoProvider;
    this.goalModelProvider = goalModelProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public GoalCreatePresenter get() {
    // A new presenter per call; nothing is cached.
    return provideInstance(
        goalDaoProvider, goalOkrInfoDaoProvider, goalModelProvider, userManagerProvider);
  }

  public static GoalCreatePresenter provideInstance(
      Provider<GoalDao> goalDaoProvider,
      Provider<GoalOkrInfoDao> goalOkrInfoDaoProvider,
      Provider<GoalModel> goalModelProvider,
      Provider<UserManager> userManagerProvider) {
    // Providers are read in constructor order: goal dao, OKR info dao, model, user manager.
    return new GoalCreatePresenter(
        goalDaoProvider.get(),
        goalOkrInfoDaoProvider.get(),
        goalModelProvider.get(),
        userManagerProvider.get());
  }

  public static GoalCreatePresenter_Factory create(
      Provider<GoalDao> goalDaoProvider,
      Provider<GoalOkrInfoDao> goalOkrInfoDaoProvider,
      Provider<GoalModel> goalModelProvider,
      Provider<UserManager> userManagerProvider) {
    // Only keeps the four providers; nothing is built until get runs.
    return new GoalCreatePresenter_Factory(
        goalDaoProvider, goalOkrInfoDaoProvider, goalModelProvider, userManagerProvider);
  }

  public static GoalCreatePresenter newGoalCreatePresenter(
      GoalDao goalDao,
      GoalOkrInfoDao goalOkrInfoDao,
      GoalModel goalModel,
      UserManager userManager) {
    // Direct construction with the same four dependencies, bypassing the providers.
    return new GoalCreatePresenter(goalDao, goalOkrInfoDao, goalModel, userManager);
  }
}
