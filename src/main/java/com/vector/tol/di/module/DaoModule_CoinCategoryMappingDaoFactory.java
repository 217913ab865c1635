/*
 * Dagger factory for CoinCategoryMappingDao: get(), provideInstance and
 * proxyCoinCategoryMappingDao form a straight chain to DaoModule.coinCategoryMappingDao(). Nothing
 * is cached, so each request repeats the session lookup.
 */
package com.vector.tol.di.module;

import com.vector.tol.greendao.gen.CoinCategoryMappingDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DaoModule_CoinCategoryMappingDaoFactory implements Factory<CoinCategoryMappingDao> {
  private final DaoModule module;

  public DaoModule_CoinCategoryMappingDaoFactory(DaoModule module) {
    this.module = module;
  }

  @Override
  public CoinCategoryMappingDao get() {
    return provideInstance(module);
  }

  public static CoinCategoryMappingDao provideInstance(DaoModule module) {
    return proxyCoinCategoryMappingDao(module);
  }

  public static DaoModule_CoinCategoryMappingDaoFactory create(DaoModule module) {
    return new DaoModule_CoinCategoryMappingDaoFactory(module);
  }

  /**
   * A null return is rejected with NullPointerException and the fixed message shown.
   */
  public static CoinCategoryMappingDao proxyCoinCategoryMappingDao(DaoModule instance) {
    return Preconditions.checkNotNull(instance.coinCategoryMappingDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
