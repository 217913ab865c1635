/*
 * Lets the user browse goal folders and move a goal into the folder being shown. A stack of folder
 * ids holds the navigation path: its top is the current folder, and an empty stack means the root,
 * id 0. Events 142 and 143 push and pop that path, and 144 re-parents a goal. Each of these events
 * ends by listing the current folder again.
 */
package com.vector.tol.emvp.presenter;

import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.network.ResultHelper;
import com.vector.emvp.presenter.BasePresenter;
import com.vector.tol.emvp.model.GoalModel;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.manager.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Stack;

import javax.inject.Inject;

public class MoveGoalPresenter extends BasePresenter {

    private final UserManager mUserManager;
    private final GoalModel mGoalModel;
    /**
     * Folder ids entered through event 142, most recent on top.
     */
    private final Stack<Long> mParentGoalIds;
    private long mFolderId;

    @Inject
    public MoveGoalPresenter(GoalModel goalModel, UserManager userManager) {
        mGoalModel = goalModel;
        mUserManager = userManager;
        mParentGoalIds = new Stack<>();
    }

    @Override
    public void request(EtpEvent event) {
        switch (event.getEventId()) {
            case 1: {
                showGoals(event);
                break;
            }
            case 142: {
                long body = event.getBody(Long.class);
                push(body);
                showGoals(event);
                break;
            }
            case 143: {//返回上级
                // Needs a matching earlier 142, because Stack.pop on an empty stack throws
                // EmptyStackException.
                pop();
                showGoals(event);
                break;
            }
            case 144: {//移动到
                long movePathGoalId = event.getBody(Long.class);
                // The lookup and update run synchronously on the calling thread, before the list
                // refresh starts.
                Goal goal = mGoalModel.get(movePathGoalId);
                // The goal moves into the folder currently shown, or to the root (0) when no
                // folder is open.
                goal.setFolderId(getNowParentId());
                goal.setUpdated(System.currentTimeMillis());
                mGoalModel.update(goal);
                success(event);
                // After a move the view steps up one level, unless already at root.
                if (!mParentGoalIds.empty()) {
                    pop();
                }
                showGoals(event);
                break;
            }
        }
    }

    private void showGoals(EtpEvent event) {
        // Lists the goals in the current folder sorted by name, using a limit of 1000000 and a
        // Long.MAX_VALUE cursor so that one page covers the folder.
        mGoalModel.getList(mUserManager.getUserId(),
                null,
                Long.MAX_VALUE,
                null,
                1000000,
                true,
                "name_asc",
                null,
                null,
                null,
                getNowParentId(),
                0,
                0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(goals -> {
                    success(event, goals);
                }, throwable -> {
                    fail(event, ResultHelper.parseErrorResult(throwable).getMessage());
                });
    }


    public Long getNowParentId() {
        if (mParentGoalIds.empty()) {
            return 0L;
        } else {
            return mParentGoalIds.peek();
        }
    }

    private void pop() {
        mParentGoalIds.pop();
    }

    private void push(Long id) {
        mParentGoalIds.push(id);
    }
}
