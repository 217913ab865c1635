/*
 * Dagger factory for GoalMappingDao: each get() runs provideInstance and proxyGoalMappingDao,
 * which call DaoModule.goalMappingDao() on the stored module. The result is not kept between
 * requests.
 */
package com.vector.tol.di.module;

import com.vector.tol.greendao.gen.GoalMappingDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaoModule_GoalMappingDaoFactory implements Factory<GoalMappingDao> {
  private final DaoModule module;

  public DaoModule_GoalMappingDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public GoalMappingDao get() {
    return provideInstance(module);
  }

  public static GoalMappingDao provideInstance(DaoModule module) {
    return proxyGoalMappingDao(module);
  }

  public static DaoModule_GoalMappingDaoFactory create(DaoModule module) {
    return new DaoModule_GoalMappingDaoFactory(module);
  }

  /**
   * The module's return value must be non-null, otherwise NullPointerException is thrown.
   */
  public static GoalMappingDao proxyGoalMappingDao(DaoModule instance) {
    return Preconditions.checkNotNull(instance.goalMappingDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
