/*
 * Builds and shows the ongoing notification for a goal that is running, and removes it again. Both
 * builders make the same notification: it shows the goal as its title and the formatted start time
 * as its text, and tapping it opens HomeActivity. updateNotification only posts it. notify also
 * ties it to a Service as a foreground notification. cancel takes it down. All three use the id
 * NotifyId.GOAL_RUNNING, so each post replaces the last one and a single cancel removes it.
 */
package com.vector.tol.ui.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.vector.tol.R;
import com.vector.tol.ui.activity.HomeActivity;
import com.vector.util.TimeUtils;

public class GoalRunningNotification {

    /**
     * Refreshes the notification without touching any service's foreground state; it returns
     * silently when either argument is null.
     */
    public static void updateNotification(Context context, String goal, Long startTime) {
        if (goal == null || startTime == null) {
            return;
        }
        // Request code 0 with FLAG_IMMUTABLE gives a fixed tap intent; the system requires an
        // explicit mutability flag when targeting Android 12 and later.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, new Intent(context, HomeActivity.class), PendingIntent.FLAG_IMMUTABLE);
        // The text is the start time from TimeUtils followed by a fixed suffix meaning "started,
        // running...".
        String startTimeStr = TimeUtils.getGoalStartTime(startTime) + "开始，执行中...";
        // Ongoing and not auto-cancelled, so the user can neither swipe it away nor dismiss it by
        // tapping; a null sound and an empty vibration pattern keep it silent and still.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NotifyId.CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(goal)
                .setContentText(startTimeStr)
                .setAutoCancel(false)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pendingIntent)
                .setSound(null)
                .setVibrate(new long[0]);
        // From Android 8.0 the channel's settings govern sound and vibration; the flags still drop
        // default vibration there, and below 8.0 only sound and lights are kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setDefaults(Notification.DEFAULT_ALL & ~Notification.DEFAULT_VIBRATE);
        } else {
            builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
        }
        Notification notification = builder.build();
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting again replaces the notification shown by notify() instead of adding a second one.
        notificationManager.notify(NotifyId.GOAL_RUNNING, notification);
    }


    /**
     * Builds the same notification as updateNotification but attaches it to the given service.
     */
    public static void notify(Service service, String goal, Long startTime) {
        if (goal == null || startTime == null) {
            return;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(service, 0, new Intent(service, HomeActivity.class), PendingIntent.FLAG_IMMUTABLE);
        String startTimeStr = TimeUtils.getGoalStartTime(startTime) + "开始，执行中...";

        NotificationCompat.Builder builder = new NotificationCompat.Builder(service, NotifyId.CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(goal)
                .setContentText(startTimeStr)
                .setAutoCancel(false)
                .setOngoing(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pendingIntent)
                .setSound(null)
                .setVibrate(new long[0]);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setDefaults(Notification.DEFAULT_ALL & ~Notification.DEFAULT_VIBRATE);
        } else {
            builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
        }
        // Reusing GOAL_RUNNING lets a later updateNotification or cancel act on the notification
        // the service holds.
        int id = NotifyId.GOAL_RUNNING;
        Notification notification = builder.build();

        // On Android 8.0 and later the service is made foreground with this notification. On older
        // versions it is only posted, and the service stays in the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // android 8
            // From API 34 a foreground service type must be passed, and it has to match a type
            // declared for the service in the manifest.
            if (Build.VERSION.SDK_INT >= 34) {
                service.startForeground(id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
            } else {
                service.startForeground(id, notification);
            }
        } else {
            NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(id, notification);
        }
    }

    /**
     * When given a Service, first drops its foreground state and removes its notification; the
     * cancel by id then also covers notifications posted through a plain Context.
     */
    public static void cancel(Context context) {
        if(context instanceof Service){
            ((Service)context).stopForeground(true);
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(NotifyId.GOAL_RUNNING);
    }
}
