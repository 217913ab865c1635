/*
 * Supplies CoinPresenter instances for Dagger injection. The ten constructor dependencies are kept
 * as Providers and are resolved only when a presenter is built. get() passes them to the static
 * provideInstance, which calls each Provider once and hands the results to the CoinPresenter
 * constructor. create() builds the factory from Providers, and newCoinPresenter builds a presenter
 * straight from dependencies the caller has already resolved.
 */
package com.vector.tol.emvp.presenter;

import com.vector.emvp.model.DataPool;
import com.vector.tol.emvp.model.GoalModel;
import com.vector.tol.emvp.service.CoinService;
import com.vector.tol.greendao.gen.CoinCategoryMappingDao;
import com.vector.tol.greendao.gen.CoinDao;
import com.vector.tol.greendao.gen.CoinImageDao;
import com.vector.tol.greendao.gen.CoinVersionDao;
import com.vector.tol.greendao.gen.GoalDao;
import com.vector.tol.greendao.gen.GoalStepDao;
import com.vector.tol.manager.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoinPresenter_Factory implements Factory<CoinPresenter> {
  /**
   * Each field holds an unresolved Provider, so looking up a dependency is deferred from factory
   * creation to presenter creation.
   */
  private final Provider<CoinDao> coinDaoProvider;

  private final Provider<GoalModel> goalModelProvider;

  private final Provider<CoinImageDao> coinImageDaoProvider;

  private final Provider<CoinCategoryMappingDao> coinCategoryMappingDaoProvider;

  private final Provider<CoinVersionDao> coinVersionDaoProvider;

  private final Provider<GoalDao> goalDaoProvider;

  private final Provider<GoalStepDao> goalStepDaoProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<CoinService> coinServiceProvider;

  private final Provider<DataPool> dataPoolProvider;

  /**
   * Only stores the Providers and calls none of them, so building the factory touches no
   * dependency; null Providers are accepted here and only fail once get() runs.
   */
  public CoinPresenter_Factory(
      Provider<CoinDao> coinDaoProvider,
      Provider<GoalModel> goalModelProvider,
      Provider<CoinImageDao> coinImageDaoProvider,
      Provider<CoinCategoryMappingDao> coinCategoryMappingDaoProvider,
      Provider<CoinVersionDao> coinVersionDaoProvider,
      Provider<GoalDao> goalDaoProvider,
      Provider<GoalStepDao> goalStepDaoProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CoinService> coinServiceProvider,
      Provider<DataPool> dataPoolProvider) {
    this.coinDaoProvider = coinDaoProvider;
    this.goalModelProvider = goalModelProvider;
    this.coinImageDaoProvider = coinImageDaoProvider;
    this.coinCategoryMappingDaoProvider = coinCategoryMappingDaoProvider;
    this.coinVersionDaoProvider = coinVersionDaoProvider;
    this.goalDaoProvider = goalDaoProvider;
    this.goalStepDaoProvider = goalStepDaoProvider;
    this.userManagerProvider = userManagerProvider;
    this.coinServiceProvider = coinServiceProvider;
    this.dataPoolProvider = dataPoolProvider;
  }

  /**
   * Returns a new CoinPresenter on every call, because provideInstance always constructs with new;
   * reusing one presenter would have to be arranged outside this factory.
   */
  @Override
  public CoinPresenter get() {
    return provideInstance(
        coinDaoProvider,
        goalModelProvider,
        coinImageDaoProvider,
        coinCategoryMappingDaoProvider,
        coinVersionDaoProvider,
        goalDaoProvider,
        goalStepDaoProvider,
        userManagerProvider,
        coinServiceProvider,
        dataPoolProvider);
  }

  /**
   * Calls get() on each Provider exactly once per presenter, in constructor-parameter order, so a
   * Provider that creates objects per call yields fresh dependencies for every presenter.
   */
  public static CoinPresenter provideInstance(
      Provider<CoinDao> coinDaoProvider,
      Provider<GoalModel> goalModelProvider,
      Provider<CoinImageDao> coinImageDaoProvider,
      Provider<CoinCategoryMappingDao> coinCategoryMappingDaoProvider,
      Provider<CoinVersionDao> coinVersionDaoProvider,
      Provider<GoalDao> goalDaoProvider,
      Provider<GoalStepDao> goalStepDaoProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CoinService> coinServiceProvider,
      Provider<DataPool> dataPoolProvider) {
    // All Provider lookups happen here, at construction time; an exception from any Provider
    // propagates out of get() and no presenter is produced.
    return new CoinPresenter(
        coinDaoProvider.get(),
        goalModelProvider.get(),
        coinImageDaoProvider.get(),
        coinCategoryMappingDaoProvider.get(),
        coinVersionDaoProvider.get(),
        goalDaoProvider.get(),
        goalStepDaoProvider.get(),
        userManagerProvider.get(),
        coinServiceProvider.get(),
        dataPoolProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it adds no checks and resolves nothing, so
   * wiring errors surface only on the first get().
   */
  public static CoinPresenter_Factory create(
      Provider<CoinDao> coinDaoProvider,
      Provider<GoalModel> goalModelProvider,
      Provider<CoinImageDao> coinImageDaoProvider,
      Provider<CoinCategoryMappingDao> coinCategoryMappingDaoProvider,
      Provider<CoinVersionDao> coinVersionDaoProvider,
      Provider<GoalDao> goalDaoProvider,
      Provider<GoalStepDao> goalStepDaoProvider,
      Provider<UserManager> userManagerProvider,
      Provider<CoinService> coinServiceProvider,
      Provider<DataPool> dataPoolProvider) {
    return new CoinPresenter_Factory(
        coinDaoProvider,
        goalModelProvider,
        coinImageDaoProvider,
        coinCategoryMappingDaoProvider,
        coinVersionDaoProvider,
        goalDaoProvider,
        goalStepDaoProvider,
        userManagerProvider,
        coinServiceProvider,
        dataPoolProvider);
  }

  /**
   * Skips the Providers entirely: a caller that already holds all ten dependencies gets a
   * presenter with no lookup, and each call still creates a new instance.
   */
  public static CoinPresenter newCoinPresenter(
      CoinDao coinDao,
      GoalModel goalModel,
      CoinImageDao coinImageDao,
      CoinCategoryMappingDao coinCategoryMappingDao,
      CoinVersionDao coinVersionDao,
      GoalDao goalDao,
      GoalStepDao goalStepDao,
      UserManager userManager,
      CoinService coinService,
      DataPool dataPool) {
    return new CoinPresenter(
        coinDao,
        goalModel,
        coinImageDao,
        coinCategoryMappingDao,
        coinVersionDao,
        goalDao,
        goalStepDao,
        userManager,
        coinService,
        dataPool);
  }
}
