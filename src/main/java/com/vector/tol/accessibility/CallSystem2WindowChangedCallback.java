/*
 * Limits time spent in a fixed set of short-video and social apps. When one of them comes to the
 * foreground outside an active session, it opens HomeActivity; while a session runs, it reacts to
 * particular activity classes. startRunning begins a session with a relax type and a length in
 * minutes and arms GoalRunningTimer. check ends an expired session by opening a reading app or
 * InitActivity, or re-arms the timer. All state is static and shared: each window change sets
 * sType, which running and check read.
 */
package com.vector.tol.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.vector.tol.app.App;
import com.vector.tol.service.GoalRunningTimer;
import com.vector.tol.ui.activity.HomeActivity;
import com.vector.tol.ui.activity.InitActivity;
import com.vector.tol.ui.floating.FloatingGoalRunningViewHolder;

public class CallSystem2WindowChangedCallback implements WindowChangedCallback {
    private static CallSystem2WindowChangedCallback sInstance;
    private static long sStartTime;
    /**
     * Session length in milliseconds, two minutes until startRunning overrides it.
     */
    private static long sMaxRunningTime = 2 * 60 * 1000;
    /**
     * -1 when the last foreground package was one of the limited apps and 0 otherwise;
     * startRunning also sets it to -1.
     */
    private static int sType;

    /**
     * Mode passed to startRunning; the values 2 and 3 change what happens on expiry and in the
     * video app's main activity.
     */
    private static int sRelaxType;

    private CallSystem2WindowChangedCallback() {
    }

    public static CallSystem2WindowChangedCallback getInstance() {
        if (sInstance == null) {
            sInstance = new CallSystem2WindowChangedCallback();
        }
        return sInstance;
    }

    public static int getRelaxType() {
        return sRelaxType;
    }

    public void startRunning(int type, int maxRunningTime) {
        sType = -1;
        sRelaxType = type;
        sStartTime = System.currentTimeMillis();
        // Converts minutes to milliseconds: for example, 5 gives 300000 and arms the timer for
        // 301000.
        sMaxRunningTime = maxRunningTime * 60 * 1000;
        GoalRunningTimer.getInstance().start(sMaxRunningTime + 1000);
    }

    public void restartRunning() {
        sStartTime = System.currentTimeMillis();
        GoalRunningTimer.getInstance().start(sMaxRunningTime + 1000);
    }

    public static long getMaxRunningTime() {
        return sMaxRunningTime;
    }

    public long getTime() {
        // Remaining milliseconds, negative once the session has expired; with two minutes set and
        // 30 seconds elapsed this is 120000 - 30000 = 90000.
        return sMaxRunningTime - System.currentTimeMillis() + sStartTime;
    }

    private boolean running() {
        // When the floating running view is gone, zeroing the start time makes the elapsed time
        // huge, so the session counts as over.
        if (sType == -1 && !FloatingGoalRunningViewHolder.isRunning()) {
            sStartTime = 0;
        }

        return sType == -1 && System.currentTimeMillis() - sStartTime < sMaxRunningTime;
    }

    public void check() {
        if (sType == -1) {
            long runningTime = System.currentTimeMillis() - sStartTime;
            // The test is a strict greater-than, so a check at exactly the limit re-arms the timer
            // for one more second rather than ending the session.
            if (runningTime > sMaxRunningTime) {
                sStartTime = 0;
                if (sRelaxType == 2) {
                    Intent weixin = new Intent(App.sInstance, InitActivity.class);
                    weixin.putExtra("type", 1);
                    weixin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//这句不能少
                    App.sInstance.startActivity(weixin);
                } else {
                    // Tries WE_READ first, then DANGDANG_PACKAGE_NAME, and falls back to
                    // HomeActivity only when neither yields a launch intent.
                    Intent intent = App.sInstance.getPackageManager().getLaunchIntentForPackage(AppInfo.WE_READ);
                    if (intent == null) {
                        intent = App.sInstance.getPackageManager().getLaunchIntentForPackage(AppInfo.DANGDANG_PACKAGE_NAME);
                    }
                    if (intent != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//这句不能少
                        App.sInstance.startActivity(intent);
                    } else {
                        Intent intent1 = new Intent(App.sInstance, HomeActivity.class);
                        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//这句不能少
                        intent1.putExtra("key_cmd", "cmd_call_system2");
                        App.sInstance.startActivity(intent1);
                    }
                }
            } else {
                // For example, with 120000 ms allowed and 100000 elapsed, the timer is re-armed
                // for 21000 ms.
                GoalRunningTimer.getInstance().start(sMaxRunningTime - runningTime + 1000);
            }
        }
    }

