/*
 * Dagger module that supplies app-wide singletons: a ServiceFactory built from NetworkConfig's
 * host, base parameters and headers, a DataPool and a UserDao tied to App.sInstance, and a
 * UserManager built from those last two. App.sInstance is read when a value is first requested,
 * not when the module is constructed.
 */
package com.vector.tol.di.module;

import com.vector.emvp.model.DataPool;
import com.vector.emvp.network.ServiceFactory;
import com.vector.tol.app.App;
import com.vector.tol.constant.NetworkConfig;
import com.vector.tol.greendao.DBManager;
import com.vector.tol.greendao.gen.UserDao;
import com.vector.tol.manager.UserManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    @Provides
    @Singleton
    ServiceFactory serviceFactory() {
        return new ServiceFactory(NetworkConfig.HOST, NetworkConfig.sBaseParams, NetworkConfig.sBaseHeader);
    }

    @Provides
    @Singleton
    DataPool dataPool() {
        return new DataPool(App.sInstance);
    }

    @Provides
    @Singleton
    UserDao userDao() {
        return DBManager.getDaoSession(App.sInstance).getUserDao();
    }

    @Provides
    @Singleton
    UserManager userManager(UserDao userDao,DataPool dataPool) {
        return new UserManager(userDao,dataPool);
    }

}
