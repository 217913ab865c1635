package com.vector.tol.app;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.vector.tol.manager.CoinCategoryManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
    /**
     * Providers are held, not values; each injectMembers call takes a fresh get() from every
     * provider.
     */
    private final Provider<DispatchingAndroidInjector<Activity>> mDispatchingAndroidInjectorProvider;

    private final Provider<DispatchingAndroidInjector<Fragment>>
            mFragmentDispatchingAndroidInjectorProvider;

    private final Provider<CoinCategoryManager> mCoinCategoryManagerProvider;

    public App_MembersInjector(
            Provider<DispatchingAndroidInjector<Activity>> mDispatchingAndroidInjectorProvider,
            Provider<DispatchingAndroidInjector<Fragment>> mFragmentDispatchingAndroidInjectorProvider,
            Provider<CoinCategoryManager> mCoinCategoryManagerProvider) {
        this.mDispatchingAndroidInjectorProvider = mDispatchingAndroidInjectorProvider;
        this.mFragmentDispatchingAndroidInjectorProvider = mFragmentDispatchingAndroidInjectorProvider;
        this.mCoinCategoryManagerProvider = mCoinCategoryManagerProvider;
    }

    public static MembersInjector<App> create(
            Provider<DispatchingAndroidInjector<Activity>> mDispatchingAndroidInjectorProvider,
            Provider<DispatchingAndroidInjector<Fragment>> mFragmentDispatchingAndroidInjectorProvider,
            Provider<CoinCategoryManager> mCoinCategoryManagerProvider) {
        return new App_MembersInjector(mDispatchingAndroidInjectorProvider,
                mFragmentDispatchingAndroidInjectorProvider, mCoinCategoryManagerProvider);
    }

    @Override
    public void injectMembers(App instance) {
        // The three fields are independent, so their order here does not matter.
        injectMDispatchingAndroidInjector(instance, mDispatchingAndroidInjectorProvider.get());
        injectMFragmentDispatchingAndroidInjector(instance,
                mFragmentDispatchingAndroidInjectorProvider.get());
        injectMCoinCategoryManager(instance, mCoinCategoryManagerProvider.get());
    }

    /**
     * Static setters let a single field be written directly, without a Provider.
     */
    public static void injectMDispatchingAndroidInjector(App instance,
            DispatchingAndroidInjector<Activity> mDispatchingAndroidInjector) {
        instance.mDispatchingAndroidInjector = mDispatchingAndroidInjector;
    }

    public static void injectMFragmentDispatchingAndroidInjector(App instance,
            DispatchingAndroidInjector<Fragment> mFragmentDispatchingAndroidInjector) {
        instance.mFragmentDispatchingAndroidInjector = mFragmentDispatchingAndroidInjector;
    }

    public static void injectMCoinCategoryManager(App instance,
            CoinCategoryManager mCoinCategoryManager) {
        instance.mCoinCategoryManager = mCoinCategoryManager;
    }
}
