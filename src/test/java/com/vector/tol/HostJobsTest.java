/*
 * Robolectric tests that drive the app through Android system services: the accessibility service
 * Ant watching which app is in front, the home-screen widget, and link routing in the in-app
 * browser. Each test logs in a fresh account through the inherited login and then reads results
 * from three places: the greenDAO database (through goal() and DAO queries), the latest toast, and
 * the shadow application's queue of started intents. Intents are popped from that queue by
 * nextStarted or getNextStartedActivity, so each one is consumed once and in the order it was
 * started. The first test keeps one Ant instance across its steps and feeds it window events in
 * sequence, so its later steps depend on the state left by earlier ones.
 */
package com.vector.tol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.vector.tol.accessibility.Ant;
import com.vector.tol.accessibility.CallSystem2WindowChangedCallback;
import com.vector.tol.app.App;
import com.vector.tol.greendao.DBManager;
import com.vector.tol.greendao.gen.GoalDao;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.ui.activity.CallSystem2Activity;
import com.vector.tol.ui.activity.CoinGoalActivity;
import com.vector.tol.ui.activity.HomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import androidx.appcompat.app.AlertDialog;
import com.vector.tol.greendao.gen.GoalStepDao;
import com.vector.tol.greendao.model.GoalStep;
import com.vector.tol.manager.UserManager;
import com.vector.tol.ui.activity.AgentWebViewActivity;
import com.vector.tol.ui.activity.PayActivity;
import com.vector.tol.ui.image.ShowImageViewActivity;
import com.vector.tol.ui.widget.Top3AppWidget;
import com.vector.util.TimeUtils;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import java.util.List;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;

/** Jobs that rest on Android's host services. */
public class HostJobsTest extends AppTest {

