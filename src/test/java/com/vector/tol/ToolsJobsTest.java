/*
 * Exercises the home screen's tools under Robolectric. These cover pasting and copying a day as
 * text, jumping to a date, week or month, sharing, saving and publishing a day image, searching
 * entries, the top-3 history, the entries of a goal, and editing categories. Each test logs in
 * with its own phone number. The static helpers home, paste, menu, sync, views and setClip are
 * also used by StatsJobsTest. Tests call them in one order: home first, then paste through the
 * more menu, then pause and resume before waiting for the save toast.
 */
package com.vector.tol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.vector.tol.ui.activity.CategoryActivity;
import com.vector.tol.ui.activity.CoinActivity;
import com.vector.tol.ui.activity.CoinSearchActivity;
import com.vector.tol.ui.activity.GoalCoinActivity;
import com.vector.tol.ui.activity.GoalTop3Activity;
import com.vector.tol.ui.activity.CoinParserActivity;
import com.vector.tol.ui.activity.HomeActivity;
import com.vector.tol.ui.activity.WeekActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Coin tools and categories. */
public class ToolsJobsTest extends AppTest {

    /**
     * Holds two entries in the paste format: 08:00-09:30 under 高效工作, with a record and a thought,
     * and 09:30-10:00 under 休息放松, with a record only. That is 90 and 30 minutes.
     */
    static final String DAY = "#时间:08:00-09:30\n#分类:高效工作\n#生活与记录:\n写报告 周一\n#思考与感悟:\n先列提纲\n"
            + "#时间:09:30-10:00\n#分类:休息放松\n#生活与记录:\n散步\n";

    @Test
    public void copyAndPasteADayAsText() {
        ActivityController<HomeActivity> home = home("13900030001", false);
        paste(home, R.id.paste_button, DAY);
        home.pause().resume();
        waitFor(() -> ShadowToast.showedToast("保存成功"));
        // Empties the clipboard first, so the contains checks can only pass on text that the copy
        // button wrote.
        setClip("");
        menu(home.get(), R.id.copy_button);
        // The copied text differs from the pasted text: hours lose their leading zero (08:00
        // becomes 8:00), and an empty #目标: line follows the category.
        assertTrue(clip(), clip().contains("#时间:8:00-9:30\n#分类:高效工作\n#目标:\n#生活与记录:\n写报告 周一\n#思考与感悟:\n先列提纲"));
        assertTrue(clip(), clip().contains("#时间:9:30-10:00\n#分类:休息放松"));
        // mistake: a category that does not exist is reported and nothing is handed back
        CoinParserActivity parser = paste(home, R.id.paste_add_button, DAY.replace("休息放松", "发呆"));
        assertEquals("分类不存在：发呆", ShadowToast.getTextOfLatestToast());
        assertTrue(!parser.isFinishing());
    }

