/*
 * Drives the coin day pages of the home screen through their real UI under Robolectric, with the
 * stub backend seeded before login. Most tests seed accounts, coins or goals, log in with the paid
 * sub-system, locate a CoinFragment for a date with page(), find its rows by their visible text
 * with row(), and then tap, long press or open menus. Results are checked on what the screen
 * shows, on toasts and the clipboard, on shared preferences, on the local database and on the
 * server's copy of a day. The helpers force RecyclerView layout and drain the main looper, since
 * nothing renders on its own in these tests.
 */
package com.vector.tol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.vector.emvp.model.DataPool;
import com.vector.tol.ui.activity.CoinActivity;
import com.vector.tol.ui.activity.CoinRecordActivity;
import com.vector.tol.ui.activity.HomeActivity;
import com.vector.tol.ui.activity.PayActivity;
import com.vector.tol.ui.fragment.CoinFragment;
import com.vector.util.TimeUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Coin jobs of a day: the first tab of the home screen, its pages and menus. */
public class CoinJobsTest extends AppTest {

    /**
     * Day key that TimeUtils.getYmdInt gives for the moment the class loads; date(n) gives the key
     * n days away.
     */
    private static final int TODAY = date(0);

    @Test
    public void dayViewShowsPulledCoinsAndPieOnTwoDays() {
        String phone = "13900020014";
        sServer.addAccount(phone, "pw");
        sServer.putCoins(phone, TODAY, "[" + coin(0, 800, 1, "睡个好觉") + "," + coin(900, 1100, 2, "写报告") + "]");
        sServer.putCoins(phone, date(-1), "[" + coin(1000, 1200, 4, "项目A") + "]");
        HomeActivity home = paidLogin(phone);
        List<String> today = texts(page(home, TODAY));
        // Category names and the top-three section must appear next to the seeded coin contents.
        assertTrue(today.toString(), today.containsAll(List.of("睡觉休整", "睡个好觉", "高效工作", "写报告", "优选三件事")));
        List<String> pie = visibleTexts(page(home, TODAY).getView().findViewById(R.id.pie_container));
        assertTrue(pie.toString(), pie.containsAll(List.of("睡觉休整", "高效工作", "好像忘记了")));
        ((ViewPager) home.findViewById(R.id.mViewPager)).setCurrentItem(5);
        waitFor(() -> texts(page(home, date(-1))).contains("项目A"));
    }

