/*
 * Dagger members injector for CategoryActivity. It writes the presenter and the category manager
 * into the activity's package-visible fields, taking each value from its own Provider.
 */
package com.vector.tol.ui.activity;

import com.vector.tol.emvp.presenter.CategoryPresenter;
import com.vector.tol.manager.CoinCategoryManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryActivity_MembersInjector implements MembersInjector<CategoryActivity> {
    private final Provider<CategoryPresenter> mPresenterProvider;

    private final Provider<CoinCategoryManager> mCoinCategoryManagerProvider;

    public CategoryActivity_MembersInjector(
            Provider<CategoryPresenter> mPresenterProvider,
            Provider<CoinCategoryManager> mCoinCategoryManagerProvider) {
        this.mPresenterProvider = mPresenterProvider;
        this.mCoinCategoryManagerProvider = mCoinCategoryManagerProvider;
    }

    public static MembersInjector<CategoryActivity> create(
            Provider<CategoryPresenter> mPresenterProvider,
            Provider<CoinCategoryManager> mCoinCategoryManagerProvider) {
        return new CategoryActivity_MembersInjector(mPresenterProvider, mCoinCategoryManagerProvider);
    }

    /**
     * The presenter is set first, then the manager. Each value is obtained with its Provider's
     * get() on every call, so the result depends on that provider's scoping.
     */
    @Override
    public void injectMembers(CategoryActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
        injectMCoinCategoryManager(instance, mCoinCategoryManagerProvider.get());
    }

    /**
     * Static setters assign the fields directly, which works only because those fields are not
     * private.
     */
    public static void injectMPresenter(CategoryActivity instance, CategoryPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }

    public static void injectMCoinCategoryManager(CategoryActivity instance,
                                                  CoinCategoryManager mCoinCategoryManager) {
        instance.mCoinCategoryManager = mCoinCategoryManager;
    }
}
