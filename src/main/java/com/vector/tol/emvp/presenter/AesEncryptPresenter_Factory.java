/*
 * Builds AesEncryptPresenter instances for Dagger. It keeps a CoinService provider and creates a
 * fresh presenter from it on each get(); create and newAesEncryptPresenter build the factory or a
 * presenter directly.
 */
package com.vector.tol.emvp.presenter;

import com.vector.tol.emvp.service.CoinService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AesEncryptPresenter_Factory implements Factory<AesEncryptPresenter> {
  private final Provider<CoinService> coinServiceProvider;

  public AesEncryptPresenter_Factory(Provider<CoinService> coinServiceProvider) {
    this.coinServiceProvider = coinServiceProvider;
  }

  @Override
  public AesEncryptPresenter get() {
    return provideInstance(coinServiceProvider);
  }

  public static AesEncryptPresenter provideInstance(Provider<CoinService> coinServiceProvider) {
    // Calls the provider each time, so whether the service is shared depends on the provider.
    return new AesEncryptPresenter(coinServiceProvider.get());
  }

  public static AesEncryptPresenter_Factory create(Provider<CoinService> coinServiceProvider) {
    return new AesEncryptPresenter_Factory(coinServiceProvider);
  }

  public static AesEncryptPresenter newAesEncryptPresenter(CoinService coinService) {
    return new AesEncryptPresenter(coinService);
  }
}
