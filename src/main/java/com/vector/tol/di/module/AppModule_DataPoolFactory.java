/*
 * Dagger factory for DataPool: get() and provideInstance both end in proxyDataPool, which calls
 * AppModule.dataPool() on the held module. A null result throws NullPointerException with the
 * shown message. The factory caches nothing, so each get() builds a new DataPool.
 */
package com.vector.tol.di.module;

import com.vector.emvp.model.DataPool;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_DataPoolFactory implements Factory<DataPool> {
  private final AppModule module;

  public AppModule_DataPoolFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DataPool get() {
    return provideInstance(module);
  }

  public static DataPool provideInstance(AppModule module) {
    return proxyDataPool(module);
  }

  public static AppModule_DataPoolFactory create(AppModule module) {
    return new AppModule_DataPoolFactory(module);
  }

  public static DataPool proxyDataPool(AppModule instance) {
    return Preconditions.checkNotNull(instance.dataPool(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
