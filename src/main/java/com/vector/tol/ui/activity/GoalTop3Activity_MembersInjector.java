/*
 * Dagger injector that puts one GoalTop3Presenter from its provider into GoalTop3Activity's field
 * each time injectMembers is called.
 */
package com.vector.tol.ui.activity;

import com.vector.tol.emvp.presenter.GoalTop3Presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoalTop3Activity_MembersInjector implements MembersInjector<GoalTop3Activity> {
  private final Provider<GoalTop3Presenter> mPresenterProvider;

  public GoalTop3Activity_MembersInjector(
      Provider<GoalTop3Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that takes the same argument as the constructor.
   */
  public static MembersInjector<GoalTop3Activity> create(
      Provider<GoalTop3Presenter> mPresenterProvider) {
    return new GoalTop3Activity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoalTop3Activity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(GoalTop3Activity instance, GoalTop3Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
