/*
 * Dagger factory for GoalStepDao that routes get() via provideInstance and proxyGoalStepDao to
 * DaoModule.goalStepDao(). It stores only the module, so each request fetches the DAO from the
 * session again.
 */
package com.vector.tol.di.module;

import com.vector.tol.greendao.gen.GoalStepDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaoModule_GoalStepDaoFactory implements Factory<GoalStepDao> {
  private final DaoModule module;

  public DaoModule_GoalStepDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public GoalStepDao get() {
    return provideInstance(module);
  }

  public static GoalStepDao provideInstance(DaoModule module) {
    return proxyGoalStepDao(module);
  }

  public static DaoModule_GoalStepDaoFactory create(DaoModule module) {
    return new DaoModule_GoalStepDaoFactory(module);
  }

  /**
   * A null DAO stops here with NullPointerException.
   */
  public static GoalStepDao proxyGoalStepDao(DaoModule instance) {
    return Preconditions.checkNotNull(instance.goalStepDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
