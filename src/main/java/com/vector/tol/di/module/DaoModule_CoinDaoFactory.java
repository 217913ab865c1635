/*
 * Dagger factory that returns CoinDao by routing get() through provideInstance and proxyCoinDao to
 * DaoModule.coinDao(). A null result throws NullPointerException, and no instance is kept between
 * calls.
 */
package com.vector.tol.di.module;

import com.vector.tol.greendao.gen.CoinDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaoModule_CoinDaoFactory implements Factory<CoinDao> {
  private final DaoModule module;

  public DaoModule_CoinDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public CoinDao get() {
    return provideInstance(module);
  }

  public static CoinDao provideInstance(DaoModule module) {
    return proxyCoinDao(module);
  }

  public static DaoModule_CoinDaoFactory create(DaoModule module) {
    return new DaoModule_CoinDaoFactory(module);
  }

  public static CoinDao proxyCoinDao(DaoModule instance) {
    return Preconditions.checkNotNull(instance.coinDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
