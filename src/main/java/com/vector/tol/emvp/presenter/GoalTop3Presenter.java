/*
 * Loads pages of top-three goal entries from CoinService on an io thread and delivers them on the
 * main thread. Before delivery, each entry's steps are run through AesUtils with the user's base64
 * AES key. Events 1 and 2 fetch the first page by passing null as the cursor. Event 3 fetches the
 * next page from the max id saved by the previous reply, so it relies on an earlier successful
 * load.
 */
package com.vector.tol.emvp.presenter;

import com.vector.emvp.entity.ListData;
import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.network.ResultHelper;
import com.vector.emvp.presenter.BasePresenter;
import com.vector.tol.emvp.service.CoinService;
import com.vector.tol.entity.GoalTop3;
import com.vector.tol.manager.UserManager;
import com.vector.tol.util.AesUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class GoalTop3Presenter extends BasePresenter {

    private final CoinService mCoinService;

    /**
     * Paging cursor from the last successful reply; it is 0 until the first page arrives, so an
     * event 3 sent before any load passes 0.
     */
    private long mMaxId;

    @Inject
    public GoalTop3Presenter(CoinService coinService) {
        mCoinService = coinService;
    }

    @Override
    public void request(EtpEvent event) {
        switch (event.getEventId()) {
            case 1:
            case 2:
                mCoinService.getGoalTop3(null)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(res -> {
                            ListData<GoalTop3> listData = res.getData();
                            List<GoalTop3> list = listData.getList();
                            for (GoalTop3 goal : list) {
                                // Each goal's steps go through AesUtils.decodeGoalStepEntity with
                                // the key held statically by UserManager before the list is
                                // delivered.
                                AesUtils.decodeGoalStepEntity(goal.getSteps(), UserManager.sBase64AesKey);
                            }
                            // Saved only on success, so a failed page leaves the cursor unchanged
                            // and the next event 3 asks for the same page again.
                            mMaxId = listData.getMaxId();
                            success(event, list, listData.isCanLoadMore());
                        }, e -> fail(event, ResultHelper.parseErrorResult(e).getMessage()));
                break;

            case 3:
                // Continues after the last page delivered, using the saved cursor.
                mCoinService.getGoalTop3(mMaxId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(res -> {
                            ListData<GoalTop3> listData = res.getData();
                            List<GoalTop3> list = listData.getList();
                            for (GoalTop3 goal : list) {
                                AesUtils.decodeGoalStepEntity(goal.getSteps(), UserManager.sBase64AesKey);
                            }
                            mMaxId = listData.getMaxId();
                            success(event, list, listData.isCanLoadMore());
                        }, e -> fail(event, ResultHelper.parseErrorResult(e).getMessage()));
                break;
        }
    }
}