    @Override
    public void onWindowChanged(int windowId, String packageName, String className) {
        // Any listed package sets sType to -1; outside a running session it sends the user to
        // HomeActivity with cmd_call_system2 and skips the class checks.
        switch (packageName) {
            case AppInfo.WEIBO_PACKAGE_NAME:
            case AppInfo.WEIBO_PACKAGE_NAME1:
            case AppInfo.DY_PACKAGE_NAME:
            case AppInfo.DY_PACKAGE_NAME1:
            case AppInfo.DY_PACKAGE_NAME2:
            case AppInfo.DY_PACKAGE_NAME3:
            case AppInfo.TOUTIAO_PACKAGE_NAME:
            case AppInfo.XIGUA_PACKAGE_NAME:
            case AppInfo.XHS_PACKAGE_NAME:
            case AppInfo.WEIBO_PACKAGE_NAME2:
            case AppInfo.KS_PACKAGE_NAME:
            case AppInfo.KS_PACKAGE_NAME1:
            case AppInfo.BILI_PACKAGE_NAME:
                sType = -1;
                if (!running()) {
                    Intent intent1 = new Intent(App.sInstance, HomeActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//这句不能少
                    intent1.putExtra("key_cmd", "cmd_call_system2");
                    App.sInstance.startActivity(intent1);
                    return;
                }
                break;
            default:
                // Other packages set sType to 0, which makes check do nothing until a limited app
                // is in the foreground again.
                sType = 0;
                break;
        }
        if (className != null) {
            switch (className) {
                // Same string as BiliAppInfo.HOME_ACTIVITY.
                case "tv.danmaku.bili.MainActivityV2":
                    if (sRelaxType == 2) {
                        Intent weixin = new Intent(App.sInstance, InitActivity.class);
                        weixin.putExtra("type", 1);
                        weixin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//这句不能少
                        App.sInstance.startActivity(weixin);
                    } else if (sRelaxType == 3) {
                        //刷了超过1分钟退出b站
                        if (System.currentTimeMillis() - sStartTime > 60 * 1000) {
                            Intent weixin = new Intent(App.sInstance, HomeActivity.class);
                            weixin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//这句不能少
                            App.sInstance.startActivity(weixin);
                        }
                    }
                    break;
                // Both story activities are left with the global back action; only the video one
                // also shows a toast.
                case BiliAppInfo.STORY_TRANSPARENT_ACTIVITY:
                    if (Ant.sInstance != null) {
                        Ant.sInstance.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                    }
                    break;
                case BiliAppInfo.STORY_VIDEO_ACTIVITY:
                    if (Ant.sInstance != null) {
                        Ant.sInstance.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                        // Callbacks run on an EventBus background thread, which has no looper to toast on.
                        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(App.sInstance, "不推荐观看竖屏短视频", Toast.LENGTH_SHORT).show());
                    }
                    break;
                default:
                    // Any other class calls FloatingGoalRunningViewHolder.removeOnlyShowSearch in
                    // relax type 2; other modes do nothing here.
                    if (sRelaxType == 2) {
                        FloatingGoalRunningViewHolder.removeOnlyShowSearch();
                    }
            }
        }
    }
}