    @Test
    public void jumpToADateWeekAndMonth() {
        ActivityController<HomeActivity> home = home("13900030002", false);
        home.get().findViewById(R.id.time_container).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        CalendarView calendar = dialog.findViewById(R.id.calendar_view);
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_MONTH, -10);
        // The +1 turns Calendar's 0-based month into the 1-based month that scrollToCalendar
        // takes.
        calendar.scrollToCalendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
        dialog.findViewById(R.id.confirm_day).performClick();
        Intent day = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(CoinActivity.class.getName(), day.getComponent().getClassName());
        // The day screen gets the picked date in coinDate as the same yyyymmdd integer that
        // getYmdInt gives.
        assertEquals(com.vector.util.TimeUtils.getYmdInt(c.getTimeInMillis()), day.getIntExtra("coinDate", 0));
        home.get().findViewById(R.id.time_container).performClick();
        dialog.findViewById(R.id.confirm_week).performClick();
        Intent week = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(WeekActivity.class.getName(), week.getComponent().getClassName());
        // key_id is the number of weeks back: subtract the Monday timestamp of the picked day from
        // today's, then divide by 7 × 86,400,000 ms. Mondays 14 days apart give 2.
        assertEquals((int) ((com.vector.util.TimeUtils.getMonTimestamp(System.currentTimeMillis())
                - com.vector.util.TimeUtils.getMonTimestamp(c.getTimeInMillis())) / (7 * 86400000L)), week.getIntExtra("key_id", -1));
        // Ten days back plus two months always lands in a month after the current one, whatever
        // today's date is.
        c.add(java.util.Calendar.MONTH, 2);
        calendar.scrollToCalendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
        home.get().findViewById(R.id.time_container).performClick();
        dialog.findViewById(R.id.confirm_month).performClick();
        // mistake: a future month is refused
        assertEquals(null, shadowOf(home.get()).getNextStartedActivity());
        assertEquals("无法查看未来的月统计", ShadowToast.getTextOfLatestToast());
    }


    @Test
    public void shareSaveAndPublishADayImage() {
        ActivityController<HomeActivity> home = home("13900030003", false);
        paste(home, R.id.paste_button, DAY);
        home.pause().resume();
        waitFor(() -> ShadowToast.showedToast("保存成功"));
        menu(home.get(), R.id.share_button);
        // Idling the main looper for a second lets delayed main-thread work run before the started
        // intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser intent does.
        Intent send = shadowOf(home.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        android.net.Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.vector.tol.fileprovider", uri.getAuthority());
        // The file is found by the URI's last segment under SAVE_IMAGE_PATH. inJustDecodeBounds
        // reads only the width and height, and positive values show that a decodable image was
        // written.
        java.io.File image = new java.io.File(com.vector.tol.app.SystemInfo.SAVE_IMAGE_PATH, uri.getLastPathSegment());
        android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(image.getPath(), size);
        assertTrue(size.outWidth > 0 && size.outHeight > 0);
        // save and publish copy it into Downloads through the phone's media store, which knows the copy's path
        ImageJobsTest.Media.ROWS.clear();
        ImageJobsTest.Media.SAVED.clear();
        Robolectric.setupContentProvider(ImageJobsTest.Media.class, "media");
        // Adds two media rows (ids 1 and 2, paths ending in 1.jpg and 2.jpg). Each gets an output
        // stream at Downloads/<id>, so both the save and the publish have somewhere to write.
        for (long id = 1; id <= 2; id++) {
            ImageJobsTest.Media.ROWS.add(new Object[]{"/sdcard/Download/tol_images/" + id + ".jpg", id + ".jpg", 0L, 0L, id});
            shadowOf(home.get().getContentResolver()).registerOutputStream(android.net.Uri.withAppendedPath(android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI, "" + id), new java.io.ByteArrayOutputStream());
        }
        menu(home.get(), R.id.save_image);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("已经保存到：Download目录", ShadowToast.getTextOfLatestToast());
        menu(home.get(), R.id.circle_button);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        com.vector.tol.ui.activity.CirclePublishActivity publish = follow(home.get(), com.vector.tol.ui.activity.CirclePublishActivity.class);
        // The publish screen gets the second row's path (2.jpg) as key_1, and the second saved
        // record has the images folder. So the save is expected to take row 1 and the publish row
        // 2.
        assertEquals("/sdcard/Download/tol_images/2.jpg", publish.getIntent().getStringExtra("key_1"));
        assertEquals("Download/tol_images/", ImageJobsTest.Media.SAVED.get(1).getAsString("relative_path"));
    }


    @Test
    public void searchCoins() {
        ActivityController<HomeActivity> home = home("13900030004", false);
        paste(home, R.id.paste_button, DAY);
        home.pause().resume();
        waitFor(() -> ShadowToast.showedToast("保存成功"));
        home.get().findViewById(R.id.search_button).performClick();
        CoinSearchActivity search = follow(home.get(), CoinSearchActivity.class);
        EditText keyword = search.findViewById(R.id.keyword);
        // The keyword has two words, 报告 and 提纲. The first entry holds 报告 in its record and 提纲 in
        // its thought, so it is found and the second entry is not.
        keyword.setText("报告 提纲");
        waitFor(() -> visibleTexts(search.getWindow().getDecorView()).contains("写报告 周一"));
        assertTrue(!visibleTexts(search.getWindow().getDecorView()).contains("散步"));
        // an empty keyword leaves the results as they are
        keyword.setText("  ");
        waitFor(() -> true);
        assertTrue(visibleTexts(search.getWindow().getDecorView()).contains("写报告 周一"));
        // No single entry holds both 报告 and 散步, so the first entry drops out: every word has to be
        // in the same entry.
        keyword.setText("报告 散步");
        waitFor(() -> true);
        assertTrue(!visibleTexts(search.getWindow().getDecorView()).contains("写报告 周一"));
    }

    @Test
    public void topThreeHistory() throws Exception {
        ActivityController<HomeActivity> home = home("13900030005", false);
        // Puts the top-3 for 20261201 straight on the server; the list must show its date as
        // 2026-12-01.
        sServer.putTop3("13900030005", 20261201, "读完一章", "跑步", "写周报");
        menu(home.get(), R.id.top3_button);
        GoalTop3Activity top3 = follow(home.get(), GoalTop3Activity.class);
        waitFor(() -> ((RecyclerView) top3.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        assertTrue(visibleTexts(top3.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("2026-12-01", "读完一章", "跑步", "写周报")));
        RecyclerView list = top3.findViewById(R.id.recycler_view);
        list.getChildAt(0).findViewById(R.id.copyTodayTargets).performClick();
        // copyTodayTargets joins the three items with a blank line, a row of equals signs and
        // another blank line.
        assertEquals("读完一章\n\n===============\n\n跑步\n\n===============\n\n写周报", clip());
        list.getChildAt(0).findViewById(R.id.show_day).performClick();
        // show_day opens the day screen with that entry's date as coinDate.
        assertEquals(20261201, shadowOf(top3).getNextStartedActivity().getIntExtra("coinDate", 0));
    }

    @Test
    public void coinsOfOneGoal() {
        // Uses a paid account and syncs the day before the goal screen opens. The list must then
        // hold more than one item and show both entries' texts.
        ActivityController<HomeActivity> home = home("13900030006", true);
        paste(home, R.id.paste_button, DAY);
        home.pause().resume();
        waitFor(() -> ShadowToast.showedToast("保存成功"));
        sync(home.get());
        menu(home.get(), R.id.think_button);
        GoalCoinActivity goal = follow(home.get(), GoalCoinActivity.class);
        waitFor(() -> ((RecyclerView) goal.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 1);
        assertTrue(visibleTexts(goal.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("写报告 周一", "先列提纲", "散步")));
        // The day opened must be today's, the day the entries were pasted into.
        goal.findViewById(R.id.show_day).performClick();
        assertEquals(com.vector.util.TimeUtils.getYmdInt(System.currentTimeMillis()), shadowOf(goal).getNextStartedActivity().getIntExtra("coinDate", 0));
    }

    @Test
    public void manageCategories() {
        ActivityController<HomeActivity> home = home("13900030007", false);
        home.get().findViewById(R.id.tab_me).performClick();
        waitFor(() -> true);
        home.get().findViewById(R.id.category_button).performClick();
        CategoryActivity categories = follow(home.get(), CategoryActivity.class);
        RecyclerView list = categories.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() > 2);
        list.getChildAt(1).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.content_text)).setText("深度工作");
        dialog.findViewById(R.id.conform_button).performClick();
        waitFor(() -> visibleTexts(list).contains("深度工作"));
        list.getChildAt(1).findViewById(R.id.color_view).performClick();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) picker.findViewById(R.id.content_text)).setText("#12GG34");
        picker.findViewById(R.id.conform_button).performClick();
        assertEquals("颜色值错误", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        list.getChildAt(1).findViewById(R.id.color_view).performClick();
        picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) picker.findViewById(R.id.content_text)).setText("#3366CC");
        picker.findViewById(R.id.conform_button).performClick();
        // Waits until the valid colour's dialog has closed before tapping top on the same row.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        list.getChildAt(1).findViewById(R.id.top).performClick();
        waitFor(() -> visibleTexts(list).indexOf("深度工作") == 1); // first item: delete, description, top
        // the server keeps the colour as RGB
        assertEquals(0x3366CC, (int) com.vector.tol.manager.CoinCategoryManager.mCoinCategories.get(2L).getColor());
        // restore the renamed, recoloured category (now first) to its original
        list.getChildAt(0).findViewById(R.id.delete).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> visibleTexts(list).contains("高效工作"));
    }

    /** Taps the day's sync button once it shows (the day has changes) and waits until it hides again. */
    static void sync(HomeActivity home) {
        // A one-element array lets the lambda store the button it finds, since a lambda can only
        // read effectively final locals.
        View[] button = new View[1];
        waitFor(() -> (button[0] = views(home.getWindow().getDecorView(), R.id.sync_button).stream()
                .filter(View::isShown).findFirst().orElse(null)) != null);
        button[0].performClick();
        // The test treats the button hiding again as the end of the sync.
        waitFor(() -> !button[0].isShown());
    }

    /**
     * Collects every view with this id in the tree under root, root included, depth first with
     * each parent before its children. Hidden views are included, and an empty list means none was
     * found.
     */
    static java.util.List<View> views(View root, int id) {
        java.util.List<View> out = new java.util.ArrayList<>();
        if (root.getId() == id) out.add(root);
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((android.view.ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /** Logs in, opens the home screen with its controller (so it can be paused and resumed); paid if asked. */
    static ActivityController<HomeActivity> home(String phone, boolean paid) {
        if (paid) {
            paidLogin(phone);
        } else {
            login(phone, "pw");
        }
        // setup() takes the activity through create, start, resume and visible. The controller is
        // returned so callers can pause and resume it later.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> true);
        return home;
    }

    /** Puts text on the clipboard and pastes it through the more menu into the day shown. */
    static CoinParserActivity paste(ActivityController<HomeActivity> home, int button, String text) {
        // The clipboard is set before the menu tap, so the parser screen has the text to read. The
        // parser is returned even when it stays open, as it does for a bad category.
        setClip(text);
        menu(home.get(), button);
        CoinParserActivity parser = follow(home.get(), CoinParserActivity.class);
        parser.findViewById(R.id.step1_button).performClick();
        waitFor(() -> true);
        return parser;
    }

    static void menu(Activity activity, int button) {
        activity.findViewById(R.id.more_button).performClick();
        waitFor(() -> true);
        // Fetches the popup that more_button opened as the application's latest popup window, then
        // clicks the item with the given id in its content view. The same helper serves the home,
        // week and month screens.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(button).performClick();
        waitFor(() -> true);
    }

    /**
     * Replaces the primary clip with a plain-text clip; callers pass an empty string to clear it
     * before a copy.
     */
    static void setClip(String text) {
        ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("t", text));
    }
}
