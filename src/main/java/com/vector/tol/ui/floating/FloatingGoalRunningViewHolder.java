/*
 * Shows a floating overlay window through EasyFloat with the running goal's name and elapsed time,
 * but only while inApp is false. All state is static: one lazily created holder, the overlay's
 * binding, the current goal, and flags for in-app, may-show and search-only mode. Callers set the
 * goal with setGoal, then updateFloating decides to show or hide from inApp, canShowFloating,
 * overlay permission and whether the goal has a start time. Once the view exists, update refreshes
 * the text and reposts itself every 60 seconds until hide removes the pending post.
 */
package com.vector.tol.ui.floating;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.vector.tol.R;
import com.vector.tol.app.App;
import com.vector.tol.databinding.GoalRunningFloatingBinding;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.service.ScreenReceiver;
import com.vector.tol.ui.activity.HomeActivity;
import com.vector.tol.ui.notification.GoalRunningNotification;
import com.vector.util.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class FloatingGoalRunningViewHolder {
    private static final String TAG = "GoalRunningFloating";
    /**
     * Single shared holder, built on the first successful show path in updateFloating from the
     * application context.
     */
    private static FloatingGoalRunningViewHolder sFloatingGoalRunningViewHolder;
    /**
     * Null until EasyFloat reports the created view; show uses null to decide between building the
     * overlay and re-showing it.
     */
    private static GoalRunningFloatingBinding sBinding;
    /**
     * Last value given to updateFloating, reused by setInApp and the one-argument updateFloating.
     */
    private static boolean sCanShowFloating;
    private static Goal sGoal;
    private static ScreenReceiver sScreenReceiver;
    /**
     * Starts true, so nothing floats until setInApp(false) is called.
     */
    private static boolean inApp = true;
    /**
     * Pending one-second timer from setInApp(false); every setInApp call cancels it, so only the
     * latest state change takes effect.
     */
    private static Disposable sOutAppDisposable;
    /**
     * True while the root is stretched to near full screen; clicks on the goal item are ignored in
     * that mode.
     */
    private static boolean onlyShowSearch;
    private Context mContext;
    private Runnable mUpdateRunnable;

    private FloatingGoalRunningViewHolder(Context context) {
        mContext = context;
        // Stored once so postDelayed and removeCallbacks use the same Runnable instance, which
        // removeCallbacks matches on.
        mUpdateRunnable = this::update;
    }

    public static boolean isInApp() {
        return inApp;
    }

    public static void setInApp(boolean inApp) {
        FloatingGoalRunningViewHolder.inApp = inApp;
        // Drop any timer from an earlier leave so it cannot show the overlay after this call.
        if (sOutAppDisposable != null && !sOutAppDisposable.isDisposed()) {
            sOutAppDisposable.dispose();
            sOutAppDisposable = null;
        }
        if (!inApp) {
            // Leaving: show after one second on the main thread, with errors ignored. A
            // setInApp(true) within that second cancels it, so the overlay never appears.
            sOutAppDisposable = Observable.timer(1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(aLong -> {
                        updateFloating(App.sInstance, sCanShowFloating);
                    }, throwable -> {
                    });
            return;
        }

        // Entering: updateFloating hides at once because inApp is now true.
        updateFloating(App.sInstance, sCanShowFloating);
    }

    public static Goal getGoal() {
        return sGoal;
    }

    public static void setGoal(Goal goal) {
        sGoal = goal;

        // The screen receiver is registered once while a goal is set and unregistered when it is
        // cleared; nulling the reference lets the next non-null goal register again.
        if (goal == null) {
            if (sScreenReceiver != null) {
                App.sInstance.unregisterReceiver(sScreenReceiver);
                sScreenReceiver = null;
            }
        } else {
            if (sScreenReceiver == null) {
                sScreenReceiver = new ScreenReceiver();
                IntentFilter intentFilter = new IntentFilter();
                // 屏幕亮屏广播
                intentFilter.addAction(Intent.ACTION_SCREEN_ON);
                // 屏幕灭屏广播
                intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
                App.sInstance.registerReceiver(sScreenReceiver, intentFilter);
            }
        }
    }

    public static boolean isRunning() {
        return sGoal != null && sGoal.getStartTime() != null;
    }

    public static void updateFloating(Context context) {
        updateFloating(context, sCanShowFloating);
    }

    /**
     * Checks run in order: in app hides, may-not-show hides, no overlay permission returns, then
     * show only if the goal has a start time. Example: inApp false, canShowFloating true,
     * permission granted, goal with null start time leads to hide.
     */
    public static void updateFloating(Context context, boolean canShowFloating) {
        sCanShowFloating = canShowFloating;

        if (inApp) {
            if (sFloatingGoalRunningViewHolder != null) {
                sFloatingGoalRunningViewHolder.hide();
            }
            return;
        }

        if (!canShowFloating) {
            if (sFloatingGoalRunningViewHolder != null) {
                sFloatingGoalRunningViewHolder.hide();
            }
            return;
        }

        // Without permission it returns without hiding, so an overlay already on screen stays as
        // it is.
        if (!Settings.canDrawOverlays(context)) {
            return;
        }

        if (sGoal != null && sGoal.getStartTime() != null) {
            if (sFloatingGoalRunningViewHolder == null) {
                sFloatingGoalRunningViewHolder = new FloatingGoalRunningViewHolder(context.getApplicationContext());
            }
            sFloatingGoalRunningViewHolder.show();
        } else {
            if (sFloatingGoalRunningViewHolder != null) {
                sFloatingGoalRunningViewHolder.hide();
            }
        }
    }

    /**
     * Stretches the root to screen width and 6/7 of screen height, e.g. height 2100 gives 1800.
     * Does nothing before the overlay view exists or when already in this mode; the holder is
     * non-null here because sBinding is only set from its show.
     */
    public static void setOnlyShowSearch() {
        if (sBinding == null) {
            return;
        }
        if (onlyShowSearch) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = sBinding.getRoot().getLayoutParams();
        layoutParams.height = App.sScreenHeight * 6 / 7;
        layoutParams.width = App.sScreenWidth;
        sBinding.getRoot().setLayoutParams(layoutParams);
        onlyShowSearch = true;
        sFloatingGoalRunningViewHolder.show();
    }

    /**
     * Restores wrap-content size and moves the float back to x 0, y 25/60 of screen height (2400
     * gives 960), matching the offset used when it is created.
     */
    public static void removeOnlyShowSearch() {
        if (sBinding == null) {
            return;
        }
        if (!onlyShowSearch) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = sBinding.getRoot().getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        sBinding.getRoot().setLayoutParams(layoutParams);
        onlyShowSearch = false;
        EasyFloat.updateFloat(TAG, 0, App.sScreenHeight * 25 / 60);
    }

    /**
     * A false flag or no goal leaves the notification unchanged.
     */
    public static void showNotify(boolean show, Context context) {
        if (sGoal != null) {
            if (show) {
                GoalRunningNotification.updateNotification(context, sGoal.getName(), sGoal.getStartTime());
            }
        }
    }

    public static void hideNotify(Context context) {
        GoalRunningNotification.cancel(context);
    }

    /**
     * Reposts itself only while a started goal is set, so clearing the goal or its start time ends
     * the one-minute refresh loop.
     */
    private void update() {
        if (sBinding != null && sGoal != null && sGoal.getStartTime() != null) {
            String start = "已执行" + TimeUtils.getGoalShowTime(sGoal.getStartTime());
            sBinding.nameText.setText(sGoal.getName());
            sBinding.start.setText(start);
            sBinding.getRoot().postDelayed(mUpdateRunnable, 60000);
        }
    }

    private void init() {
        // mContext is the application context, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        sBinding.goalItem.setOnClickListener(v -> {
            if (onlyShowSearch) {
                return;
            }
            Intent intent = new Intent(mContext, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        });

        sBinding.goalItem.setOnLongClickListener(v -> {
            // Long press acts like returning to the app: setInApp(true) hides the overlay.
            setInApp(true);
            return true;
        });
    }

    /**
     * First call builds the overlay on the right edge at 25/60 of screen height; later calls
     * refresh the text and show it only if hidden.
     */
    private synchronized void show() {
        if (sBinding == null) {
            EasyFloat.with(mContext)
                    .setTag(TAG)
                    .setShowPattern(ShowPattern.ALL_TIME)
                    .setSidePattern(SidePattern.AUTO_SIDE)
                    .setLayout(R.layout.goal_running_floating)
                    .setGravity(Gravity.RIGHT, 0, App.sScreenHeight * 25 / 60)
                    .registerCallbacks(new OnFloatCallbacks() {
                        @Override
                        public void createdResult(boolean isCreated, String msg, View view) {
                            if (view != null) {
                                // The binding wraps the container inside the float layout;
                                // listeners are attached and the first update starts the refresh
                                // loop.
                                sBinding = GoalRunningFloatingBinding.bind(view.findViewById(R.id.goal_item_container));
                                init();
                                update();
                            }
                        }

                        @Override
                        public void show(View view) {

                        }

                        @Override
                        public void hide(View view) {

                        }

                        @Override
                        public void dismiss() {

                        }

                        @Override
                        public void touchEvent(View view, MotionEvent event) {

                        }

                        @Override
                        public void drag(View view, MotionEvent event) {

                        }

                        @Override
                        public void dragEnd(View view) {

                        }
                    }).show();
        } else {
            update();
            if (EasyFloat.isShow(TAG)) {
                return;
            }
            EasyFloat.show(TAG);
        }
    }

    private synchronized void hide() {
        // Acts only when the float is showing, and also cancels the pending minute refresh.
        if (EasyFloat.isShow(TAG)) {
            EasyFloat.hide(TAG);
            sBinding.getRoot().removeCallbacks(mUpdateRunnable);
        }
    }
}
