/*
 * Dagger factory for CoinVersionDao: get() goes through provideInstance and proxyCoinVersionDao to
 * DaoModule.coinVersionDao(). Without a scope or a stored field for the result, each request
 * fetches the DAO afresh from the session.
 */
package com.vector.tol.di.module;

import com.vector.tol.greendao.gen.CoinVersionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaoModule_CoinVersionDaoFactory implements Factory<CoinVersionDao> {
  private final DaoModule module;

  public DaoModule_CoinVersionDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public CoinVersionDao get() {
    return provideInstance(module);
  }

  public static CoinVersionDao provideInstance(DaoModule module) {
    return proxyCoinVersionDao(module);
  }

  public static DaoModule_CoinVersionDaoFactory create(DaoModule module) {
    return new DaoModule_CoinVersionDaoFactory(module);
  }

  /**
   * A null result throws NullPointerException here.
   */
  public static CoinVersionDao proxyCoinVersionDao(DaoModule instance) {
    return Preconditions.checkNotNull(instance.coinVersionDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
