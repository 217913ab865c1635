/*
 * Builds GoalTopMappingModel instances for Dagger. It holds a provider for the DAO and creates a
 * new model from it on each get(), with static helpers that create the factory or build a model
 * straight from a DAO.
 */
package com.vector.tol.emvp.model;

import com.vector.tol.greendao.gen.GoalTopMappingDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoalTopMappingModel_Factory implements Factory<GoalTopMappingModel> {
  private final Provider<GoalTopMappingDao> goalTopMappingDaoProvider;

  public GoalTopMappingModel_Factory(Provider<GoalTopMappingDao> goalTopMappingDaoProvider) {
    this.goalTopMappingDaoProvider = goalTopMappingDaoProvider;
  }

  @Override
  public GoalTopMappingModel get() {
    return provideInstance(goalTopMappingDaoProvider);
  }

  public static GoalTopMappingModel provideInstance(
      Provider<GoalTopMappingDao> goalTopMappingDaoProvider) {
    // The provider is asked for a DAO on every call, so whether the DAO is shared depends on the
    // provider.
    return new GoalTopMappingModel(goalTopMappingDaoProvider.get());
  }

  public static GoalTopMappingModel_Factory create(
      Provider<GoalTopMappingDao> goalTopMappingDaoProvider) {
    return new GoalTopMappingModel_Factory(goalTopMappingDaoProvider);
  }

  public static GoalTopMappingModel newGoalTopMappingModel(GoalTopMappingDao goalTopMappingDao) {
    return new GoalTopMappingModel(goalTopMappingDao);
  }
}
