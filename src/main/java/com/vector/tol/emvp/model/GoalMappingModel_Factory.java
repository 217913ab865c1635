/*
 * Supplies GoalMappingModel instances for injection. get() resolves the stored GoalMappingDao
 * provider and wraps the DAO in a new model on each call, while create and newGoalMappingModel
 * build the factory or the model directly.
 */
package com.vector.tol.emvp.model;

import com.vector.tol.greendao.gen.GoalMappingDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoalMappingModel_Factory implements Factory<GoalMappingModel> {
  private final Provider<GoalMappingDao> goalMappingDaoProvider;

  public GoalMappingModel_Factory(Provider<GoalMappingDao> goalMappingDaoProvider) {
    this.goalMappingDaoProvider = goalMappingDaoProvider;
  }

  @Override
  public GoalMappingModel get() {
    return provideInstance(goalMappingDaoProvider);
  }

  public static GoalMappingModel provideInstance(Provider<GoalMappingDao> goalMappingDaoProvider) {
    // The DAO provider is read on every call, so each result is a separate model and none is
    // cached here.
    return new GoalMappingModel(goalMappingDaoProvider.get());
  }

  public static GoalMappingModel_Factory create(
      Provider<GoalMappingDao> goalMappingDaoProvider) {
    return new GoalMappingModel_Factory(goalMappingDaoProvider);
  }

  public static GoalMappingModel newGoalMappingModel(GoalMappingDao goalMappingDao) {
    return new GoalMappingModel(goalMappingDao);
  }
}
