/*
 * Supplies GoalTagMappingModel instances for injection. get() resolves the join-table DAO provider
 * and the tag DAO provider on each call and hands both to a new model. create wraps the two
 * providers without resolving them, and newGoalTagMappingModel builds a model from DAOs the caller
 * already holds.
 */
package com.vector.tol.emvp.model;

import com.vector.tol.greendao.gen.GoalTagDao;
import com.vector.tol.greendao.gen.GoalTagMappingDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoalTagMappingModel_Factory implements Factory<GoalTagMappingModel> {
  private final Provider<GoalTagMappingDao> goalTagMappingDaoProvider;

  private final Provider<GoalTagDao> goalTagDaoProvider;

  public GoalTagMappingModel_Factory(Provider<GoalTagMappingDao> goalTagMappingDaoProvider,
      Provider<GoalTagDao> goalTagDaoProvider) {
    this.goalTagMappingDaoProvider = goalTagMappingDaoProvider;
    this.goalTagDaoProvider = goalTagDaoProvider;
  }

  @Override
  public GoalTagMappingModel get() {
    return provideInstance(goalTagMappingDaoProvider, goalTagDaoProvider);
  }

  public static GoalTagMappingModel provideInstance(
      Provider<GoalTagMappingDao> goalTagMappingDaoProvider, Provider<GoalTagDao> goalTagDaoProvider) {
    // The join-table DAO is read before the tag DAO. A fresh model is returned each time, with
    // nothing cached.
    return new GoalTagMappingModel(goalTagMappingDaoProvider.get(), goalTagDaoProvider.get());
  }

  public static GoalTagMappingModel_Factory create(
      Provider<GoalTagMappingDao> goalTagMappingDaoProvider, Provider<GoalTagDao> goalTagDaoProvider) {
    return new GoalTagMappingModel_Factory(goalTagMappingDaoProvider, goalTagDaoProvider);
  }

  public static GoalTagMappingModel newGoalTagMappingModel(GoalTagMappingDao goalTagMappingDao,
      GoalTagDao goalTagDao) {
    return new GoalTagMappingModel(goalTagMappingDao, goalTagDao);
  }
}
