/*
 * Fills HomeFragment's mHello and mUserService fields from two Dagger providers. injectMembers
 * calls each provider once per call, assigning the Hello before the UserService. The static create
 * factory builds the injector, and the two static helpers set one field each, which relies on
 * those fields being visible within this package.
 */
package com.vector.tol.ui.fragment;

import com.vector.tol.emvp.service.UserService;
import com.vector.tol.entity.Hello;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<Hello> mHelloProvider;

  private final Provider<UserService> mUserServiceProvider;

  public HomeFragment_MembersInjector(Provider<Hello> mHelloProvider,
      Provider<UserService> mUserServiceProvider) {
    this.mHelloProvider = mHelloProvider;
    this.mUserServiceProvider = mUserServiceProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<Hello> mHelloProvider,
      Provider<UserService> mUserServiceProvider) {
    return new HomeFragment_MembersInjector(mHelloProvider, mUserServiceProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectMHello(instance, mHelloProvider.get());
    injectMUserService(instance, mUserServiceProvider.get());
  }

  public static void injectMHello(HomeFragment instance, Hello mHello) {
    instance.mHello = mHello;
  }

  public static void injectMUserService(HomeFragment instance, UserService mUserService) {
    instance.mUserService = mUserService;
  }
}
