package com.vector.tol.app;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.vector.emvp.entity.TokenExpired;
import com.vector.tol.di.component.AppComponent;
import com.vector.tol.di.component.DaggerAppComponent;
import com.vector.tol.manager.CoinCategoryManager;
import com.vector.tol.ui.activity.LoginActivity;
import com.vector.tol.ui.floating.FloatingGoalRunningViewHolder;
import com.vector.tol.ui.notification.NotifyId;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

/**
 * Process-wide setup: screen size, storage paths, the notification channel and the Dagger graph.
 * It also tracks whether any activity is started.
 */
public class App extends Application implements HasActivityInjector {

    /**
     * Set first in onCreate, so it is usable by everything that runs after the application is
     * created.
     */
    public static App sInstance;
    public static int sScreenWidth;
    public static int sScreenHeight;

    @Inject
    DispatchingAndroidInjector<Activity> mDispatchingAndroidInjector;
    @Inject
    DispatchingAndroidInjector<Fragment> mFragmentDispatchingAndroidInjector;
    @Inject
    CoinCategoryManager mCoinCategoryManager;

    private int mStartedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Read once at startup, so a later rotation does not change these values.
        sScreenWidth = metrics.widthPixels;
        sScreenHeight = metrics.heightPixels;
        // Set here so the SystemInfo paths are filled in before any activity starts.
        SystemInfo.SAVE_IMAGE_PATH = getExternalFilesDir("images").getPath();
        SystemInfo.COIN_FILE_PATH = getExternalFilesDir("coin").getPath();
        // Channels exist only from API 26. Creating a channel that already exists has no effect,
        // so this can run on every start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NotifyId.CHANNEL_ID,
                    NotifyId.CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
        AppComponent appComponent = DaggerAppComponent.create();
        // The user (and its token) is restored before anything sends a request.
        appComponent.userManager();
        // Fills the @Inject fields; the activity and fragment injectors are null until this has
        // run.
        appComponent.inject(this);
        // Subscribes onTokenExpired. It is never unregistered, because the Application lives as
        // long as the process.
        EventBus.getDefault().register(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // A new activity starts before the old one stops, so moving between screens goes
                // 1, 2, 1 and never reaches 0. Only leaving the app drops the count to 0.
                if (mStartedActivities++ == 0) {
                    FloatingGoalRunningViewHolder.setInApp(true);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (--mStartedActivities == 0) {
                    FloatingGoalRunningViewHolder.setInApp(false);
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Called once a login has finished: refreshes the logged-in user's categories.
     */
    public void initLoginAfter() {
        // The callback is empty because only the refresh itself is wanted here.
        mCoinCategoryManager.init(false, categories -> {
        });
    }

    /**
     * An expired or missing token sends the user back to the login screen with the message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenExpired(TokenExpired tokenExpired) {
        // ThreadMode.MAIN makes the toast and the activity start legal whatever thread posted the
        // event.
        Toast.makeText(this, tokenExpired.getMessage(), Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK is required when starting from the application context. CLEAR_TASK finishes
        // every open screen, so Back cannot return past login.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return mDispatchingAndroidInjector;
    }

    /**
     * The androidx fragments' injector (dagger-android-support 2.19 only knows the old support
     * Fragment, so this is not its HasSupportFragmentInjector).
     */
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return mFragmentDispatchingAndroidInjector;
    }
}
