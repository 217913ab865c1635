/*
 * Dagger factory that yields CoinCategoryDao by calling DaoModule.coinCategoryDao() through
 * provideInstance and proxyCoinCategoryDao. Because the binding is unscoped and the factory stores
 * no result, every get() asks DBManager for the session again.
 */
package com.vector.tol.di.module;

import com.vector.tol.greendao.gen.CoinCategoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaoModule_CoinCategoryDaoFactory implements Factory<CoinCategoryDao> {
  private final DaoModule module;

  public DaoModule_CoinCategoryDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public CoinCategoryDao get() {
    return provideInstance(module);
  }

  public static CoinCategoryDao provideInstance(DaoModule module) {
    return proxyCoinCategoryDao(module);
  }

  public static DaoModule_CoinCategoryDaoFactory create(DaoModule module) {
    return new DaoModule_CoinCategoryDaoFactory(module);
  }

  /**
   * A null DAO from the module stops here with NullPointerException.
   */
  public static CoinCategoryDao proxyCoinCategoryDao(DaoModule instance) {
    return Preconditions.checkNotNull(instance.coinCategoryDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
