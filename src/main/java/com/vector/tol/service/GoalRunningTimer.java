package com.vector.tol.service;

import android.os.Handler;
import android.os.Looper;

import com.vector.tol.accessibility.CallSystem2WindowChangedCallback;

/**
 * One pending check of the running session on the main thread; start() replaces any earlier one.
 */
public class GoalRunningTimer {

    private static final GoalRunningTimer sInstance = new GoalRunningTimer();

    /**
     * Bound to the main looper, so check() always runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mCheck = () -> CallSystem2WindowChangedCallback.getInstance().check();

    public static GoalRunningTimer getInstance() {
        return sInstance;
    }

    public void start(long delayMillis) {
        // Removing any pending check first keeps at most one queued, so a second start() within
        // the delay restarts the countdown.
        mHandler.removeCallbacks(mCheck);
        mHandler.postDelayed(mCheck, delayMillis);
    }
}
