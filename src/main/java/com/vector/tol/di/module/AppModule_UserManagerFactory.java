/*
 * Dagger factory for UserManager, the only AppModule binding shown with dependencies. It holds
 * providers for UserDao and DataPool, and on each get() it resolves both and passes them to
 * AppModule.userManager(). A null return is rejected with NullPointerException carrying the fixed
 * message.
 */
package com.vector.tol.di.module;

import com.vector.emvp.model.DataPool;
import com.vector.tol.greendao.gen.UserDao;
import com.vector.tol.manager.UserManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_UserManagerFactory implements Factory<UserManager> {
  private final AppModule module;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<DataPool> dataPoolProvider;

  public AppModule_UserManagerFactory(AppModule module, Provider<UserDao> userDaoProvider,
      Provider<DataPool> dataPoolProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
    this.dataPoolProvider = dataPoolProvider;
  }

  @Override
  public UserManager get() {
    return provideInstance(module, userDaoProvider, dataPoolProvider);
  }

  public static UserManager provideInstance(AppModule module, Provider<UserDao> userDaoProvider,
      Provider<DataPool> dataPoolProvider) {
    // Both providers are queried on every call in this order, so scoped providers hand back their
    // shared objects, while module.userManager() creates a fresh UserManager each time this runs.
    return proxyUserManager(module, userDaoProvider.get(), dataPoolProvider.get());
  }

  public static AppModule_UserManagerFactory create(AppModule module,
      Provider<UserDao> userDaoProvider, Provider<DataPool> dataPoolProvider) {
    return new AppModule_UserManagerFactory(module, userDaoProvider, dataPoolProvider);
  }

  public static UserManager proxyUserManager(AppModule instance, UserDao userDao,
      DataPool dataPool) {
    // The static form takes already-resolved arguments, so a caller holding a UserDao and a
    // DataPool can build a UserManager without providers.
    return Preconditions.checkNotNull(instance.userManager(userDao, dataPool), "Cannot return null from a non-@Nullable @Provides method");
  }
}