    @Test
    public void recordCoinInAnEmptySlotSavesLocally() throws Exception {
        sServer.addAccount("13900020015", "pw");
        sServer.addGoal("13900020015", "{\"name\":\"健身\",\"status\":0,\"type\":\"coin\",\"coinCategoryId\":2}");
        HomeActivity home = paidLogin("13900020015");
        home.findViewById(R.id.tab_goal).performClick();
        // Opening the goal tab starts the goal download; waiting for a sync time guarantees the
        // seeded goal is local before it is picked.
        waitFor(() -> com.vector.tol.util.GoalUtils.sLastSyncTime > 0);
        home.findViewById(R.id.tab_coins).performClick();
        row(page(home, TODAY), "一键记录").performClick();
        org.robolectric.android.controller.ActivityController<CoinRecordActivity> controller =
                org.robolectric.Robolectric.buildActivity(CoinRecordActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        CoinRecordActivity record = controller.get();
        record.findViewById(R.id.save_button).performClick();
        // Saving with no category picked is refused with a toast.
        assertEquals("消费类型还没有选择呢！", ShadowToast.getTextOfLatestToast());
        ((android.view.ViewGroup) record.findViewById(R.id.typeButtonContainer)).getChildAt(1).performClick();
        record.findViewById(R.id.end_plus).performClick();
        record.findViewById(R.id.end_plus).performClick();
        ((EditText) record.findViewById(R.id.content)).setText("读书");
        ((EditText) record.findViewById(R.id.content_think)).setText("有收获");
        assertEquals("高效工作", ((TextView) record.findViewById(R.id.tips)).getText().toString());
        // the goal is picked from the goal list
        record.findViewById(R.id.coin_goal_button).performClick();
        com.vector.tol.ui.activity.CoinGoalActivity pick = follow(record, com.vector.tol.ui.activity.CoinGoalActivity.class);
        RecyclerView goals = pick.findViewById(R.id.mRecyclerView);
        waitFor(() -> visibleTexts(goals).contains("健身"));
        for (int i = 0; i < goals.getChildCount(); i++) {
            if (visibleTexts(goals.getChildAt(i)).contains("健身")) {
                goals.getChildAt(i).performClick();
            }
        }
        assertTrue(pick.isFinishing());
        // Pausing and resuming the record screen, as returning from the picker does, must show the
        // picked goal's name.
        controller.pause().resume();
        assertEquals("健身", ((TextView) record.findViewById(R.id.goal_name)).getText().toString());
        // one image comes back from the image selector
        android.view.ViewGroup images = record.findViewById(R.id.image_selector_layout);
        images.getChildAt(0).findViewById(R.id.image_view).performClick();
        Intent selector = shadowOf(record).getNextStartedActivity();
        assertEquals(com.vector.tol.ui.image.ImageSelectorActivity.class.getName(), selector.getComponent().getClassName());
        // Writes a real 8x8 PNG so the selected image points at an existing file.
        java.io.File photo = new java.io.File(record.getExternalFilesDir(null), "photo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(record).receiveResult(selector, Activity.RESULT_OK, new Intent().putExtra("key_selected_image",
                new ArrayList<>(List.of(new com.vector.tol.ui.image.Image(photo.getPath(), "photo.png", 0L, 0L)))));
        // After one image comes back the selector layout holds two children.
        assertEquals(2, images.getChildCount());
        record.findViewById(R.id.save_button).performClick();
        waitFor(record::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        CoinActivity day = launch(CoinActivity.class, new Intent().putExtra("coinDate", TODAY));
        assertTrue(row(page(day, TODAY), "读书") != null);
        assertTrue(texts(page(day, TODAY)).containsAll(List.of("高效工作", "有收获", "健身")));
        // the coin stays local; its image is uploaded and listed with the day on the server
        assertFalse(sServer.coinDay("13900020015", TODAY).contains("读书"));
        String attach = String.valueOf(sServer.callAs("13900020015", "coin/api/custom/getCoinDetailAndAttach", "coinDate", String.valueOf(TODAY)));
        assertTrue(attach, attach.contains("images=[/img/"));
        // the picture is removed again, here and on the server
        row(page(day, TODAY), "读书").performClick();
        CoinRecordActivity again = launch(CoinRecordActivity.class, shadowOf(day).getNextStartedActivity());
        ((android.view.ViewGroup) again.findViewById(R.id.image_selector_layout)).getChildAt(0).findViewById(R.id.delete_button).performClick();
        again.findViewById(R.id.save_button).performClick();
        waitFor(again::isFinishing);
        attach = String.valueOf(sServer.callAs("13900020015", "coin/api/custom/getCoinDetailAndAttach", "coinDate", String.valueOf(TODAY)));
        assertTrue(attach, attach.contains("images=[]"));
        // Removing the picture also leaves no CoinImage rows in the local database.
        assertEquals(0, com.vector.tol.greendao.DBManager.getDaoSession(record).getCoinImageDao().count());
    }

    /**
     * An unpaid account is sent to the pay screen by a pull to refresh; a paid one uploads a
     * locally changed day.
     */
    @Test
    public void syncDayGoesToPayWhenUnpaidElseUploads() {
        sServer.addAccount("13900020170", "pw");
        HomeActivity unpaid = login("13900020170", "pw");
        pull(page(unpaid, TODAY));
        assertEquals(PayActivity.class.getName(), shadowOf(unpaid).getNextStartedActivity().getComponent().getClassName());

        String phone = "13900020017";
        sServer.addAccount(phone, "pw");
        sServer.putCoins(phone, TODAY, "[" + coin(900, 1100, 2, "写报告") + "]");
        HomeActivity home = paidLogin(phone);
        CoinFragment today = page(home, TODAY);
        View sync = today.getView().findViewById(R.id.sync_button);
        // The sync button stays hidden until the day has a local change; deleting a coin through
        // menu item 3 creates one.
        assertFalse(sync.isShown());
        row(today, "写报告").performLongClick();
        menu(3);
        confirm();
        assertTrue(sync.isShown());
        sync.performClick();
        waitFor(() -> !sync.isShown());
        // After syncing, the server's copy of the day no longer holds the deleted coin.
        assertFalse(sServer.coinDay(phone, TODAY).contains("写报告"));
    }

    /**
     * Coins put on the server after login, for a day three days back, must be pulled when another
     * day screen opens.
     */
    @Test
    public void pullsDaysChangedOnAnotherDevice() {
        String phone = "13900020018";
        HomeActivity home = paidLogin(phone);
        page(home, TODAY);
        int day = date(-3);
        sServer.putCoins(phone, day, "[" + coin(700, 800, 8, "另一台手机") + "]");
        launch(CoinActivity.class, new Intent().putExtra("coinDate", TODAY));
        // The pull announces the synced day key in a toast.
        waitFor(() -> ShadowToast.showedToast("已同步数据：" + day));
        CoinActivity that = launch(CoinActivity.class, new Intent().putExtra("coinDate", day));
        assertTrue(texts(page(that, day)).contains("另一台手机"));
    }

    /**
     * A locally deleted coin returns after the more menu's reset is confirmed.
     */
    @Test
    public void resetDayFromServerUndoesLocalChanges() {
        String phone = "13900020019";
        sServer.addAccount(phone, "pw");
        sServer.putCoins(phone, TODAY, "[" + coin(900, 1100, 2, "写报告") + "]");
        HomeActivity home = paidLogin(phone);
        CoinFragment today = page(home, TODAY);
        row(today, "写报告").performLongClick();
        menu(3);
        confirm();
        assertFalse(texts(today).contains("写报告"));
        more(home).findViewById(R.id.reset_button).performClick();
        confirm();
        waitFor(() -> texts(today).contains("写报告"));
    }

    /**
     * Covers copy, paste into a gap, multi-select delete, and refusal to copy an encrypted coin.
     */
    @Test
    public void longPressCopyPasteMultiDeleteAndEncryptedRefused() {
        String phone = "13900020020";
        sServer.addAccount(phone, "pw");
        sServer.putCoins(phone, TODAY, "[" + coin(900, 1000, 2, "写报告") + ","
                + coin(1400, 1500, 3, "密文").replace("\"status\"", "\"encrypt\":true,\"status\"") + "]");
        HomeActivity home = paidLogin(phone);
        CoinFragment today = page(home, TODAY);
        row(today, "写报告").performLongClick();
        menu(1);
        assertEquals("写报告", clip());
        // The free slot between the 9:00 to 10:00 and 14:00 to 15:00 coins is a row of its own;
        // pasting into it duplicates the copied coin.
        row(today, "[10:00 , 14:00]").performLongClick();
        menu(0);
        confirm();
        assertTrue(row(today, "[10:00 , 14:00]") != null && texts(today).stream().filter("写报告"::equals).count() == 2);
        row(today, "[加密数据]").performLongClick();
        menu(1);
        assertEquals("[加密数据]不可复制", ShadowToast.getTextOfLatestToast());
        // Item 0 of a coin's menu, followed by taps on two rows and the delete button, removes
        // both rows holding the copied text while the encrypted coin stays.
        row(today, "写报告").performLongClick();
        menu(0);
        row(today, "[9:00 , 10:00]").performClick();
        row(today, "[10:00 , 14:00]").performClick();
        today.getView().findViewById(R.id.delete_button).performClick();
        confirm();
        assertFalse(texts(today).contains("写报告"));
        assertTrue(texts(today).contains("[加密数据]"));
    }

    /**
     * Templates come from the server's day 1000000: one seeded coin there is listed, filled into
     * the form, extended by a new template and synced back.
     */
    @Test
    public void templatesDownloadFillAddSyncAndDelete() {
        String phone = "13900020016";
        sServer.addAccount(phone, "pw");
        sServer.putCoins(phone, 1000000, "[" + coin(700, 800, 8, "通勤") + "]");
        HomeActivity home = paidLogin(phone);
        row(page(home, TODAY), "一键记录").performClick();
        CoinRecordActivity record = follow(home, CoinRecordActivity.class);
        record.findViewById(R.id.temp_layout).performClick();
        // Lets the template drawer slide open before its list is read.
        frames(record);
        RecyclerView templates = record.findViewById(R.id.mRecyclerView);
        waitFor(() -> templates.getAdapter().getItemCount() == 2);
        row(templates, 0).performClick();
        assertEquals("通勤", ((EditText) record.findViewById(R.id.content)).getText().toString());
        assertEquals("赶路通勤", ((TextView) record.findViewById(R.id.tips)).getText().toString());
        // The first child of row 1 is the add control used below.
        View add = ((android.view.ViewGroup) row(templates, 1)).getChildAt(0);
        add.performClick();
        // Adding content equal to an existing template is refused.
        assertEquals("不可添加一摸一样的模板", ShadowToast.getTextOfLatestToast());
        ((EditText) record.findViewById(R.id.content)).setText("开车");
        add.performClick();
        View sync = record.findViewById(R.id.sync_button);
        // A new template makes three rows and shows the sync button; deleting one brings the count
        // back to two.
        waitFor(() -> templates.getAdapter().getItemCount() == 3 && sync.isShown());
        sync.performClick();
        waitFor(() -> !sync.isShown());
        assertTrue(sServer.coinDay(phone, 1000000).contains("开车"));
        row(templates, 0).performLongClick();
        confirm();
        waitFor(() -> templates.getAdapter().getItemCount() == 2);
    }

    /**
     * One tap fills an empty slot from the goal marked as default, once goals are local.
     */
    @Test
    public void oneTapCoinOnAnEmptySlotFromTheDefaultGoal() {
        String phone = "13900020021";
        sServer.addAccount(phone, "pw");
        sServer.addGoal(phone, "{\"name\":\"健身\",\"status\":0,\"type\":\"1\",\"defCoinGoal\":true,\"coinCategoryId\":2}");
        HomeActivity home = paidLogin(phone);
        CoinFragment today = page(home, TODAY);
        row(today, "一键记录").findViewById(R.id.insert).performClick();
        // Before the goal tab has synced goals, there is no default goal and the tap only toasts.
        assertEquals("未设置默认目标", ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.tab_goal).performClick();
        waitFor(() -> true);
        home.findViewById(R.id.tab_coins).performClick();
        // Repeats the tap on every check until the page shows the goal's category, since the goal
        // sync finishes in the background.
        waitFor(() -> {
            row(today, "一键记录").findViewById(R.id.insert).performClick();
            return texts(today).contains("高效工作");
        });
        assertTrue(texts(today).toString(), texts(today).contains("健身"));
        // Copied as a template, the one-tap coin's missing think writes nothing
        today.getParentFragment().getView().findViewById(R.id.more_button).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.copy_button).performClick();
        // A coin with no think text copies an empty line after the think heading, never the word
        // null.
        assertTrue(clip(), clip().contains("#思考与感悟:\n\n") && !clip().contains("null"));
    }

