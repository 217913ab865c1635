/*
 * Dagger factory for ProfilePresenter that holds three providers, for UserService, CircleService
 * and UserManager. get() passes them to provideInstance(), which asks each provider for its value
 * and calls the constructor with the values in that order, so every call builds a new presenter.
 * create() wraps the providers, and newProfilePresenter() builds a presenter from values that are
 * already in hand.
 */
package com.vector.tol.emvp.presenter;

import com.vector.tol.emvp.service.CircleService;
import com.vector.tol.emvp.service.UserService;
import com.vector.tol.manager.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<CircleService> circleServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  public ProfilePresenter_Factory(Provider<UserService> userServiceProvider,
      Provider<CircleService> circleServiceProvider, Provider<UserManager> userManagerProvider) {
    this.userServiceProvider = userServiceProvider;
    this.circleServiceProvider = circleServiceProvider;
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public ProfilePresenter get() {
    return provideInstance(userServiceProvider, circleServiceProvider, userManagerProvider);
  }

  public static ProfilePresenter provideInstance(Provider<UserService> userServiceProvider,
      Provider<CircleService> circleServiceProvider, Provider<UserManager> userManagerProvider) {
    // The provider order must match the constructor: user service, circle service, then user
    // manager. Swapping any two would not compile, because the three types differ.
    return new ProfilePresenter(userServiceProvider.get(), circleServiceProvider.get(), userManagerProvider.get());
  }

  public static ProfilePresenter_Factory create(Provider<UserService> userServiceProvider,
      Provider<CircleService> circleServiceProvider, Provider<UserManager> userManagerProvider) {
    return new ProfilePresenter_Factory(userServiceProvider, circleServiceProvider, userManagerProvider);
  }

  public static ProfilePresenter newProfilePresenter(UserService userService,
      CircleService circleService, UserManager userManager) {
    return new ProfilePresenter(userService, circleService, userManager);
  }
}
