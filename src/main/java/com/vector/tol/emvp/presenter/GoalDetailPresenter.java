/*
 * Handles goal-detail events for one goal. Event 1 loads the current user's goal into mGoal and
 * remembers its id. Every other branch edits that goal's steps through GoalStepDao and, unless it
 * fails, stamps the goal's updated time and saves it. The step branches read mGoal and mGoalId, so
 * they depend on event 1 having run first on the same instance. Two branches rewrite the sorted
 * values of all steps to move one step to the end or to the front, and return that step's old
 * index through success.
 */
package com.vector.tol.emvp.presenter;

import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.presenter.BasePresenter;
import com.vector.tol.greendao.gen.GoalDao;
import com.vector.tol.greendao.gen.GoalStepDao;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.greendao.model.GoalStep;
import com.vector.tol.manager.UserManager;

import java.util.List;

import javax.inject.Inject;

public class GoalDetailPresenter extends BasePresenter {

    /**
     * The goal loaded by event 1; every step branch updates its timestamp and saves it.
     */
    private Goal mGoal;
    /**
     * Id of the loaded goal, copied onto new steps by the insert branch.
     */
    private long mGoalId;

    private final GoalDao mGoalDao;
    private final GoalStepDao mGoalStepDao;
    private final UserManager mUserManager;

    @Inject
    public GoalDetailPresenter(GoalDao goalDao, GoalStepDao goalStepDao, UserManager userManager) {
        mGoalDao = goalDao;
        mGoalStepDao = goalStepDao;
        mUserManager = userManager;
    }

    @Override
    public void request(EtpEvent event) {
        switch (event.getEventId()) {
            case 1:
                mGoalId = event.getBody(Long.class);
                // Filters on both the current user id and the goal id, so only a goal owned by the
                // signed-in user is loaded; unique() yields the single match or null.
                mGoal = mGoalDao.queryBuilder().where(GoalDao.Properties.UserId.eq(mUserManager.getUserId()),
                        GoalDao.Properties.Id.eq(mGoalId))
                        .unique();
                // Clears the goal's cached step list so the next read loads the steps from the
                // database again.
                mGoal.resetGoalSteps();
                success(event, mGoal);
                break;
            case 105:
                GoalStep updateObj = event.getBody(GoalStep.class);
                // save updates the row when the step already has a key and inserts it otherwise.
                mGoalStepDao.save(updateObj);
                mGoal.setUpdated(System.currentTimeMillis());
                mGoalDao.save(mGoal);
                success(event, updateObj);
                break;
            case 104:
                GoalStep newObj = event.getBody(GoalStep.class);
                // Links the new step to the goal loaded by event 1 before inserting it.
                newObj.setGoalId(mGoalId);
                mGoalStepDao.insert(newObj);
                mGoal.setUpdated(System.currentTimeMillis());
                mGoalDao.save(mGoal);
                success(event, newObj);
                break;
            case 106:
                GoalStep deleteObj = event.getBody(GoalStep.class);
                mGoalStepDao.delete(deleteObj);
                mGoal.setUpdated(System.currentTimeMillis());
                mGoalDao.save(mGoal);
                success(event, deleteObj);
                break;
            case 156:
                // 步骤列表上移
                GoalStep goalStepUp = event.getBody(GoalStep.class);
                List<GoalStep> goalStepListUp = mGoal.getGoalStepsSorted();
                // A null step list ends the branch with a failure before any row is written.
                if (goalStepListUp == null) {
                    fail(event, "数据异常");
                    break;
                }
                // 先将改变项放到最后面
                goalStepUp.setSorted(goalStepListUp.size());
                mGoalStepDao.save(goalStepUp);
                // 原位置
                int moveUpPos = 0;
                // 重排列表（改变项不参与排序）
                boolean isRepeatUp = false;
                // The other steps are renumbered from 0 with no gaps, so the moved step's value,
                // the list size, stays above all of them.
                int newSortedUp = 0;
                // Example: steps A,B,C,D with C moved gives C=4 from above, then A=0, B=1, D=2 and
                // moveUpPos=2, so the order becomes A,B,D,C and the reply is C's old index.
                for (GoalStep gs : goalStepListUp) {
                    // 是操作的元素，跳过该元素
                    if (gs.getId().longValue() == goalStepUp.getId().longValue()) {
                        // 表示已重复
                        isRepeatUp = true;
                        continue;
                    }
                    if (!isRepeatUp) {
                        // 未重复，moveUpPos+1
                        moveUpPos ++;
                    }
                    // 设置排序值
                    gs.setSorted(newSortedUp);
                    newSortedUp ++;
                    mGoalStepDao.save(gs);
                }
                // 重置列表
                mGoal.resetGoalSteps();
                mGoal.setUpdated(System.currentTimeMillis());
                mGoalDao.save(mGoal);
                // moveUpPos counts the steps that came before the moved one, which is its old
                // index; if the step is not in the list, it equals the list size.
                success(event, moveUpPos);
                break;

            case 155:
                // 步骤列表下移
                GoalStep goalStepDown = event.getBody(GoalStep.class);
                List<GoalStep> goalStepListDown = mGoal.getGoalStepsSorted();
                if (goalStepListDown == null) {
                    fail(event, "数据异常");
                    break;
                }
                // 先将改变项放最前面
                goalStepDown.setSorted(0);
                mGoalStepDao.save(goalStepDown);
                // 原位置
                int moveDownPos = 0;
                // 重排列表（改变项不参与排序）
                boolean isRepeatDown = false;
                // Starts at 1 because 0 is now held by the moved step.
                int newSortedDown = 1;
                // Example: steps A,B,C,D with C moved gives C=0, then A=1, B=2, D=3 and
                // moveDownPos=2, so the order becomes C,A,B,D.
                for (GoalStep gs : goalStepListDown) {
                    // 是操作的元素，跳过该元素
                    if (gs.getId().longValue() == goalStepDown.getId().longValue()) {
                        // 表示已重复
                        isRepeatDown = true;
                        continue;
                    }
                    if (!isRepeatDown) {
                        // 未重复，moveDownPos+1
                        moveDownPos ++;
                    }
                    // 设置排序值
                    gs.setSorted(newSortedDown);
                    newSortedDown ++;
                    mGoalStepDao.save(gs);
                }
                // 重置列表
                mGoal.resetGoalSteps();
                mGoal.setUpdated(System.currentTimeMillis());
                mGoalDao.save(mGoal);
                success(event, moveDownPos);
                break;
        }
    }
}
