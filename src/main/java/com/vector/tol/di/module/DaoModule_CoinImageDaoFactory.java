/*
 * Dagger factory for CoinImageDao that forwards every get() to DaoModule.coinImageDao() on its
 * stored module. It keeps no result, so each call repeats the DBManager session lookup.
 */
package com.vector.tol.di.module;

import com.vector.tol.greendao.gen.CoinImageDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaoModule_CoinImageDaoFactory implements Factory<CoinImageDao> {
  private final DaoModule module;

  public DaoModule_CoinImageDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public CoinImageDao get() {
    return provideInstance(module);
  }

  public static CoinImageDao provideInstance(DaoModule module) {
    return proxyCoinImageDao(module);
  }

  public static DaoModule_CoinImageDaoFactory create(DaoModule module) {
    return new DaoModule_CoinImageDaoFactory(module);
  }

  /**
   * Rejects a null DAO with NullPointerException before it is injected.
   */
  public static CoinImageDao proxyCoinImageDao(DaoModule instance) {
    return Preconditions.checkNotNull(instance.coinImageDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
