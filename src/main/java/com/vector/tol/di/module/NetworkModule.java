/*
 * Dagger module that turns the shared ServiceFactory into typed service objects for payment, user,
 * coin, goal, goal folder, circle and coin category calls. Each method passes the application
 * instance and one interface class to createService and returns the result as that interface. None
 * of these bindings is scoped, so every injection calls createService again, while the
 * ServiceFactory itself comes from AppModule's singleton binding.
 */
package com.vector.tol.di.module;

import com.vector.emvp.network.ServiceFactory;
import com.vector.tol.app.App;
import com.vector.tol.emvp.service.CircleService;
import com.vector.tol.emvp.service.CoinCategoryService;
import com.vector.tol.emvp.service.CoinService;
import com.vector.tol.emvp.service.GoalFolderService;
import com.vector.tol.emvp.service.GoalService;
import com.vector.tol.emvp.service.PayService;
import com.vector.tol.emvp.service.UserService;

import dagger.Module;
import dagger.Provides;

@Module
public class NetworkModule {

    /**
     * The ServiceFactory parameter is resolved by Dagger, so this module only works in a component
     * that also includes AppModule or another ServiceFactory binding.
     */
    @Provides
    PayService payService(ServiceFactory factory){
        return factory.createService(App.sInstance, PayService.class);
    }

    @Provides
    UserService userService(ServiceFactory factory){
        return factory.createService(App.sInstance, UserService.class);
    }

    @Provides
    CoinService coinService(ServiceFactory factory){
        return factory.createService(App.sInstance, CoinService.class);
    }

    @Provides
    GoalService goalService(ServiceFactory factory){
        return factory.createService(App.sInstance, GoalService.class);
    }

    @Provides
    GoalFolderService goalFolderService(ServiceFactory factory){
        return factory.createService(App.sInstance, GoalFolderService.class);
    }

    /**
     * App.sInstance is read each time this runs, so it must already be set when the first service
     * is injected.
     */
    @Provides
    CircleService circleService(ServiceFactory factory){
        return factory.createService(App.sInstance, CircleService.class);
    }

    @Provides
    CoinCategoryService coinCategoryService(ServiceFactory factory){
        return factory.createService(App.sInstance, CoinCategoryService.class);
    }
}
