/*
 * Robolectric tests that drive the goal and moments screens of the home activity against the test
 * server `sServer`, checking toasts, the local greenDAO tables and the server's stored goals. Most
 * tests first register an account on the server and call goalTab, which logs in, opens the goal
 * tab and waits until the first goal sync has finished before any edit is made. Rows are then
 * found by their visible name through row, and long-press menu entries are chosen through menu and
 * pick. The shared state the tests rely on is the database reached through DBManager, the static
 * sync lock read by syncOver, and sticky EventBus events. reinstall wipes the database and
 * preferences to act as a second phone.
 */
package com.vector.tol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vector.tol.emvp.presenter.GoalPresenter;
import com.vector.tol.greendao.DBManager;
import com.vector.tol.greendao.gen.DaoMaster;
import com.vector.tol.greendao.gen.DaoSession;
import com.vector.tol.greendao.gen.GoalDao;
import com.vector.tol.greendao.model.Coin;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.ui.activity.CoinGoalActivity;
import com.vector.tol.ui.activity.GoalCreateActivity;
import com.vector.tol.ui.activity.GoalDetailActivity;
import com.vector.tol.ui.activity.HomeActivity;
import com.vector.tol.ui.activity.MoveGoalActivity;
import com.vector.tol.ui.fragment.MomentsFragment;
import com.vector.tol.ui.fragment.GoalFragment;
import com.vector.util.TimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.List;

/** Goal jobs: the goal tab (tree, sync, quick-create, state, delete, move, folders, timer), create/edit, steps, moments, picking a goal. */
@Config(qualifiers = "w400dp-h4000dp")
public class GoalJobsTest extends AppTest {

    @Test
    public void quickCreatedTreeSyncsToASecondInstall() {
        View goals = goalTab("13900040001");
        // An empty send is refused with a prompt toast and creates nothing.
        send(goals, "");
        assertTrue(ShadowToast.showedToast("请输入目标名称，空一行可以添加多个"));
        goals.findViewById(R.id.quadrant0).performClick();
        // The blank line splits the text into two goals, so both Alpha and Beta rows must appear.
        send(goals, "Alpha\n\nBeta");
        row(goals, "Beta");
        // Opening Alpha makes it the current parent, so the next send creates a child of Alpha.
        row(goals, "Alpha").performClick();
        waitFor(() -> "Alpha".equals(text(goals, R.id.title)));
        send(goals, "Alpha child");
        row(goals, "Alpha child");
        // Back returns to the top level, where Beta is shown again.
        goals.findViewById(R.id.backButton).performClick();
        row(goals, "Beta");
        goals.findViewById(R.id.sync_button).performClick();
        // Three goals in all reach the server: Alpha, Beta and Alpha child.
        waitFor(() -> sServer.goalNames("13900040001").size() == 3);
        // the parent link goes up after the goals, before the first phone's sync is over
        waitFor(GoalJobsTest::syncOver);

        // The same phone number logs in again on emptied local data, so everything shown next must
        // come from the server.
        View second = reinstall("13900040001");
        // the parent links arrive after the goals themselves
        waitFor(() -> DBManager.getDaoSession(RuntimeEnvironment.getApplication()).getGoalMappingDao().count() > 0);
        row(second, "Beta");
        row(second, "Alpha").performClick();
        // Alpha child is only found after opening Alpha, which shows the parent link survived the
        // round trip.
        row(second, "Alpha child");
    }


    @Test
    public void timerRecordsACoinThatBlocksDeletingTheGoal() {
        View goals = goalTab("13900040002");
        send(goals, "Run\n\nSpare");
        row(goals, "Spare");
        goals.findViewById(R.id.sync_button).performClick();
        // Run and Spare are synced here; Drop, sent after this wait, stays local only.
        waitFor(() -> sServer.goalNames("13900040002").size() == 2);
        send(goals, "Drop");
        row(goals, "Run").findViewById(R.id.start_container).performClick();
        waitFor(() -> goals.findViewById(R.id.goal_starting_item_container).isShown());
        // The second tap on the start control stops the timer within the same minute, so the run
        // is too short to be recorded.
        row(goals, "Run").findViewById(R.id.start_container).performClick();
        waitFor(() -> ShadowToast.showedToast("目标「Run」已停止，但不记录，因为目标执行时间小于一分钟"));
        // A long press on the start control opens a time picker for the run's start time.
        row(goals, "Run").findViewById(R.id.start_container).performLongClick();
        // Setting the start three minutes back makes the next stop long enough to be recorded as a
        // coin.
        Calendar from = Calendar.getInstance();
        from.add(Calendar.MINUTE, -3);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(from.get(Calendar.HOUR_OF_DAY), from.get(Calendar.MINUTE));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> goals.findViewById(R.id.goal_starting_item_container).isShown());
        row(goals, "Run").findViewById(R.id.start_container).performClick();
        waitFor(() -> ShadowToast.showedToast("目标「Run」记录成功，可在对应日期下面查看"));

