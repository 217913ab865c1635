package com.vector.tol.ui.activity;

import com.vector.emvp.model.DataPool;
import com.vector.tol.emvp.service.UserService;
import com.vector.tol.manager.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector
    implements MembersInjector<SettingActivity> {
  private final Provider<UserManager> mUserManagerProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<DataPool> mDataPoolProvider;

  public SettingActivity_MembersInjector(
      Provider<UserManager> mUserManagerProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<DataPool> mDataPoolProvider) {
    this.mUserManagerProvider = mUserManagerProvider;
    this.mUserServiceProvider = mUserServiceProvider;
    this.mDataPoolProvider = mDataPoolProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<UserManager> mUserManagerProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<DataPool> mDataPoolProvider) {
    return new SettingActivity_MembersInjector(
        mUserManagerProvider, mUserServiceProvider, mDataPoolProvider);
  }

  /**
   * Each call takes get() from every provider in turn. Whether this returns a shared instance is
   * decided by the binding's scope.
   */
  @Override
  public void injectMembers(SettingActivity instance) {
    injectMUserManager(instance, mUserManagerProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
    injectMDataPool(instance, mDataPoolProvider.get());
  }

  public static void injectMUserManager(SettingActivity instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }

  public static void injectMUserService(SettingActivity instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }

  public static void injectMDataPool(SettingActivity instance, DataPool mDataPool) {
    instance.mDataPool = mDataPool;
  }
}
