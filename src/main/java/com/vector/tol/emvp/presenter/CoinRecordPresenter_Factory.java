/*
 * Supplies CoinRecordPresenter instances for Dagger injection. The nine constructor dependencies
 * are held as Providers and resolved only when a presenter is built. get() delegates to the static
 * provideInstance, which calls each Provider once and passes the results to the @Inject
 * constructor. create() builds the factory from Providers, and newCoinRecordPresenter builds a
 * presenter from objects the caller already holds.
 */
package com.vector.tol.emvp.presenter;

import com.vector.emvp.model.DataPool;
import com.vector.tol.emvp.service.CircleService;
import com.vector.tol.emvp.service.CoinService;
import com.vector.tol.emvp.service.GoalService;
import com.vector.tol.greendao.gen.CoinDao;
import com.vector.tol.greendao.gen.CoinImageDao;
import com.vector.tol.greendao.gen.CoinVersionDao;
import com.vector.tol.greendao.gen.GoalDao;
import com.vector.tol.manager.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoinRecordPresenter_Factory implements Factory<CoinRecordPresenter> {
  /**
   * Each Provider is stored unresolved, so no service, DAO or pool is looked up until a presenter
   * is requested.
   */
  private final Provider<GoalService> serviceProvider;

  private final Provider<CoinDao> coinDaoProvider;

  private final Provider<CoinImageDao> coinImageDaoProvider;

  private final Provider<CoinVersionDao> coinVersionDaoProvider;

  private final Provider<CoinService> coinServiceProvider;

  private final Provider<GoalDao> goalDaoProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<DataPool> dataPoolProvider;

  private final Provider<CircleService> circleServiceProvider;

  /**
   * Only assigns the Providers and calls none of them; null arguments are not checked here and
   * would fail only when get() resolves them.
   */
  public CoinRecordPresenter_Factory(
      Provider<GoalService> serviceProvider,
      Provider<CoinDao> coinDaoProvider,
      Provider<CoinImageDao> coinImageDaoProvider,
      Provider<CoinVersionDao> coinVersionDaoProvider,
      Provider<CoinService> coinServiceProvider,
      Provider<GoalDao> goalDaoProvider,
      Provider<UserManager> userManagerProvider,
      Provider<DataPool> dataPoolProvider,
      Provider<CircleService> circleServiceProvider) {
    this.serviceProvider = serviceProvider;
    this.coinDaoProvider = coinDaoProvider;
    this.coinImageDaoProvider = coinImageDaoProvider;
    this.coinVersionDaoProvider = coinVersionDaoProvider;
    this.coinServiceProvider = coinServiceProvider;
    this.goalDaoProvider = goalDaoProvider;
    this.userManagerProvider = userManagerProvider;
    this.dataPoolProvider = dataPoolProvider;
    this.circleServiceProvider = circleServiceProvider;
  }

  /**
   * Every call returns a new CoinRecordPresenter, so its per-instance state, such as the coin date
   * and the cached templates, is never shared between two get() calls.
   */
  @Override
  public CoinRecordPresenter get() {
    return provideInstance(
        serviceProvider,
        coinDaoProvider,
        coinImageDaoProvider,
        coinVersionDaoProvider,
        coinServiceProvider,
        goalDaoProvider,
        userManagerProvider,
        dataPoolProvider,
        circleServiceProvider);
  }

  /**
   * Resolves each of the nine Providers exactly once, in constructor order; an exception from any
   * of them propagates and no presenter is created.
   */
  public static CoinRecordPresenter provideInstance(
      Provider<GoalService> serviceProvider,
      Provider<CoinDao> coinDaoProvider,
      Provider<CoinImageDao> coinImageDaoProvider,
      Provider<CoinVersionDao> coinVersionDaoProvider,
      Provider<CoinService> coinServiceProvider,
      Provider<GoalDao> goalDaoProvider,
      Provider<UserManager> userManagerProvider,
      Provider<DataPool> dataPoolProvider,
      Provider<CircleService> circleServiceProvider) {
    return new CoinRecordPresenter(
        serviceProvider.get(),
        coinDaoProvider.get(),
        coinImageDaoProvider.get(),
        coinVersionDaoProvider.get(),
        coinServiceProvider.get(),
        goalDaoProvider.get(),
        userManagerProvider.get(),
        dataPoolProvider.get(),
        circleServiceProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same argument order; it performs no lookup, so
   * wiring problems show up only on the first get().
   */
  public static CoinRecordPresenter_Factory create(
      Provider<GoalService> serviceProvider,
      Provider<CoinDao> coinDaoProvider,
      Provider<CoinImageDao> coinImageDaoProvider,
      Provider<CoinVersionDao> coinVersionDaoProvider,
      Provider<CoinService> coinServiceProvider,
      Provider<GoalDao> goalDaoProvider,
      Provider<UserManager> userManagerProvider,
      Provider<DataPool> dataPoolProvider,
      Provider<CircleService> circleServiceProvider) {
    return new CoinRecordPresenter_Factory(
        serviceProvider,
        coinDaoProvider,
        coinImageDaoProvider,
        coinVersionDaoProvider,
        coinServiceProvider,
        goalDaoProvider,
        userManagerProvider,
        dataPoolProvider,
        circleServiceProvider);
  }

  /**
   * Builds a presenter directly from resolved dependencies, bypassing the Providers; each call
   * still creates a separate instance.
   */
  public static CoinRecordPresenter newCoinRecordPresenter(
      GoalService service,
      CoinDao coinDao,
      CoinImageDao coinImageDao,
      CoinVersionDao coinVersionDao,
      CoinService coinService,
      GoalDao goalDao,
      UserManager userManager,
      DataPool dataPool,
      CircleService circleService) {
    return new CoinRecordPresenter(
        service,
        coinDao,
        coinImageDao,
        coinVersionDao,
        coinService,
        goalDao,
        userManager,
        dataPool,
        circleService);
  }
}
