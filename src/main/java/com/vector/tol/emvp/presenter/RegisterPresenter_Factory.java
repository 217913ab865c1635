/*
 * Dagger factory for RegisterPresenter. get() takes a UserService from the provider and constructs
 * a new presenter each time, create() wraps a provider, and newRegisterPresenter() builds one from
 * a service already in hand.
 */
package com.vector.tol.emvp.presenter;

import com.vector.tol.emvp.service.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final Provider<UserService> userServiceProvider;

  public RegisterPresenter_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public RegisterPresenter get() {
    return provideInstance(userServiceProvider);
  }

  public static RegisterPresenter provideInstance(Provider<UserService> userServiceProvider) {
    // No instance is kept, so each get() gives a separate presenter.
    return new RegisterPresenter(userServiceProvider.get());
  }

  public static RegisterPresenter_Factory create(Provider<UserService> userServiceProvider) {
    return new RegisterPresenter_Factory(userServiceProvider);
  }

  public static RegisterPresenter newRegisterPresenter(UserService userService) {
    return new RegisterPresenter(userService);
  }
}
