/*
 * Dagger factory that produces GoalDao by passing its held DaoModule through provideInstance and
 * proxyGoalDao to goalDao(). A null result raises NullPointerException, and every get() performs a
 * new lookup.
 */
package com.vector.tol.di.module;

import com.vector.tol.greendao.gen.GoalDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaoModule_GoalDaoFactory implements Factory<GoalDao> {
  private final DaoModule module;

  public DaoModule_GoalDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public GoalDao get() {
    return provideInstance(module);
  }

  public static GoalDao provideInstance(DaoModule module) {
    return proxyGoalDao(module);
  }

  public static DaoModule_GoalDaoFactory create(DaoModule module) {
    return new DaoModule_GoalDaoFactory(module);
  }

  public static GoalDao proxyGoalDao(DaoModule instance) {
    return Preconditions.checkNotNull(instance.goalDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
