/*
 * Builds the goal and user stores by hand over the greenDAO session from DBManager and a DataPool,
 * then checks what they read back. Goals are inserted and paged through GoalModel, steps go
 * straight through their DAO, and the user and token go through UserManager.
 */
package com.vector.tol;

import static org.junit.Assert.assertEquals;

import com.vector.emvp.model.DataPool;
import com.vector.tol.app.App;
import com.vector.tol.emvp.model.GoalMappingModel;
import com.vector.tol.emvp.model.GoalModel;
import com.vector.tol.emvp.model.GoalTagMappingModel;
import com.vector.tol.emvp.model.GoalTopMappingModel;
import com.vector.tol.greendao.DBManager;
import com.vector.tol.greendao.gen.DaoSession;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.greendao.model.GoalStep;
import com.vector.tol.greendao.model.User;
import com.vector.tol.manager.UserManager;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The local store as the app's Dagger modules wire it: greenDAO through DBManager, DataPool.
 */
public class DataTest extends AppTest {

    @Test
    public void subGoalsAreLinkedCountedAndPagedUnderTheirParent() {
        DaoSession session = DBManager.getDaoSession(App.sInstance);
        GoalModel goals = new GoalModel(session.getGoalDao(), session.getGoalFolderDao(), session.getCoinDao(),
                session.getGoalStepDao(), session.getGoalOkrInfoDao(), new GoalMappingModel(session.getGoalMappingDao()),
                new GoalTopMappingModel(session.getGoalTopMappingDao()),
                new GoalTagMappingModel(session.getGoalTagMappingDao(), session.getGoalTagDao()), new DataPool(App.sInstance));
        long now = System.currentTimeMillis();
        // The second argument is the parent id, and children below pass parent.getId();
        // blockingFirst waits for the saved goal so its generated id can be used.
        Goal parent = goals.insert(new Goal(null, null, 41L, null, "parent", 0, 0, "goal", now, now), 0L).blockingFirst();
        // Children go in as b then a, so name_asc paging has to reorder them rather than follow
        // insertion order.
        for (String name : new String[]{"b", "a"}) {
            goals.insert(new Goal(null, null, 41L, null, name, 0, 0, "goal", now, now), parent.getId()).blockingFirst();
        }
        assertEquals(2, (int) goals.get(parent.getId()).getSubGoalTotal());

        // Each page of one child comes after the parent it is listed under.
        List<Goal> page = goals.getList(41L, null, 0, null, 1, false, "name_asc", null, null, null, parent.getId(), 0, 0).blockingFirst();
        // A page size of 1 gives the parent plus one child, a, the smaller name.
        assertEquals(List.of("parent", "a"), page.stream().map(Goal::getName).collect(Collectors.toList()));
        Goal last = page.get(1);
        // The last child's id and name serve as the cursor, so this page resumes after a and
        // yields b.
        page = goals.getList(41L, null, last.getId(), last.getName(), 1, false, "name_asc", null, null, null, parent.getId(), 0, 0).blockingFirst();
        assertEquals(List.of("parent", "b"), page.stream().map(Goal::getName).collect(Collectors.toList()));

        // The steps go in out of order: second carries 1 and first carries 0 in the last
        // constructor argument.
        session.getGoalStepDao().insertInTx(Arrays.asList(new GoalStep(null, parent.getId(), "second", 0, false, 1),
                new GoalStep(null, parent.getId(), "first", 0, false, 0)));
        // Drops the entity's cached step list so the next read loads the two steps just inserted.
        parent.resetGoalSteps();
        assertEquals(List.of("first", "second"),
                parent.getGoalStepsSorted().stream().map(GoalStep::getContent).collect(Collectors.toList()));
    }

    @Test
    public void loggedInUserAndTokenSurviveARestart() {
        DaoSession session = DBManager.getDaoSession(App.sInstance);
        new UserManager(session.getUserDao(), new DataPool(App.sInstance))
                .resetUser(new User(42L, "nick", null, null, 1, null, null), "token-42");
        // A second manager over the same DAO and a new DataPool acts as the app after a restart,
        // so these reads must come from storage and not from the first instance.
        UserManager restarted = new UserManager(session.getUserDao(), new DataPool(App.sInstance));
        assertEquals(42L, restarted.getUserId());
        assertEquals("token-42", restarted.getAccessToken());
        assertEquals("nick", restarted.getUser().getNickname());
    }
}
