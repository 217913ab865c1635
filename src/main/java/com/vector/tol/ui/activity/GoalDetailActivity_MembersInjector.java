/*
 * Supplies a GoalDetailActivity with its presenter. injectMembers takes a GoalDetailPresenter from
 * the stored provider and injectMPresenter writes it directly into the activity's mPresenter
 * field, which onCreate then registers with and hands to the step adapter.
 */
package com.vector.tol.ui.activity;

import com.vector.tol.emvp.presenter.GoalDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoalDetailActivity_MembersInjector implements MembersInjector<GoalDetailActivity> {
  private final Provider<GoalDetailPresenter> mPresenterProvider;

  public GoalDetailActivity_MembersInjector(Provider<GoalDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GoalDetailActivity> create(
      Provider<GoalDetailPresenter> mPresenterProvider) {
    return new GoalDetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GoalDetailActivity instance) {
    // Each call does a new get(), so presenter sharing across activities depends on the provider's
    // scope.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(GoalDetailActivity instance,
      GoalDetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
