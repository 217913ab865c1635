/*
 * Dagger factory for GoalTagDao: get() calls provideInstance, which calls proxyGoalTagDao, which
 * calls DaoModule.goalTagDao(). Each call repeats the lookup because no result is kept.
 */
package com.vector.tol.di.module;

import com.vector.tol.greendao.gen.GoalTagDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaoModule_GoalTagDaoFactory implements Factory<GoalTagDao> {
  private final DaoModule module;

  public DaoModule_GoalTagDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public GoalTagDao get() {
    return provideInstance(module);
  }

  public static GoalTagDao provideInstance(DaoModule module) {
    return proxyGoalTagDao(module);
  }

  public static DaoModule_GoalTagDaoFactory create(DaoModule module) {
    return new DaoModule_GoalTagDaoFactory(module);
  }

  /**
   * Any null return is converted into NullPointerException.
   */
  public static GoalTagDao proxyGoalTagDao(DaoModule instance) {
    return Preconditions.checkNotNull(instance.goalTagDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
