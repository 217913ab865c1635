/*
 * Builds MomentsPresenter instances for dagger from Providers of GoalDao, GoalModel and
 * UserManager. get and provideInstance call each Provider's get at that moment and construct a new
 * presenter every time. create only wraps the providers, and newMomentsPresenter takes
 * dependencies that are already resolved.
 */
package com.vector.tol.emvp.presenter;

import com.vector.tol.emvp.model.GoalModel;
import com.vector.tol.greendao.gen.GoalDao;
import com.vector.tol.manager.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MomentsPresenter_Factory implements Factory<MomentsPresenter> {
  private final Provider<GoalDao> goalDaoProvider;

  private final Provider<GoalModel> goalModelProvider;

  private final Provider<UserManager> userManagerProvider;

  public MomentsPresenter_Factory(Provider<GoalDao> goalDaoProvider,
      Provider<GoalModel> goalModelProvider, Provider<UserManager> userManagerProvider) {
    this.goalDaoProvider = goalDaoProvider;
    this.goalModelProvider = goalModelProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public MomentsPresenter get() {
    // Delegates to provideInstance, so every call returns a new presenter; whether its
    // dependencies are shared depends on the providers.
    return provideInstance(goalDaoProvider, goalModelProvider, userManagerProvider);
  }

  public static MomentsPresenter provideInstance(Provider<GoalDao> goalDaoProvider,
      Provider<GoalModel> goalModelProvider, Provider<UserManager> userManagerProvider) {
    return new MomentsPresenter(goalDaoProvider.get(), goalModelProvider.get(), userManagerProvider.get());
  }

  /**
   * Stores the providers without resolving them; nothing is constructed until get is called.
   */
  public static MomentsPresenter_Factory create(Provider<GoalDao> goalDaoProvider,
      Provider<GoalModel> goalModelProvider, Provider<UserManager> userManagerProvider) {
    return new MomentsPresenter_Factory(goalDaoProvider, goalModelProvider, userManagerProvider);
  }

  public static MomentsPresenter newMomentsPresenter(GoalDao goalDao, GoalModel goalModel,
      UserManager userManager) {
    return new MomentsPresenter(goalDao, goalModel, userManager);
  }
}
