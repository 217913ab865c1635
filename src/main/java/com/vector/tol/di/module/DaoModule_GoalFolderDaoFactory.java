/*
 * Dagger factory for GoalFolderDao that chains get(), provideInstance and proxyGoalFolderDao into
 * DaoModule.goalFolderDao(). No value is cached, so the session is consulted on each call.
 */
package com.vector.tol.di.module;

import com.vector.tol.greendao.gen.GoalFolderDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaoModule_GoalFolderDaoFactory implements Factory<GoalFolderDao> {
  private final DaoModule module;

  public DaoModule_GoalFolderDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public GoalFolderDao get() {
    return provideInstance(module);
  }

  public static GoalFolderDao provideInstance(DaoModule module) {
    return proxyGoalFolderDao(module);
  }

  public static DaoModule_GoalFolderDaoFactory create(DaoModule module) {
    return new DaoModule_GoalFolderDaoFactory(module);
  }

  /**
   * A null DAO is turned into NullPointerException with the fixed message.
   */
  public static GoalFolderDao proxyGoalFolderDao(DaoModule instance) {
    return Preconditions.checkNotNull(instance.goalFolderDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
