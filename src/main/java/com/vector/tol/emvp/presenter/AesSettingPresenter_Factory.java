/*
 * Builds AesSettingPresenter instances for Dagger, holding one provider for each constructor
 * dependency: the user, coin, folder, goal, step and coin-version DAOs, the DataPool and the
 * UserService. get() asks each provider for a value and builds a new presenter, so every call
 * returns a fresh instance. Whether its dependencies are shared depends on the providers. create
 * wraps given providers in a factory, and newAesSettingPresenter builds a presenter straight from
 * ready objects.
 */
package com.vector.tol.emvp.presenter;

import com.vector.emvp.model.DataPool;
import com.vector.tol.emvp.service.UserService;
import com.vector.tol.greendao.gen.CoinDao;
import com.vector.tol.greendao.gen.CoinVersionDao;
import com.vector.tol.greendao.gen.GoalDao;
import com.vector.tol.greendao.gen.GoalFolderDao;
import com.vector.tol.greendao.gen.GoalStepDao;
import com.vector.tol.greendao.gen.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AesSettingPresenter_Factory implements Factory<AesSettingPresenter> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<CoinDao> coinDaoProvider;

  private final Provider<GoalFolderDao> goalFolderDaoProvider;

  private final Provider<GoalDao> goalDaoProvider;

  private final Provider<GoalStepDao> goalStepDaoProvider;

  private final Provider<CoinVersionDao> coinVersionDaoProvider;

  private final Provider<DataPool> dataPoolProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get().
   */
  public AesSettingPresenter_Factory(Provider<UserDao> userDaoProvider,
      Provider<CoinDao> coinDaoProvider, Provider<GoalFolderDao> goalFolderDaoProvider,
      Provider<GoalDao> goalDaoProvider, Provider<GoalStepDao> goalStepDaoProvider,
      Provider<CoinVersionDao> coinVersionDaoProvider, Provider<DataPool> dataPoolProvider,
      Provider<UserService> userServiceProvider) {
    this.userDaoProvider = userDaoProvider;
    this.coinDaoProvider = coinDaoProvider;
    this.goalFolderDaoProvider = goalFolderDaoProvider;
    this.goalDaoProvider = goalDaoProvider;
    this.goalStepDaoProvider = goalStepDaoProvider;
    this.coinVersionDaoProvider = coinVersionDaoProvider;
    this.dataPoolProvider = dataPoolProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public AesSettingPresenter get() {
    // Delegates to the static provideInstance so both paths build presenters the same way.
    return provideInstance(userDaoProvider, coinDaoProvider, goalFolderDaoProvider, goalDaoProvider, goalStepDaoProvider, coinVersionDaoProvider, dataPoolProvider, userServiceProvider);
  }

  public static AesSettingPresenter provideInstance(Provider<UserDao> userDaoProvider,
      Provider<CoinDao> coinDaoProvider, Provider<GoalFolderDao> goalFolderDaoProvider,
      Provider<GoalDao> goalDaoProvider, Provider<GoalStepDao> goalStepDaoProvider,
      Provider<CoinVersionDao> coinVersionDaoProvider, Provider<DataPool> dataPoolProvider,
      Provider<UserService> userServiceProvider) {
    // Arguments follow the constructor's order: the user, coin, folder, goal, step and
    // coin-version DAOs, then DataPool, then UserService. Each provider's get() runs once per
    // presenter built.
    return new AesSettingPresenter(userDaoProvider.get(), coinDaoProvider.get(), goalFolderDaoProvider.get(), goalDaoProvider.get(), goalStepDaoProvider.get(), coinVersionDaoProvider.get(), dataPoolProvider.get(), userServiceProvider.get());
  }

  public static AesSettingPresenter_Factory create(Provider<UserDao> userDaoProvider,
      Provider<CoinDao> coinDaoProvider, Provider<GoalFolderDao> goalFolderDaoProvider,
      Provider<GoalDao> goalDaoProvider, Provider<GoalStepDao> goalStepDaoProvider,
      Provider<CoinVersionDao> coinVersionDaoProvider, Provider<DataPool> dataPoolProvider,
      Provider<UserService> userServiceProvider) {
    // Only wraps the providers; unlike provideInstance, it builds no presenter.
    return new AesSettingPresenter_Factory(userDaoProvider, coinDaoProvider, goalFolderDaoProvider, goalDaoProvider, goalStepDaoProvider, coinVersionDaoProvider, dataPoolProvider, userServiceProvider);
  }

  public static AesSettingPresenter newAesSettingPresenter(UserDao userDao, CoinDao coinDao,
      GoalFolderDao goalFolderDao, GoalDao goalDao, GoalStepDao goalStepDao,
      CoinVersionDao coinVersionDao, DataPool dataPool, UserService userService) {
    // Builds a presenter from objects that are already resolved, without going through any
    // provider.
    return new AesSettingPresenter(userDao, coinDao, goalFolderDao, goalDao, goalStepDao, coinVersionDao, dataPool, userService);
  }
}
