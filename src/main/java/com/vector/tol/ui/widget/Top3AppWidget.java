/*
 * Home-screen widget provider that shows up to three steps of the signed-in user's Top3 goal for
 * the current day, each as a checkbox image plus text. Both the framework's onUpdate and a tap on
 * the widget lead to updateAppWidget. The tap broadcasts ACTION_APPWIDGET_UPDATE with "refresh"
 * and "appWidgetId" extras, which onReceive intercepts and sends straight to updateAppWidget for
 * that one id. updateAppWidget reads shared static state (UserManager.sUserId, and App.sInstance
 * for the database) and rebuilds the whole RemoteViews each time, including the click
 * PendingIntent.
 */
package com.vector.tol.ui.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.vector.tol.R;
import com.vector.tol.app.App;
import com.vector.tol.greendao.DBManager;
import com.vector.tol.greendao.gen.GoalDao;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.greendao.model.GoalStep;
import com.vector.tol.manager.UserManager;
import com.vector.util.TimeUtils;

import java.util.Collections;
import java.util.List;

/**
 * Implementation of App Widget functionality.
 */
public class Top3AppWidget extends AppWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the widget's own click broadcast carries refresh=true; every other broadcast goes
        // to super so the provider's onUpdate/onEnabled/onDisabled dispatch still happens.
        if (intent.getBooleanExtra("refresh",false)) {
            int appWidgetId = intent.getIntExtra("appWidgetId", 0);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            updateAppWidget(context,appWidgetManager,appWidgetId);
        }else{
            super.onReceive(context, intent);
        }
    }

    static void updateAppWidget(Context context, AppWidgetManager appWidgetManager,
                                int appWidgetId) {

        // 构造RemoteViews对象
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.top3_app_widget);
        long userId = UserManager.sUserId;
        // No signed-in user (id 0 or negative): nothing is pushed to the widget, so this call sets
        // neither views nor a click handler.
        if(userId<=0){
            return;
        }
        int yMdInt = TimeUtils.getYmdInt(System.currentTimeMillis());

        GoalDao goalDao = DBManager.getDaoSession(App.sInstance).getGoalDao();
        // Today's Top3 goal is the row whose Type is the day integer followed by "+3"; unique()
        // yields null when no row matches, which is handled below.
        Goal goal = goalDao.queryBuilder().where(GoalDao.Properties.UserId.eq(userId), GoalDao.Properties.Type.eq(yMdInt + "+3")).unique();


        // Rows 2 and 3 start hidden and are shown only when a step exists for them; row 1 is never
        // hidden, so with no steps it keeps what the layout gives it.
        views.setViewVisibility(R.id.step2, View.GONE);
        views.setViewVisibility(R.id.step3, View.GONE);

        // 当天还没有 Top3 目标时不显示任何步骤
        List<GoalStep> goalSteps = goal == null ? Collections.<GoalStep>emptyList() : goal.getGoalStepsSorted();
        // The index picks the row: 0, 1 and 2 fill rows 1–3, and any further steps fall through
        // the switch unused; each row shows checkbox_on unless the step is not completed.
        for (int i = 0; i < goalSteps.size(); i++) {
            GoalStep step = goalSteps.get(i);
            int imageResId = R.drawable.checkbox_on;
            switch (i){
                case 0:
                    if(!step.getCompleted()){
                        imageResId = R.drawable.checkbox_off;
                    }
                    views.setImageViewResource(R.id.checkbox1,imageResId);
                    views.setTextViewText(R.id.content_text1,step.getContent());
                    break;
                case 1:
                    if(!step.getCompleted()){
                        imageResId = R.drawable.checkbox_off;
                    }
                    views.setImageViewResource(R.id.checkbox2,imageResId);
                    views.setViewVisibility(R.id.step2,View.VISIBLE);
                    views.setTextViewText(R.id.content_text2,step.getContent());
                    break;
                case 2:
                    if(!step.getCompleted()){
                        imageResId = R.drawable.checkbox_off;
                    }
                    views.setImageViewResource(R.id.checkbox3,imageResId);
                    views.setViewVisibility(R.id.step3,View.VISIBLE);
                    views.setTextViewText(R.id.content_text3,step.getContent());
                    break;
            }
        }
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        intent.putExtra("refresh",true);
        intent.putExtra("appWidgetId",appWidgetId);
        // With request code 2 and FLAG_UPDATE_CURRENT, a later call replaces the extras of an
        // existing matching PendingIntent rather than creating a new one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context,2, intent, PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_IMMUTABLE);
        views.setOnClickPendingIntent(R.id.parent_layout, pendingIntent);
        // 通过RemoteViews对象和AppWidgetManager对象来更新Widget
        appWidgetManager.updateAppWidget(appWidgetId, views);
        // Shown on every update, including ones driven by onUpdate, not just on taps.
        Toast.makeText(context, "刷新成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // 可能为多个窗口小部件创建实例
        for (int appWidgetId : appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {
        // 小部件的第一个实例时，输入代码
    }

    @Override
    public void onDisabled(Context context) {
        // 最后一个小部件实例已被删除时，需要输入代码
    }
}
