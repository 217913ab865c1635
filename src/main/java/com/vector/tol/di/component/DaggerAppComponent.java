/*
 * Wires the app's objects together with Dagger. A root component holds one shared ServiceFactory,
 * DataPool, UserDao and UserManager, and a separate subcomponent is created for each activity or
 * fragment to give it its presenter and helpers. App is injected first. It receives two
 * dispatching injectors built from one map that links 31 screen classes to providers of
 * subcomponent builders. When a screen is injected, the dispatcher finds its class in the map,
 * takes a fresh builder, seeds it with the screen, builds the subcomponent and calls inject. Each
 * subcomponent creates its own modules and caches its own DAOs and services, while presenters and
 * models are built new on every call and reach back into the root for the shared singletons.
 */
package com.vector.tol.di.component;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.vector.emvp.model.DataPool;
import com.vector.emvp.network.ServiceFactory;
import com.vector.tol.app.App;
import com.vector.tol.app.App_MembersInjector;
import com.vector.tol.di.module.AppModule;
import com.vector.tol.di.module.AppModule_DataPoolFactory;
import com.vector.tol.di.module.AppModule_ServiceFactoryFactory;
import com.vector.tol.di.module.AppModule_UserDaoFactory;
import com.vector.tol.di.module.AppModule_UserManagerFactory;
import com.vector.tol.di.module.DaoModule;
import com.vector.tol.di.module.DaoModule_CoinCategoryDaoFactory;
import com.vector.tol.di.module.DaoModule_CoinCategoryMappingDaoFactory;
import com.vector.tol.di.module.DaoModule_CoinDaoFactory;
import com.vector.tol.di.module.DaoModule_CoinImageDaoFactory;
import com.vector.tol.di.module.DaoModule_CoinVersionDaoFactory;
import com.vector.tol.di.module.DaoModule_GoalDaoFactory;
import com.vector.tol.di.module.DaoModule_GoalFolderDaoFactory;
import com.vector.tol.di.module.DaoModule_GoalMappingDaoFactory;
import com.vector.tol.di.module.DaoModule_GoalOkrInfoDaoFactory;
import com.vector.tol.di.module.DaoModule_GoalStepDaoFactory;
import com.vector.tol.di.module.DaoModule_GoalTagDaoFactory;
import com.vector.tol.di.module.DaoModule_GoalTagMappingDaoFactory;
import com.vector.tol.di.module.DaoModule_GoalTopMappingDaoFactory;
import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.di.module.NetworkModule_CircleServiceFactory;
import com.vector.tol.di.module.NetworkModule_CoinCategoryServiceFactory;
import com.vector.tol.di.module.NetworkModule_CoinServiceFactory;
import com.vector.tol.di.module.NetworkModule_GoalFolderServiceFactory;
import com.vector.tol.di.module.NetworkModule_GoalServiceFactory;
import com.vector.tol.di.module.NetworkModule_PayServiceFactory;
import com.vector.tol.di.module.NetworkModule_UserServiceFactory;
import com.vector.tol.emvp.model.GoalFolderModel;
import com.vector.tol.emvp.model.GoalLivenessModel;
import com.vector.tol.emvp.model.GoalMappingModel;
import com.vector.tol.emvp.model.GoalModel;
import com.vector.tol.emvp.model.GoalTagMappingModel;
import com.vector.tol.emvp.model.GoalTopMappingModel;
import com.vector.tol.emvp.presenter.AesEncryptPresenter;
import com.vector.tol.emvp.presenter.AesSettingPresenter;
import com.vector.tol.emvp.presenter.CallSystem2Presenter;
import com.vector.tol.emvp.presenter.CategoryPresenter;
import com.vector.tol.emvp.presenter.CircleCommentPresenter;
import com.vector.tol.emvp.presenter.CircleDetailPresenter;
import com.vector.tol.emvp.presenter.CirclePresenter;
import com.vector.tol.emvp.presenter.CirclePublishPresenter;
import com.vector.tol.emvp.presenter.CoinGoalPresenter;
import com.vector.tol.emvp.presenter.CoinPresenter;
import com.vector.tol.emvp.presenter.CoinRecordPresenter;
import com.vector.tol.emvp.presenter.CoinSearchPresenter;
import com.vector.tol.emvp.presenter.ForgetPasswordPresenter;
import com.vector.tol.emvp.presenter.GoalCoinPresenter;
import com.vector.tol.emvp.presenter.GoalCreatePresenter;
import com.vector.tol.emvp.presenter.GoalDetailPresenter;
import com.vector.tol.emvp.presenter.GoalPresenter;
import com.vector.tol.emvp.presenter.GoalTop3Presenter;
import com.vector.tol.emvp.presenter.LoginPresenter;
import com.vector.tol.emvp.presenter.MomentsPresenter;
import com.vector.tol.emvp.presenter.MonthPresenter;
import com.vector.tol.emvp.presenter.MoveGoalPresenter;
import com.vector.tol.emvp.presenter.NotificationPresenter;
import com.vector.tol.emvp.presenter.PayPresenter;
import com.vector.tol.emvp.presenter.ProfilePresenter;
import com.vector.tol.emvp.presenter.RegisterPresenter;
import com.vector.tol.emvp.presenter.WeekPresenter;
import com.vector.tol.emvp.service.CircleService;
import com.vector.tol.emvp.service.CoinCategoryService;
import com.vector.tol.emvp.service.CoinService;
import com.vector.tol.emvp.service.GoalFolderService;
import com.vector.tol.emvp.service.GoalService;
import com.vector.tol.emvp.service.PayService;
import com.vector.tol.emvp.service.UserService;
import com.vector.tol.entity.Hello;
import com.vector.tol.greendao.gen.CoinCategoryDao;
import com.vector.tol.greendao.gen.CoinCategoryMappingDao;
import com.vector.tol.greendao.gen.CoinDao;
import com.vector.tol.greendao.gen.CoinImageDao;
import com.vector.tol.greendao.gen.CoinVersionDao;
import com.vector.tol.greendao.gen.GoalDao;
import com.vector.tol.greendao.gen.GoalFolderDao;
import com.vector.tol.greendao.gen.GoalMappingDao;
import com.vector.tol.greendao.gen.GoalOkrInfoDao;
import com.vector.tol.greendao.gen.GoalStepDao;
import com.vector.tol.greendao.gen.GoalTagDao;
import com.vector.tol.greendao.gen.GoalTagMappingDao;
import com.vector.tol.greendao.gen.GoalTopMappingDao;
import com.vector.tol.greendao.gen.UserDao;
import com.vector.tol.manager.CoinCategoryManager;
import com.vector.tol.manager.UserManager;
import com.vector.tol.ui.activity.AesEncryptActivity;
import com.vector.tol.ui.activity.AesEncryptActivity_MembersInjector;
import com.vector.tol.ui.activity.AesSettingActivity;
import com.vector.tol.ui.activity.AesSettingActivity_MembersInjector;
import com.vector.tol.ui.activity.CallSystem2Activity;
import com.vector.tol.ui.activity.CallSystem2Activity_MembersInjector;
import com.vector.tol.ui.activity.CategoryActivity;
import com.vector.tol.ui.activity.CategoryActivity_MembersInjector;
import com.vector.tol.ui.activity.CircleCommentActivity;
import com.vector.tol.ui.activity.CircleCommentActivity_MembersInjector;
import com.vector.tol.ui.activity.CircleDetailActivity;
import com.vector.tol.ui.activity.CircleDetailActivity_MembersInjector;
import com.vector.tol.ui.activity.CirclePublishActivity;
import com.vector.tol.ui.activity.CirclePublishActivity_MembersInjector;
import com.vector.tol.ui.activity.CoinParserActivity;
import com.vector.tol.ui.activity.CoinParserActivity_MembersInjector;
import com.vector.tol.ui.activity.CoinRecordActivity;
import com.vector.tol.ui.activity.CoinRecordActivity_MembersInjector;
import com.vector.tol.ui.activity.CoinSearchActivity;
import com.vector.tol.ui.activity.CoinSearchActivity_MembersInjector;
import com.vector.tol.ui.activity.ForgetPasswordActivity;
import com.vector.tol.ui.activity.ForgetPasswordActivity_MembersInjector;
import com.vector.tol.ui.activity.GoalCoinActivity;
import com.vector.tol.ui.activity.GoalCoinActivity_MembersInjector;
import com.vector.tol.ui.activity.GoalCreateActivity;
import com.vector.tol.ui.activity.GoalCreateActivity_MembersInjector;
import com.vector.tol.ui.activity.GoalDetailActivity;
import com.vector.tol.ui.activity.GoalDetailActivity_MembersInjector;
import com.vector.tol.ui.activity.GoalTop3Activity;
import com.vector.tol.ui.activity.GoalTop3Activity_MembersInjector;
import com.vector.tol.ui.activity.InitActivity;
import com.vector.tol.ui.activity.LoginActivity;
import com.vector.tol.ui.activity.LoginActivity_MembersInjector;
import com.vector.tol.ui.activity.MoveGoalActivity;
import com.vector.tol.ui.activity.MoveGoalActivity_MembersInjector;
import com.vector.tol.ui.activity.NotificationActivity;
import com.vector.tol.ui.activity.NotificationActivity_MembersInjector;
import com.vector.tol.ui.activity.PayActivity;
import com.vector.tol.ui.activity.PayActivity_MembersInjector;
import com.vector.tol.ui.activity.ProfileActivity;
import com.vector.tol.ui.activity.ProfileActivity_MembersInjector;
import com.vector.tol.ui.activity.RegisterActivity;
import com.vector.tol.ui.activity.RegisterActivity_MembersInjector;
import com.vector.tol.ui.activity.SettingActivity;
import com.vector.tol.ui.activity.SettingActivity_MembersInjector;
import com.vector.tol.ui.activity.WeekActivity;
import com.vector.tol.ui.fragment.CircleFragment;
import com.vector.tol.ui.fragment.CircleFragment_MembersInjector;
import com.vector.tol.ui.fragment.CoinFragment;
import com.vector.tol.ui.fragment.CoinFragment_MembersInjector;
import com.vector.tol.ui.fragment.GoalFragment;
import com.vector.tol.ui.fragment.GoalFragment_MembersInjector;
import com.vector.tol.ui.fragment.HomeFragment;
import com.vector.tol.ui.fragment.HomeFragment_MembersInjector;
import com.vector.tol.ui.fragment.MomentsFragment;
import com.vector.tol.ui.fragment.MomentsFragment_MembersInjector;
import com.vector.tol.ui.fragment.MonthFragment;
import com.vector.tol.ui.fragment.MonthFragment_MembersInjector;
import com.vector.tol.ui.fragment.WeekFragment;
import com.vector.tol.ui.fragment.WeekFragment_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root of the graph and the only implementation of AppComponent shown here. Every field is
 * assigned once, in initialize, which runs only from the private constructor. So every provider is
 * non-null before any accessor, inject call or subcomponent can run. The subcomponent classes
 * further down are non-static inner classes. That is how they read serviceFactoryProvider,
 * dataPoolProvider, userDaoProvider and userManagerProvider directly, without the values being
 * passed to them.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * One provider per screen: 24 activity providers in this run of fields and 7 fragment providers
   * below it, 31 in all. None of them caches anything. Every get() returns a brand-new
   * subcomponent builder, so a seed set during one injection can never leak into the next. Outside
   * initialize, these fields are read only by getMapOfClassOfAndProviderOfFactoryOf.
   */
  private Provider<ActivitiesModel_InitActivity.InitActivitySubcomponent.Builder>
      initActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModel_LoginActivity.LoginActivitySubcomponent.Builder>
      loginActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModel_ForgetPasswordActivity.ForgetPasswordActivitySubcomponent.Builder>
      forgetPasswordActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModel_RegisterActivity.RegisterActivitySubcomponent.Builder>
      registerActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModel_GoalCreateActivity.GoalCreateActivitySubcomponent.Builder>
      goalCreateActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModel_GoalDetailActivity.GoalDetailActivitySubcomponent.Builder>
      goalDetailActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModel_MoveGoalActivity.MoveGoalActivitySubcomponent.Builder>
      moveGoalActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModel_CategoryActivity.CategoryActivitySubcomponent.Builder>
      categoryActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModel_CallSystem2Activity.CallSystem2ActivitySubcomponent.Builder>
      callSystem2ActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModel_WeekActivity.WeekActivitySubcomponent.Builder>
      weekActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModel_CoinParserActivity.CoinParserActivitySubcomponent.Builder>
      coinParserActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModel_CoinSearchActivity.CoinSearchActivitySubcomponent.Builder>
      coinSearchActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModel_PayActivity.PayActivitySubcomponent.Builder>
      payActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModel_AesEncryptActivity.AesEncryptActivitySubcomponent.Builder>
      aesEncryptActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModel_AesSettingActivity.AesSettingActivitySubcomponent.Builder>
      aesSettingActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModel_GoalCoinActivity.GoalCoinActivitySubcomponent.Builder>
      goalCoinActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModel_GoalTop3Activity.GoalTop3ActivitySubcomponent.Builder>
      goalTop3ActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModel_CoinRecordActivity.CoinRecordActivitySubcomponent.Builder>
      coinRecordActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModel_ProfileActivity.ProfileActivitySubcomponent.Builder>
      profileActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModel_SettingActivity.SettingActivitySubcomponent.Builder>
      settingActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModel_NotificationActivity.NotificationActivitySubcomponent.Builder>
      notificationActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModel_CircleDetailActivity.CircleDetailActivitySubcomponent.Builder>
      circleDetailActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModel_CircleCommentActivity.CircleCommentActivitySubcomponent.Builder>
      circleCommentActivitySubcomponentBuilderProvider;
  private Provider<ActivitiesModel_PublishActivity.CirclePublishActivitySubcomponent.Builder>
      circlePublishActivitySubcomponentBuilderProvider;
  /**
   * Fragment builder providers, the last 7 of the 31 map entries. The circle fragment's builder
   * type is nested under FragmentsModel_FinderFragment, but its map key is CircleFragment.class,
   * so search for both names when changing it.
   */
  private Provider<FragmentsModel_HomeFragment.HomeFragmentSubcomponent.Builder>
      homeFragmentSubcomponentBuilderProvider;
  private Provider<FragmentsModel_WeekFragment.WeekFragmentSubcomponent.Builder>
      weekFragmentSubcomponentBuilderProvider;
  private Provider<FragmentsModel_MonthFragment.MonthFragmentSubcomponent.Builder>
      monthFragmentSubcomponentBuilderProvider;
  private Provider<FragmentsModel_MomentsFragment.MomentsFragmentSubcomponent.Builder>
      momentsFragmentSubcomponentBuilderProvider;
  private Provider<FragmentsModel_GoalFragment.GoalFragmentSubcomponent.Builder>
      goalFragmentSubcomponentBuilderProvider;
  private Provider<FragmentsModel_CoinFragment.CoinFragmentSubcomponent.Builder>
      coinFragmentSubcomponentBuilderProvider;
  private Provider<FragmentsModel_FinderFragment.CircleFragmentSubcomponent.Builder>
      circleFragmentSubcomponentBuilderProvider;
  /**
   * Scoped to the root. DoubleCheck wraps it in initialize, so the first get() creates the
   * ServiceFactory and every later get() returns that same object. Later callers include sf() and
   * every NetworkModule factory in every subcomponent.
   */
  private Provider<ServiceFactory> serviceFactoryProvider;
  /**
   * The shared DataPool. Because of DoubleCheck, App, every presenter and model that takes a
   * DataPool, and the screens that receive one directly all hold this one object.
   */
  private Provider<DataPool> dataPoolProvider;
  /**
   * The shared UserDao. UserManager's factory reads it, and so do AesSettingPresenter and the
   * userDao() accessor. It is the only DAO that lives at root scope; every other DAO is cached per
   * subcomponent.
   */
  private Provider<UserDao> userDaoProvider;
  /**
   * The shared UserManager. Its factory holds userDaoProvider and dataPoolProvider, so those two
   * fields must be assigned before this one in initialize.
   */
  private Provider<UserManager> userManagerProvider;

  /**
   * Private, so an instance can only come from Builder.build(). That method makes sure appModule
   * is non-null before initialize passes it to the three AppModule factories.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Use this when the caller wants to supply its own AppModule. Without a module, build() creates
   * a default one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(). No module is set, so Builder.build() falls back to a new AppModule.
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  /**
   * Assigns every provider field in two phases. First come the 31 builder providers. They are
   * plain anonymous classes because a builder has to be fresh for each injection. Then come the
   * four root providers, wrapped in DoubleCheck so there is one instance per component. Order only
   * matters in the second phase. userManagerProvider is handed the userDao and dataPool provider
   * objects, so assigning it first would give its factory null providers, and it would fail the
   * first time a UserManager is requested.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Returns a new InitActivitySubcomponentBuilder on every get(). Reusing one builder would
    // carry the previous seedInstance into the next build.
    this.initActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModel_InitActivity.InitActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModel_InitActivity.InitActivitySubcomponent.Builder get() {
            return new InitActivitySubcomponentBuilder();
          }
        };
    this.loginActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModel_LoginActivity.LoginActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModel_LoginActivity.LoginActivitySubcomponent.Builder get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };
    // Same pattern for every activity. No caching, one new inner builder per request, typed as the
    // subcomponent's abstract Builder so the map below can treat it as an AndroidInjector factory.
    this.forgetPasswordActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModel_ForgetPasswordActivity.ForgetPasswordActivitySubcomponent
            .Builder>() {
          @Override
          public ActivitiesModel_ForgetPasswordActivity.ForgetPasswordActivitySubcomponent.Builder
              get() {
            return new ForgetPasswordActivitySubcomponentBuilder();
          }
        };
    this.registerActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModel_RegisterActivity.RegisterActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModel_RegisterActivity.RegisterActivitySubcomponent.Builder get() {
            return new RegisterActivitySubcomponentBuilder();
          }
        };
    this.goalCreateActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModel_GoalCreateActivity.GoalCreateActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModel_GoalCreateActivity.GoalCreateActivitySubcomponent.Builder get() {
            return new GoalCreateActivitySubcomponentBuilder();
          }
        };
    this.goalDetailActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModel_GoalDetailActivity.GoalDetailActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModel_GoalDetailActivity.GoalDetailActivitySubcomponent.Builder get() {
            return new GoalDetailActivitySubcomponentBuilder();
          }
        };
    this.moveGoalActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModel_MoveGoalActivity.MoveGoalActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModel_MoveGoalActivity.MoveGoalActivitySubcomponent.Builder get() {
            return new MoveGoalActivitySubcomponentBuilder();
          }
        };
    this.categoryActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModel_CategoryActivity.CategoryActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModel_CategoryActivity.CategoryActivitySubcomponent.Builder get() {
            return new CategoryActivitySubcomponentBuilder();
          }
        };
    this.callSystem2ActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModel_CallSystem2Activity.CallSystem2ActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModel_CallSystem2Activity.CallSystem2ActivitySubcomponent.Builder get() {
            return new CallSystem2ActivitySubcomponentBuilder();
          }
        };
    this.weekActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModel_WeekActivity.WeekActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModel_WeekActivity.WeekActivitySubcomponent.Builder get() {
            return new WeekActivitySubcomponentBuilder();
          }
        };
    this.coinParserActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModel_CoinParserActivity.CoinParserActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModel_CoinParserActivity.CoinParserActivitySubcomponent.Builder get() {
            return new CoinParserActivitySubcomponentBuilder();
          }
        };
    this.coinSearchActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModel_CoinSearchActivity.CoinSearchActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModel_CoinSearchActivity.CoinSearchActivitySubcomponent.Builder get() {
            return new CoinSearchActivitySubcomponentBuilder();
          }
        };
    this.payActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModel_PayActivity.PayActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModel_PayActivity.PayActivitySubcomponent.Builder get() {
            return new PayActivitySubcomponentBuilder();
          }
        };
    this.aesEncryptActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModel_AesEncryptActivity.AesEncryptActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModel_AesEncryptActivity.AesEncryptActivitySubcomponent.Builder get() {
            return new AesEncryptActivitySubcomponentBuilder();
          }
        };
    this.aesSettingActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModel_AesSettingActivity.AesSettingActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModel_AesSettingActivity.AesSettingActivitySubcomponent.Builder get() {
            return new AesSettingActivitySubcomponentBuilder();
          }
        };
    this.goalCoinActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModel_GoalCoinActivity.GoalCoinActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModel_GoalCoinActivity.GoalCoinActivitySubcomponent.Builder get() {
            return new GoalCoinActivitySubcomponentBuilder();
          }
        };
    this.goalTop3ActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModel_GoalTop3Activity.GoalTop3ActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModel_GoalTop3Activity.GoalTop3ActivitySubcomponent.Builder get() {
            return new GoalTop3ActivitySubcomponentBuilder();
          }
        };
    this.coinRecordActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModel_CoinRecordActivity.CoinRecordActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModel_CoinRecordActivity.CoinRecordActivitySubcomponent.Builder get() {
            return new CoinRecordActivitySubcomponentBuilder();
          }
        };
    this.profileActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModel_ProfileActivity.ProfileActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModel_ProfileActivity.ProfileActivitySubcomponent.Builder get() {
            return new ProfileActivitySubcomponentBuilder();
          }
        };
    this.settingActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModel_SettingActivity.SettingActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModel_SettingActivity.SettingActivitySubcomponent.Builder get() {
            return new SettingActivitySubcomponentBuilder();
          }
        };
    this.notificationActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModel_NotificationActivity.NotificationActivitySubcomponent
            .Builder>() {
          @Override
          public ActivitiesModel_NotificationActivity.NotificationActivitySubcomponent.Builder
              get() {
            return new NotificationActivitySubcomponentBuilder();
          }
        };
    this.circleDetailActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModel_CircleDetailActivity.CircleDetailActivitySubcomponent
            .Builder>() {
          @Override
          public ActivitiesModel_CircleDetailActivity.CircleDetailActivitySubcomponent.Builder get() {
            return new CircleDetailActivitySubcomponentBuilder();
          }
        };
    this.circleCommentActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModel_CircleCommentActivity.CircleCommentActivitySubcomponent
            .Builder>() {
          @Override
          public ActivitiesModel_CircleCommentActivity.CircleCommentActivitySubcomponent.Builder
              get() {
            return new CircleCommentActivitySubcomponentBuilder();
          }
        };
    // The publish screen's builder type is nested under ActivitiesModel_PublishActivity, while its
    // map key is CirclePublishActivity.class.
    this.circlePublishActivitySubcomponentBuilderProvider =
        new Provider<ActivitiesModel_PublishActivity.CirclePublishActivitySubcomponent.Builder>() {
          @Override
          public ActivitiesModel_PublishActivity.CirclePublishActivitySubcomponent.Builder get() {
            return new CirclePublishActivitySubcomponentBuilder();
          }
        };
    // Fragment builders follow the same rule of one fresh builder per request. They reach the
    // fragment dispatcher through the same map as the activities.
    this.homeFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModel_HomeFragment.HomeFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModel_HomeFragment.HomeFragmentSubcomponent.Builder get() {
            return new HomeFragmentSubcomponentBuilder();
          }
        };
    this.weekFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModel_WeekFragment.WeekFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModel_WeekFragment.WeekFragmentSubcomponent.Builder get() {
            return new WeekFragmentSubcomponentBuilder();
          }
        };
    this.monthFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModel_MonthFragment.MonthFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModel_MonthFragment.MonthFragmentSubcomponent.Builder get() {
            return new MonthFragmentSubcomponentBuilder();
          }
        };
    this.momentsFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModel_MomentsFragment.MomentsFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModel_MomentsFragment.MomentsFragmentSubcomponent.Builder get() {
            return new MomentsFragmentSubcomponentBuilder();
          }
        };
    this.goalFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModel_GoalFragment.GoalFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModel_GoalFragment.GoalFragmentSubcomponent.Builder get() {
            return new GoalFragmentSubcomponentBuilder();
          }
        };
    this.coinFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModel_CoinFragment.CoinFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModel_CoinFragment.CoinFragmentSubcomponent.Builder get() {
            return new CoinFragmentSubcomponentBuilder();
          }
        };
    this.circleFragmentSubcomponentBuilderProvider =
        new Provider<FragmentsModel_FinderFragment.CircleFragmentSubcomponent.Builder>() {
          @Override
          public FragmentsModel_FinderFragment.CircleFragmentSubcomponent.Builder get() {
            return new CircleFragmentSubcomponentBuilder();
          }
        };
    // The root singletons start here. Each AppModule factory gets builder.appModule, which is the
    // caller's module or the default one set in build(). DoubleCheck.provider means the first
    // get() creates the object and later calls return it, even if two threads make the first
    // request at the same moment.
    this.serviceFactoryProvider =
        DoubleCheck.provider(AppModule_ServiceFactoryFactory.create(builder.appModule));
    // DataPool is created on first request, through dataPool(), a presenter, App's
    // CoinCategoryManager or UserManager's factory, whichever comes first.
    this.dataPoolProvider = DoubleCheck.provider(AppModule_DataPoolFactory.create(builder.appModule));
    // UserDao follows the same rule of one instance per component, created lazily.
    this.userDaoProvider = DoubleCheck.provider(AppModule_UserDaoFactory.create(builder.appModule));
    // The factory receives the two providers rather than their values. UserDao and DataPool are
    // therefore fetched only when a UserManager is actually built, for example by the first call
    // to userManager() or the first presenter that needs one. A second call returns the cached
    // UserManager without touching either provider again.
    this.userManagerProvider =
        DoubleCheck.provider(
            AppModule_UserManagerFactory.create(
                builder.appModule, userDaoProvider, dataPoolProvider));
  }

  /**
   * Entry point for App. injectApp gives App the two dispatching injectors and a
   * CoinCategoryManager. Those injectors are the only path in this class that reads the builder
   * providers, so no screen subcomponent is ever built until App has its injectors.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Returns the root ServiceFactory. Repeated calls give the same object that the NetworkModule
   * factories in subcomponents receive.
   */
  @Override
  public ServiceFactory sf() {
    return serviceFactoryProvider.get();
  }

  /**
   * Returns the root DataPool. This is the same instance that screens and presenters are given.
   */
  @Override
  public DataPool dataPool() {
    return dataPoolProvider.get();
  }

  /**
   * Returns the root UserDao. UserManager and AesSettingPresenter use the same instance.
   */
  @Override
  public UserDao userDao() {
    return userDaoProvider.get();
  }

  /**
   * Returns the root UserManager. If neither UserDao nor DataPool has been requested yet, the
   * first call also creates them.
   */
  @Override
  public UserManager userManager() {
    return userManagerProvider.get();
  }

  /**
   * Builds a new class-to-provider map on each call. The expected size, 31, equals the number of
   * entries: 24 activities plus 7 fragments. The raw Provider casts are needed because Java
   * generics do not make Provider<X.Builder> a Provider<AndroidInjector.Factory<?>>, even though
   * each builder is such a factory. To add a screen, you need a new field, a new assignment in
   * initialize and a new put here, and you raise 31 to match.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfFactoryOf() {
    return MapBuilder
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(31)
        .put(CoinSearchActivity.class, (Provider) coinSearchActivitySubcomponentBuilderProvider)
        .put(CoinParserActivity.class, (Provider) coinParserActivitySubcomponentBuilderProvider)
        .put(PayActivity.class, (Provider) payActivitySubcomponentBuilderProvider)
        .put(AesEncryptActivity.class, (Provider) aesEncryptActivitySubcomponentBuilderProvider)
        .put(AesSettingActivity.class, (Provider) aesSettingActivitySubcomponentBuilderProvider)
        .put(GoalCoinActivity.class, (Provider) goalCoinActivitySubcomponentBuilderProvider)
        .put(GoalTop3Activity.class, (Provider) goalTop3ActivitySubcomponentBuilderProvider)
        .put(CoinRecordActivity.class, (Provider) coinRecordActivitySubcomponentBuilderProvider)
        .put(CategoryActivity.class, (Provider) categoryActivitySubcomponentBuilderProvider)
        .put(MoveGoalActivity.class, (Provider) moveGoalActivitySubcomponentBuilderProvider)
        .put(CirclePublishActivity.class, (Provider) circlePublishActivitySubcomponentBuilderProvider)
        .put(InitActivity.class, (Provider) initActivitySubcomponentBuilderProvider)
        .put(ProfileActivity.class, (Provider) profileActivitySubcomponentBuilderProvider)
        .put(SettingActivity.class, (Provider) settingActivitySubcomponentBuilderProvider)
        .put(CircleDetailActivity.class, (Provider) circleDetailActivitySubcomponentBuilderProvider)
        .put(CircleCommentActivity.class, (Provider) circleCommentActivitySubcomponentBuilderProvider)
        .put(NotificationActivity.class, (Provider) notificationActivitySubcomponentBuilderProvider)
        .put(GoalDetailActivity.class, (Provider) goalDetailActivitySubcomponentBuilderProvider)
        .put(GoalCreateActivity.class, (Provider) goalCreateActivitySubcomponentBuilderProvider)
        .put(CallSystem2Activity.class, (Provider) callSystem2ActivitySubcomponentBuilderProvider)
        .put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider)
        .put(WeekActivity.class, (Provider) weekActivitySubcomponentBuilderProvider)
        .put(RegisterActivity.class, (Provider) registerActivitySubcomponentBuilderProvider)
        .put(ForgetPasswordActivity.class, (Provider) forgetPasswordActivitySubcomponentBuilderProvider)
        .put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider)
        .put(WeekFragment.class, (Provider) weekFragmentSubcomponentBuilderProvider)
        .put(MonthFragment.class, (Provider) monthFragmentSubcomponentBuilderProvider)
        .put(CoinFragment.class, (Provider) coinFragmentSubcomponentBuilderProvider)
        .put(MomentsFragment.class, (Provider) momentsFragmentSubcomponentBuilderProvider)
        .put(GoalFragment.class, (Provider) goalFragmentSubcomponentBuilderProvider)
        .put(CircleFragment.class, (Provider) circleFragmentSubcomponentBuilderProvider)
        .build();
  }

  /**
   * The activity dispatcher. It gets the full 31-entry map, fragments included. Lookup uses the
   * instance's runtime class, so fragment keys never match an Activity. The other three maps
   * passed are empty, so the class-keyed map is the only place factories can come from. A new
   * dispatcher and a new map are built on each call.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap(),
        Collections.emptyMap(),
        Collections.emptyMap());
  }

  /**
   * The fragment dispatcher, built the same way from its own freshly built copy of the same map.
   * It serves androidx Fragment subclasses, so only the 7 fragment keys can ever match.
   */
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        getMapOfClassOfAndProviderOfFactoryOf(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap(),
        Collections.emptyMap(),
        Collections.emptyMap());
  }

  /**
   * Not cached: each call builds a new CoinCategoryManager on the root ServiceFactory and
   * DataPool. So App, LoginPresenter, CategoryActivity, CoinParserActivity and CoinRecordActivity
   * each hold a separate manager, although all of them share the same ServiceFactory and DataPool
   * underneath.
   */
  private CoinCategoryManager getCoinCategoryManager() {
    return new CoinCategoryManager(serviceFactoryProvider.get(), dataPoolProvider.get());
  }

  /**
   * Fills App's three members in a fixed order and returns the same App. Each call builds fresh
   * dispatchers and a fresh manager, so injecting App twice replaces the first set instead of
   * reusing it.
   */
  private App injectApp(App instance) {
    // The activity dispatcher goes into App's mDispatchingAndroidInjector field.
    App_MembersInjector.injectMDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfActivity());
    // The fragment dispatcher is built from its own copy of the map, not one shared with the
    // activity dispatcher.
    App_MembersInjector.injectMFragmentDispatchingAndroidInjector(
        instance, getDispatchingAndroidInjectorOfFragment());
    // App's manager is a different object from the ones that screens receive later.
    App_MembersInjector.injectMCoinCategoryManager(instance, getCoinCategoryManager());
    return instance;
  }

  /**
   * Builder for the root component, and the only way to get a DaggerAppComponent. Its one optional
   * input is the AppModule.
   */
  public static final class Builder {
    /**
     * Remains null until appModule(...) is called. build() replaces null with a default.
     */
    private AppModule appModule;

    /**
     * Private, so callers obtain it through DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * Hands the builder to the component constructor. initialize reads appModule from it once, and
     * no provider keeps a reference to the builder.
     */
    public AppComponent build() {
      // If no module was supplied, a default AppModule is created here, so create() and
      // builder().build() end up with the same kind of module.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Replaces the default module. The value must not be null.
     */
    public Builder appModule(AppModule appModule) {
      // checkNotNull throws at once on null, so a missing module shows up here and not later
      // inside an AppModule factory.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }

  /**
   * Builder for InitActivity's subcomponent. The activity dispatcher seeds it with the activity
   * and then calls build(). If the seed was never set, build() throws.
   */
  private final class InitActivitySubcomponentBuilder
      extends ActivitiesModel_InitActivity.InitActivitySubcomponent.Builder {
    /**
     * Set only through seedInstance. build() checks it for null before creating the subcomponent.
     */
    private InitActivity seedInstance;

    /**
     * The seed is the only required input, because this subcomponent has no modules.
     */
    @Override
    public ActivitiesModel_InitActivity.InitActivitySubcomponent build() {
      // Fails fast with the class's canonical name. An unseeded builder here throws
      // IllegalStateException with the message "com.vector.tol.ui.activity.InitActivity must be
      // set".
      if (seedInstance == null) {
        throw new IllegalStateException(InitActivity.class.getCanonicalName() + " must be set");
      }
      return new InitActivitySubcomponentImpl(this);
    }

    /**
     * A null seed is rejected here by checkNotNull. The null check in build() therefore only
     * catches a builder that was never seeded at all.
     */
    @Override
    public void seedInstance(InitActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for InitActivity. It holds no providers because nothing is injected into that
   * activity.
   */
  private final class InitActivitySubcomponentImpl
      implements ActivitiesModel_InitActivity.InitActivitySubcomponent {
    private InitActivitySubcomponentImpl(InitActivitySubcomponentBuilder builder) {
    }

    /**
     * Does nothing. The entry still has to exist so that the dispatcher finds a factory for
     * InitActivity's class.
     */
    @Override
    public void inject(InitActivity instance) {}
  }

  /**
   * Builder for the login screen. It owns one NetworkModule per subcomponent and defaults it in
   * build().
   */
  private final class LoginActivitySubcomponentBuilder
      extends ActivitiesModel_LoginActivity.LoginActivitySubcomponent.Builder {
    /**
     * Null until build() fills it. Each built subcomponent has its own NetworkModule object.
     */
    private NetworkModule networkModule;

    private LoginActivity seedInstance;

    /**
     * The module default comes before the seed check. If the check then throws, the new module is
     * simply dropped along with the builder.
     */
    @Override
    public ActivitiesModel_LoginActivity.LoginActivitySubcomponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Login subcomponent. It caches one UserService for its lifetime and builds LoginPresenter from
   * that service plus root singletons.
   */
  private final class LoginActivitySubcomponentImpl
      implements ActivitiesModel_LoginActivity.LoginActivitySubcomponent {
    /**
     * Cached per subcomponent. A second injection of LoginActivity builds a new subcomponent and
     * therefore a different UserService.
     */
    private Provider<UserService> userServiceProvider;

    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginActivitySubcomponentBuilder builder) {
      // Receives the root serviceFactoryProvider rather than its value, so the ServiceFactory is
      // needed only when UserService is first requested. DoubleCheck then keeps that UserService
      // for this subcomponent only.
      this.userServiceProvider =
          DoubleCheck.provider(
              NetworkModule_UserServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
    }

    @Override
    public void inject(LoginActivity instance) {
      injectLoginActivity(instance);
    }

    /**
     * Builds a new presenter on each call. Arguments are positional: the cached UserService, the
     * root UserManager, a newly built CoinCategoryManager, then the root DataPool.
     */
    private LoginPresenter getLoginPresenter() {
      return new LoginPresenter(
          userServiceProvider.get(),
          userManagerProvider.get(),
          getCoinCategoryManager(),
          dataPoolProvider.get());
    }

    /**
     * Sets mPresenter and returns the same activity. Nothing else on LoginActivity is injected.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivity_MembersInjector.injectMPresenter(instance, getLoginPresenter());
      return instance;
    }
  }

  /**
   * Builder for the forgot-password screen, shaped like Login's: a NetworkModule defaulted in
   * build() and a required seed.
   */
  private final class ForgetPasswordActivitySubcomponentBuilder
      extends ActivitiesModel_ForgetPasswordActivity.ForgetPasswordActivitySubcomponent.Builder {
    private NetworkModule networkModule;

    private ForgetPasswordActivity seedInstance;

    @Override
    public ActivitiesModel_ForgetPasswordActivity.ForgetPasswordActivitySubcomponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            ForgetPasswordActivity.class.getCanonicalName() + " must be set");
      }
      return new ForgetPasswordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ForgetPasswordActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Forgot-password subcomponent. Its UserService is separate from the ones in Login, Register or
   * any other subcomponent, because each has its own DoubleCheck.
   */
  private final class ForgetPasswordActivitySubcomponentImpl
      implements ActivitiesModel_ForgetPasswordActivity.ForgetPasswordActivitySubcomponent {
    private Provider<UserService> userServiceProvider;

    private ForgetPasswordActivitySubcomponentImpl(
        ForgetPasswordActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ForgetPasswordActivitySubcomponentBuilder builder) {
      // Uses the same factory as Login, but with this builder's NetworkModule and its own cache.
      this.userServiceProvider =
          DoubleCheck.provider(
              NetworkModule_UserServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
    }

    @Override
    public void inject(ForgetPasswordActivity instance) {
      injectForgetPasswordActivity(instance);
    }

    /**
     * Only the cached UserService goes in. This presenter takes no root singletons.
     */
    private ForgetPasswordPresenter getForgetPasswordPresenter() {
      return new ForgetPasswordPresenter(userServiceProvider.get());
    }

    /**
     * Sets only mPresenter.
     */
    private ForgetPasswordActivity injectForgetPasswordActivity(ForgetPasswordActivity instance) {
      ForgetPasswordActivity_MembersInjector.injectMPresenter(
          instance, getForgetPasswordPresenter());
      return instance;
    }
  }

  /**
   * Builder for the register screen. The network module is defaulted and the seed is required.
   */
  private final class RegisterActivitySubcomponentBuilder
      extends ActivitiesModel_RegisterActivity.RegisterActivitySubcomponent.Builder {
    private NetworkModule networkModule;

    private RegisterActivity seedInstance;

    @Override
    public ActivitiesModel_RegisterActivity.RegisterActivitySubcomponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(RegisterActivity.class.getCanonicalName() + " must be set");
      }
      return new RegisterActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegisterActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Register subcomponent, built like the forgot-password one: one cached UserService.
   */
  private final class RegisterActivitySubcomponentImpl
      implements ActivitiesModel_RegisterActivity.RegisterActivitySubcomponent {
    private Provider<UserService> userServiceProvider;

    private RegisterActivitySubcomponentImpl(RegisterActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RegisterActivitySubcomponentBuilder builder) {
      this.userServiceProvider =
          DoubleCheck.provider(
              NetworkModule_UserServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
    }

    @Override
    public void inject(RegisterActivity instance) {
      injectRegisterActivity(instance);
    }

    /**
     * Builds a new RegisterPresenter on each call, on this subcomponent's single UserService.
     */
    private RegisterPresenter getRegisterPresenter() {
      return new RegisterPresenter(userServiceProvider.get());
    }

    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      RegisterActivity_MembersInjector.injectMPresenter(instance, getRegisterPresenter());
      return instance;
    }
  }

  /**
   * Builder for goal creation. It needs only a DaoModule, which build() defaults.
   */
  private final class GoalCreateActivitySubcomponentBuilder
      extends ActivitiesModel_GoalCreateActivity.GoalCreateActivitySubcomponent.Builder {
    private DaoModule daoModule;

    private GoalCreateActivity seedInstance;

    @Override
    public ActivitiesModel_GoalCreateActivity.GoalCreateActivitySubcomponent build() {
      if (daoModule == null) {
        this.daoModule = new DaoModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            GoalCreateActivity.class.getCanonicalName() + " must be set");
      }
      return new GoalCreateActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GoalCreateActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Goal-creation subcomponent. It keeps nine DAO providers so that the presenter, and the
   * GoalModel inside it, receive the very same DAO objects.
   */
  private final class GoalCreateActivitySubcomponentImpl
      implements ActivitiesModel_GoalCreateActivity.GoalCreateActivitySubcomponent {
    /**
     * Every DAO provider below is cached per subcomponent. Two get() calls here return one object,
     * while another GoalCreateActivity injection builds its own set.
     */
    private Provider<GoalDao> goalDaoProvider;

    private Provider<GoalOkrInfoDao> goalOkrInfoDaoProvider;

    private Provider<GoalFolderDao> goalFolderDaoProvider;

    private Provider<CoinDao> coinDaoProvider;

    private Provider<GoalStepDao> goalStepDaoProvider;

    private Provider<GoalMappingDao> goalMappingDaoProvider;

    private Provider<GoalTopMappingDao> goalTopMappingDaoProvider;

    private Provider<GoalTagMappingDao> goalTagMappingDaoProvider;

    private Provider<GoalTagDao> goalTagDaoProvider;

    private GoalCreateActivitySubcomponentImpl(GoalCreateActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * All nine providers use the same builder.daoModule. None of them depends on another, so the
     * order of the assignments has no effect.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final GoalCreateActivitySubcomponentBuilder builder) {
      // GoalDao is read twice per injection, once directly by the presenter and once by GoalModel.
      // The cache makes both reads return the same DAO.
      this.goalDaoProvider = DoubleCheck.provider(DaoModule_GoalDaoFactory.create(builder.daoModule));
      this.goalOkrInfoDaoProvider =
          DoubleCheck.provider(DaoModule_GoalOkrInfoDaoFactory.create(builder.daoModule));
      this.goalFolderDaoProvider =
          DoubleCheck.provider(DaoModule_GoalFolderDaoFactory.create(builder.daoModule));
      this.coinDaoProvider = DoubleCheck.provider(DaoModule_CoinDaoFactory.create(builder.daoModule));
      this.goalStepDaoProvider =
          DoubleCheck.provider(DaoModule_GoalStepDaoFactory.create(builder.daoModule));
      this.goalMappingDaoProvider =
          DoubleCheck.provider(DaoModule_GoalMappingDaoFactory.create(builder.daoModule));
      this.goalTopMappingDaoProvider =
          DoubleCheck.provider(DaoModule_GoalTopMappingDaoFactory.create(builder.daoModule));
      this.goalTagMappingDaoProvider =
          DoubleCheck.provider(DaoModule_GoalTagMappingDaoFactory.create(builder.daoModule));
      this.goalTagDaoProvider =
          DoubleCheck.provider(DaoModule_GoalTagDaoFactory.create(builder.daoModule));
    }

    @Override
    public void inject(GoalCreateActivity instance) {
      injectGoalCreateActivity(instance);
    }

    /**
     * The model wrappers are built new on each call. Here they are only called from getGoalModel,
     * once per GoalModel.
     */
    private GoalMappingModel getGoalMappingModel() {
      return new GoalMappingModel(goalMappingDaoProvider.get());
    }

    /**
     * Wraps the cached GoalTopMappingDao. Each call creates a new wrapper around the same DAO.
     */
    private GoalTopMappingModel getGoalTopMappingModel() {
      return new GoalTopMappingModel(goalTopMappingDaoProvider.get());
    }

    /**
     * Needs two DAOs, tag mapping and tag, both from this subcomponent's cache.
     */
    private GoalTagMappingModel getGoalTagMappingModel() {
      return new GoalTagMappingModel(goalTagMappingDaoProvider.get(), goalTagDaoProvider.get());
    }

    /**
     * Assembles a GoalModel from five cached DAOs, three freshly built mapping models and the root
     * DataPool. The arguments are positional and follow GoalModel's constructor. Every argument
     * has a distinct type, so a reordering would fail to compile instead of silently mixing DAOs.
     */
    private GoalModel getGoalModel() {
      return new GoalModel(
          goalDaoProvider.get(),
          goalFolderDaoProvider.get(),
          coinDaoProvider.get(),
          goalStepDaoProvider.get(),
          goalOkrInfoDaoProvider.get(),
          getGoalMappingModel(),
          getGoalTopMappingModel(),
          getGoalTagMappingModel(),
          dataPoolProvider.get());
    }

    /**
     * The presenter receives goalDao and goalOkrInfoDao directly and again inside the GoalModel.
     * Because of DoubleCheck, both routes point at the same two DAO objects. UserManager is the
     * root singleton.
     */
    private GoalCreatePresenter getGoalCreatePresenter() {
      return new GoalCreatePresenter(
          goalDaoProvider.get(),
          goalOkrInfoDaoProvider.get(),
          getGoalModel(),
          userManagerProvider.get());
    }

    /**
     * Only mPresenter is set on the activity.
     */
    private GoalCreateActivity injectGoalCreateActivity(GoalCreateActivity instance) {
      GoalCreateActivity_MembersInjector.injectMPresenter(instance, getGoalCreatePresenter());
      return instance;
    }
  }

  /**
   * Builder for goal details. build() defaults the DaoModule.
   */
  private final class GoalDetailActivitySubcomponentBuilder
      extends ActivitiesModel_GoalDetailActivity.GoalDetailActivitySubcomponent.Builder {
    private DaoModule daoModule;

    private GoalDetailActivity seedInstance;

    @Override
    public ActivitiesModel_GoalDetailActivity.GoalDetailActivitySubcomponent build() {
      if (daoModule == null) {
        this.daoModule = new DaoModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            GoalDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new GoalDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GoalDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Goal-detail subcomponent. It needs only the goal and step DAOs, each cached for this
   * subcomponent.
   */
  private final class GoalDetailActivitySubcomponentImpl
      implements ActivitiesModel_GoalDetailActivity.GoalDetailActivitySubcomponent {
    private Provider<GoalDao> goalDaoProvider;

    private Provider<GoalStepDao> goalStepDaoProvider;

    private GoalDetailActivitySubcomponentImpl(GoalDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GoalDetailActivitySubcomponentBuilder builder) {
      this.goalDaoProvider = DoubleCheck.provider(DaoModule_GoalDaoFactory.create(builder.daoModule));
      this.goalStepDaoProvider =
          DoubleCheck.provider(DaoModule_GoalStepDaoFactory.create(builder.daoModule));
    }

    @Override
    public void inject(GoalDetailActivity instance) {
      injectGoalDetailActivity(instance);
    }

    /**
     * The presenter gets the two cached DAOs and the root UserManager. No models are built for
     * this screen.
     */
    private GoalDetailPresenter getGoalDetailPresenter() {
      return new GoalDetailPresenter(
          goalDaoProvider.get(), goalStepDaoProvider.get(), userManagerProvider.get());
    }

    private GoalDetailActivity injectGoalDetailActivity(GoalDetailActivity instance) {
      GoalDetailActivity_MembersInjector.injectMPresenter(instance, getGoalDetailPresenter());
      return instance;
    }
  }

  /**
   * Builder for moving a goal. It needs both modules, each defaulted if unset, and the seed.
   */
  private final class MoveGoalActivitySubcomponentBuilder
      extends ActivitiesModel_MoveGoalActivity.MoveGoalActivitySubcomponent.Builder {
    private DaoModule daoModule;

    private NetworkModule networkModule;

    private MoveGoalActivity seedInstance;

    @Override
    public ActivitiesModel_MoveGoalActivity.MoveGoalActivitySubcomponent build() {
      if (daoModule == null) {
        this.daoModule = new DaoModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(MoveGoalActivity.class.getCanonicalName() + " must be set");
      }
      return new MoveGoalActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MoveGoalActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Move-goal subcomponent, the widest activity graph here: nine DAO providers and two services
   * feeding two presenters.
   */
  private final class MoveGoalActivitySubcomponentImpl
      implements ActivitiesModel_MoveGoalActivity.MoveGoalActivitySubcomponent {
    private Provider<GoalDao> goalDaoProvider;

    private Provider<GoalFolderDao> goalFolderDaoProvider;

    private Provider<CoinDao> coinDaoProvider;

    private Provider<GoalStepDao> goalStepDaoProvider;

    private Provider<GoalOkrInfoDao> goalOkrInfoDaoProvider;

    private Provider<GoalMappingDao> goalMappingDaoProvider;

    private Provider<GoalTopMappingDao> goalTopMappingDaoProvider;

    private Provider<GoalTagMappingDao> goalTagMappingDaoProvider;

    private Provider<GoalTagDao> goalTagDaoProvider;

    /**
     * Network services used only by the second presenter. The DAO providers above serve both
     * presenters.
     */
    private Provider<GoalService> goalServiceProvider;

    private Provider<GoalFolderService> goalFolderServiceProvider;

    private MoveGoalActivitySubcomponentImpl(MoveGoalActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Each provider wraps a factory call on this builder's modules. The two network providers also
     * take the root serviceFactoryProvider. That field is already set, because a subcomponent can
     * only be built through a dispatcher that exists after the root constructor has finished.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MoveGoalActivitySubcomponentBuilder builder) {
      this.goalDaoProvider = DoubleCheck.provider(DaoModule_GoalDaoFactory.create(builder.daoModule));
      this.goalFolderDaoProvider =
          DoubleCheck.provider(DaoModule_GoalFolderDaoFactory.create(builder.daoModule));
      this.coinDaoProvider = DoubleCheck.provider(DaoModule_CoinDaoFactory.create(builder.daoModule));
      this.goalStepDaoProvider =
          DoubleCheck.provider(DaoModule_GoalStepDaoFactory.create(builder.daoModule));
      this.goalOkrInfoDaoProvider =
          DoubleCheck.provider(DaoModule_GoalOkrInfoDaoFactory.create(builder.daoModule));
      this.goalMappingDaoProvider =
          DoubleCheck.provider(DaoModule_GoalMappingDaoFactory.create(builder.daoModule));
      this.goalTopMappingDaoProvider =
          DoubleCheck.provider(DaoModule_GoalTopMappingDaoFactory.create(builder.daoModule));
      this.goalTagMappingDaoProvider =
          DoubleCheck.provider(DaoModule_GoalTagMappingDaoFactory.create(builder.daoModule));
      this.goalTagDaoProvider =
          DoubleCheck.provider(DaoModule_GoalTagDaoFactory.create(builder.daoModule));
      // GoalService and GoalFolderService are created on first use and then cached for this
      // subcomponent.
      this.goalServiceProvider =
          DoubleCheck.provider(
              NetworkModule_GoalServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
      this.goalFolderServiceProvider =
          DoubleCheck.provider(
              NetworkModule_GoalFolderServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
    }

    @Override
    public void inject(MoveGoalActivity instance) {
      injectMoveGoalActivity(instance);
    }

    private GoalMappingModel getGoalMappingModel() {
      return new GoalMappingModel(goalMappingDaoProvider.get());
    }

    private GoalTopMappingModel getGoalTopMappingModel() {
      return new GoalTopMappingModel(goalTopMappingDaoProvider.get());
    }

    private GoalTagMappingModel getGoalTagMappingModel() {
      return new GoalTagMappingModel(goalTagMappingDaoProvider.get(), goalTagDaoProvider.get());
    }

    /**
     * Called twice per injection, once for each presenter. So the two presenters hold different
     * GoalModel objects built over the same cached DAOs and the same root DataPool.
     */
    private GoalModel getGoalModel() {
      return new GoalModel(
          goalDaoProvider.get(),
          goalFolderDaoProvider.get(),
          coinDaoProvider.get(),
          goalStepDaoProvider.get(),
          goalOkrInfoDaoProvider.get(),
          getGoalMappingModel(),
          getGoalTopMappingModel(),
          getGoalTagMappingModel(),
          dataPoolProvider.get());
    }

    /**
     * First presenter: a fresh GoalModel plus the root UserManager.
     */
    private MoveGoalPresenter getMoveGoalPresenter() {
      return new MoveGoalPresenter(getGoalModel(), userManagerProvider.get());
    }

    /**
     * Builds its own GoalTopMappingModel. Counting one injection: getMoveGoalPresenter's GoalModel
     * makes one, getGoalPresenter's GoalModel makes a second, and this call makes a third. That is
     * three GoalTopMappingModel objects, all wrapping the one cached GoalTopMappingDao.
     */
    private GoalLivenessModel getGoalLivenessModel() {
      return new GoalLivenessModel(goalDaoProvider.get(), coinDaoProvider.get(), getGoalTopMappingModel());
    }

    /**
     * A new folder model over the cached GoalFolderDao, used only by the second presenter.
     */
    private GoalFolderModel getGoalFolderModel() {
      return new GoalFolderModel(goalFolderDaoProvider.get());
    }

    /**
     * Second presenter, with eleven positional arguments: two services, four DAOs, DataPool,
     * UserManager, then the goal, liveness and folder models. Each model is built new for this
     * call.
     */
    private GoalPresenter getGoalPresenter() {
      return new GoalPresenter(
          goalServiceProvider.get(),
          goalFolderServiceProvider.get(),
          goalDaoProvider.get(),
          goalOkrInfoDaoProvider.get(),
          coinDaoProvider.get(),
          goalStepDaoProvider.get(),
          dataPoolProvider.get(),
          userManagerProvider.get(),
          getGoalModel(),
          getGoalLivenessModel(),
          getGoalFolderModel());
    }

    /**
     * Each getter builds its own objects on top of the cached DAOs, so the order of the two
     * injections does not change what either presenter receives.
     */
    private MoveGoalActivity injectMoveGoalActivity(MoveGoalActivity instance) {
      MoveGoalActivity_MembersInjector.injectMPresenter(instance, getMoveGoalPresenter());
      // The second presenter goes into mGoalPresenter. Its GoalModel is a different object from
      // the one inside mPresenter.
      MoveGoalActivity_MembersInjector.injectMGoalPresenter(instance, getGoalPresenter());
      return instance;
    }
  }

  /**
   * Builder for the category screen. It defaults the network module before the DAO module, but
   * neither depends on the other, so the order has no effect.
   */
  private final class CategoryActivitySubcomponentBuilder
      extends ActivitiesModel_CategoryActivity.CategoryActivitySubcomponent.Builder {
    private DaoModule daoModule;

    private NetworkModule networkModule;

    private CategoryActivity seedInstance;

    @Override
    public ActivitiesModel_CategoryActivity.CategoryActivitySubcomponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (daoModule == null) {
        this.daoModule = new DaoModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            CategoryActivity.class.getCanonicalName() + " must be set");
      }
      return new CategoryActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CategoryActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Category subcomponent holding one cached CoinCategoryService and one cached CoinCategoryDao.
   */
  private final class CategoryActivitySubcomponentImpl
      implements ActivitiesModel_CategoryActivity.CategoryActivitySubcomponent {
    private Provider<CoinCategoryService> coinCategoryServiceProvider;

    private Provider<CoinCategoryDao> coinCategoryDaoProvider;

    private CategoryActivitySubcomponentImpl(CategoryActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CategoryActivitySubcomponentBuilder builder) {
      // The service factory gets this builder's NetworkModule and the root serviceFactoryProvider.
      this.coinCategoryServiceProvider =
          DoubleCheck.provider(
              NetworkModule_CoinCategoryServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
      this.coinCategoryDaoProvider =
          DoubleCheck.provider(DaoModule_CoinCategoryDaoFactory.create(builder.daoModule));
    }

    @Override
    public void inject(CategoryActivity instance) {
      injectCategoryActivity(instance);
    }

    /**
     * Builds a new presenter over the cached service and DAO.
     */
    private CategoryPresenter getCategoryPresenter() {
      return new CategoryPresenter(coinCategoryServiceProvider.get(), coinCategoryDaoProvider.get());
    }

    /**
     * Sets the presenter first, then a CoinCategoryManager.
     */
    private CategoryActivity injectCategoryActivity(CategoryActivity instance) {
      CategoryActivity_MembersInjector.injectMPresenter(instance, getCategoryPresenter());
      // A manager built on the root ServiceFactory and DataPool. It is a separate object from
      // App's manager and from every other screen's.
      CategoryActivity_MembersInjector.injectMCoinCategoryManager(
          instance, getCoinCategoryManager());
      return instance;
    }
  }

  /**
   * Builder for CallSystem2Activity. Both modules are defaulted, network first, then DAO.
   */
  private final class CallSystem2ActivitySubcomponentBuilder
      extends ActivitiesModel_CallSystem2Activity.CallSystem2ActivitySubcomponent.Builder {
    private DaoModule daoModule;

    private NetworkModule networkModule;

    private CallSystem2Activity seedInstance;

    @Override
    public ActivitiesModel_CallSystem2Activity.CallSystem2ActivitySubcomponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (daoModule == null) {
        this.daoModule = new DaoModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            CallSystem2Activity.class.getCanonicalName() + " must be set");
      }
      return new CallSystem2ActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CallSystem2Activity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for CallSystem2Activity: one GoalService plus the nine DAOs a GoalModel needs.
   */
  private final class CallSystem2ActivitySubcomponentImpl
      implements ActivitiesModel_CallSystem2Activity.CallSystem2ActivitySubcomponent {
    private Provider<GoalService> goalServiceProvider;

    private Provider<GoalDao> goalDaoProvider;

    private Provider<CoinDao> coinDaoProvider;

    private Provider<GoalFolderDao> goalFolderDaoProvider;

    private Provider<GoalStepDao> goalStepDaoProvider;

    private Provider<GoalOkrInfoDao> goalOkrInfoDaoProvider;

    private Provider<GoalMappingDao> goalMappingDaoProvider;

    private Provider<GoalTopMappingDao> goalTopMappingDaoProvider;

    private Provider<GoalTagMappingDao> goalTagMappingDaoProvider;

    private Provider<GoalTagDao> goalTagDaoProvider;

    private CallSystem2ActivitySubcomponentImpl(CallSystem2ActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CallSystem2ActivitySubcomponentBuilder builder) {
      // The only network service here. The other nine providers all come from the DaoModule.
      this.goalServiceProvider =
          DoubleCheck.provider(
              NetworkModule_GoalServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
      this.goalDaoProvider = DoubleCheck.provider(DaoModule_GoalDaoFactory.create(builder.daoModule));
      this.coinDaoProvider = DoubleCheck.provider(DaoModule_CoinDaoFactory.create(builder.daoModule));
      this.goalFolderDaoProvider =
          DoubleCheck.provider(DaoModule_GoalFolderDaoFactory.create(builder.daoModule));
      this.goalStepDaoProvider =
          DoubleCheck.provider(DaoModule_GoalStepDaoFactory.create(builder.daoModule));
      this.goalOkrInfoDaoProvider =
          DoubleCheck.provider(DaoModule_GoalOkrInfoDaoFactory.create(builder.daoModule));
      this.goalMappingDaoProvider =
          DoubleCheck.provider(DaoModule_GoalMappingDaoFactory.create(builder.daoModule));
      this.goalTopMappingDaoProvider =
          DoubleCheck.provider(DaoModule_GoalTopMappingDaoFactory.create(builder.daoModule));
      this.goalTagMappingDaoProvider =
          DoubleCheck.provider(DaoModule_GoalTagMappingDaoFactory.create(builder.daoModule));
      this.goalTagDaoProvider =
          DoubleCheck.provider(DaoModule_GoalTagDaoFactory.create(builder.daoModule));
    }

    @Override
    public void inject(CallSystem2Activity instance) {
      injectCallSystem2Activity(instance);
    }

    private GoalMappingModel getGoalMappingModel() {
      return new GoalMappingModel(goalMappingDaoProvider.get());
    }

    private GoalTopMappingModel getGoalTopMappingModel() {
      return new GoalTopMappingModel(goalTopMappingDaoProvider.get());
    }

    private GoalTagMappingModel getGoalTagMappingModel() {
      return new GoalTagMappingModel(goalTagMappingDaoProvider.get(), goalTagDaoProvider.get());
    }

    /**
     * One GoalModel per presenter call, over this subcomponent's cached DAOs and the root
     * DataPool.
     */
    private GoalModel getGoalModel() {
      return new GoalModel(
          goalDaoProvider.get(),
          goalFolderDaoProvider.get(),
          coinDaoProvider.get(),
          goalStepDaoProvider.get(),
          goalOkrInfoDaoProvider.get(),
          getGoalMappingModel(),
          getGoalTopMappingModel(),
          getGoalTagMappingModel(),
          dataPoolProvider.get());
    }

    /**
     * goalDao and coinDao reach the presenter both directly and inside the GoalModel, and
     * DoubleCheck makes each pair the same object. DataPool also appears twice and is the root
     * singleton both times.
     */
    private CallSystem2Presenter getCallSystem2Presenter() {
      return new CallSystem2Presenter(
          goalServiceProvider.get(),
          goalDaoProvider.get(),
          coinDaoProvider.get(),
          userManagerProvider.get(),
          getGoalModel(),
          dataPoolProvider.get());
    }

    /**
     * Sets the presenter, then the activity's own DataPool field.
     */
    private CallSystem2Activity injectCallSystem2Activity(CallSystem2Activity instance) {
      CallSystem2Activity_MembersInjector.injectMPresenter(instance, getCallSystem2Presenter());
      // The same root DataPool that the presenter already holds.
      CallSystem2Activity_MembersInjector.injectMDataPool(instance, dataPoolProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the week activity. It has no module and only needs the seed.
   */
  private final class WeekActivitySubcomponentBuilder
      extends ActivitiesModel_WeekActivity.WeekActivitySubcomponent.Builder {
    private WeekActivity seedInstance;

    @Override
    public ActivitiesModel_WeekActivity.WeekActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(WeekActivity.class.getCanonicalName() + " must be set");
      }
      return new WeekActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WeekActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds nothing, because WeekActivity has no injected members.
   */
  private final class WeekActivitySubcomponentImpl
      implements ActivitiesModel_WeekActivity.WeekActivitySubcomponent {
    private WeekActivitySubcomponentImpl(WeekActivitySubcomponentBuilder builder) {
    }

    /**
     * Empty inject. The map entry exists so that the dispatcher finds a factory for WeekActivity's
     * class.
     */
    @Override
    public void inject(WeekActivity instance) {}
  }

  /**
   * Builder for the coin parser. build() defaults the DaoModule.
   */
  private final class CoinParserActivitySubcomponentBuilder
      extends ActivitiesModel_CoinParserActivity.CoinParserActivitySubcomponent.Builder {
    private DaoModule daoModule;

    private CoinParserActivity seedInstance;

    @Override
    public ActivitiesModel_CoinParserActivity.CoinParserActivitySubcomponent build() {
      if (daoModule == null) {
        this.daoModule = new DaoModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(CoinParserActivity.class.getCanonicalName() + " must be set");
      }
      return new CoinParserActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CoinParserActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Coin-parser subcomponent: only the nine DAOs behind a GoalModel.
   */
  private final class CoinParserActivitySubcomponentImpl
      implements ActivitiesModel_CoinParserActivity.CoinParserActivitySubcomponent {
    private Provider<GoalDao> goalDaoProvider;

    private Provider<GoalFolderDao> goalFolderDaoProvider;

    private Provider<CoinDao> coinDaoProvider;

    private Provider<GoalStepDao> goalStepDaoProvider;

    private Provider<GoalOkrInfoDao> goalOkrInfoDaoProvider;

    private Provider<GoalMappingDao> goalMappingDaoProvider;

    private Provider<GoalTopMappingDao> goalTopMappingDaoProvider;

    private Provider<GoalTagMappingDao> goalTagMappingDaoProvider;

    private Provider<GoalTagDao> goalTagDaoProvider;

    private CoinParserActivitySubcomponentImpl(CoinParserActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CoinParserActivitySubcomponentBuilder builder) {
      this.goalDaoProvider = DoubleCheck.provider(DaoModule_GoalDaoFactory.create(builder.daoModule));
      this.goalFolderDaoProvider =
          DoubleCheck.provider(DaoModule_GoalFolderDaoFactory.create(builder.daoModule));
      this.coinDaoProvider = DoubleCheck.provider(DaoModule_CoinDaoFactory.create(builder.daoModule));
      this.goalStepDaoProvider =
          DoubleCheck.provider(DaoModule_GoalStepDaoFactory.create(builder.daoModule));
      this.goalOkrInfoDaoProvider =
          DoubleCheck.provider(DaoModule_GoalOkrInfoDaoFactory.create(builder.daoModule));
      this.goalMappingDaoProvider =
          DoubleCheck.provider(DaoModule_GoalMappingDaoFactory.create(builder.daoModule));
      this.goalTopMappingDaoProvider =
          DoubleCheck.provider(DaoModule_GoalTopMappingDaoFactory.create(builder.daoModule));
      this.goalTagMappingDaoProvider =
          DoubleCheck.provider(DaoModule_GoalTagMappingDaoFactory.create(builder.daoModule));
      this.goalTagDaoProvider =
          DoubleCheck.provider(DaoModule_GoalTagDaoFactory.create(builder.daoModule));
    }

    @Override
    public void inject(CoinParserActivity instance) {
      injectCoinParserActivity(instance);
    }

    private GoalMappingModel getGoalMappingModel() {
      return new GoalMappingModel(goalMappingDaoProvider.get());
    }

    private GoalTopMappingModel getGoalTopMappingModel() {
      return new GoalTopMappingModel(goalTopMappingDaoProvider.get());
    }

    private GoalTagMappingModel getGoalTagMappingModel() {
      return new GoalTagMappingModel(goalTagMappingDaoProvider.get(), goalTagDaoProvider.get());
    }

    /**
     * One GoalModel per presenter, over the cached DAOs.
     */
    private GoalModel getGoalModel() {
      return new GoalModel(
          goalDaoProvider.get(),
          goalFolderDaoProvider.get(),
          coinDaoProvider.get(),
          goalStepDaoProvider.get(),
          goalOkrInfoDaoProvider.get(),
          getGoalMappingModel(),
          getGoalTopMappingModel(),
          getGoalTagMappingModel(),
          dataPoolProvider.get());
    }

    /**
     * CoinGoalPresenter takes UserManager first and GoalModel second, while MoveGoalPresenter
     * takes them the other way round. Check the constructor before reordering.
     */
    private CoinGoalPresenter getCoinGoalPresenter() {
      return new CoinGoalPresenter(userManagerProvider.get(), getGoalModel());
    }

    /**
     * Sets the presenter, then a newly built CoinCategoryManager that is distinct from every other
     * screen's.
     */
    private CoinParserActivity injectCoinParserActivity(CoinParserActivity instance) {
      CoinParserActivity_MembersInjector.injectMPresenter(instance, getCoinGoalPresenter());
      CoinParserActivity_MembersInjector.injectMCoinCategoryManager(
          instance, getCoinCategoryManager());
      return instance;
    }
  }

  /**
   * Builder for coin search. build() defaults the DaoModule.
   */
  private final class CoinSearchActivitySubcomponentBuilder
      extends ActivitiesModel_CoinSearchActivity.CoinSearchActivitySubcomponent.Builder {
    private DaoModule daoModule;

    private CoinSearchActivity seedInstance;

    @Override
    public ActivitiesModel_CoinSearchActivity.CoinSearchActivitySubcomponent build() {
      if (daoModule == null) {
        this.daoModule = new DaoModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(CoinSearchActivity.class.getCanonicalName() + " must be set");
      }
      return new CoinSearchActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CoinSearchActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Coin-search subcomponent with a single cached CoinDao.
   */
  private final class CoinSearchActivitySubcomponentImpl
      implements ActivitiesModel_CoinSearchActivity.CoinSearchActivitySubcomponent {
    private Provider<CoinDao> coinDaoProvider;

    private CoinSearchActivitySubcomponentImpl(CoinSearchActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CoinSearchActivitySubcomponentBuilder builder) {
      this.coinDaoProvider = DoubleCheck.provider(DaoModule_CoinDaoFactory.create(builder.daoModule));
    }

    @Override
    public void inject(CoinSearchActivity instance) {
      injectCoinSearchActivity(instance);
    }

    /**
     * The presenter gets the cached CoinDao and the root UserManager.
     */
    private CoinSearchPresenter getCoinSearchPresenter() {
      return new CoinSearchPresenter(coinDaoProvider.get(), userManagerProvider.get());
    }

    private CoinSearchActivity injectCoinSearchActivity(CoinSearchActivity instance) {
      CoinSearchActivity_MembersInjector.injectMPresenter(instance, getCoinSearchPresenter());
      return instance;
    }
  }

  /**
   * Builder for the pay screen. The network module is defaulted and the seed is required.
   */
  private final class PayActivitySubcomponentBuilder
      extends ActivitiesModel_PayActivity.PayActivitySubcomponent.Builder {
    private NetworkModule networkModule;

    private PayActivity seedInstance;

    @Override
    public ActivitiesModel_PayActivity.PayActivitySubcomponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(PayActivity.class.getCanonicalName() + " must be set");
      }
      return new PayActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PayActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Pay subcomponent. It caches one PayService built from the root ServiceFactory.
   */
  private final class PayActivitySubcomponentImpl
      implements ActivitiesModel_PayActivity.PayActivitySubcomponent {
    private Provider<PayService> payServiceProvider;

    private PayActivitySubcomponentImpl(PayActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final PayActivitySubcomponentBuilder builder) {
      this.payServiceProvider =
          DoubleCheck.provider(
              NetworkModule_PayServiceFactory.create(builder.networkModule, serviceFactoryProvider));
    }

    @Override
    public void inject(PayActivity instance) {
      injectPayActivity(instance);
    }

    /**
     * Builds a new PayPresenter on each call, sharing the cached PayService.
     */
    private PayPresenter getPayPresenter() {
      return new PayPresenter(payServiceProvider.get());
    }

    private PayActivity injectPayActivity(PayActivity instance) {
      PayActivity_MembersInjector.injectMPresenter(instance, getPayPresenter());
      return instance;
    }
  }

  /**
   * Builder for AesEncryptActivity. build() defaults the NetworkModule.
   */
  private final class AesEncryptActivitySubcomponentBuilder
      extends ActivitiesModel_AesEncryptActivity.AesEncryptActivitySubcomponent.Builder {
    private NetworkModule networkModule;

    private AesEncryptActivity seedInstance;

    @Override
    public ActivitiesModel_AesEncryptActivity.AesEncryptActivitySubcomponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            AesEncryptActivity.class.getCanonicalName() + " must be set");
      }
      return new AesEncryptActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AesEncryptActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for AesEncryptActivity. Its only dependency is one cached CoinService.
   */
  private final class AesEncryptActivitySubcomponentImpl
      implements ActivitiesModel_AesEncryptActivity.AesEncryptActivitySubcomponent {
    private Provider<CoinService> coinServiceProvider;

    private AesEncryptActivitySubcomponentImpl(AesEncryptActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AesEncryptActivitySubcomponentBuilder builder) {
      this.coinServiceProvider =
          DoubleCheck.provider(
              NetworkModule_CoinServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
    }

    @Override
    public void inject(AesEncryptActivity instance) {
      injectAesEncryptActivity(instance);
    }

    /**
     * The presenter is built on the cached CoinService.
     */
    private AesEncryptPresenter getAesEncryptPresenter() {
      return new AesEncryptPresenter(coinServiceProvider.get());
    }

    private AesEncryptActivity injectAesEncryptActivity(AesEncryptActivity instance) {
      AesEncryptActivity_MembersInjector.injectMPresenter(instance, getAesEncryptPresenter());
      return instance;
    }
  }

  /**
   * Builder for AesSettingActivity. Both modules are defaulted, DAO first.
   */
  private final class AesSettingActivitySubcomponentBuilder
      extends ActivitiesModel_AesSettingActivity.AesSettingActivitySubcomponent.Builder {
    private DaoModule daoModule;

    private NetworkModule networkModule;

    private AesSettingActivity seedInstance;

    @Override
    public ActivitiesModel_AesSettingActivity.AesSettingActivitySubcomponent build() {
      if (daoModule == null) {
        this.daoModule = new DaoModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            AesSettingActivity.class.getCanonicalName() + " must be set");
      }
      return new AesSettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AesSettingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Subcomponent for AesSettingActivity: five DAOs from its own DaoModule plus one UserService.
   */
  private final class AesSettingActivitySubcomponentImpl
      implements ActivitiesModel_AesSettingActivity.AesSettingActivitySubcomponent {
    private Provider<CoinDao> coinDaoProvider;

    private Provider<GoalFolderDao> goalFolderDaoProvider;

    private Provider<GoalDao> goalDaoProvider;

    private Provider<GoalStepDao> goalStepDaoProvider;

    private Provider<CoinVersionDao> coinVersionDaoProvider;

    private Provider<UserService> userServiceProvider;

    private AesSettingActivitySubcomponentImpl(AesSettingActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AesSettingActivitySubcomponentBuilder builder) {
      this.coinDaoProvider = DoubleCheck.provider(DaoModule_CoinDaoFactory.create(builder.daoModule));
      this.goalFolderDaoProvider =
          DoubleCheck.provider(DaoModule_GoalFolderDaoFactory.create(builder.daoModule));
      this.goalDaoProvider = DoubleCheck.provider(DaoModule_GoalDaoFactory.create(builder.daoModule));
      this.goalStepDaoProvider =
          DoubleCheck.provider(DaoModule_GoalStepDaoFactory.create(builder.daoModule));
      this.coinVersionDaoProvider =
          DoubleCheck.provider(DaoModule_CoinVersionDaoFactory.create(builder.daoModule));
      this.userServiceProvider =
          DoubleCheck.provider(
              NetworkModule_UserServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
    }

    @Override
    public void inject(AesSettingActivity instance) {
      injectAesSettingActivity(instance);
    }

    /**
     * Mixes two scopes. userDao and DataPool come from the root and are shared across the app,
     * while the other five DAOs and the UserService are cached only in this subcomponent. The
     * eight positional arguments have to stay in this order.
     */
    private AesSettingPresenter getAesSettingPresenter() {
      return new AesSettingPresenter(
          userDaoProvider.get(),
          coinDaoProvider.get(),
          goalFolderDaoProvider.get(),
          goalDaoProvider.get(),
          goalStepDaoProvider.get(),
          coinVersionDaoProvider.get(),
          dataPoolProvider.get(),
          userServiceProvider.get());
    }

    /**
     * Only mPresenter is set.
     */
    private AesSettingActivity injectAesSettingActivity(AesSettingActivity instance) {
      AesSettingActivity_MembersInjector.injectMPresenter(instance, getAesSettingPresenter());
      return instance;
    }
  }

  /**
   * Builder for the goal-coin screen. Both modules are defaulted, network first.
   */
  private final class GoalCoinActivitySubcomponentBuilder
      extends ActivitiesModel_GoalCoinActivity.GoalCoinActivitySubcomponent.Builder {
    private DaoModule daoModule;

    private NetworkModule networkModule;

    private GoalCoinActivity seedInstance;

    @Override
    public ActivitiesModel_GoalCoinActivity.GoalCoinActivitySubcomponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (daoModule == null) {
        this.daoModule = new DaoModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            GoalCoinActivity.class.getCanonicalName() + " must be set");
      }
      return new GoalCoinActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GoalCoinActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Goal-coin subcomponent caching one CoinService and one CoinDao.
   */
  private final class GoalCoinActivitySubcomponentImpl
      implements ActivitiesModel_GoalCoinActivity.GoalCoinActivitySubcomponent {
    private Provider<CoinService> coinServiceProvider;

    private Provider<CoinDao> coinDaoProvider;

    private GoalCoinActivitySubcomponentImpl(GoalCoinActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GoalCoinActivitySubcomponentBuilder builder) {
      this.coinServiceProvider =
          DoubleCheck.provider(
              NetworkModule_CoinServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
      this.coinDaoProvider = DoubleCheck.provider(DaoModule_CoinDaoFactory.create(builder.daoModule));
    }

    @Override
    public void inject(GoalCoinActivity instance) {
      injectGoalCoinActivity(instance);
    }

    /**
     * Builds a new presenter over the two cached objects.
     */
    private GoalCoinPresenter getGoalCoinPresenter() {
      return new GoalCoinPresenter(coinServiceProvider.get(), coinDaoProvider.get());
    }

    private GoalCoinActivity injectGoalCoinActivity(GoalCoinActivity instance) {
      GoalCoinActivity_MembersInjector.injectMPresenter(instance, getGoalCoinPresenter());
      return instance;
    }
  }

  /**
   * Builder for the top-3 screen. It has only the network module.
   */
  private final class GoalTop3ActivitySubcomponentBuilder
      extends ActivitiesModel_GoalTop3Activity.GoalTop3ActivitySubcomponent.Builder {
    private NetworkModule networkModule;

    private GoalTop3Activity seedInstance;

    @Override
    public ActivitiesModel_GoalTop3Activity.GoalTop3ActivitySubcomponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            GoalTop3Activity.class.getCanonicalName() + " must be set");
      }
      return new GoalTop3ActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GoalTop3Activity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Top-3 subcomponent with one cached CoinService.
   */
  private final class GoalTop3ActivitySubcomponentImpl
      implements ActivitiesModel_GoalTop3Activity.GoalTop3ActivitySubcomponent {
    private Provider<CoinService> coinServiceProvider;

    private GoalTop3ActivitySubcomponentImpl(GoalTop3ActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GoalTop3ActivitySubcomponentBuilder builder) {
      this.coinServiceProvider =
          DoubleCheck.provider(
              NetworkModule_CoinServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
    }

    @Override
    public void inject(GoalTop3Activity instance) {
      injectGoalTop3Activity(instance);
    }

    /**
     * The presenter takes only the CoinService.
     */
    private GoalTop3Presenter getGoalTop3Presenter() {
      return new GoalTop3Presenter(coinServiceProvider.get());
    }

    private GoalTop3Activity injectGoalTop3Activity(GoalTop3Activity instance) {
      GoalTop3Activity_MembersInjector.injectMPresenter(instance, getGoalTop3Presenter());
      return instance;
    }
  }

  /**
   * Builder for the coin-record screen. Both modules are defaulted.
   */
  private final class CoinRecordActivitySubcomponentBuilder
      extends ActivitiesModel_CoinRecordActivity.CoinRecordActivitySubcomponent.Builder {
    private DaoModule daoModule;

    private NetworkModule networkModule;

    private CoinRecordActivity seedInstance;

    @Override
    public ActivitiesModel_CoinRecordActivity.CoinRecordActivitySubcomponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (daoModule == null) {
        this.daoModule = new DaoModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            CoinRecordActivity.class.getCanonicalName() + " must be set");
      }
      return new CoinRecordActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CoinRecordActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Coin-record subcomponent: three network services and four DAOs, all cached for this
   * subcomponent.
   */
  private final class CoinRecordActivitySubcomponentImpl
      implements ActivitiesModel_CoinRecordActivity.CoinRecordActivitySubcomponent {
    private Provider<GoalService> goalServiceProvider;

    private Provider<CoinDao> coinDaoProvider;

    private Provider<CoinImageDao> coinImageDaoProvider;

    private Provider<CoinVersionDao> coinVersionDaoProvider;

    private Provider<CoinService> coinServiceProvider;

    private Provider<GoalDao> goalDaoProvider;

    private Provider<CircleService> circleServiceProvider;

    private CoinRecordActivitySubcomponentImpl(CoinRecordActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The three services share the root serviceFactoryProvider, and the four DAOs share
     * builder.daoModule.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CoinRecordActivitySubcomponentBuilder builder) {
      this.goalServiceProvider =
          DoubleCheck.provider(
              NetworkModule_GoalServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
      this.coinDaoProvider = DoubleCheck.provider(DaoModule_CoinDaoFactory.create(builder.daoModule));
      this.coinImageDaoProvider =
          DoubleCheck.provider(DaoModule_CoinImageDaoFactory.create(builder.daoModule));
      this.coinVersionDaoProvider =
          DoubleCheck.provider(DaoModule_CoinVersionDaoFactory.create(builder.daoModule));
      this.coinServiceProvider =
          DoubleCheck.provider(
              NetworkModule_CoinServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
      this.goalDaoProvider = DoubleCheck.provider(DaoModule_GoalDaoFactory.create(builder.daoModule));
      this.circleServiceProvider =
          DoubleCheck.provider(
              NetworkModule_CircleServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
    }

    @Override
    public void inject(CoinRecordActivity instance) {
      injectCoinRecordActivity(instance);
    }

    /**
     * Nine positional arguments. Only UserManager and DataPool are root singletons. Everything
     * else is a service or DAO cached in this subcomponent.
     */
    private CoinRecordPresenter getCoinRecordPresenter() {
      return new CoinRecordPresenter(
          goalServiceProvider.get(),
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
     * Sets three members in order: the presenter, the DataPool, then a CoinCategoryManager.
     */
    private CoinRecordActivity injectCoinRecordActivity(CoinRecordActivity instance) {
      CoinRecordActivity_MembersInjector.injectMPresenter(instance, getCoinRecordPresenter());
      // The same root DataPool that the presenter received.
      CoinRecordActivity_MembersInjector.injectMDataPool(instance, dataPoolProvider.get());
      // A new manager that shares only its ServiceFactory and DataPool with other screens.
      CoinRecordActivity_MembersInjector.injectMCoinCategoryManager(
          instance, getCoinCategoryManager());
      return instance;
    }
  }

  /**
   * Builder for the profile screen. build() defaults the network module.
   */
  private final class ProfileActivitySubcomponentBuilder
      extends ActivitiesModel_ProfileActivity.ProfileActivitySubcomponent.Builder {
    private NetworkModule networkModule;

    private ProfileActivity seedInstance;

    @Override
    public ActivitiesModel_ProfileActivity.ProfileActivitySubcomponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(ProfileActivity.class.getCanonicalName() + " must be set");
      }
      return new ProfileActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ProfileActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Profile subcomponent with one cached UserService and one cached CircleService.
   */
  private final class ProfileActivitySubcomponentImpl
      implements ActivitiesModel_ProfileActivity.ProfileActivitySubcomponent {
    private Provider<UserService> userServiceProvider;

    private Provider<CircleService> circleServiceProvider;

    private ProfileActivitySubcomponentImpl(ProfileActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ProfileActivitySubcomponentBuilder builder) {
      this.userServiceProvider =
          DoubleCheck.provider(
              NetworkModule_UserServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
      this.circleServiceProvider =
          DoubleCheck.provider(
              NetworkModule_CircleServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
    }

    @Override
    public void inject(ProfileActivity instance) {
      injectProfileActivity(instance);
    }

    /**
     * The presenter gets both services and the root UserManager.
     */
    private ProfilePresenter getProfilePresenter() {
      return new ProfilePresenter(
          userServiceProvider.get(), circleServiceProvider.get(), userManagerProvider.get());
    }

    /**
     * Sets the presenter first, then UserManager directly on the activity.
     */
    private ProfileActivity injectProfileActivity(ProfileActivity instance) {
      ProfileActivity_MembersInjector.injectMPresenter(instance, getProfilePresenter());
      // The same root UserManager that the presenter holds.
      ProfileActivity_MembersInjector.injectMUserManager(instance, userManagerProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the settings screen. build() defaults the NetworkModule.
   */
  private final class SettingActivitySubcomponentBuilder
      extends ActivitiesModel_SettingActivity.SettingActivitySubcomponent.Builder {
    private NetworkModule networkModule;

    private SettingActivity seedInstance;

    @Override
    public ActivitiesModel_SettingActivity.SettingActivitySubcomponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(SettingActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Settings subcomponent. The activity receives its dependencies directly rather than through a
   * presenter.
   */
  private final class SettingActivitySubcomponentImpl
      implements ActivitiesModel_SettingActivity.SettingActivitySubcomponent {
    private Provider<UserService> userServiceProvider;

    private SettingActivitySubcomponentImpl(SettingActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SettingActivitySubcomponentBuilder builder) {
      this.userServiceProvider =
          DoubleCheck.provider(
              NetworkModule_UserServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
    }

    @Override
    public void inject(SettingActivity instance) {
      injectSettingActivity(instance);
    }

    /**
     * No presenter is built. UserManager, the cached UserService and DataPool go straight into the
     * activity, in that order. UserManager and DataPool are root singletons.
     */
    private SettingActivity injectSettingActivity(SettingActivity instance) {
      SettingActivity_MembersInjector.injectMUserManager(instance, userManagerProvider.get());
      SettingActivity_MembersInjector.injectMUserService(instance, userServiceProvider.get());
      SettingActivity_MembersInjector.injectMDataPool(instance, dataPoolProvider.get());
      return instance;
    }
  }

  /**
   * Builder for notifications. build() defaults the network module.
   */
  private final class NotificationActivitySubcomponentBuilder
      extends ActivitiesModel_NotificationActivity.NotificationActivitySubcomponent.Builder {
    private NetworkModule networkModule;

    private NotificationActivity seedInstance;

    @Override
    public ActivitiesModel_NotificationActivity.NotificationActivitySubcomponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            NotificationActivity.class.getCanonicalName() + " must be set");
      }
      return new NotificationActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(NotificationActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Notification subcomponent with one cached CircleService.
   */
  private final class NotificationActivitySubcomponentImpl
      implements ActivitiesModel_NotificationActivity.NotificationActivitySubcomponent {
    private Provider<CircleService> circleServiceProvider;

    private NotificationActivitySubcomponentImpl(NotificationActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NotificationActivitySubcomponentBuilder builder) {
      this.circleServiceProvider =
          DoubleCheck.provider(
              NetworkModule_CircleServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
    }

    @Override
    public void inject(NotificationActivity instance) {
      injectNotificationActivity(instance);
    }

    /**
     * The presenter is built on the cached CircleService.
     */
    private NotificationPresenter getNotificationPresenter() {
      return new NotificationPresenter(circleServiceProvider.get());
    }

    private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
      NotificationActivity_MembersInjector.injectMPresenter(instance, getNotificationPresenter());
      return instance;
    }
  }

  /**
   * Builder for circle details. build() defaults the network module.
   */
  private final class CircleDetailActivitySubcomponentBuilder
      extends ActivitiesModel_CircleDetailActivity.CircleDetailActivitySubcomponent.Builder {
    private NetworkModule networkModule;

    private CircleDetailActivity seedInstance;

    @Override
    public ActivitiesModel_CircleDetailActivity.CircleDetailActivitySubcomponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            CircleDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new CircleDetailActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CircleDetailActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Circle-detail subcomponent with its own cached CircleService, separate from the other circle
   * screens.
   */
  private final class CircleDetailActivitySubcomponentImpl
      implements ActivitiesModel_CircleDetailActivity.CircleDetailActivitySubcomponent {
    private Provider<CircleService> circleServiceProvider;

    private CircleDetailActivitySubcomponentImpl(CircleDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CircleDetailActivitySubcomponentBuilder builder) {
      this.circleServiceProvider =
          DoubleCheck.provider(
              NetworkModule_CircleServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
    }

    @Override
    public void inject(CircleDetailActivity instance) {
      injectCircleDetailActivity(instance);
    }

    /**
     * Builds a new presenter on each call, sharing the cached service.
     */
    private CircleDetailPresenter getCircleDetailPresenter() {
      return new CircleDetailPresenter(circleServiceProvider.get());
    }

    private CircleDetailActivity injectCircleDetailActivity(CircleDetailActivity instance) {
      CircleDetailActivity_MembersInjector.injectMPresenter(instance, getCircleDetailPresenter());
      return instance;
    }
  }

  /**
   * Builder for circle comments. build() defaults the network module.
   */
  private final class CircleCommentActivitySubcomponentBuilder
      extends ActivitiesModel_CircleCommentActivity.CircleCommentActivitySubcomponent.Builder {
    private NetworkModule networkModule;

    private CircleCommentActivity seedInstance;

    @Override
    public ActivitiesModel_CircleCommentActivity.CircleCommentActivitySubcomponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            CircleCommentActivity.class.getCanonicalName() + " must be set");
      }
      return new CircleCommentActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CircleCommentActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Circle-comment subcomponent with one cached CircleService.
   */
  private final class CircleCommentActivitySubcomponentImpl
      implements ActivitiesModel_CircleCommentActivity.CircleCommentActivitySubcomponent {
    private Provider<CircleService> circleServiceProvider;

    private CircleCommentActivitySubcomponentImpl(CircleCommentActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CircleCommentActivitySubcomponentBuilder builder) {
      this.circleServiceProvider =
          DoubleCheck.provider(
              NetworkModule_CircleServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
    }

    @Override
    public void inject(CircleCommentActivity instance) {
      injectCircleCommentActivity(instance);
    }

    /**
     * The presenter is built on the cached CircleService.
     */
    private CircleCommentPresenter getCircleCommentPresenter() {
      return new CircleCommentPresenter(circleServiceProvider.get());
    }

    private CircleCommentActivity injectCircleCommentActivity(CircleCommentActivity instance) {
      CircleCommentActivity_MembersInjector.injectMPresenter(instance, getCircleCommentPresenter());
      return instance;
    }
  }

  /**
   * Builder for the publish screen. Its abstract type is nested under
   * ActivitiesModel_PublishActivity, while the map key is CirclePublishActivity.class.
   */
  private final class CirclePublishActivitySubcomponentBuilder
      extends ActivitiesModel_PublishActivity.CirclePublishActivitySubcomponent.Builder {
    private NetworkModule networkModule;

    private CirclePublishActivity seedInstance;

    @Override
    public ActivitiesModel_PublishActivity.CirclePublishActivitySubcomponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(
            CirclePublishActivity.class.getCanonicalName() + " must be set");
      }
      return new CirclePublishActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CirclePublishActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Publish subcomponent with one cached CircleService.
   */
  private final class CirclePublishActivitySubcomponentImpl
      implements ActivitiesModel_PublishActivity.CirclePublishActivitySubcomponent {
    private Provider<CircleService> circleServiceProvider;

    private CirclePublishActivitySubcomponentImpl(CirclePublishActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CirclePublishActivitySubcomponentBuilder builder) {
      this.circleServiceProvider =
          DoubleCheck.provider(
              NetworkModule_CircleServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
    }

    @Override
    public void inject(CirclePublishActivity instance) {
      injectCirclePublishActivity(instance);
    }

    /**
     * Builds a new presenter on each call over the cached service.
     */
    private CirclePublishPresenter getCirclePublishPresenter() {
      return new CirclePublishPresenter(circleServiceProvider.get());
    }

    private CirclePublishActivity injectCirclePublishActivity(CirclePublishActivity instance) {
      CirclePublishActivity_MembersInjector.injectMPresenter(instance, getCirclePublishPresenter());
      return instance;
    }
  }

  /**
   * Builder for the home fragment. build() defaults the network module.
   */
  private final class HomeFragmentSubcomponentBuilder
      extends FragmentsModel_HomeFragment.HomeFragmentSubcomponent.Builder {
    private NetworkModule networkModule;

    private HomeFragment seedInstance;

    @Override
    public FragmentsModel_HomeFragment.HomeFragmentSubcomponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
      }
      return new HomeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Home subcomponent caching one UserService.
   */
  private final class HomeFragmentSubcomponentImpl
      implements FragmentsModel_HomeFragment.HomeFragmentSubcomponent {
    private Provider<UserService> userServiceProvider;

    private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final HomeFragmentSubcomponentBuilder builder) {
      this.userServiceProvider =
          DoubleCheck.provider(
              NetworkModule_UserServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
    }

    @Override
    public void inject(HomeFragment instance) {
      injectHomeFragment(instance);
    }

    /**
     * Sets two fields in order: a Hello, then the cached UserService.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // Hello is constructed directly, with no provider or cache, so each injection gets a new
      // one.
      HomeFragment_MembersInjector.injectMHello(instance, new Hello());
      HomeFragment_MembersInjector.injectMUserService(instance, userServiceProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the week fragment. build() defaults the network module.
   */
  private final class WeekFragmentSubcomponentBuilder
      extends FragmentsModel_WeekFragment.WeekFragmentSubcomponent.Builder {
    private NetworkModule networkModule;

    private WeekFragment seedInstance;

    @Override
    public FragmentsModel_WeekFragment.WeekFragmentSubcomponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(WeekFragment.class.getCanonicalName() + " must be set");
      }
      return new WeekFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WeekFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Week-fragment subcomponent with one cached CoinService and one cached GoalService.
   */
  private final class WeekFragmentSubcomponentImpl
      implements FragmentsModel_WeekFragment.WeekFragmentSubcomponent {
    private Provider<CoinService> coinServiceProvider;

    private Provider<GoalService> goalServiceProvider;

    private WeekFragmentSubcomponentImpl(WeekFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WeekFragmentSubcomponentBuilder builder) {
      this.coinServiceProvider =
          DoubleCheck.provider(
              NetworkModule_CoinServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
      this.goalServiceProvider =
          DoubleCheck.provider(
              NetworkModule_GoalServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
    }

    @Override
    public void inject(WeekFragment instance) {
      injectWeekFragment(instance);
    }

    /**
     * Argument order: the root UserManager, then the coin service, then the goal service.
     */
    private WeekPresenter getWeekPresenter() {
      return new WeekPresenter(userManagerProvider.get(), coinServiceProvider.get(), goalServiceProvider.get());
    }

    private WeekFragment injectWeekFragment(WeekFragment instance) {
      WeekFragment_MembersInjector.injectMPresenter(instance, getWeekPresenter());
      return instance;
    }
  }

  /**
   * Builder for the month fragment. build() defaults the network module.
   */
  private final class MonthFragmentSubcomponentBuilder
      extends FragmentsModel_MonthFragment.MonthFragmentSubcomponent.Builder {
    private NetworkModule networkModule;

    private MonthFragment seedInstance;

    @Override
    public FragmentsModel_MonthFragment.MonthFragmentSubcomponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(MonthFragment.class.getCanonicalName() + " must be set");
      }
      return new MonthFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MonthFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Month-fragment subcomponent, with the same two services as the week fragment but its own
   * cached copies.
   */
  private final class MonthFragmentSubcomponentImpl
      implements FragmentsModel_MonthFragment.MonthFragmentSubcomponent {
    private Provider<CoinService> coinServiceProvider;

    private Provider<GoalService> goalServiceProvider;

    private MonthFragmentSubcomponentImpl(MonthFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MonthFragmentSubcomponentBuilder builder) {
      this.coinServiceProvider =
          DoubleCheck.provider(
              NetworkModule_CoinServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
      this.goalServiceProvider =
          DoubleCheck.provider(
              NetworkModule_GoalServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
    }

    @Override
    public void inject(MonthFragment instance) {
      injectMonthFragment(instance);
    }

    /**
     * Same argument order as WeekPresenter: UserManager, coin service, goal service.
     */
    private MonthPresenter getMonthPresenter() {
      return new MonthPresenter(userManagerProvider.get(), coinServiceProvider.get(), goalServiceProvider.get());
    }

    private MonthFragment injectMonthFragment(MonthFragment instance) {
      MonthFragment_MembersInjector.injectMPresenter(instance, getMonthPresenter());
      return instance;
    }
  }

  /**
   * Builder for the moments fragment. build() defaults the DaoModule.
   */
  private final class MomentsFragmentSubcomponentBuilder
      extends FragmentsModel_MomentsFragment.MomentsFragmentSubcomponent.Builder {
    private DaoModule daoModule;

    private MomentsFragment seedInstance;

    @Override
    public FragmentsModel_MomentsFragment.MomentsFragmentSubcomponent build() {
      if (daoModule == null) {
        this.daoModule = new DaoModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(MomentsFragment.class.getCanonicalName() + " must be set");
      }
      return new MomentsFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MomentsFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Moments subcomponent: the nine DAOs behind a GoalModel.
   */
  private final class MomentsFragmentSubcomponentImpl
      implements FragmentsModel_MomentsFragment.MomentsFragmentSubcomponent {
    private Provider<GoalDao> goalDaoProvider;

    private Provider<GoalFolderDao> goalFolderDaoProvider;

    private Provider<CoinDao> coinDaoProvider;

    private Provider<GoalStepDao> goalStepDaoProvider;

    private Provider<GoalOkrInfoDao> goalOkrInfoDaoProvider;

    private Provider<GoalMappingDao> goalMappingDaoProvider;

    private Provider<GoalTopMappingDao> goalTopMappingDaoProvider;

    private Provider<GoalTagMappingDao> goalTagMappingDaoProvider;

    private Provider<GoalTagDao> goalTagDaoProvider;

    private MomentsFragmentSubcomponentImpl(MomentsFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MomentsFragmentSubcomponentBuilder builder) {
      this.goalDaoProvider = DoubleCheck.provider(DaoModule_GoalDaoFactory.create(builder.daoModule));
      this.goalFolderDaoProvider =
          DoubleCheck.provider(DaoModule_GoalFolderDaoFactory.create(builder.daoModule));
      this.coinDaoProvider = DoubleCheck.provider(DaoModule_CoinDaoFactory.create(builder.daoModule));
      this.goalStepDaoProvider =
          DoubleCheck.provider(DaoModule_GoalStepDaoFactory.create(builder.daoModule));
      this.goalOkrInfoDaoProvider =
          DoubleCheck.provider(DaoModule_GoalOkrInfoDaoFactory.create(builder.daoModule));
      this.goalMappingDaoProvider =
          DoubleCheck.provider(DaoModule_GoalMappingDaoFactory.create(builder.daoModule));
      this.goalTopMappingDaoProvider =
          DoubleCheck.provider(DaoModule_GoalTopMappingDaoFactory.create(builder.daoModule));
      this.goalTagMappingDaoProvider =
          DoubleCheck.provider(DaoModule_GoalTagMappingDaoFactory.create(builder.daoModule));
      this.goalTagDaoProvider =
          DoubleCheck.provider(DaoModule_GoalTagDaoFactory.create(builder.daoModule));
    }

    @Override
    public void inject(MomentsFragment instance) {
      injectMomentsFragment(instance);
    }

    private GoalMappingModel getGoalMappingModel() {
      return new GoalMappingModel(goalMappingDaoProvider.get());
    }

    private GoalTopMappingModel getGoalTopMappingModel() {
      return new GoalTopMappingModel(goalTopMappingDaoProvider.get());
    }

    private GoalTagMappingModel getGoalTagMappingModel() {
      return new GoalTagMappingModel(goalTagMappingDaoProvider.get(), goalTagDaoProvider.get());
    }

    /**
     * One GoalModel per presenter call, over this subcomponent's cached DAOs.
     */
    private GoalModel getGoalModel() {
      return new GoalModel(
          goalDaoProvider.get(),
          goalFolderDaoProvider.get(),
          coinDaoProvider.get(),
          goalStepDaoProvider.get(),
          goalOkrInfoDaoProvider.get(),
          getGoalMappingModel(),
          getGoalTopMappingModel(),
          getGoalTagMappingModel(),
          dataPoolProvider.get());
    }

    /**
     * goalDao goes in both directly and inside the GoalModel, and the two are the same cached
     * object.
     */
    private MomentsPresenter getMomentsPresenter() {
      return new MomentsPresenter(goalDaoProvider.get(), getGoalModel(), userManagerProvider.get());
    }

    /**
     * Only mPresenter is set.
     */
    private MomentsFragment injectMomentsFragment(MomentsFragment instance) {
      MomentsFragment_MembersInjector.injectMPresenter(instance, getMomentsPresenter());
      return instance;
    }
  }

  /**
   * Builder for the goal fragment. Both modules are defaulted, network first.
   */
  private final class GoalFragmentSubcomponentBuilder
      extends FragmentsModel_GoalFragment.GoalFragmentSubcomponent.Builder {
    private DaoModule daoModule;

    private NetworkModule networkModule;

    private GoalFragment seedInstance;

    @Override
    public FragmentsModel_GoalFragment.GoalFragmentSubcomponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (daoModule == null) {
        this.daoModule = new DaoModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(GoalFragment.class.getCanonicalName() + " must be set");
      }
      return new GoalFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GoalFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Goal-fragment subcomponent. Its providers match the move-goal screen's: two services and nine
   * DAOs.
   */
  private final class GoalFragmentSubcomponentImpl
      implements FragmentsModel_GoalFragment.GoalFragmentSubcomponent {
    private Provider<GoalService> goalServiceProvider;

    private Provider<GoalFolderService> goalFolderServiceProvider;

    private Provider<GoalDao> goalDaoProvider;

    private Provider<GoalOkrInfoDao> goalOkrInfoDaoProvider;

    private Provider<CoinDao> coinDaoProvider;

    private Provider<GoalStepDao> goalStepDaoProvider;

    private Provider<GoalFolderDao> goalFolderDaoProvider;

    private Provider<GoalMappingDao> goalMappingDaoProvider;

    private Provider<GoalTopMappingDao> goalTopMappingDaoProvider;

    private Provider<GoalTagMappingDao> goalTagMappingDaoProvider;

    private Provider<GoalTagDao> goalTagDaoProvider;

    private GoalFragmentSubcomponentImpl(GoalFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final GoalFragmentSubcomponentBuilder builder) {
      // Both services get this builder's NetworkModule and the root serviceFactoryProvider.
      this.goalServiceProvider =
          DoubleCheck.provider(
              NetworkModule_GoalServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
      this.goalFolderServiceProvider =
          DoubleCheck.provider(
              NetworkModule_GoalFolderServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
      this.goalDaoProvider = DoubleCheck.provider(DaoModule_GoalDaoFactory.create(builder.daoModule));
      this.goalOkrInfoDaoProvider =
          DoubleCheck.provider(DaoModule_GoalOkrInfoDaoFactory.create(builder.daoModule));
      this.coinDaoProvider = DoubleCheck.provider(DaoModule_CoinDaoFactory.create(builder.daoModule));
      this.goalStepDaoProvider =
          DoubleCheck.provider(DaoModule_GoalStepDaoFactory.create(builder.daoModule));
      this.goalFolderDaoProvider =
          DoubleCheck.provider(DaoModule_GoalFolderDaoFactory.create(builder.daoModule));
      this.goalMappingDaoProvider =
          DoubleCheck.provider(DaoModule_GoalMappingDaoFactory.create(builder.daoModule));
      this.goalTopMappingDaoProvider =
          DoubleCheck.provider(DaoModule_GoalTopMappingDaoFactory.create(builder.daoModule));
      this.goalTagMappingDaoProvider =
          DoubleCheck.provider(DaoModule_GoalTagMappingDaoFactory.create(builder.daoModule));
      this.goalTagDaoProvider =
          DoubleCheck.provider(DaoModule_GoalTagDaoFactory.create(builder.daoModule));
    }

    @Override
    public void inject(GoalFragment instance) {
      injectGoalFragment(instance);
    }

    private GoalMappingModel getGoalMappingModel() {
      return new GoalMappingModel(goalMappingDaoProvider.get());
    }

    private GoalTopMappingModel getGoalTopMappingModel() {
      return new GoalTopMappingModel(goalTopMappingDaoProvider.get());
    }

    private GoalTagMappingModel getGoalTagMappingModel() {
      return new GoalTagMappingModel(goalTagMappingDaoProvider.get(), goalTagDaoProvider.get());
    }

    /**
     * Called once per injection, from getGoalPresenter.
     */
    private GoalModel getGoalModel() {
      return new GoalModel(
          goalDaoProvider.get(),
          goalFolderDaoProvider.get(),
          coinDaoProvider.get(),
          goalStepDaoProvider.get(),
          goalOkrInfoDaoProvider.get(),
          getGoalMappingModel(),
          getGoalTopMappingModel(),
          getGoalTagMappingModel(),
          dataPoolProvider.get());
    }

    /**
     * Wraps goalDao, coinDao and its own new GoalTopMappingModel.
     */
    private GoalLivenessModel getGoalLivenessModel() {
      return new GoalLivenessModel(goalDaoProvider.get(), coinDaoProvider.get(), getGoalTopMappingModel());
    }

    private GoalFolderModel getGoalFolderModel() {
      return new GoalFolderModel(goalFolderDaoProvider.get());
    }

    /**
     * Counting one injection: the presenter gets one GoalModel and one GoalLivenessModel, which
     * means two GoalTopMappingModel objects, both over the single cached GoalTopMappingDao.
     */
    private GoalPresenter getGoalPresenter() {
      return new GoalPresenter(
          goalServiceProvider.get(),
          goalFolderServiceProvider.get(),
          goalDaoProvider.get(),
          goalOkrInfoDaoProvider.get(),
          coinDaoProvider.get(),
          goalStepDaoProvider.get(),
          dataPoolProvider.get(),
          userManagerProvider.get(),
          getGoalModel(),
          getGoalLivenessModel(),
          getGoalFolderModel());
    }

    /**
     * Sets the presenter, then the DataPool.
     */
    private GoalFragment injectGoalFragment(GoalFragment instance) {
      GoalFragment_MembersInjector.injectMPresenter(instance, getGoalPresenter());
      // The same root DataPool that the presenter holds.
      GoalFragment_MembersInjector.injectMDataPool(instance, dataPoolProvider.get());
      return instance;
    }
  }

  /**
   * Builder for the coin fragment. Both modules are defaulted, DAO first.
   */
  private final class CoinFragmentSubcomponentBuilder
      extends FragmentsModel_CoinFragment.CoinFragmentSubcomponent.Builder {
    private DaoModule daoModule;

    private NetworkModule networkModule;

    private CoinFragment seedInstance;

    @Override
    public FragmentsModel_CoinFragment.CoinFragmentSubcomponent build() {
      if (daoModule == null) {
        this.daoModule = new DaoModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(CoinFragment.class.getCanonicalName() + " must be set");
      }
      return new CoinFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CoinFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Coin-fragment subcomponent: twelve DAOs and one CoinService, more DAOs than any other screen
   * here.
   */
  private final class CoinFragmentSubcomponentImpl
      implements FragmentsModel_CoinFragment.CoinFragmentSubcomponent {
    private Provider<CoinDao> coinDaoProvider;

    private Provider<GoalDao> goalDaoProvider;

    private Provider<GoalFolderDao> goalFolderDaoProvider;

    private Provider<GoalStepDao> goalStepDaoProvider;

    private Provider<GoalOkrInfoDao> goalOkrInfoDaoProvider;

    private Provider<GoalMappingDao> goalMappingDaoProvider;

    private Provider<GoalTopMappingDao> goalTopMappingDaoProvider;

    private Provider<GoalTagMappingDao> goalTagMappingDaoProvider;

    private Provider<GoalTagDao> goalTagDaoProvider;

    private Provider<CoinImageDao> coinImageDaoProvider;

    private Provider<CoinCategoryMappingDao> coinCategoryMappingDaoProvider;

    private Provider<CoinVersionDao> coinVersionDaoProvider;

    private Provider<CoinService> coinServiceProvider;

    private CoinFragmentSubcomponentImpl(CoinFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Nine of these DAOs feed the GoalModel. coinImage, coinCategoryMapping and coinVersion go
     * only to the presenter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CoinFragmentSubcomponentBuilder builder) {
      this.coinDaoProvider = DoubleCheck.provider(DaoModule_CoinDaoFactory.create(builder.daoModule));
      this.goalDaoProvider = DoubleCheck.provider(DaoModule_GoalDaoFactory.create(builder.daoModule));
      this.goalFolderDaoProvider =
          DoubleCheck.provider(DaoModule_GoalFolderDaoFactory.create(builder.daoModule));
      this.goalStepDaoProvider =
          DoubleCheck.provider(DaoModule_GoalStepDaoFactory.create(builder.daoModule));
      this.goalOkrInfoDaoProvider =
          DoubleCheck.provider(DaoModule_GoalOkrInfoDaoFactory.create(builder.daoModule));
      this.goalMappingDaoProvider =
          DoubleCheck.provider(DaoModule_GoalMappingDaoFactory.create(builder.daoModule));
      this.goalTopMappingDaoProvider =
          DoubleCheck.provider(DaoModule_GoalTopMappingDaoFactory.create(builder.daoModule));
      this.goalTagMappingDaoProvider =
          DoubleCheck.provider(DaoModule_GoalTagMappingDaoFactory.create(builder.daoModule));
      this.goalTagDaoProvider =
          DoubleCheck.provider(DaoModule_GoalTagDaoFactory.create(builder.daoModule));
      this.coinImageDaoProvider =
          DoubleCheck.provider(DaoModule_CoinImageDaoFactory.create(builder.daoModule));
      this.coinCategoryMappingDaoProvider =
          DoubleCheck.provider(DaoModule_CoinCategoryMappingDaoFactory.create(builder.daoModule));
      this.coinVersionDaoProvider =
          DoubleCheck.provider(DaoModule_CoinVersionDaoFactory.create(builder.daoModule));
      this.coinServiceProvider =
          DoubleCheck.provider(
              NetworkModule_CoinServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
    }

    @Override
    public void inject(CoinFragment instance) {
      injectCoinFragment(instance);
    }

    private GoalMappingModel getGoalMappingModel() {
      return new GoalMappingModel(goalMappingDaoProvider.get());
    }

    private GoalTopMappingModel getGoalTopMappingModel() {
      return new GoalTopMappingModel(goalTopMappingDaoProvider.get());
    }

    private GoalTagMappingModel getGoalTagMappingModel() {
      return new GoalTagMappingModel(goalTagMappingDaoProvider.get(), goalTagDaoProvider.get());
    }

    /**
     * One GoalModel per presenter call, over the cached DAOs and the root DataPool.
     */
    private GoalModel getGoalModel() {
      return new GoalModel(
          goalDaoProvider.get(),
          goalFolderDaoProvider.get(),
          coinDaoProvider.get(),
          goalStepDaoProvider.get(),
          goalOkrInfoDaoProvider.get(),
          getGoalMappingModel(),
          getGoalTopMappingModel(),
          getGoalTagMappingModel(),
          dataPoolProvider.get());
    }

    /**
     * Ten positional arguments. coinDao, goalDao and goalStepDao are passed both directly and
     * inside the GoalModel, and DoubleCheck makes each pair the same object.
     */
    private CoinPresenter getCoinPresenter() {
      return new CoinPresenter(
          coinDaoProvider.get(),
          getGoalModel(),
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
     * Only mPresenter is set.
     */
    private CoinFragment injectCoinFragment(CoinFragment instance) {
      CoinFragment_MembersInjector.injectMPresenter(instance, getCoinPresenter());
      return instance;
    }
  }

  /**
   * Builder for the circle fragment. Its abstract type is nested under
   * FragmentsModel_FinderFragment, and build() defaults the network module.
   */
  private final class CircleFragmentSubcomponentBuilder
      extends FragmentsModel_FinderFragment.CircleFragmentSubcomponent.Builder {
    private NetworkModule networkModule;

    private CircleFragment seedInstance;

    @Override
    public FragmentsModel_FinderFragment.CircleFragmentSubcomponent build() {
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (seedInstance == null) {
        throw new IllegalStateException(CircleFragment.class.getCanonicalName() + " must be set");
      }
      return new CircleFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CircleFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Circle-fragment subcomponent with one cached CircleService.
   */
  private final class CircleFragmentSubcomponentImpl
      implements FragmentsModel_FinderFragment.CircleFragmentSubcomponent {
    private Provider<CircleService> circleServiceProvider;

    private CircleFragmentSubcomponentImpl(CircleFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CircleFragmentSubcomponentBuilder builder) {
      this.circleServiceProvider =
          DoubleCheck.provider(
              NetworkModule_CircleServiceFactory.create(
                  builder.networkModule, serviceFactoryProvider));
    }

    @Override
    public void inject(CircleFragment instance) {
      injectCircleFragment(instance);
    }

    /**
     * Builds a new presenter on the cached service.
     */
    private CirclePresenter getCirclePresenter() {
      return new CirclePresenter(circleServiceProvider.get());
    }

    /**
     * Sets mPresenter and returns the same fragment.
     */
    private CircleFragment injectCircleFragment(CircleFragment instance) {
      CircleFragment_MembersInjector.injectMPresenter(instance, getCirclePresenter());
      return instance;
    }
  }
}
