/*
 * Supplies ProfileActivity's two @Inject fields. The constructor and create only store the
 * providers, and nothing is fetched until injectMembers runs. That method takes one instance from
 * each provider and assigns it straight into the field, which needs the fields to be
 * package-visible and not private. It must run before onCreate, which reads both fields with no
 * null check.
 */
package com.vector.tol.ui.activity;

import com.vector.tol.emvp.presenter.ProfilePresenter;
import com.vector.tol.manager.UserManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ProfilePresenter> mPresenterProvider;

  private final Provider<UserManager> mUserManagerProvider;

  public ProfileActivity_MembersInjector(Provider<ProfilePresenter> mPresenterProvider,
      Provider<UserManager> mUserManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mUserManagerProvider = mUserManagerProvider;
  }

  public static MembersInjector<ProfileActivity> create(Provider<ProfilePresenter> mPresenterProvider,
      Provider<UserManager> mUserManagerProvider) {
    return new ProfileActivity_MembersInjector(mPresenterProvider, mUserManagerProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // The presenter is set first and then the user manager; neither is read during injection, so
    // the order has no effect.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMUserManager(instance, mUserManagerProvider.get());
  }

  public static void injectMPresenter(ProfileActivity instance, ProfilePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserManager(ProfileActivity instance, UserManager mUserManager) {
    instance.mUserManager = mUserManager;
  }
}
