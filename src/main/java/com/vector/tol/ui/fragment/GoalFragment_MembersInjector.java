/*
 * Fills GoalFragment's mPresenter and mDataPool fields from two Dagger providers. injectMembers
 * asks each provider once per call and assigns the presenter before the data pool. The static
 * create factory builds the injector, and the two static helpers let a single field be set
 * directly, which requires those fields to be visible in this package.
 */
package com.vector.tol.ui.fragment;

import com.vector.emvp.model.DataPool;
import com.vector.tol.emvp.presenter.GoalPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoalFragment_MembersInjector implements MembersInjector<GoalFragment> {
  private final Provider<GoalPresenter> mPresenterProvider;

  private final Provider<DataPool> mDataPoolProvider;

  public GoalFragment_MembersInjector(Provider<GoalPresenter> mPresenterProvider,
      Provider<DataPool> mDataPoolProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDataPoolProvider = mDataPoolProvider;
  }

  public static MembersInjector<GoalFragment> create(Provider<GoalPresenter> mPresenterProvider,
      Provider<DataPool> mDataPoolProvider) {
    return new GoalFragment_MembersInjector(mPresenterProvider, mDataPoolProvider);
  }

  @Override
  public void injectMembers(GoalFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDataPool(instance, mDataPoolProvider.get());
  }

  public static void injectMPresenter(GoalFragment instance, GoalPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDataPool(GoalFragment instance, DataPool mDataPool) {
    instance.mDataPool = mDataPool;
  }
}
