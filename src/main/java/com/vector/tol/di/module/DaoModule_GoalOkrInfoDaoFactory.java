/*
 * Dagger factory that builds GoalOkrInfoDao by delegating through provideInstance and
 * proxyGoalOkrInfoDao to DaoModule.goalOkrInfoDao(). Holding only the module, it repeats the
 * DBManager session lookup on every get().
 */
package com.vector.tol.di.module;

import com.vector.tol.greendao.gen.GoalOkrInfoDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaoModule_GoalOkrInfoDaoFactory implements Factory<GoalOkrInfoDao> {
  private final DaoModule module;

  public DaoModule_GoalOkrInfoDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public GoalOkrInfoDao get() {
    return provideInstance(module);
  }

  public static GoalOkrInfoDao provideInstance(DaoModule module) {
    return proxyGoalOkrInfoDao(module);
  }

  public static DaoModule_GoalOkrInfoDaoFactory create(DaoModule module) {
    return new DaoModule_GoalOkrInfoDaoFactory(module);
  }

  /**
   * Fails with NullPointerException if the module returns null.
   */
  public static GoalOkrInfoDao proxyGoalOkrInfoDao(DaoModule instance) {
    return Preconditions.checkNotNull(instance.goalOkrInfoDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
