/*
 * Fills the two presenter fields of MoveGoalActivity from Dagger providers. injectMembers asks
 * each provider for an instance on each call and passes it to a static inject method. Those
 * methods write the package-private fields directly, so the fields must stay non-private and the
 * activity must stay in this package.
 */
package com.vector.tol.ui.activity;

import com.vector.tol.emvp.presenter.GoalPresenter;
import com.vector.tol.emvp.presenter.MoveGoalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoveGoalActivity_MembersInjector implements MembersInjector<MoveGoalActivity> {
  private final Provider<MoveGoalPresenter> mPresenterProvider;

  private final Provider<GoalPresenter> mGoalPresenterProvider;

  /**
   * Only the providers are stored; no presenter is fetched until injectMembers runs.
   */
  public MoveGoalActivity_MembersInjector(Provider<MoveGoalPresenter> mPresenterProvider,
      Provider<GoalPresenter> mGoalPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mGoalPresenterProvider = mGoalPresenterProvider;
  }

  public static MembersInjector<MoveGoalActivity> create(
      Provider<MoveGoalPresenter> mPresenterProvider,
      Provider<GoalPresenter> mGoalPresenterProvider) {
    return new MoveGoalActivity_MembersInjector(mPresenterProvider, mGoalPresenterProvider);
  }

  @Override
  public void injectMembers(MoveGoalActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMGoalPresenter(instance, mGoalPresenterProvider.get());
  }

  public static void injectMPresenter(MoveGoalActivity instance, MoveGoalPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMGoalPresenter(MoveGoalActivity instance, GoalPresenter mGoalPresenter) {
    instance.mGoalPresenter = mGoalPresenter;
  }
}
