/*
 * Builds CallSystem2Presenter instances for dagger from six providers, one per constructor
 * argument. get() pulls a fresh value from every provider and creates a new presenter on each
 * call, so no instance is cached here. create wraps the providers in a factory, provideInstance
 * builds from providers, and newCallSystem2Presenter builds from values already resolved.
 */
package com.vector.tol.emvp.presenter;

import com.vector.emvp.model.DataPool;
import com.vector.tol.emvp.model.GoalModel;
import com.vector.tol.emvp.service.GoalService;
import com.vector.tol.greendao.gen.CoinDao;
import com.vector.tol.greendao.gen.GoalDao;
import com.vector.tol.manager.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallSystem2Presenter_Factory implements Factory<CallSystem2Presenter> {
  private final Provider<GoalService> serviceProvider;

  private final Provider<GoalDao> goalDaoProvider;

  private final Provider<CoinDao> coinDaoProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<GoalModel> goalModelProvider;

  private final Provider<DataPool> dataPoolProvider;

  public CallSystem2Presenter_Factory(Provider<GoalService> serviceProvider,
      Provider<GoalDao> goalDaoProvider, Provider<CoinDao> coinDaoProvider,
      Provider<UserManager> userManagerProvider, Provider<GoalModel> goalModelProvider,
      Provider<DataPool> dataPoolProvider) {
    this.serviceProvider = serviceProvider;
    this.goalDaoProvider = goalDaoProvider;
    this.coinDaoProvider = coinDaoProvider;
    this.userManagerProvider = userManagerProvider;
    this.goalModelProvider = goalModelProvider;
    this.dataPoolProvider = dataPoolProvider;
  }

  @Override
  public CallSystem2Presenter get() {
    // Each call returns a new presenter; the providers decide whether the dependencies inside are
    // shared.
    return provideInstance(serviceProvider, goalDaoProvider, coinDaoProvider, userManagerProvider, goalModelProvider, dataPoolProvider);
  }

  public static CallSystem2Presenter provideInstance(Provider<GoalService> serviceProvider,
      Provider<GoalDao> goalDaoProvider, Provider<CoinDao> coinDaoProvider,
      Provider<UserManager> userManagerProvider, Provider<GoalModel> goalModelProvider,
      Provider<DataPool> dataPoolProvider) {
    // The arguments must stay in the constructor's order: service, goal DAO, coin DAO, user
    // manager, goal model, data pool.
    return new CallSystem2Presenter(serviceProvider.get(), goalDaoProvider.get(), coinDaoProvider.get(), userManagerProvider.get(), goalModelProvider.get(), dataPoolProvider.get());
  }

  public static CallSystem2Presenter_Factory create(Provider<GoalService> serviceProvider,
      Provider<GoalDao> goalDaoProvider, Provider<CoinDao> coinDaoProvider,
      Provider<UserManager> userManagerProvider, Provider<GoalModel> goalModelProvider,
      Provider<DataPool> dataPoolProvider) {
    return new CallSystem2Presenter_Factory(serviceProvider, goalDaoProvider, coinDaoProvider, userManagerProvider, goalModelProvider, dataPoolProvider);
  }

  public static CallSystem2Presenter newCallSystem2Presenter(GoalService service, GoalDao goalDao,
      CoinDao coinDao, UserManager userManager, GoalModel goalModel, DataPool dataPool) {
    return new CallSystem2Presenter(service, goalDao, coinDao, userManager, goalModel, dataPool);
  }
}
