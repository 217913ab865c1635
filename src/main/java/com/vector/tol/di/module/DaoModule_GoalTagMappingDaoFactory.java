/*
 * Dagger factory that supplies GoalTagMappingDao by passing its stored DaoModule through
 * provideInstance and proxyGoalTagMappingDao to goalTagMappingDao(). Being unscoped and uncached,
 * it asks DBManager for the session on every get().
 */
package com.vector.tol.di.module;

import com.vector.tol.greendao.gen.GoalTagMappingDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaoModule_GoalTagMappingDaoFactory implements Factory<GoalTagMappingDao> {
  private final DaoModule module;

  public DaoModule_GoalTagMappingDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public GoalTagMappingDao get() {
    return provideInstance(module);
  }

  public static GoalTagMappingDao provideInstance(DaoModule module) {
    return proxyGoalTagMappingDao(module);
  }

  public static DaoModule_GoalTagMappingDaoFactory create(DaoModule module) {
    return new DaoModule_GoalTagMappingDaoFactory(module);
  }

  /**
   * The module result must be non-null, or NullPointerException is raised.
   */
  public static GoalTagMappingDao proxyGoalTagMappingDao(DaoModule instance) {
    return Preconditions.checkNotNull(instance.goalTagMappingDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