    /** Creates goals from the Goal tab's send box: one goal per paragraph. */
    private static void createGoals(HomeActivity home, String text) {
        // Idling the main looper runs the work the tab click posted, so the pager has switched and
        // the goal fragment's view exists before tabView reads it.
        home.findViewById(R.id.tab_goal).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Position 2 is the goal tab's page in the pager; the browser test relies on the same
        // order, with the Me tab at position 4.
        View goalTab = tabView(home, 2);
        ((EditText) goalTab.findViewById(R.id.edit_text)).setText(text);
        goalTab.findViewById(R.id.send_button).performClick();
        // Waiting for the result toast means the goals are already saved, so later goal(name)
        // lookups do not race the insert.
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Fragment.getView() is null until the fragment's view has been created, which is why callers
     * click the tab and idle before calling this.
     */
    private static View tabView(HomeActivity home, int index) {
        ViewPager pager = home.findViewById(R.id.view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /**
     * Looks the goal up by name across the whole table; greenDAO's unique() gives null when no row
     * matches and throws when several do, so names must be distinct within a test.
     */
    private static Goal goal(String name) {
        return DBManager.getDaoSession(App.sInstance).getGoalDao().queryBuilder()
                .where(GoalDao.Properties.Name.eq(name)).unique();
    }

    /** The system reports a new window in front to the accessibility service. */
    private static void showWindow(Ant ant, int windowId, String packageName, String className) {
        // The node is blank except for its package and window id, which is enough for the service
        // to tell which app owns the window.
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        root.setPackageName(packageName);
        // AccessibilityNodeInfo has no public setter for its window id, so the private field is
        // written by reflection.
        ReflectionHelpers.setField(root, "mWindowId", windowId);
        shadowOf(ant).setRootInActiveWindow(root);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(packageName);
        event.setClassName(className);
        // The event carries the same window id as the root node, so both describe one window.
        shadowOf(event).setWindowId(windowId);
        // The callback is called directly, as the system would call it; its work runs here, except
        // for whatever it posts to the looper.
        ant.onAccessibilityEvent(event);
    }

    /**
     * peekNextStartedActivity leaves the intent queued and getNextStartedActivity removes it, so
     * two calls in a row return two different intents.
     */
    private static Intent nextStarted(Application app) {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The person presses Home: the system stops every started activity and tells the App. */
    private static void leaveApp(App app) {
        // The private count is read once when the loop starts. Application's hidden
        // dispatchActivityStopped then runs that many times, sending onActivityStopped to every
        // registered lifecycle callback.
        for (int i = ReflectionHelpers.<Integer>getField(app, "mStartedActivities"); i > 0; i--) {
            ReflectionHelpers.callInstanceMethod(Application.class, app, "dispatchActivityStopped",
                    ClassParameter.from(Activity.class, null));
        }
    }

    /**
     * The views are in the order they were added to the window manager, so a size taken before an
     * action gives the index of the first view added after it.
     */
    private static List<View> windows(App app) {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    @Test
    public void watcherSendsToUnlockScreenWhereARunningGoalAndQuizUnlockTimedEntertainment() {
        HomeActivity home = login("13900060001", "secret6001");
        App app = (App) home.getApplication();
        createGoals(home, "Read a book\n\nWrite notes");
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
        // Robolectric does not bind accessibility services the way the system does. The service is
        // only created here, and its protected onServiceConnected is called by reflection.
        ServiceController<Ant> service = Robolectric.buildService(Ant.class).create();
        Ant ant = service.get();
        // The finally block tears the service down even when an assertion fails.
        try {
            ReflectionHelpers.callInstanceMethod(ant, "onServiceConnected");

            // Weibo in front while entertainment is locked brings the unlock screen.
            showWindow(ant, 11, "com.sina.weibo", "com.sina.weibo.MainTabActivity");
            // The watcher routes through HomeActivity with a command extra; HomeActivity then
            // starts the unlock screen, so home2 is launched to get that second intent.
            Intent toHome = nextStarted(app);
            assertEquals("cmd_call_system2", toHome.getStringExtra("key_cmd"));
            HomeActivity home2 = launch(HomeActivity.class, toHome);
            // The controller is kept so that later pause().resume() calls can replay the
            // lifecycle. The screen is expected to pick up a sticky goal when it resumes, which is
            // why each post is followed by one.
            ActivityController<CallSystem2Activity> controller = Robolectric.buildActivity(CallSystem2Activity.class,
                    shadowOf(home2).getNextStartedActivity()).setup();
            CallSystem2Activity screen = controller.get();
            waitFor(() -> ((TextView) screen.findViewById(R.id.title_time)).getText().toString().startsWith("今天已累计浪费时间：0"));
            assertEquals("✅无障碍已启动", ((TextView) screen.findViewById(R.id.title_ant)).getText().toString());

            // Pick the current goal (the picker hands back a sticky Goal) and the next one.
            screen.findViewById(R.id.goal_button).performClick();
            // The picker activity itself is never run; the test posts the Goal it would return.
            assertEquals(CoinGoalActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            EventBus.getDefault().postSticky(goal("Read a book"));
            controller.pause().resume();
            screen.findViewById(R.id.next_button).performClick();
            Goal notes = goal("Write notes");
            // The subtype is saved before the goal is posted, so the copy in the database and the
            // posted copy agree. The task subtype is what later gives the next card its checkbox.
            notes.setSubType("task");
            DBManager.getDaoSession(App.sInstance).getGoalDao().update(notes);
            EventBus.getDefault().postSticky(notes);
            controller.pause().resume();
            assertTrue(visibleTexts(screen.getWindow().getDecorView()).contains("Read a book"));

            // A wrong product is refused, the right one accepted.
            screen.findViewById(R.id.type2).performClick();
            ((EditText) screen.findViewById(R.id.answer_edit)).setText("1");
            screen.findViewById(R.id.submit_button).performClick();
            assertEquals("回答错误", ShadowToast.getTextOfLatestToast());
            // The regex splits on either separator: "12 × 7 = ?" gives "12", "7" and "?", so the
            // answer typed is 84. trim() drops any whitespace left on the second factor.
            String[] question = ((TextView) screen.findViewById(R.id.question_text)).getText().toString().split(" × | = ");
            ((EditText) screen.findViewById(R.id.answer_edit)).setText(String.valueOf(Integer.parseInt(question[0]) * Integer.parseInt(question[1].trim())));
            screen.findViewById(R.id.submit_button).performClick();
            assertEquals("回答正确", ShadowToast.getTextOfLatestToast());
            // The next goal is a task, and ticking it on its card marks it done.
            View notesDone = screen.findViewById(R.id.next).findViewById(R.id.checkbox);
            // isShown is true only when the view and all its ancestors are visible and attached.
            assertTrue(notesDone.isShown());
            notesDone.performClick();
            // Reads the status back from storage, which checks that the tick was saved and not
            // only drawn.
            assertEquals(1, storedGoalStatus("Write notes"));

            // Start the current goal: a notification on "goal_running".
            screen.findViewById(R.id.goal).findViewById(R.id.start_image).performClick();
            // A non-null start time in the database marks the goal as running.
            waitFor(() -> goal("Read a book").getStartTime() != null);
            NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // Id 1 is the notification id under which the running goal is posted; the same id is
            // checked after stopping it.
            Notification notification = shadowOf(nm).getNotification(1);
            assertEquals("goal_running", notification.getChannelId());
            assertEquals("Read a book", shadowOf(notification).getContentTitle().toString());

            // Picks the 25-minute unlock and confirms it; the screen finishes itself once the
            // unlock succeeds.
            screen.findViewById(R.id.min25).performClick();
            screen.findViewById(R.id.step2_button).performClick();
            assertEquals("解锁娱乐时间成功：25分钟", ShadowToast.getTextOfLatestToast());
            assertTrue(screen.isFinishing());
            // The finished screen is destroyed, and any started intents still queued are dropped
            // so that later nextStarted calls see only new ones.
            controller.pause().stop().destroy();
            shadowOf(app).clearNextStartedActivities();

            // Outside the app the running goal floats; a tap on it comes back, which hides it.
            leaveApp(app);
            // The window count is taken after leaveApp, so the view at index before is the
            // floating goal added in response.
            int before = windows(app).size();
            waitFor(() -> windows(app).size() > before);
            View floating = windows(app).get(before);
            assertTrue(visibleTexts(floating).contains("Read a book"));
            floating.findViewById(R.id.goal_item).performClick();
            // The tap starts HomeActivity; that intent is launched so the app counts as in front
            // again, which is what hides the floating view.
            launch(HomeActivity.class, nextStarted(app));
            assertFalse(floating.isShown());

            // Weibo is allowed now; a Bilibili story is closed with Back.
            showWindow(ant, 12, "com.sina.weibo", "com.sina.weibo.MainTabActivity");
            // Window ids 12 and 13 are new, so each event reads as a fresh window in front.
            showWindow(ant, 13, "tv.danmaku.bili", "com.bilibili.video.story.StoryVideoActivity");
            waitFor(() -> shadowOf(ant).getGlobalActionsPerformed().contains(AccessibilityService.GLOBAL_ACTION_BACK));
            waitFor(() -> ShadowToast.showedToast("不推荐观看竖屏短视频"));
            // An empty queue shows that neither window started the unlock screen while the unlock
            // is active.
            assertNull(shadowOf(app).peekNextStartedActivity());
            // When the 25 minutes are up the timer sends the person back to the unlock screen. The
            // watcher reads the wall clock, which Robolectric does not move for app classes, so the
            // session's start is moved back as the clock would have moved.
            long start = ReflectionHelpers.getStaticField(CallSystem2WindowChangedCallback.class, "sStartTime");
            // Moving the start back 26 minutes (1,560,000 ms) puts the session one minute past its
            // 25-minute limit. idleFor then advances the looper clock by the same amount, so
            // timers delayed up to that point run.
            ReflectionHelpers.setStaticField(CallSystem2WindowChangedCallback.class, "sStartTime", start - Duration.ofMinutes(26).toMillis());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(26));
            Intent timeUp = nextStarted(app);
            assertEquals("cmd_call_system2", timeUp.getStringExtra("key_cmd"));

            // Stopping the goal there cancels the notification.
            HomeActivity home3 = launch(HomeActivity.class, timeUp);
            // As at the first unlock, the screen comes from the intent HomeActivity starts.
            CallSystem2Activity again = launch(CallSystem2Activity.class, shadowOf(home3).getNextStartedActivity());
            // The goal container only shows once the screen has loaded the running goal, and its
            // button must be present before it can be tapped.
            waitFor(() -> again.findViewById(R.id.goal_container).isShown());
            again.findViewById(R.id.goal).findViewById(R.id.start_image).performClick();
            waitFor(() -> goal("Read a book").getStartTime() == null);
            // A null result means the notification under id 1 was cancelled, not just updated.
            assertNull(shadowOf(nm).getNotification(1));
        } finally {
            service.unbind().destroy();
        }
    }

    @Test
    public void widgetShowsTodaysTop3AndRefreshesOnTap() {
        login("13900060002", "secret6002");
        // The day page saves today's top-3 goal with a type made of TimeUtils' ymd integer for
        // today followed by "+3". unique() returns null if that goal was never made, and the step
        // inserts below would then fail on top3.getId().
        Goal top3 = DBManager.getDaoSession(App.sInstance).getGoalDao().queryBuilder().where(GoalDao.Properties.UserId.eq(UserManager.sUserId),
                GoalDao.Properties.Type.eq(TimeUtils.getYmdInt(System.currentTimeMillis()) + "+3")).unique();
        // The day page made today's top-3 goal; two of its steps, as the day page's top-3 would write them.
        GoalStepDao steps = DBManager.getDaoSession(App.sInstance).getGoalStepDao();
        // A null key lets the database assign one. greenDAO writes the new key back into the
        // entity on insert, which is what lets the later update(call) find the row.
        steps.insert(new GoalStep(null, top3.getId(), "Run 5 km", 0, true, 0));
        GoalStep call = new GoalStep(null, top3.getId(), "Call mom", 1, false, 1);
        steps.insert(call);
        // greenDAO caches a to-many list once it is loaded; resetting it makes the provider's next
        // read include both new steps.
        top3.resetGoalSteps();

        AppWidgetManager manager = AppWidgetManager.getInstance(App.sInstance);
        // createWidget runs the provider's update for a new widget id; getViewFor returns the view
        // inflated from the RemoteViews the provider set.
        int id = shadowOf(manager).createWidget(Top3AppWidget.class, R.layout.top3_app_widget);
        View widget = shadowOf(manager).getViewFor(id);
        assertEquals("Run 5 km", ((TextView) widget.findViewById(R.id.content_text1)).getText().toString());
        assertEquals("Call mom", ((TextView) widget.findViewById(R.id.content_text2)).getText().toString());
        // With only two steps, the third row is hidden.
        assertEquals(View.GONE, widget.findViewById(R.id.step3).getVisibility());
        // getCreatedFromResId tells which drawable resource the ImageView was given, which
        // separates the ticked and unticked boxes.
        assertEquals(R.drawable.checkbox_on, shadowOf(((ImageView) widget.findViewById(R.id.checkbox1)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.checkbox_off, shadowOf(((ImageView) widget.findViewById(R.id.checkbox2)).getDrawable()).getCreatedFromResId());

        // The change is made only in the database, so the widget keeps showing the old state until
        // it refreshes.
        call.setCompleted(true);
        steps.update(call);
        // The click sends the widget's refresh request, which is delivered when the main looper
        // idles.
        widget.findViewById(R.id.parent_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The view is fetched again because the refresh pushes new RemoteViews for the same id.
        View refreshed = shadowOf(manager).getViewFor(id);
        assertEquals(R.drawable.checkbox_on, shadowOf(((ImageView) refreshed.findViewById(R.id.checkbox2)).getDrawable()).getCreatedFromResId());
        assertEquals("刷新成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inAppBrowserRoutesAppStudyAndImageLinks() {
        HomeActivity home = login("13900060003", "secret6003");
        home.findViewById(R.id.tab_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Position 4 is the Me tab's page; its message button opens the in-app browser.
        tabView(home, 4).findViewById(R.id.message_button).performClick();
        AgentWebViewActivity browser = follow(home, AgentWebViewActivity.class);
        // The WebView sits two levels below the container, as the first child of its first child.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) browser.findViewById(R.id.web_view_container)).getChildAt(0)).getChildAt(0);
        // Calling the installed client's shouldOverrideUrlLoading directly routes a URL without
        // loading anything.
        WebViewClient client = shadowOf(web).getWebViewClient();

        // true means the client handled the link itself instead of letting the WebView load it.
        assertTrue(client.shouldOverrideUrlLoading(web, request("tol://pages/vip")));
        assertEquals(PayActivity.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());
        // Only the toast is checked for an unknown page, not the return value.
        client.shouldOverrideUrlLoading(web, request("tol://pages/unknown"));
        assertEquals("无法跳转，请升级到最新版本：tol://pages/unknown", ShadowToast.getTextOfLatestToast());

        // A URL ending in an image extension opens the image viewer instead of loading in the
        // page.
        client.shouldOverrideUrlLoading(web, request("https://example.com/a.png"));
        assertEquals(ShowImageViewActivity.class.getName(), shadowOf(browser).getNextStartedActivity().getComponent().getClassName());

        ServiceController<Ant> service = Robolectric.buildService(Ant.class).create();
        try {
            // The accessibility service is created and connected only for the study-link step.
            ReflectionHelpers.callInstanceMethod(service.get(), "onServiceConnected");
            client.shouldOverrideUrlLoading(web, request("bilibili://video/42"));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(visibleTexts(dialog.getWindow().getDecorView()).contains("确定到B站学习？"));
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling runs the work the dialog button posted, so the start of the unlock screen is
            // queued before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent study = shadowOf(browser).getNextStartedActivity();
            assertEquals(CallSystem2Activity.class.getName(), study.getComponent().getClassName());
            // The original link travels to the unlock screen in the key_id extra.
            assertEquals("bilibili://video/42", study.getStringExtra("key_id"));
        } finally {
            service.unbind().destroy();
        }
    }

    /**
     * Builds a request for a main-frame GET with a user gesture, no redirect and no headers.
     * getUrl parses the given string again on each call.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
    }
}
