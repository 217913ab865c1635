package com.vector.tol.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * The accessibility service; while connected it is sInstance and forwards every event to
 * ActiveWindowManager through EventBus.
 */
public class Ant extends AccessibilityService {

    public static Ant sInstance;

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        sInstance = this;
        ActiveWindowManager.sWindowManager.init();
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // A copy, because the subscriber runs on another thread after the system recycles the event.
        EventBus.getDefault().post(AccessibilityEvent.obtain(event));
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Cleared here and in onDestroy, so sInstance is null whenever the service is not
        // connected. Callers must check for null before using it.
        sInstance = null;
        ActiveWindowManager.sWindowManager.destroy();
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        sInstance = null;
        super.onDestroy();
    }
}
