/*
 * Dagger Factory that builds CategoryPresenter from providers of the category service and the
 * category DAO. get() goes through provideInstance, which asks each provider for a value on every
 * call, so any sharing of dependencies depends on how those providers are scoped. create wraps the
 * two providers, and newCategoryPresenter builds a presenter from ready dependencies without any
 * provider.
 */
package com.vector.tol.emvp.presenter;

import com.vector.tol.emvp.service.CoinCategoryService;
import com.vector.tol.greendao.gen.CoinCategoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryPresenter_Factory implements Factory<CategoryPresenter> {
  private final Provider<CoinCategoryService> categoryServiceProvider;

  private final Provider<CoinCategoryDao> categoryDaoProvider;

  public CategoryPresenter_Factory(Provider<CoinCategoryService> categoryServiceProvider,
      Provider<CoinCategoryDao> categoryDaoProvider) {
    this.categoryServiceProvider = categoryServiceProvider;
    this.categoryDaoProvider = categoryDaoProvider;
  }

  @Override
  public CategoryPresenter get() {
    return provideInstance(categoryServiceProvider, categoryDaoProvider);
  }

  public static CategoryPresenter provideInstance(
      Provider<CoinCategoryService> categoryServiceProvider,
      Provider<CoinCategoryDao> categoryDaoProvider) {
    // The providers are read in constructor parameter order: service first, then DAO.
    return new CategoryPresenter(categoryServiceProvider.get(), categoryDaoProvider.get());
  }

  public static CategoryPresenter_Factory create(Provider<CoinCategoryService> categoryServiceProvider,
      Provider<CoinCategoryDao> categoryDaoProvider) {
    return new CategoryPresenter_Factory(categoryServiceProvider, categoryDaoProvider);
  }

  public static CategoryPresenter newCategoryPresenter(CoinCategoryService categoryService,
      CoinCategoryDao categoryDao) {
    return new CategoryPresenter(categoryService, categoryDao);
  }
}
