/*
 * Builds GoalLivenessModel objects for dependency injection. It keeps providers for the goal DAO,
 * the coin DAO and the top-mapping model, and each get() resolves all three and passes them to a
 * new GoalLivenessModel, so every call yields a fresh model. The static create helper wraps the
 * providers in a factory, while newGoalLivenessModel builds a model straight from dependencies
 * that are already resolved.
 */
package com.vector.tol.emvp.model;

import com.vector.tol.greendao.gen.CoinDao;
import com.vector.tol.greendao.gen.GoalDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoalLivenessModel_Factory implements Factory<GoalLivenessModel> {
  private final Provider<GoalDao> goalDaoProvider;

  private final Provider<CoinDao> coinDaoProvider;

  private final Provider<GoalTopMappingModel> goalTopMappingModelProvider;

  public GoalLivenessModel_Factory(Provider<GoalDao> goalDaoProvider,
      Provider<CoinDao> coinDaoProvider, Provider<GoalTopMappingModel> goalTopMappingModelProvider) {
    this.goalDaoProvider = goalDaoProvider;
    this.coinDaoProvider = coinDaoProvider;
    this.goalTopMappingModelProvider = goalTopMappingModelProvider;
  }

  @Override
  public GoalLivenessModel get() {
    return provideInstance(goalDaoProvider, coinDaoProvider, goalTopMappingModelProvider);
  }

  public static GoalLivenessModel provideInstance(Provider<GoalDao> goalDaoProvider,
      Provider<CoinDao> coinDaoProvider, Provider<GoalTopMappingModel> goalTopMappingModelProvider) {
    // The three providers are read in constructor order: goal DAO, then coin DAO, then top-mapping
    // model. This happens on every call, and nothing is cached here.
    return new GoalLivenessModel(goalDaoProvider.get(), coinDaoProvider.get(),
        goalTopMappingModelProvider.get());
  }

  public static GoalLivenessModel_Factory create(Provider<GoalDao> goalDaoProvider,
      Provider<CoinDao> coinDaoProvider, Provider<GoalTopMappingModel> goalTopMappingModelProvider) {
    return new GoalLivenessModel_Factory(goalDaoProvider, coinDaoProvider,
        goalTopMappingModelProvider);
  }

  public static GoalLivenessModel newGoalLivenessModel(GoalDao goalDao, CoinDao coinDao,
      GoalTopMappingModel goalTopMappingModel) {
    return new GoalLivenessModel(goalDao, coinDao, goalTopMappingModel);
  }
}
