/*
 * Declares to Dagger, for each activity listed, a subcomponent that can inject it and which of
 * NetworkModule and DaoModule that subcomponent installs. Dagger reads these annotations while
 * building; no method here is ever called, and only the return type and the modules list matter.
 * Each entry corresponds to a per-activity module class that holds a nested subcomponent and puts
 * that subcomponent's builder into a map keyed by the activity class.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.DaoModule;
import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.activity.AesEncryptActivity;
import com.vector.tol.ui.activity.AesSettingActivity;
import com.vector.tol.ui.activity.CallSystem2Activity;
import com.vector.tol.ui.activity.CategoryActivity;
import com.vector.tol.ui.activity.CircleCommentActivity;
import com.vector.tol.ui.activity.CircleDetailActivity;
import com.vector.tol.ui.activity.CirclePublishActivity;
import com.vector.tol.ui.activity.CoinParserActivity;
import com.vector.tol.ui.activity.CoinRecordActivity;
import com.vector.tol.ui.activity.CoinSearchActivity;
import com.vector.tol.ui.activity.ForgetPasswordActivity;
import com.vector.tol.ui.activity.GoalCoinActivity;
import com.vector.tol.ui.activity.GoalCreateActivity;
import com.vector.tol.ui.activity.GoalDetailActivity;
import com.vector.tol.ui.activity.GoalTop3Activity;
import com.vector.tol.ui.activity.InitActivity;
import com.vector.tol.ui.activity.LoginActivity;
import com.vector.tol.ui.activity.MoveGoalActivity;
import com.vector.tol.ui.activity.NotificationActivity;
import com.vector.tol.ui.activity.PayActivity;
import com.vector.tol.ui.activity.ProfileActivity;
import com.vector.tol.ui.activity.RegisterActivity;
import com.vector.tol.ui.activity.SettingActivity;
import com.vector.tol.ui.activity.WeekActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Dagger only uses these declarations when a component or another module includes this one. Its
 * bindings reach an activity only once that activity is handed to an injector.
 */
@Module
public interface ActivitiesModel {

    /**
     * Both modules are installed, so GoalCoinActivity can request network and DAO bindings. Most
     * entries follow this pattern.
     */
    @ContributesAndroidInjector(modules = {NetworkModule.class, DaoModule.class})
    GoalCoinActivity goalCoinActivity();

    @ContributesAndroidInjector(modules = {NetworkModule.class, DaoModule.class})
    InitActivity initActivity();

    /**
     * Only NetworkModule is installed here. Any DAO binding that LoginActivity asks for must come
     * from a parent component, or graph validation fails the build.
     */
    @ContributesAndroidInjector(modules = NetworkModule.class)
    LoginActivity loginActivity();

    @ContributesAndroidInjector(modules = {NetworkModule.class, DaoModule.class})
    MoveGoalActivity moveGoalActivity();

    @ContributesAndroidInjector(modules = {NetworkModule.class, DaoModule.class})
    PayActivity payActivity();

    @ContributesAndroidInjector(modules = {NetworkModule.class, DaoModule.class})
    ProfileActivity profileActivity();

    @ContributesAndroidInjector(modules = {NetworkModule.class, DaoModule.class})
    RegisterActivity registerActivity();

    @ContributesAndroidInjector(modules = {NetworkModule.class, DaoModule.class})
    GoalCreateActivity goalCreateActivity();

    @ContributesAndroidInjector(modules = {NetworkModule.class, DaoModule.class})
    CategoryActivity categoryActivity();

    /**
     * This is the reverse case: GoalDetailActivity gets DaoModule but not NetworkModule.
     */
    @ContributesAndroidInjector(modules = DaoModule.class)
    GoalDetailActivity goalDetailActivity();

    @ContributesAndroidInjector(modules = NetworkModule.class)
    WeekActivity weekActivity();

    @ContributesAndroidInjector(modules = NetworkModule.class)
    CircleDetailActivity circleDetailActivity();

    /**
     * The method name does not match the type. Dagger keys the injector by the return type, so
     * renaming the method changes nothing. Listing the same activity type twice would give a
     * duplicate map key and fail the build.
     */
    @ContributesAndroidInjector(modules = NetworkModule.class)
    CirclePublishActivity publishActivity();

    @ContributesAndroidInjector(modules = NetworkModule.class)
    CircleCommentActivity circleCommentActivity();

    @ContributesAndroidInjector(modules = NetworkModule.class)
    SettingActivity settingActivity();

    @ContributesAndroidInjector(modules = NetworkModule.class)
    ForgetPasswordActivity forgetPasswordActivity();

    @ContributesAndroidInjector(modules = {NetworkModule.class, DaoModule.class})
    CallSystem2Activity callSystem2Activity();

    @ContributesAndroidInjector(modules = NetworkModule.class)
    NotificationActivity notificationActivity();

    @ContributesAndroidInjector(modules = NetworkModule.class)
    GoalTop3Activity goalTop3Activity();

    @ContributesAndroidInjector(modules = {NetworkModule.class, DaoModule.class})
    AesSettingActivity aesSettingActivity();

    @ContributesAndroidInjector(modules = {NetworkModule.class, DaoModule.class})
    AesEncryptActivity aesEncryptActivity();

    @ContributesAndroidInjector(modules = {NetworkModule.class, DaoModule.class})
    CoinParserActivity coinParserActivity();

    @ContributesAndroidInjector(modules = {NetworkModule.class, DaoModule.class})
    CoinSearchActivity coinSearchActivity();

    /**
     * A new activity needs a method like this one, and its modules list decides which extra
     * bindings that activity's subcomponent adds.
     */
    @ContributesAndroidInjector(modules = {NetworkModule.class, DaoModule.class})
    CoinRecordActivity coinRecordActivity();

}
