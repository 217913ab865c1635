/*
 * Dagger factory for PayPresenter. get() fetches a PayService from the provider and builds a new
 * presenter on every call, create() wraps the provider, and newPayPresenter() builds one from a
 * ready service.
 */
package com.vector.tol.emvp.presenter;

import com.vector.tol.emvp.service.PayService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPresenter_Factory implements Factory<PayPresenter> {
  private final Provider<PayService> payServiceProvider;

  public PayPresenter_Factory(Provider<PayService> payServiceProvider) {
    this.payServiceProvider = payServiceProvider;
  }

  @Override
  public PayPresenter get() {
    return provideInstance(payServiceProvider);
  }

  public static PayPresenter provideInstance(Provider<PayService> payServiceProvider) {
    // Nothing is cached, so two get() calls give two separate presenters.
    return new PayPresenter(payServiceProvider.get());
  }

  public static PayPresenter_Factory create(Provider<PayService> payServiceProvider) {
    return new PayPresenter_Factory(payServiceProvider);
  }

  public static PayPresenter newPayPresenter(PayService payService) {
    return new PayPresenter(payService);
  }
}
