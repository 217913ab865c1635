/*
 * Supplies LoginPresenter instances to Dagger from four providers: user service, user manager,
 * category manager and data pool. The factory keeps only the providers. Every get() resolves each
 * of them once and builds a new presenter with the results.
 */
package com.vector.tol.emvp.presenter;

import com.vector.emvp.model.DataPool;
import com.vector.tol.emvp.service.UserService;
import com.vector.tol.manager.CoinCategoryManager;
import com.vector.tol.manager.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<UserService> userServiceProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<CoinCategoryManager> coinCategoryManagerProvider;

  private final Provider<DataPool> dataPoolProvider;

  public LoginPresenter_Factory(Provider<UserService> userServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CoinCategoryManager> coinCategoryManagerProvider,
      Provider<DataPool> dataPoolProvider) {
    // Storing the providers defers their resolution until a presenter is actually requested.
    this.userServiceProvider = userServiceProvider;
    this.userManagerProvider = userManagerProvider;
    this.coinCategoryManagerProvider = coinCategoryManagerProvider;
    this.dataPoolProvider = dataPoolProvider;
  }

  @Override
  public LoginPresenter get() {
    // Delegates to provideInstance, so the instance path and the static path build presenters the
    // same way.
    return provideInstance(userServiceProvider, userManagerProvider, coinCategoryManagerProvider, dataPoolProvider);
  }

  public static LoginPresenter provideInstance(Provider<UserService> userServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CoinCategoryManager> coinCategoryManagerProvider,
      Provider<DataPool> dataPoolProvider) {
    // Arguments follow the LoginPresenter constructor order: service, user manager, category
    // manager, data pool.
    return new LoginPresenter(userServiceProvider.get(), userManagerProvider.get(), coinCategoryManagerProvider.get(), dataPoolProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<UserService> userServiceProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CoinCategoryManager> coinCategoryManagerProvider,
      Provider<DataPool> dataPoolProvider) {
    // Wraps the providers without calling any of them.
    return new LoginPresenter_Factory(userServiceProvider, userManagerProvider, coinCategoryManagerProvider, dataPoolProvider);
  }

  public static LoginPresenter newLoginPresenter(UserService userService,
      UserManager userManager, CoinCategoryManager coinCategoryManager, DataPool dataPool) {
    // Builds a presenter from values already resolved, with no providers involved.
    return new LoginPresenter(userService, userManager, coinCategoryManager, dataPool);
  }
}
