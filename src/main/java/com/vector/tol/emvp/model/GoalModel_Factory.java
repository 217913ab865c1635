/*
 * Supplies GoalModel instances for injection by holding nine providers: five DAOs (goal, folder,
 * coin, step, OKR info), the three mapping models and a DataPool. Each get() resolves every
 * provider once and passes the results positionally to a new GoalModel, so each call builds a
 * separate model. The static create builds the factory from providers, and newGoalModel builds a
 * model from objects that are already resolved.
 */
package com.vector.tol.emvp.model;

import com.vector.emvp.model.DataPool;
import com.vector.tol.greendao.gen.CoinDao;
import com.vector.tol.greendao.gen.GoalDao;
import com.vector.tol.greendao.gen.GoalFolderDao;
import com.vector.tol.greendao.gen.GoalOkrInfoDao;
import com.vector.tol.greendao.gen.GoalStepDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoalModel_Factory implements Factory<GoalModel> {
  /**
   * The fields hold providers rather than instances, so no dependency is created until get() runs.
   */
  private final Provider<GoalDao> goalDaoProvider;

  private final Provider<GoalFolderDao> goalFolderDaoProvider;

  private final Provider<CoinDao> coinDaoProvider;

  private final Provider<GoalStepDao> goalStepDaoProvider;

  private final Provider<GoalOkrInfoDao> goalOkrInfoDaoProvider;

  private final Provider<GoalMappingModel> goalMappingModelProvider;

  private final Provider<GoalTopMappingModel> goalTopMappingModelProvider;

  private final Provider<GoalTagMappingModel> goalTagMappingModelProvider;

  private final Provider<DataPool> dataPoolProvider;

  /**
   * Only stores the nine providers. Nothing is resolved here, so building the factory creates none
   * of the dependencies.
   */
  public GoalModel_Factory(Provider<GoalDao> goalDaoProvider,
      Provider<GoalFolderDao> goalFolderDaoProvider, Provider<CoinDao> coinDaoProvider,
      Provider<GoalStepDao> goalStepDaoProvider, Provider<GoalOkrInfoDao> goalOkrInfoDaoProvider,
      Provider<GoalMappingModel> goalMappingModelProvider,
      Provider<GoalTopMappingModel> goalTopMappingModelProvider,
      Provider<GoalTagMappingModel> goalTagMappingModelProvider,
      Provider<DataPool> dataPoolProvider) {
    this.goalDaoProvider = goalDaoProvider;
    this.goalFolderDaoProvider = goalFolderDaoProvider;
    this.coinDaoProvider = coinDaoProvider;
    this.goalStepDaoProvider = goalStepDaoProvider;
    this.goalOkrInfoDaoProvider = goalOkrInfoDaoProvider;
    this.goalMappingModelProvider = goalMappingModelProvider;
    this.goalTopMappingModelProvider = goalTopMappingModelProvider;
    this.goalTagMappingModelProvider = goalTagMappingModelProvider;
    this.dataPoolProvider = dataPoolProvider;
  }

  @Override
  public GoalModel get() {
    // Delegates to the static provideInstance, so the instance path and the static path share one
    // construction routine.
    return provideInstance(goalDaoProvider, goalFolderDaoProvider, coinDaoProvider,
        goalStepDaoProvider, goalOkrInfoDaoProvider, goalMappingModelProvider,
        goalTopMappingModelProvider, goalTagMappingModelProvider, dataPoolProvider);
  }

  public static GoalModel provideInstance(Provider<GoalDao> goalDaoProvider,
      Provider<GoalFolderDao> goalFolderDaoProvider, Provider<CoinDao> coinDaoProvider,
      Provider<GoalStepDao> goalStepDaoProvider, Provider<GoalOkrInfoDao> goalOkrInfoDaoProvider,
      Provider<GoalMappingModel> goalMappingModelProvider,
      Provider<GoalTopMappingModel> goalTopMappingModelProvider,
      Provider<GoalTagMappingModel> goalTagMappingModelProvider,
      Provider<DataPool> dataPoolProvider) {
    // The providers are read left to right: the DAOs first, then the three mapping models and
    // lastly DataPool. A provider that throws stops construction before any later provider is
    // read.
    return new GoalModel(goalDaoProvider.get(), goalFolderDaoProvider.get(), coinDaoProvider.get(),
        goalStepDaoProvider.get(), goalOkrInfoDaoProvider.get(), goalMappingModelProvider.get(),
        goalTopMappingModelProvider.get(), goalTagMappingModelProvider.get(),
        dataPoolProvider.get());
  }

  public static GoalModel_Factory create(Provider<GoalDao> goalDaoProvider,
      Provider<GoalFolderDao> goalFolderDaoProvider, Provider<CoinDao> coinDaoProvider,
      Provider<GoalStepDao> goalStepDaoProvider, Provider<GoalOkrInfoDao> goalOkrInfoDaoProvider,
      Provider<GoalMappingModel> goalMappingModelProvider,
      Provider<GoalTopMappingModel> goalTopMappingModelProvider,
      Provider<GoalTagMappingModel> goalTagMappingModelProvider,
      Provider<DataPool> dataPoolProvider) {
    // Wraps the same nine providers without resolving any of them.
    return new GoalModel_Factory(goalDaoProvider, goalFolderDaoProvider, coinDaoProvider,
        goalStepDaoProvider, goalOkrInfoDaoProvider, goalMappingModelProvider,
        goalTopMappingModelProvider, goalTagMappingModelProvider, dataPoolProvider);
  }

  public static GoalModel newGoalModel(GoalDao goalDao, GoalFolderDao goalFolderDao,
      CoinDao coinDao, GoalStepDao goalStepDao, GoalOkrInfoDao goalOkrInfoDao,
      GoalMappingModel goalMappingModel, GoalTopMappingModel goalTopMappingModel,
      GoalTagMappingModel goalTagMappingModel, DataPool dataPool) {
    // Skips providers entirely: a caller that already holds the nine dependencies gets a model
    // built from them as they are.
    return new GoalModel(goalDao, goalFolderDao, coinDao, goalStepDao, goalOkrInfoDao,
        goalMappingModel, goalTopMappingModel, goalTagMappingModel, dataPool);
  }
}
