/*
 * Supplies a GoalCoinActivity with its presenter. injectMembers takes a GoalCoinPresenter from the
 * provider held since construction and injectMPresenter assigns it directly to the activity's
 * mPresenter field, which onCreate then uses for addHandler and the first request.
 */
package com.vector.tol.ui.activity;

import com.vector.tol.emvp.presenter.GoalCoinPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoalCoinActivity_MembersInjector implements MembersInjector<GoalCoinActivity> {
  private final Provider<GoalCoinPresenter> mPresenterProvider;

  public GoalCoinActivity_MembersInjector(Provider<GoalCoinPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoalCoinActivity> create(
      Provider<GoalCoinPresenter> mPresenterProvider) {
    return new GoalCoinActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoalCoinActivity instance) {
    // get() runs on each injection, so whether activities share a presenter depends on the
    // provider's scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(GoalCoinActivity instance, GoalCoinPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
