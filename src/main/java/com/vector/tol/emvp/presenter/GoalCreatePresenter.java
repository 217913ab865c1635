/*
 * Creates and edits goals in the local greenDAO database for the current user. Event 170 loads a
 * parent goal and counts its child goals of the kr subtype through the mapping table. Event 1
 * loads one goal alone. Event 103 inserts a new goal through GoalModel, then its OKR info, on the
 * io scheduler. Event 110 saves an edited goal synchronously. Both write paths end by making sure
 * the goal, when marked as the default coin goal, is the only goal of the user with that flag.
 */
package com.vector.tol.emvp.presenter;

import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.presenter.BasePresenter;
import com.vector.tol.constant.GoalSubType;
import com.vector.tol.emvp.model.GoalModel;
import com.vector.tol.greendao.gen.GoalDao;
import com.vector.tol.greendao.gen.GoalMappingDao;
import com.vector.tol.greendao.gen.GoalOkrInfoDao;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.greendao.model.GoalMapping;
import com.vector.tol.greendao.model.GoalOkrInfo;
import com.vector.tol.manager.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

public class GoalCreatePresenter extends BasePresenter {

    private final GoalDao mGoalDao;
    private final GoalOkrInfoDao mGoalOkrInfoDao;
    private final GoalModel mGoalModel;
    private final UserManager mUserManager;

    @Inject
    public GoalCreatePresenter(GoalDao goalDao, GoalOkrInfoDao goalOkrInfoDao, GoalModel goalModel, UserManager userManager) {
        mGoalDao = goalDao;
        mGoalOkrInfoDao = goalOkrInfoDao;
        mGoalModel = goalModel;
        mUserManager = userManager;
    }

    @Override
    public void request(EtpEvent event) {
        switch (event.getEventId()) {
            case 170: {
                long goalId = event.getBody(Long.class);
                // unique gives null when no goal has this id, so the first array item may be null.
                Goal parentGoal = mGoalDao.queryBuilder().where(GoalDao.Properties.Id.eq(goalId)).unique();
                QueryBuilder<Goal> queryBuilder = mGoalDao.queryBuilder();
                // The join keeps only goals linked through GoalMapping to this parent id.
                queryBuilder.join(GoalDao.Properties.Id, GoalMapping.class, GoalMappingDao.Properties.GoalId).where(GoalMappingDao.Properties.ParentGoalId.eq(goalId));
                // The reply is a two-item array: the parent goal, then the number of its children
                // whose subtype equals the kr code.
                success(event, new Object[]{parentGoal, queryBuilder.where(GoalDao.Properties.SubType.eq(GoalSubType.kr.getCode())).count()});
            }
            break;
            case 103: {
                Goal goal = event.getBody(Goal.class);
                GoalOkrInfo goalOkrInfo = event.getBody(GoalOkrInfo.class);
                // The goal is tied to the logged-in user before insert, which the default-flag
                // check later uses to find that user's goals.
                goal.setUserId(mUserManager.getUserId());
                Long parentGoalId = event.getBody(Long.class);
                // The parent id is handed to GoalModel along with the goal; what it does with a
                // null parent depends on GoalModel.
                mGoalModel.insert(goal, parentGoalId)
                        .map(gl -> {
                            // Runs after the insert so the new goal is excluded by its own id when
                            // other default flags are cleared.
                            checkAndRemoveOtherGoalDefCoinGoal(goal);
                            return gl;
                        })
                        .map(gl -> {
                            if (goalOkrInfo != null) {
                                // The OKR info needs the id of the inserted goal, so it can only
                                // be written after the insert step.
                                goalOkrInfo.setGoalId(gl.getId());
                                mGoalOkrInfoDao.insert(goalOkrInfo);
                                gl.setGoalOkrInfo(goalOkrInfo);
                            }
                            return gl;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((gl) -> success(event, gl), e -> fail(event, "保存出错，稍后再试"));
            }
            break;
            case 1: {
                long gId = event.getBody(Long.class);
                Goal parentGoal = mGoalDao.queryBuilder().where(GoalDao.Properties.Id.eq(gId)).unique();
                // The reply is a one-item array so it has the same shape as event 170's first
                // item.
                success(event, new Object[]{parentGoal});
            }
            break;
            case 110: {
                Goal goal = event.getBody(Goal.class);
                GoalOkrInfo goalOkrInfo = event.getBody(GoalOkrInfo.class);
                // The update time is stamped before saving so the stored row carries it.
                goal.setUpdated(System.currentTimeMillis());
                mGoalDao.save(goal);
                if (goalOkrInfo != null) {
                    goalOkrInfo.setGoalId(goal.getId());
                    // The OKR info is looked up by the goal id as key: insert when none exists,
                    // otherwise overwrite.
                    GoalOkrInfo oldGoalOkrInfo = mGoalOkrInfoDao.load(goalOkrInfo.getGoalId());
                    if (oldGoalOkrInfo == null) {
                        mGoalOkrInfoDao.insert(goalOkrInfo);
                    } else {
                        mGoalOkrInfoDao.save(goalOkrInfo);
                    }
                    goal.setGoalOkrInfo(goalOkrInfo);
                }
                // Runs on the calling thread right after saving, unlike event 103, so the reply
                // comes only after all writes.
                checkAndRemoveOtherGoalDefCoinGoal(goal);
                success(event);
            }
            break;
        }
    }

    /**
     * When the goal is flagged as default coin goal, clears that flag on every other goal of the
     * current user and stamps their update time. The flag is compared as Boolean, so a null flag
     * counts as false. With goals A, B and C of one user all flagged and B passed in, A and C are
     * updated to false and only B keeps the flag.
     */
    private void checkAndRemoveOtherGoalDefCoinGoal(Goal goal) {
        if (goal.getDefCoinGoal() != null && goal.getDefCoinGoal()) {
            List<Goal> list = mGoalDao.queryBuilder().where(GoalDao.Properties.UserId.eq(mUserManager.getUserId()), GoalDao.Properties.DefCoinGoal.eq(true), GoalDao.Properties.Id.notEq(goal.getId())).list();
            for (Goal goal1 : list) {
                goal1.setDefCoinGoal(false);
                goal1.setUpdated(System.currentTimeMillis());
                mGoalDao.update(goal1);
            }
        }
    }
}
