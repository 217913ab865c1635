/*
 * Dagger factory for GoalFolderModel. get and provideInstance fetch a DAO from the provider and
 * build a new model on every call, so the factory itself keeps no single instance. create wraps a
 * provider, and newGoalFolderModel builds a model from a DAO directly.
 */
package com.vector.tol.emvp.model;

import com.vector.tol.greendao.gen.GoalFolderDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoalFolderModel_Factory implements Factory<GoalFolderModel> {
  private final Provider<GoalFolderDao> goalFolderDaoProvider;

  public GoalFolderModel_Factory(Provider<GoalFolderDao> goalFolderDaoProvider) {
    this.goalFolderDaoProvider = goalFolderDaoProvider;
  }

  @Override
  public GoalFolderModel get() {
    return provideInstance(goalFolderDaoProvider);
  }

  public static GoalFolderModel provideInstance(
      Provider<GoalFolderDao> goalFolderDaoProvider) {
    return new GoalFolderModel(goalFolderDaoProvider.get());
  }

  public static GoalFolderModel_Factory create(
      Provider<GoalFolderDao> goalFolderDaoProvider) {
    return new GoalFolderModel_Factory(goalFolderDaoProvider);
  }

  public static GoalFolderModel newGoalFolderModel(GoalFolderDao goalFolderDao) {
    return new GoalFolderModel(goalFolderDao);
  }
}
