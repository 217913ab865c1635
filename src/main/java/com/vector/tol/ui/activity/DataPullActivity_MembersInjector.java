/*
 * Supplies a DataPullActivity with its presenter. injectMembers takes one DataPullPresenter from
 * the provider held since construction and passes it to injectMPresenter, which writes it straight
 * into the activity's package-visible mPresenter field.
 */
package com.vector.tol.ui.activity;

import com.vector.tol.emvp.presenter.DataPullPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataPullActivity_MembersInjector implements MembersInjector<DataPullActivity> {
  private final Provider<DataPullPresenter> mPresenterProvider;

  public DataPullActivity_MembersInjector(Provider<DataPullPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DataPullActivity> create(
      Provider<DataPullPresenter> mPresenterProvider) {
    return new DataPullActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DataPullActivity instance) {
    // get() is called again on every injection, so whether two activities share one presenter
    // depends on the provider's scoping.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DataPullActivity instance, DataPullPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
