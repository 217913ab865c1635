/*
 * Fills CoinRecordActivity's three injected fields, a DataPool, a CoinCategoryManager and a
 * CoinRecordPresenter, from providers passed in at construction. injectMembers takes one value
 * from each provider and assigns them in a fixed order: data pool, category manager, presenter.
 * The static inject methods can also be called alone to set a single field on an instance.
 */
package com.vector.tol.ui.activity;

import com.vector.emvp.model.DataPool;
import com.vector.tol.emvp.presenter.CoinRecordPresenter;
import com.vector.tol.manager.CoinCategoryManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoinRecordActivity_MembersInjector
    implements MembersInjector<CoinRecordActivity> {
  private final Provider<DataPool> mDataPoolProvider;

  private final Provider<CoinCategoryManager> mCoinCategoryManagerProvider;

  private final Provider<CoinRecordPresenter> mPresenterProvider;

  public CoinRecordActivity_MembersInjector(
      Provider<DataPool> mDataPoolProvider,
      Provider<CoinCategoryManager> mCoinCategoryManagerProvider,
      Provider<CoinRecordPresenter> mPresenterProvider) {
    this.mDataPoolProvider = mDataPoolProvider;
    this.mCoinCategoryManagerProvider = mCoinCategoryManagerProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CoinRecordActivity> create(
      Provider<DataPool> mDataPoolProvider,
      Provider<CoinCategoryManager> mCoinCategoryManagerProvider,
      Provider<CoinRecordPresenter> mPresenterProvider) {
    return new CoinRecordActivity_MembersInjector(
        mDataPoolProvider, mCoinCategoryManagerProvider, mPresenterProvider);
  }

  /**
   * Every call runs get() on each provider, so whether the activity shares these objects with
   * others depends on how the providers are scoped.
   */
  @Override
  public void injectMembers(CoinRecordActivity instance) {
    injectMDataPool(instance, mDataPoolProvider.get());
    injectMCoinCategoryManager(instance, mCoinCategoryManagerProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns straight to the field, so the field must not be private for this to compile.
   */
  public static void injectMDataPool(CoinRecordActivity instance, DataPool mDataPool) {
    instance.mDataPool = mDataPool;
  }

  public static void injectMCoinCategoryManager(CoinRecordActivity instance,
      CoinCategoryManager mCoinCategoryManager) {
    instance.mCoinCategoryManager = mCoinCategoryManager;
  }

  public static void injectMPresenter(CoinRecordActivity instance, CoinRecordPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
