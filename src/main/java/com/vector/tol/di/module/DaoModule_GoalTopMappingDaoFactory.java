/*
 * Dagger factory for GoalTopMappingDao whose get() follows provideInstance and
 * proxyGoalTopMappingDao into DaoModule.goalTopMappingDao(). The factory stores only the module,
 * so each request performs the session lookup again.
 */
package com.vector.tol.di.module;

import com.vector.tol.greendao.gen.GoalTopMappingDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaoModule_GoalTopMappingDaoFactory implements Factory<GoalTopMappingDao> {
  private final DaoModule module;

  public DaoModule_GoalTopMappingDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public GoalTopMappingDao get() {
    return provideInstance(module);
  }

  public static GoalTopMappingDao provideInstance(DaoModule module) {
    return proxyGoalTopMappingDao(module);
  }

  public static DaoModule_GoalTopMappingDaoFactory create(DaoModule module) {
    return new DaoModule_GoalTopMappingDaoFactory(module);
  }

  /**
   * A null return fails here with NullPointerException.
   */
  public static GoalTopMappingDao proxyGoalTopMappingDao(DaoModule instance) {
    return Preconditions.checkNotNull(instance.goalTopMappingDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