    /**
     * Top-three tasks: pasting an empty yesterday fails, editing today's first task fills copy,
     * and tomorrow pastes today's.
     */
    @Test
    public void top3TasksEditCopyAndPasteYesterdays() {
        HomeActivity home = paidLogin("13900020023");
        View yesterday = row(page(home, date(-1)), "粘贴昨天的");
        yesterday.findViewById(R.id.copyTodayTargets).performClick();
        confirm();
        // Yesterday's page has no day before it with tasks, so pasting there toasts a failure.
        assertEquals("无法获取昨天优选三件事", ShadowToast.getTextOfLatestToast());
        View header = row(page(home, TODAY), "粘贴昨天的");
        row(header.findViewById(R.id.recycler_view), 0).findViewById(R.id.content_text).performClick();
        editDialog("跑步");
        // After the edit today's header offers copy, and copying puts just the task on the
        // clipboard.
        header = row(page(home, TODAY), "复制");
        header.findViewById(R.id.copyTodayTargets).performClick();
        assertEquals("跑步", clip());
        CoinFragment tomorrow = page(home, date(1));
        row(tomorrow, "粘贴昨天的").findViewById(R.id.copyTodayTargets).performClick();
        confirm();
        waitFor(() -> texts(tomorrow).contains("跑步"));
    }

