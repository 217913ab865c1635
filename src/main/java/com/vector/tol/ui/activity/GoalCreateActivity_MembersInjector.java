/*
 * Supplies a GoalCreateActivity with its presenter. injectMembers asks the provider stored at
 * construction for a GoalCreatePresenter and injectMPresenter writes that instance straight into
 * the activity's package-visible mPresenter field, with no further checks.
 */
package com.vector.tol.ui.activity;

import com.vector.tol.emvp.presenter.GoalCreatePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoalCreateActivity_MembersInjector implements MembersInjector<GoalCreateActivity> {
  private final Provider<GoalCreatePresenter> mPresenterProvider;

  public GoalCreateActivity_MembersInjector(Provider<GoalCreatePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoalCreateActivity> create(
      Provider<GoalCreatePresenter> mPresenterProvider) {
    return new GoalCreateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoalCreateActivity instance) {
    // A fresh get() on every call, so sharing of presenters follows the provider's scoping.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(GoalCreateActivity instance, GoalCreatePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
