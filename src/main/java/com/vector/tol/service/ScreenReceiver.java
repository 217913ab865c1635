package com.vector.tol.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vector.tol.ui.floating.FloatingGoalRunningViewHolder;

/**
 * Refreshes the running goal's floating window when the screen comes back on.
 */
public class ScreenReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only screen-on triggers a refresh. Any other action delivered here is ignored.
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            FloatingGoalRunningViewHolder.updateFloating(context);
        }
    }
}
