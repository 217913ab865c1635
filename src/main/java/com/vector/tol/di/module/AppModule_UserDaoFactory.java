/*
 * Dagger factory for UserDao: get() goes through provideInstance and proxyUserDao to
 * AppModule.userDao(), which fetches the DAO from DBManager's session for App.sInstance. A null
 * result raises NullPointerException, and nothing is cached between calls.
 */
package com.vector.tol.di.module;

import com.vector.tol.greendao.gen.UserDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_UserDaoFactory implements Factory<UserDao> {
  private final AppModule module;

  public AppModule_UserDaoFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public UserDao get() {
    return provideInstance(module);
  }

  public static UserDao provideInstance(AppModule module) {
    return proxyUserDao(module);
  }

  public static AppModule_UserDaoFactory create(AppModule module) {
    return new AppModule_UserDaoFactory(module);
  }

  public static UserDao proxyUserDao(AppModule instance) {
    return Preconditions.checkNotNull(instance.userDao(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
