/*
 * Dagger module that exposes greenDAO data-access objects for coins, coin categories, images,
 * versions and mappings, and for goals, folders, steps, tags, OKR info and their mappings. Every
 * method resolves the session through DBManager.getDaoSession with App.sInstance and returns one
 * DAO getter's result. None of these bindings has a scope, so Dagger calls the method again for
 * every injection; whether the same session object comes back each time is up to DBManager.
 */
package com.vector.tol.di.module;

import com.vector.tol.app.App;
import com.vector.tol.greendao.DBManager;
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

import dagger.Module;
import dagger.Provides;

@Module
public class DaoModule {

    /**
     * App.sInstance must already hold the application when this runs, since it is read at call
     * time and passed straight to DBManager.
     */
    @Provides
    CoinCategoryDao coinCategoryDao() {
        return DBManager.getDaoSession(App.sInstance).getCoinCategoryDao();
    }

    @Provides
    CoinDao coinDao() {
        return DBManager.getDaoSession(App.sInstance).getCoinDao();
    }

    @Provides
    CoinImageDao coinImageDao() {
        return DBManager.getDaoSession(App.sInstance).getCoinImageDao();
    }

    @Provides
    CoinVersionDao coinVersionDao() {
        return DBManager.getDaoSession(App.sInstance).getCoinVersionDao();
    }

    @Provides
    CoinCategoryMappingDao coinCategoryMappingDao() {
        return DBManager.getDaoSession(App.sInstance).getCoinCategoryMappingDao();
    }

    @Provides
    GoalFolderDao goalFolderDao() {
        return DBManager.getDaoSession(App.sInstance).getGoalFolderDao();
    }

    @Provides
    GoalDao goalDao() {
        return DBManager.getDaoSession(App.sInstance).getGoalDao();
    }

    @Provides
    GoalStepDao goalStepDao() {
        return DBManager.getDaoSession(App.sInstance).getGoalStepDao();
    }

    @Provides
    GoalMappingDao goalMappingDao() {
        return DBManager.getDaoSession(App.sInstance).getGoalMappingDao();
    }

    @Provides
    GoalTopMappingDao goalTopMappingDao() {
        return DBManager.getDaoSession(App.sInstance).getGoalTopMappingDao();
    }

    @Provides
    GoalTagDao goalTagDao() {
        return DBManager.getDaoSession(App.sInstance).getGoalTagDao();
    }

    @Provides
    GoalTagMappingDao goalTagMappingDao() {
        return DBManager.getDaoSession(App.sInstance).getGoalTagMappingDao();
    }

    @Provides
    GoalOkrInfoDao goalOkrInfoDao() {
        return DBManager.getDaoSession(App.sInstance).getGoalOkrInfoDao();
    }

}
