/*
 * Supplies GoalPresenter instances to Dagger from eleven providers. These cover the goal and
 * goal-folder services, the goal, OKR-info, coin and step DAOs, the shared data pool, the user
 * manager, and the goal, liveness and folder models. The constructor only stores the providers.
 * get() and provideInstance() call each provider once per presenter and pass the values
 * positionally, so their order must match the GoalPresenter constructor's parameter list. create()
 * builds the factory, and newGoalPresenter() builds a presenter from values already in hand.
 */
package com.vector.tol.emvp.presenter;

import com.vector.emvp.model.DataPool;
import com.vector.tol.emvp.model.GoalFolderModel;
import com.vector.tol.emvp.model.GoalLivenessModel;
import com.vector.tol.emvp.model.GoalModel;
import com.vector.tol.emvp.service.GoalFolderService;
import com.vector.tol.emvp.service.GoalService;
import com.vector.tol.greendao.gen.CoinDao;
import com.vector.tol.greendao.gen.GoalDao;
import com.vector.tol.greendao.gen.GoalOkrInfoDao;
import com.vector.tol.greendao.gen.GoalStepDao;
import com.vector.tol.manager.UserManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoalPresenter_Factory implements Factory<GoalPresenter> {
  /**
   * Providers are held rather than values, so each presenter gets whatever each provider returns
   * when get() runs; under Dagger that is a shared or a new instance depending on the binding.
   */
  private final Provider<GoalService> serviceProvider;

  private final Provider<GoalFolderService> folderServiceProvider;

  private final Provider<GoalDao> goalDaoProvider;

  private final Provider<GoalOkrInfoDao> goalOkrInfoDaoProvider;

  private final Provider<CoinDao> coinDaoProvider;

  private final Provider<GoalStepDao> goalStepDaoProvider;

  private final Provider<DataPool> dataPoolProvider;

  private final Provider<UserManager> userManagerProvider;

  private final Provider<GoalModel> goalModelProvider;

  private final Provider<GoalLivenessModel> goalLivenessModelProvider;

  private final Provider<GoalFolderModel> goalFolderModelProvider;

  /**
   * Stores the providers only; none is called here, so building the factory resolves no
   * dependency.
   */
  public GoalPresenter_Factory(Provider<GoalService> serviceProvider,
      Provider<GoalFolderService> folderServiceProvider, Provider<GoalDao> goalDaoProvider,
      Provider<GoalOkrInfoDao> goalOkrInfoDaoProvider, Provider<CoinDao> coinDaoProvider,
      Provider<GoalStepDao> goalStepDaoProvider, Provider<DataPool> dataPoolProvider,
      Provider<UserManager> userManagerProvider, Provider<GoalModel> goalModelProvider,
      Provider<GoalLivenessModel> goalLivenessModelProvider,
      Provider<GoalFolderModel> goalFolderModelProvider) {
    this.serviceProvider = serviceProvider;
    this.folderServiceProvider = folderServiceProvider;
    this.goalDaoProvider = goalDaoProvider;
    this.goalOkrInfoDaoProvider = goalOkrInfoDaoProvider;
    this.coinDaoProvider = coinDaoProvider;
    this.goalStepDaoProvider = goalStepDaoProvider;
    this.dataPoolProvider = dataPoolProvider;
    this.userManagerProvider = userManagerProvider;
    this.goalModelProvider = goalModelProvider;
    this.goalLivenessModelProvider = goalLivenessModelProvider;
    this.goalFolderModelProvider = goalFolderModelProvider;
  }

  @Override
  public GoalPresenter get() {
    // Delegates to the static builder so get() and direct callers share one construction path.
    return provideInstance(serviceProvider, folderServiceProvider, goalDaoProvider, goalOkrInfoDaoProvider, coinDaoProvider, goalStepDaoProvider, dataPoolProvider, userManagerProvider, goalModelProvider, goalLivenessModelProvider, goalFolderModelProvider);
  }

  public static GoalPresenter provideInstance(Provider<GoalService> serviceProvider,
      Provider<GoalFolderService> folderServiceProvider, Provider<GoalDao> goalDaoProvider,
      Provider<GoalOkrInfoDao> goalOkrInfoDaoProvider, Provider<CoinDao> coinDaoProvider,
      Provider<GoalStepDao> goalStepDaoProvider, Provider<DataPool> dataPoolProvider,
      Provider<UserManager> userManagerProvider, Provider<GoalModel> goalModelProvider,
      Provider<GoalLivenessModel> goalLivenessModelProvider,
      Provider<GoalFolderModel> goalFolderModelProvider) {
    // Calls each of the eleven providers once per presenter, left to right, in the same order as
    // the fields above.
    return new GoalPresenter(serviceProvider.get(), folderServiceProvider.get(), goalDaoProvider.get(), goalOkrInfoDaoProvider.get(), coinDaoProvider.get(), goalStepDaoProvider.get(), dataPoolProvider.get(), userManagerProvider.get(), goalModelProvider.get(), goalLivenessModelProvider.get(), goalFolderModelProvider.get());
  }

  public static GoalPresenter_Factory create(Provider<GoalService> serviceProvider,
      Provider<GoalFolderService> folderServiceProvider, Provider<GoalDao> goalDaoProvider,
      Provider<GoalOkrInfoDao> goalOkrInfoDaoProvider, Provider<CoinDao> coinDaoProvider,
      Provider<GoalStepDao> goalStepDaoProvider, Provider<DataPool> dataPoolProvider,
      Provider<UserManager> userManagerProvider, Provider<GoalModel> goalModelProvider,
      Provider<GoalLivenessModel> goalLivenessModelProvider,
      Provider<GoalFolderModel> goalFolderModelProvider) {
    // Creates the factory from the providers without calling any of them.
    return new GoalPresenter_Factory(serviceProvider, folderServiceProvider, goalDaoProvider, goalOkrInfoDaoProvider, coinDaoProvider, goalStepDaoProvider, dataPoolProvider, userManagerProvider, goalModelProvider, goalLivenessModelProvider, goalFolderModelProvider);
  }

  public static GoalPresenter newGoalPresenter(GoalService service,
      GoalFolderService folderService, GoalDao goalDao, GoalOkrInfoDao goalOkrInfoDao,
      CoinDao coinDao, GoalStepDao goalStepDao, DataPool dataPool, UserManager userManager,
      GoalModel goalModel, GoalLivenessModel goalLivenessModel, GoalFolderModel goalFolderModel) {
    // Builds a presenter from already-resolved values, for callers that hold the dependencies
    // themselves.
    return new GoalPresenter(service, folderService, goalDao, goalOkrInfoDao, coinDao, goalStepDao, dataPool, userManager, goalModel, goalLivenessModel, goalFolderModel);
  }
}
