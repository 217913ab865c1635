/*
 * Looks up a goal by name for the current user through GoalModel; request ignores every event.
 */
package com.vector.tol.emvp.presenter;

import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.presenter.BasePresenter;
import com.vector.tol.emvp.model.GoalModel;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.manager.UserManager;

import javax.inject.Inject;

public class CoinGoalPresenter extends BasePresenter {
    private final UserManager mUserManager;
    private final GoalModel mGoalModel;

    @Inject
    public CoinGoalPresenter(UserManager userManager, GoalModel goalModel) {
        mUserManager = userManager;
        mGoalModel = goalModel;
    }
    @Override
    public void request(EtpEvent event) {
    }
    /**
     * Passes the user id from UserManager together with the name to GoalModel.getByName and
     * returns its result unchanged.
     */
    public Goal getByGaolName(String name) {
        return mGoalModel.getByName(mUserManager.getUserId(), name);
    }
}
