package com.vector.tol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.vector.tol.greendao.DBManager;
import com.vector.tol.greendao.gen.DaoMaster;
import com.vector.tol.greendao.gen.DaoSession;
import com.vector.tol.ui.activity.HomeActivity;
import com.vector.tol.ui.fragment.GoalFragment;
import com.vector.tol.util.GoalUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Goal jobs J35–J45: the goal tab (tree, sync, quick-create, state, delete, move, folders, timer), create/edit, steps, moments, picking a goal. */
@Config(qualifiers = "w400dp-h4000dp")
public class GoalJobsTest extends AppTest {

    @Test
    public void quickCreatedTreeSyncsToASecondInstall() {
        HomeActivity home = goalTab("13900040001");
        View goals = goals(home);
        send(goals, "");
        assertTrue(ShadowToast.showedToast("请输入目标名称，空一行可以添加多个"));
        goals.findViewById(R.id.quadrant0).performClick();
        send(goals, "Alpha\n\nBeta");
        row(goals, "Beta");
        row(goals, "Alpha").performClick();
        waitFor(() -> "Alpha".equals(text(goals, R.id.title)));
        send(goals, "Alpha child");
        row(goals, "Alpha child");
        goals.findViewById(R.id.backButton).performClick();
        row(goals, "Beta");
        goals.findViewById(R.id.sync_button).performClick();
        waitFor(() -> sServer.goalNames("13900040001").size() == 3);

        View second = goals(reinstall("13900040001"));
        row(second, "Beta");
        row(second, "Alpha").performClick();
        row(second, "Alpha child");
    }

    // ---- helpers ----

    private static HomeActivity goalTab(String phone) {
        HomeActivity home = login(phone, "secret");
        home.findViewById(R.id.tab_goal).performClick();
        waitFor(() -> GoalUtils.sLastSyncTime > 0);
        return home;
    }

    /** What a new install of the app on another phone starts with: no local data, then the login. */
    private static HomeActivity reinstall(String phone) {
        DaoSession session = DBManager.getDaoSession(RuntimeEnvironment.getApplication());
        DaoMaster.dropAllTables(session.getDatabase(), true);
        DaoMaster.createAllTables(session.getDatabase(), true);
        session.clear();
        RuntimeEnvironment.getApplication().getSharedPreferences("data_pool", 0).edit().clear().commit();
        return goalTab(phone);
    }

    /** The goal tab's screen. */
    private static View goals(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoalFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no goal tab");
    }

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
        View[] found = new View[1];
        try { waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View name_text = list.getChildAt(i).findViewById(R.id.name_text);
                if (name_text != null && name_text.isShown() && name.equals(((TextView) name_text).getText().toString())) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        }); } catch (AssertionError e) { System.out.println("DEBUG " + visibleTexts(goals) + " " + ((com.vector.tol.ui.adapter.GoalExpandableAdapter) list.getAdapter()).getData()); throw e; }
        return found[0];
    }
}
