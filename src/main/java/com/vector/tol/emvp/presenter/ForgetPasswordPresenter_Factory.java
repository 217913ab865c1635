/*
 * Supplies ForgetPasswordPresenter instances from a UserService provider. get reads the provider
 * and builds a new presenter on each call, create wraps a provider into a factory, and the last
 * helper builds a presenter from an existing service.
 */
package com.vector.tol.emvp.presenter;

import com.vector.tol.emvp.service.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgetPasswordPresenter_Factory implements Factory<ForgetPasswordPresenter> {
  private final Provider<UserService> userServiceProvider;

  public ForgetPasswordPresenter_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public ForgetPasswordPresenter get() {
    // No caching: each call returns a new presenter.
    return provideInstance(userServiceProvider);
  }

  public static ForgetPasswordPresenter provideInstance(
      Provider<UserService> userServiceProvider) {
    // The provider is read at build time, so it controls whether the service instance is shared.
    return new ForgetPasswordPresenter(userServiceProvider.get());
  }

  public static ForgetPasswordPresenter_Factory create(
      Provider<UserService> userServiceProvider) {
    // Builds nothing yet; presenters are made only when get runs.
    return new ForgetPasswordPresenter_Factory(userServiceProvider);
  }

  public static ForgetPasswordPresenter newForgetPasswordPresenter(UserService userService) {
    return new ForgetPasswordPresenter(userService);
  }
}
