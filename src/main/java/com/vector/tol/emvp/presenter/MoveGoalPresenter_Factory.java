/*
 * Supplies MoveGoalPresenter instances for dagger. get resolves the GoalModel and UserManager
 * providers and constructs a new presenter, so each instance starts with an empty folder path.
 * create wraps the providers without resolving them, and newMoveGoalPresenter takes ready
 * dependencies.
 */
package com.vector.tol.emvp.presenter;

import com.vector.tol.emvp.model.GoalModel;
import com.vector.tol.manager.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoveGoalPresenter_Factory implements Factory<MoveGoalPresenter> {
  private final Provider<GoalModel> goalModelProvider;

  private final Provider<UserManager> userManagerProvider;

  public MoveGoalPresenter_Factory(Provider<GoalModel> goalModelProvider,
      Provider<UserManager> userManagerProvider) {
    this.goalModelProvider = goalModelProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public MoveGoalPresenter get() {
    return provideInstance(goalModelProvider, userManagerProvider);
  }

  public static MoveGoalPresenter provideInstance(Provider<GoalModel> goalModelProvider,
      Provider<UserManager> userManagerProvider) {
    // Arguments follow the constructor's order: GoalModel first, then UserManager.
    return new MoveGoalPresenter(goalModelProvider.get(), userManagerProvider.get());
  }

  public static MoveGoalPresenter_Factory create(Provider<GoalModel> goalModelProvider,
      Provider<UserManager> userManagerProvider) {
    return new MoveGoalPresenter_Factory(goalModelProvider, userManagerProvider);
  }

  public static MoveGoalPresenter newMoveGoalPresenter(GoalModel goalModel,
      UserManager userManager) {
    return new MoveGoalPresenter(goalModel, userManager);
  }
}
