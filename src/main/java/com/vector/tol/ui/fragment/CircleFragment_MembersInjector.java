/*
 * Dagger injector that fills CircleFragment.mPresenter, calling the presenter provider once for
 * each injectMembers call.
 */
package com.vector.tol.ui.fragment;

import com.vector.tol.emvp.presenter.CirclePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("Convert2Diamond")
public final class CircleFragment_MembersInjector implements MembersInjector<CircleFragment> {
  private final Provider<CirclePresenter> mPresenterProvider;

  public CircleFragment_MembersInjector(Provider<CirclePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CircleFragment> create(
      Provider<CirclePresenter> mPresenterProvider) {
    return new CircleFragment_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(CircleFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class has to live in CircleFragment's
   * package.
   */
  public static void injectMPresenter(CircleFragment instance, CirclePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
