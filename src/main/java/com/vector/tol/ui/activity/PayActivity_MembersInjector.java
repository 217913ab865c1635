/*
 * Dagger members injector that sets PayActivity's presenter field, asking the provider for an
 * instance on each injectMembers call.
 */
package com.vector.tol.ui.activity;

import com.vector.tol.emvp.presenter.PayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayActivity_MembersInjector
    implements MembersInjector<PayActivity> {
  private final Provider<PayPresenter> mPresenterProvider;

  public PayActivity_MembersInjector(Provider<PayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PayActivity> create(Provider<PayPresenter> mPresenterProvider) {
    return new PayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PayActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mPresenter must stay non-private.
   */
  public static void injectMPresenter(PayActivity instance, PayPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