    /**
     * The summary row is found by its hint, edited, and must reach the server once the day is
     * synced.
     */
    @Test
    public void summaryIsWrittenThenSyncedWithTheDay() {
        String phone = "13900020024";
        HomeActivity home = paidLogin(phone);
        CoinFragment today = page(home, TODAY);
        RecyclerView rv = list(today);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            TextView text = row(rv, i).findViewById(R.id.content_text);
            if (text != null && "今日总结".equals(String.valueOf(text.getHint()))) {
                text.performClick();
            }
        }
        editDialog("今天不错");
        assertTrue(texts(today).contains("今天不错"));
        View sync = today.getView().findViewById(R.id.sync_button);
        waitFor(sync::isShown);
        sync.performClick();
        waitFor(() -> sServer.coinDay(phone, TODAY).contains("今天不错"));
    }

    /**
     * Each display toggle is applied at once and stored in preferences.
     */
    @Test
    public void displayTogglesHideContentCategoryAndSummary() {
        String phone = "13900020025";
        sServer.addAccount(phone, "pw");
        sServer.putCoins(phone, TODAY, "[" + coin(900, 1100, 2, "写报告") + "]");
        HomeActivity home = paidLogin(phone);
        CoinFragment today = page(home, TODAY);
        View more = more(home);
        more.findViewById(R.id.checkbox_hide_content).performClick();
        more.findViewById(R.id.checkbox_hide_category).performClick();
        more.findViewById(R.id.checkbox_hide_summary).performClick();
        List<String> texts = texts(today);
        // With content hidden a coin shows its length instead, so the three-character content
        // gives the 3-character label.
        assertTrue(texts.toString(), texts.contains("3个字") && !texts.contains("写报告")
                && !texts.contains("高效工作") && !texts.contains("优选三件事"));
        DataPool prefs = new DataPool(home);
        assertTrue(prefs.getBoolean("hide_content", false) && prefs.getBoolean("hide_category", false)
                && prefs.getBoolean("hide_summary", false));
    }

    /**
     * Day key for now plus days times 86400000 ms.
     */
    private static int date(int days) {
        return TimeUtils.getYmdInt(System.currentTimeMillis() + days * 86400000L);
    }

    /**
     * JSON of one server coin with the given start and end times, category and content, already
     * marked with status 1 and updated 1.
     */
    private static String coin(int start, int end, long category, String content) {
        return "{\"startTime\":" + start + ",\"endTime\":" + end + ",\"categoryId\":" + category
                + ",\"content\":\"" + content + "\",\"status\":1,\"updated\":1}";
    }

    /** Login with the "34coins" sub-system paid for a month. */

    /** The page of that date, once it has loaded. */
    private static CoinFragment page(FragmentActivity activity, int date) {
        // A one-element array lets the lambda hand the fragment out; the wait ends only when the
        // page's list has at least one row.
        CoinFragment[] found = new CoinFragment[1];
        waitFor(() -> (found[0] = find(activity.getSupportFragmentManager().getFragments(), date)) != null
                && list(found[0]).getAdapter().getItemCount() > 0);
        return found[0];
    }

    /**
     * Searches depth-first, descending into child fragment managers of added fragments, and
     * accepts only a page of that date whose view exists.
     */
    private static CoinFragment find(List<Fragment> fragments, int date) {
        for (Fragment f : fragments) {
            if (f instanceof CoinFragment && ((CoinFragment) f).getCoinDate() == date && f.getView() != null) {
                return (CoinFragment) f;
            }
            CoinFragment child = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), date) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private static RecyclerView list(CoinFragment f) {
        return f.getView().findViewById(R.id.mRecyclerView);
    }

    /** Scrolls the list to a row and lays it out, as the screen does. */
    private static View row(View rv, int position) {
        return row((RecyclerView) rv, position);
    }

    /**
     * Measuring and laying out at the current size makes the RecyclerView bind the row at that
     * position, so its view holder can be found.
     */
    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of the page's list that shows this text. */
    private static View row(CoinFragment f, String text) {
        // The first row with a visible text starting with the given text wins; failing that the
        // test ends with every text of the page.
        RecyclerView rv = list(f);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View row = row(rv, i);
            if (visibleTexts(row).stream().anyMatch(t -> t.startsWith(text))) {
                return row;
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(f));
    }

    /** Every text the page's list shows, row by row. */
    private static List<String> texts(CoinFragment f) {
        // Lays out each row in turn, so rows beyond the screen are included.
        RecyclerView rv = list(f);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            texts.addAll(visibleTexts(row(rv, i)));
        }
        return texts;
    }

    /** Pulls the page's list down to refresh (the gesture ends in a drawn animation, so its listener is called). */
    private static void pull(CoinFragment f) {
        // Reads the private listener by reflection and calls it directly, then drains the looper.
        SwipeRefreshLayout refresh = f.getView().findViewById(R.id.mRefreshLayout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        waitFor(() -> true);
    }

    /** Lets a second of frames draw, so that a sliding drawer settles. */
    private static void frames(Activity activity) {
        // Draws 60 frames 16 ms apart, about 960 ms, onto a bitmap the size of the window.
        View root = activity.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** Opens the day's "more" menu and answers its content. */
    private static View more(Activity activity) {
        // Fails if the popup is not showing after the more button is tapped.
        activity.findViewById(R.id.more_button).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /**
     * Clicks the item at that position of the latest dialog's list, with the same value as id,
     * then drains the looper.
     */
    private static void menu(int item) {
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        menu.performItemClick(null, item, item);
        waitFor(() -> true);
    }
}
