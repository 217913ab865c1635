/*
 * Sets WeekFragment's package-visible mPresenter field from a Provider, as Dagger's
 * MembersInjector contract asks.
 */
package com.vector.tol.ui.fragment;

import com.vector.tol.emvp.presenter.WeekPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeekFragment_MembersInjector implements MembersInjector<WeekFragment> {
  private final Provider<WeekPresenter> mPresenterProvider;

  public WeekFragment_MembersInjector(Provider<WeekPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WeekFragment> create(Provider<WeekPresenter> mPresenterProvider) {
    return new WeekFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WeekFragment instance) {
    // A fresh get() is taken on each injection.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Static, so the field can be assigned without an injector instance.
   */
  public static void injectMPresenter(WeekFragment instance, WeekPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