        // Run now has a recorded coin, so deleting it is refused with a toast.
        menu(goals, "Run", "RED-删除");
        confirm();
        waitFor(() -> ShadowToast.showedToast("目标下有记录，请先删除记录"));
        // never synced, so no coin can refer to it
        menu(goals, "Drop", "RED-删除");
        confirm();
        waitFor(() -> !visibleTexts(goals).contains("Drop"));
        // Finishing Spare removes it from the list that is shown.
        menu(goals, "Spare", "完成");
        waitFor(() -> !visibleTexts(goals).contains("Spare"));
    }

    @Test
    public void aRunFromBeforeMidnightMakesACoinForEachDay() {
        Calendar start = Calendar.getInstance();
        // The start is 23:59:00 today, then moved one day back, so the run crosses midnight.
        start.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), 23, 59, 0);
        start.add(Calendar.DAY_OF_MONTH, -1);
        sServer.addAccount("13900040009", "secret");
        sServer.addGoal("13900040009", "{\"name\":\"Night\",\"status\":0,\"startTime\":" + start.getTimeInMillis() + "}");
        View goals = goalTab("13900040009");
        row(goals, "Night").findViewById(R.id.start_container).performClick();
        waitFor(() -> ShadowToast.showedToast("目标「Night」记录成功，可在对应日期下面查看"));
        List<Coin> coins = DBManager.getDaoSession(RuntimeEnvironment.getApplication()).getCoinDao().loadAll();
        assertEquals(2, coins.size());
        // The run is split at midnight: the first coin covers 2359 to 2400 on the earlier day and
        // the second starts at 0 on the next day.
        assertEquals("2359-2400 0", coins.get(0).getStartTime() + "-" + coins.get(0).getEndTime() + " " + coins.get(1).getStartTime());
        // The second coin's date must be the later of the two.
        assertTrue(coins.get(1).getCoinDate() > coins.get(0).getCoinDate());
    }

    @Test
    public void aRunningTaskIsTickedDoneOnItsCard() {
        sServer.addAccount("13900040012", "secret");
        // A startTime on the server goal makes it a running task, so its card shows on the goal
        // tab.
        sServer.addGoal("13900040012", "{\"name\":\"Call\",\"status\":0,\"subType\":\"task\",\"startTime\":" + System.currentTimeMillis() + "}");
        View card = goalTab("13900040012").findViewById(R.id.goal_starting_item);
        waitFor(card::isShown);
        card.findViewById(R.id.checkbox).performClick();
        // Ticking the card's checkbox stores status 1 for the goal.
        waitFor(() -> storedGoalStatus("Call") == 1);
    }

    @Test
    public void statisticsKeepTheirTimeRangeWhenTheSortChanges() {
        sServer.addAccount("13900040011", "secret");
        sServer.addGoal("13900040011", "{\"name\":\"Aim\",\"status\":0,\"subType\":\"objective\"}");
        View goals = goalTab("13900040011");
        row(goals, "Aim");
        DaoSession session = DBManager.getDaoSession(RuntimeEnvironment.getApplication());
        Goal aim = session.getGoalDao().queryBuilder().where(GoalDao.Properties.Name.eq("Aim")).unique();
        // one coin today and one more than a year ago
        for (long daysAgo : new long[]{0, 400}) {
            Coin coin = new Coin();
            coin.setUserId(aim.getUserId());
            coin.setGoalId(aim.getServerId());
            // 86400000 is one day in milliseconds; TimeUtils turns the instant into the date
            // integer stored on the coin.
            coin.setCoinDate(TimeUtils.getYmdInt(System.currentTimeMillis() - 86400000L * daysAgo));
            coin.setMinutes(30);
            session.getCoinDao().insert(coin);
        }
        goals.findViewById(R.id.more_button).performClick();
        View more = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // With the week filter on, only today's coin counts, so the goal shows one day.
        more.findViewById(R.id.checkbox_week).performClick();
        waitFor(() -> "1".equals(text(goals, R.id.goal_days)));
        // Changing the sort to name must keep the week range, so the day count is still one
        // afterwards.
        more.findViewById(R.id.button_name).performClick();
        waitFor(() -> true);
        assertEquals("1", text(goals, R.id.goal_days));
        // Unchecking the week filter again counts both coins, giving two days.
        more.findViewById(R.id.checkbox_week).performClick();
        waitFor(() -> "2".equals(text(goals, R.id.goal_days)));
    }

    @Test
    public void priorityNextStepAndParentLinkAreChanged() {
        View goals = goalTab("13900040010");
        send(goals, "Low\n\nHigh");
        row(goals, "High");
        menu(goals, "Low", "优先级");
        assertTrue(pick("P0 重要且紧急"));
        // After P0 is picked, Low must be listed above High.
        waitFor(() -> visibleTexts(goals).indexOf("Low") < visibleTexts(goals).indexOf("High"));
        menu(goals, "Low", "设为下一步");
        menu(goals, "Low", "取消下一步");
        row(goals, "High").performClick();
        send(goals, "Kid");
        // Kid is created inside High, then opened, so High appears in Kid's view as its parent.
        row(goals, "Kid").performClick();
        waitFor(() -> "Kid".equals(text(goals, R.id.title)));
        menu(goals, "High", "取消关联父目标");
        // the unlink is saved before going back, as a person sees High leave Kid's list first
        waitFor(() -> !visibleTexts(goals).contains("High"));
        goals.findViewById(R.id.backButton).performClick();
        // Back in High, Kid is no longer among its children.
        waitFor(() -> !visibleTexts(goals).contains("Kid"));
        goals.findViewById(R.id.backButton).performClick();
        // Without a parent, Kid is now at the top level.
        row(goals, "Kid");
    }

    @Test
    public void stepsAreAddedAndDeleted() {
        View goals = goalTab("13900040003");
        send(goals, "Trip");
        menu(goals, "Trip", "步骤");
        GoalDetailActivity detail = follow((HomeActivity) goals.getContext(), GoalDetailActivity.class);
        RecyclerView steps = detail.findViewById(R.id.recycler_view);
        for (String step : new String[]{"Pack", "Book"}) {
            // The last row of the step list is the entry row where a new step is typed.
            View last = steps.getChildAt(steps.getChildCount() - 1);
            ((TextView) last.findViewById(R.id.edit_text)).setText(step);
            last.findViewById(R.id.confirm_button).performClick();
            waitFor(() -> visibleTexts(steps).contains(step));
        }
        // A long press on the first step opens it for editing.
        steps.getChildAt(0).performLongClick();
        ((TextView) steps.getChildAt(0).findViewById(R.id.edit_text)).setText(" ");
        // A whitespace-only step is refused with a toast and is not saved.
        steps.getChildAt(0).findViewById(R.id.confirm_button).performClick();
        assertTrue(ShadowToast.showedToast("内容不能为空"));
        steps.getChildAt(0).findViewById(R.id.delete_button).performClick();
        confirm();
        waitFor(() -> !visibleTexts(steps).contains("Pack"));
        assertTrue(visibleTexts(steps).contains("Book"));
    }

    @Test
    public void okrObjectiveIsCreatedAndEdited() {
        View goals = goalTab("13900040004");
        goals.findViewById(R.id.create_button).performClick();
        GoalCreateActivity create = follow((HomeActivity) goals.getContext(), GoalCreateActivity.class);
        // Enter on a blank first line leaves the text alone
        android.widget.EditText desc = create.findViewById(R.id.goal_desc);
        desc.setText("\nGrow");
        // Index 1 sits right after the leading newline, which is a blank first line.
        desc.getText().insert(1, "\n");
        assertEquals("\n\nGrow", desc.getText().toString());
        desc.setText("Grow");
        create.findViewById(R.id.objective_radio).performClick();
        create.findViewById(R.id.quadrant0).performClick();
        create.findViewById(R.id.affirmText).performClick();
        // Saving an objective without start and end dates is refused with a toast.
        assertTrue(ShadowToast.showedToast("请选择OKR周期"));
        Calendar day = Calendar.getInstance();
        pickDate(create, R.id.start_date, day);
        // The end date is 60 days after the start date.
        day.add(Calendar.DAY_OF_MONTH, 60);
        pickDate(create, R.id.end_date, day);
        create.findViewById(R.id.add_indicator).performClick();
        Dialog indicator = ShadowDialog.getLatestDialog();
        ((TextView) indicator.findViewById(R.id.content_text)).setText("Users");
        indicator.findViewById(R.id.conform_button).performClick();
        create.findViewById(R.id.affirmText).performClick();
        waitFor(create::isFinishing);
        // The stored priority of the new objective is checked against the value the chosen
        // quadrant gives.
        assertEquals(Integer.valueOf(4), DBManager.getDaoSession(create).getGoalDao().queryBuilder()
                .where(com.vector.tol.greendao.gen.GoalDao.Properties.Name.eq("Grow")).unique().getPriority());
        backTo(goals);
        row(goals, "Grow");
        menu(goals, "Grow", "编辑");
        GoalCreateActivity edit = follow((HomeActivity) goals.getContext(), GoalCreateActivity.class);
        waitFor(() -> "Grow".equals(text(edit.getWindow().getDecorView(), R.id.goal_desc)));
        ((TextView) edit.findViewById(R.id.goal_desc)).setText("Grow more");
        edit.findViewById(R.id.affirmText).performClick();
        waitFor(edit::isFinishing);
        backTo(goals);
        // The edited row shows the new name and still carries the Users indicator.
        assertTrue(visibleTexts(row(goals, "Grow more")).toString().contains("Users"));
    }

    @Test
    public void momentsAreAddedAndListed() {
        login("13900040005", "secret");
        View moments = momentsTab();
        moments.findViewById(R.id.send_button).performClick();
        assertTrue(ShadowToast.showedToast("可以写下现在的想法在发送哦~"));
        ((TextView) moments.findViewById(R.id.edit_text)).setText("An idea");
        moments.findViewById(R.id.send_button).performClick();
        waitFor(() -> visibleTexts(moments.findViewById(R.id.recyclerView)).contains("An idea"));
        // The list is read again from a new home screen, so the moment must have been kept rather
        // than only added to the open view.
        View reopened = momentsTab();
        waitFor(() -> visibleTexts(reopened.findViewById(R.id.recyclerView)).contains("An idea"));
    }

    /** The moments tab of a home screen opened anew. */
    private static View momentsTab() {
        HomeActivity home = launch(HomeActivity.class, new Intent());
        home.findViewById(R.id.tab_moments).performClick();
        waitFor(() -> true);
        // The tab click above is given a turn to attach the fragment before it is searched.
        return fragment(home, MomentsFragment.class);
    }

    @Test
    public void aGoalIsMovedOutOfItsFolder() {
        sServer.addAccount("13900040008", "secret");
        // addGoalFolder returns the folder id, which goes into the goal's folderId so the goal
        // starts inside Box.
        long box = sServer.addGoalFolder("13900040008", "Box");
        sServer.addGoal("13900040008", "{\"name\":\"Inside\",\"status\":0,\"folderId\":" + box + "}");
        View goals = goalTab("13900040008");
        row(goals, "Box").performClick();
        menu(goals, "Inside", "移动");
        MoveGoalActivity move = follow((HomeActivity) goals.getContext(), MoveGoalActivity.class);
        // Waits until the move screen lists the folder before confirming.
        row(move.getWindow().getDecorView(), "Box");
        move.findViewById(R.id.confirm_button).performClick();
        assertTrue(ShadowToast.showedToast("移动成功") && move.isFinishing());
        backTo(goals);
        // Inside has left the Box folder view.
        waitFor(() -> !visibleTexts(goals).contains("Inside"));
        goals.findViewById(R.id.backButton).performClick();
        // After going back to the top level, Inside is listed there.
        row(goals, "Inside");
    }

    @Test
    public void aGoalIsPickedForACoin() {
        View goals = goalTab("13900040006");
        send(goals, "Read");
        row(goals, "Read");
        // A sticky true is posted before the pick screen starts; the chosen goal comes back as a
        // sticky Goal event.
        EventBus.getDefault().postSticky(true);
        CoinGoalActivity pick = launch(CoinGoalActivity.class, new Intent());
        View list = fragment(pick, GoalFragment.class);
        list.findViewById(R.id.more_button).performClick();
        // The show-coin checkbox in the more popup is toggled before a goal is picked.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.checkbox_show_coin).performClick();
        row(list, "Read").performClick();
        assertTrue(pick.isFinishing());
        // removeStickyEvent returns the goal and also clears it, so no later test sees it.
        assertEquals("Read", EventBus.getDefault().removeStickyEvent(Goal.class).getName());
    }

    @Test
    public void folderFromAnotherDeviceIsOpenedTurnedIntoAGoalAndDeleted() {
        sServer.addAccount("13900040007", "secret");
        sServer.addGoalFolder("13900040007", "Old folder");
        sServer.addGoalFolder("13900040007", "Junk folder");
        View goals = goalTab("13900040007");
        menu(goals, "Junk folder", "RED-删除");
        confirm();
        waitFor(() -> !visibleTexts(goals).contains("Junk folder"));
        menu(goals, "Old folder", "转为目标");
        // Once the folder is a goal, the folder label no longer shows.
        waitFor(() -> !visibleTexts(goals).contains("目标夹"));
        row(goals, "Old folder");
    }

    // ---- helpers ----

    /** The home screen back in front once the screen it started has finished (Robolectric leaves that out). */
    private static void backTo(View goals) {
        // Activity's hidden performPause and performResume are called by reflection, pause first
        // so the lifecycle stays in order; the list is then reloaded as after a return.
        ReflectionHelpers.callInstanceMethod(Activity.class, goals.getContext(), "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, goals.getContext(), "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "back"));
        waitFor(() -> true);
    }

    /**
     * Opens the date dialog behind the button, sets the day on it and confirms it.
     */
    private static void pickDate(Activity activity, int button, Calendar day) {
        activity.findViewById(button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    /** Long-presses the row and taps that entry of its menu. */
    private static void menu(View goals, String name, String entry) {
        // The lambda may run more than once; a try whose dialog lacks the entry dismisses that
        // dialog before long-pressing again, so dialogs do not pile up.
        waitFor(() -> {
            row(goals, name).performLongClick();
            if (pick(entry)) {
                return true;
            }
            ShadowDialog.getLatestDialog().dismiss();
            return false;
        });
    }

    /** Taps that entry of the list dialog on top, if it has one. */
    private static boolean pick(String entry) {
        // Only the latest dialog is read, so this must run right after the long press that opened
        // it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        ListAdapter items = list.getAdapter();
        // Items are compared by their string form; with no match, false is returned and nothing is
        // tapped.
        for (int i = 0; i < items.getCount(); i++) {
            if (entry.equals(String.valueOf(items.getItem(i)))) {
                // The item's view is built from the adapter and clicked with position i and id i,
                // as a tap on that row would do.
                list.performItemClick(items.getView(i, null, list), i, i);
                waitFor(() -> true);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the view of the first attached fragment of that type, or fails the test with an
     * AssertionError.
     */
    private static View fragment(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type);
    }

    private static View goalTab(String phone) {
        sServer.addAccount(phone, "secret");
        // The sync count is taken before login, so the wait ends only on a sync that this login
        // started, even when earlier syncs for the same phone were counted.
        int syncs = sServer.goalSyncs(phone);
        HomeActivity home = login(phone, "secret");
        home.findViewById(R.id.tab_goal).performClick();
        // the first download ends in a goal sync that saves the goals it sent and reloads the list;
        // the test edits once it is over
        waitFor(() -> sServer.goalSyncs(phone) > syncs && syncOver());
        return goals(home);
    }

    /** No goal sync is running (the app lets one run at a time). */
    private static boolean syncOver() {
        // Reads GoalPresenter's static sSyncDataLock flag by reflection; it is true while a sync
        // holds the lock.
        return !(boolean) ReflectionHelpers.getStaticField(GoalPresenter.class, "sSyncDataLock");
    }

    /** What a new install of the app on another phone starts with: no local data, then the login. */
    private static View reinstall(String phone) {
        DaoSession session = DBManager.getDaoSession(RuntimeEnvironment.getApplication());
        // All tables are dropped and created again, which empties every local table.
        DaoMaster.dropAllTables(session.getDatabase(), true);
        DaoMaster.createAllTables(session.getDatabase(), true);
        // Clearing the session drops its cached entities, so no stale goal is returned from before
        // the wipe.
        session.clear();
        // The data_pool preferences are cleared with commit, which writes at once, before the
        // login in goalTab.
        RuntimeEnvironment.getApplication().getSharedPreferences("data_pool", 0).edit().clear().commit();
        return goalTab(phone);
    }

    /** The goal tab's screen. */
    private static View goals(HomeActivity home) {
        return fragment(home, GoalFragment.class);
    }

    /**
     * Types the text into the goal tab's input and sends it.
     */
    private static void send(View goals, String text) {
        ((TextView) goals.findViewById(R.id.edit_text)).setText(text);
        goals.findViewById(R.id.send_button).performClick();
        waitFor(() -> true);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The goal list's row showing that name, once it shows. */
    private static View row(View goals, String name) {
        RecyclerView list = goals.findViewById(R.id.mRecyclerView);
        // A one-element array carries the match out of the lambda, which can only capture
        // effectively final locals.
        View[] found = new View[1];
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View name_text = list.getChildAt(i).findViewById(R.id.name_text);
                // Rows without a name view, or with a hidden one, are skipped.
                if (name_text != null && name_text.isShown() && name.equals(((TextView) name_text).getText().toString())) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        // Holds the row found on the last try of the wait.
        return found[0];
    }
}
