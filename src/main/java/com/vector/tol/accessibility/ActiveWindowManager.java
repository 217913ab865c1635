/*
 * Tracks which window is in the foreground by listening for accessibility events on the default
 * EventBus and passing changes on to registered callbacks. init registers the listener and takes a
 * first snapshot from Ant.sInstance, and destroy unregisters it. Each event refreshes the window
 * id, package and class. Class names come from a cache filled only by window-state-changed events,
 * and the getters and isActiveWindow read that shared state.
 */
package com.vector.tol.accessibility;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.vector.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActiveWindowManager {
    private static Logger log = Logger.getLogger();

    public static ActiveWindowManager sWindowManager = new ActiveWindowManager();

    private final List<WindowChangedCallback> mWindowChangedCallbacks = new ArrayList<WindowChangedCallback>();
    /**
     * Maps window id to activity class name, filled from TYPE_WINDOW_STATE_CHANGED events; the
     * root node gives no class, so this cache is the only source of mActiveWindowClassName.
     */
    private final Map<Integer, String> mWindowIdClassNameMap = new ConcurrentHashMap<>();

    private int mActiveWindowId;
    private String mActiveWindowPackageName;
    private String mActiveWindowClassName;

    private ActiveWindowManager() {
        // Registered at construction, so the usage-limit callback is notified ahead of any
        // callback added later.
        mWindowChangedCallbacks.add(CallSystem2WindowChangedCallback.getInstance());
    }

    public void init() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        AccessibilityNodeInfo rootNodeInfo = Ant.sInstance.getRootInActiveWindow();
        if (rootNodeInfo == null) {
            return;
        }

        mActiveWindowId = rootNodeInfo.getWindowId();
        CharSequence packageName = rootNodeInfo.getPackageName();
        mActiveWindowPackageName = packageName.toString();
        // Stays null until a state-changed event for this window id has been cached.
        mActiveWindowClassName = mWindowIdClassNameMap.get(mActiveWindowId);
    }

    public void destroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * ASYNC delivery runs this on an EventBus background thread, not the main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(AccessibilityEvent event) {
        AccessibilityNodeInfo rootNodeInfo = Ant.sInstance.getRootInActiveWindow();
        // Skips the work while the same window is still active and its class is already known, so
        // repeated events inside one screen do not notify callbacks again.
        if (rootNodeInfo != null
                && rootNodeInfo.getWindowId() == mActiveWindowId
                && mActiveWindowClassName != null) {
            return;
        }

        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            int windowId = event.getWindowId();
            CharSequence className = event.getClassName();
            if (className != null) {
                String classNameString = className.toString();
                mWindowIdClassNameMap.put(windowId, classNameString);
            }
        }

        // With no root window the state resets to id 0, which the check below treats as no window,
        // so no callback is notified.
        if (rootNodeInfo == null) {
            mActiveWindowId = 0;
            mActiveWindowPackageName = null;
            mActiveWindowClassName = null;
        } else {
            mActiveWindowId = rootNodeInfo.getWindowId();
            CharSequence packageName = rootNodeInfo.getPackageName();
            mActiveWindowPackageName = packageName.toString();
            mActiveWindowClassName = mWindowIdClassNameMap.get(mActiveWindowId);
        }

        log.i("窗口改变：%d %s %s", mActiveWindowId, mActiveWindowPackageName, mActiveWindowClassName);

        if (mActiveWindowId > 0) {
            for (WindowChangedCallback callback : mWindowChangedCallbacks) {
                callback.onWindowChanged(mActiveWindowId, mActiveWindowPackageName, mActiveWindowClassName);
            }
        }
    }

    public void addWindowChangedCallback(WindowChangedCallback callback) {
        if (callback == null) {
            throw new NullPointerException("callback is null");
        }

        mWindowChangedCallbacks.add(callback);
    }

    public void removeWindowChangedCallback(WindowChangedCallback callback) {
        if (callback == null) {
            throw new NullPointerException("callback is null");
        }

        mWindowChangedCallbacks.remove(callback);
    }

    /**
     * Matches only when the package is equal and the class is one of classNames; a call with no
     * class arguments passes an empty array and so returns false, and only an explicit null array
     * checks the package alone.
     */
    public boolean isActiveWindow(String packetName, String... classNames) {
        if (packetName == null) {
            throw new NullPointerException("packetName is null");
        }

        if (mActiveWindowPackageName == null) {
            return false;
        }

        boolean packageEquals = packetName.equals(mActiveWindowPackageName);
        if (classNames == null) {
            return packageEquals;
        }

        boolean find = false;
        for (String c : classNames) {
            if (mActiveWindowClassName != null && mActiveWindowClassName.equals(c)) {
                find = true;
                break;
            }
        }

        return packageEquals && find;
    }

    public String getActiveWindowPackageName() {
        return mActiveWindowPackageName;
    }

    public String getActiveWindowClassName() {
        return mActiveWindowClassName;
    }

    public int getActiveWindowId() {
        return mActiveWindowId;
    }
}
