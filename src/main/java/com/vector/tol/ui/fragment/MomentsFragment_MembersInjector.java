/*
 * Fills MomentsFragment's injected field: create builds the injector around a Provider, and each
 * injectMembers call takes one presenter from that provider and writes it straight into the
 * package-visible mPresenter through injectMPresenter.
 */
package com.vector.tol.ui.fragment;

import com.vector.tol.emvp.presenter.MomentsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MomentsFragment_MembersInjector implements MembersInjector<MomentsFragment> {
  private final Provider<MomentsPresenter> mPresenterProvider;

  public MomentsFragment_MembersInjector(Provider<MomentsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MomentsFragment> create(
      Provider<MomentsPresenter> mPresenterProvider) {
    return new MomentsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MomentsFragment instance) {
    // One get() per injection, so each injected fragment receives whatever instance the provider
    // returns at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(MomentsFragment instance, MomentsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
