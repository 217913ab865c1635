/*
 * Supplies GoalDetailPresenter instances to Dagger from three providers, one each for the goal
 * DAO, the step DAO and the user manager.
 */
package com.vector.tol.emvp.presenter;

import com.vector.tol.greendao.gen.GoalDao;
import com.vector.tol.greendao.gen.GoalStepDao;
import com.vector.tol.manager.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoalDetailPresenter_Factory implements Factory<GoalDetailPresenter> {
  private final Provider<GoalDao> goalDaoProvider;

  private final Provider<GoalStepDao> goalStepDaoProvider;

  private final Provider<UserManager> userManagerProvider;

  public GoalDetailPresenter_Factory(Provider<GoalDao> goalDaoProvider,
      Provider<GoalStepDao> goalStepDaoProvider, Provider<UserManager> userManagerProvider) {
    this.goalDaoProvider = goalDaoProvider;
    this.goalStepDaoProvider = goalStepDaoProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public GoalDetailPresenter get() {
    // Each call asks every provider for its value and constructs a fresh presenter; the factory
    // holds no presenter of its own.
    return provideInstance(goalDaoProvider, goalStepDaoProvider, userManagerProvider);
  }

  public static GoalDetailPresenter provideInstance(Provider<GoalDao> goalDaoProvider,
      Provider<GoalStepDao> goalStepDaoProvider, Provider<UserManager> userManagerProvider) {
    return new GoalDetailPresenter(goalDaoProvider.get(), goalStepDaoProvider.get(), userManagerProvider.get());
  }

  /**
   * Wraps the providers without calling them, so nothing is resolved until get() runs.
   */
  public static GoalDetailPresenter_Factory create(Provider<GoalDao> goalDaoProvider,
      Provider<GoalStepDao> goalStepDaoProvider, Provider<UserManager> userManagerProvider) {
    return new GoalDetailPresenter_Factory(goalDaoProvider, goalStepDaoProvider, userManagerProvider);
  }

  public static GoalDetailPresenter newGoalDetailPresenter(GoalDao goalDao, GoalStepDao goalStepDao,
      UserManager userManager) {
    // Builds a presenter directly from ready values, with no providers involved.
    return new GoalDetailPresenter(goalDao, goalStepDao, userManager);
  }
}
