/*
 * Handles requests by event id: it fetches goals (6), goal folders (5) or coins (1) from
 * CoinService and encodes their text fields with AesUtils.encode under UserManager.sBase64AesKey.
 * It then sends the edited list back through the matching encrypt call. Each branch runs its
 * fetch, encoding and upload on the io scheduler. Results go to the main thread as success with
 * the running item count, or as fail with the parsed error message. Other event ids are ignored.
 */
package com.vector.tol.emvp.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.network.ResultHelper;
import com.vector.emvp.presenter.BasePresenter;
import com.vector.tol.emvp.service.CoinService;
import com.vector.tol.entity.PlaintextCoin;
import com.vector.tol.entity.PlaintextCoinTo;
import com.vector.tol.entity.PlaintextGoal;
import com.vector.tol.entity.PlaintextGoalFolder;
import com.vector.tol.entity.PlaintextGoalFolderTo;
import com.vector.tol.entity.PlaintextGoalTo;
import com.vector.tol.entity.PlaintextStep;
import com.vector.tol.manager.UserManager;
import com.vector.tol.util.AesUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class AesEncryptPresenter extends BasePresenter {
    private final CoinService mCoinService;

    @Inject
    public AesEncryptPresenter(CoinService goalService) {
        mCoinService = goalService;
    }

    /**
     * Running count of items encoded by this instance. Every branch adds to it, and success
     * reports the sum so far, so the count includes items from earlier requests on the same
     * presenter.
     */
    int total = 0;

    @Override
    public void request(EtpEvent event) {
        switch (event.getEventId()) {
            case 6:
                // The map step runs on the io thread chosen by subscribeOn and edits the goals in
                // the response in place before they are uploaded.
                mCoinService.goals()
                        .map(res -> {
                                List<PlaintextGoal> list = res.getData().getList();
                                for (PlaintextGoal plaintextGoal : list) {
                                    String name = plaintextGoal.getName();
                                    // Blank or whitespace-only names are left unchanged; only
                                    // non-blank names are encoded.
                                    if (!StringUtils.isTrimEmpty(name)) {
                                        plaintextGoal.setName(AesUtils.encode(name, UserManager.sBase64AesKey));
                                    }

                                    List<PlaintextStep> steps = plaintextGoal.getSteps();
                                    if (steps != null && !steps.isEmpty()) {
                                        // Steps count toward total along with goals. Two goals
                                        // with 3 and 0 steps add 3 here, then 2 after the loop,
                                        // for a total of 5.
                                        total += steps.size();
                                        for (PlaintextStep step : steps) {
                                            String content = step.getContent();
                                            // Step content is encoded without the blank check that
                                            // goal names get.
                                            step.setContent(AesUtils.encode(content, UserManager.sBase64AesKey));
                                        }
                                    }
                                }
                                total += list.size();
                                return list;
                            }
                        )
                        .flatMap(res -> {
                                    // Wraps the encoded list in a request object; flatMap makes
                                    // the encryptGoals response, not the list, reach subscribe.
                                    PlaintextGoalTo aesGoalTo = new PlaintextGoalTo();
                                    aesGoalTo.setGoals(res);
                                    return mCoinService.encryptGoals(aesGoalTo);
                                }
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(res -> success(event, total),
                                throwable -> {
                                    // Any failure in the fetch, the encoding or the upload ends
                                    // here with the message from ResultHelper. total keeps
                                    // whatever was added before the failure.
                                    fail(event, ResultHelper.parseErrorResult(throwable).getMessage());
                                });
                break;
            case 5:
                mCoinService.goalFolders()
                        .map(res -> {
                                    // Folder names are encoded without a blank check, and each
                                    // folder adds one to total.
                                    List<PlaintextGoalFolder> list = res.getData().getList();
                                    for (PlaintextGoalFolder aesGoalFolder : list) {
                                        aesGoalFolder.setName(
                                                AesUtils.encode(aesGoalFolder.getName(), UserManager.sBase64AesKey)
                                        );
                                    }
                                    total += list.size();
                                    return list;
                                }
                        )
                        .flatMap(res -> {
                                    PlaintextGoalFolderTo aesGoalFolderTo = new PlaintextGoalFolderTo();
                                    aesGoalFolderTo.setGoalFolders(res);
                                    return mCoinService.encryptGoalFolders(aesGoalFolderTo);
                                }
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(res -> success(event, total),
                                throwable -> {
                                    fail(event, ResultHelper.parseErrorResult(throwable).getMessage());
                                });
                break;
            case 1:
                mCoinService.coins()
                        .map(res -> {
                                    // Each coin's content is encoded in place, and each coin adds
                                    // one to total.
                                    List<PlaintextCoin> list = res.getData().getList();
                                    for (PlaintextCoin aesCoin : list) {
                                        aesCoin.setContent(
                                                AesUtils.encode(aesCoin.getContent(), UserManager.sBase64AesKey)
                                        );
                                    }
                                    total += list.size();
                                    return list;
                                }
                        )
                        .flatMap(res -> {
                                    // The coin branch uploads through encryptCoins, following the
                                    // same pattern as the other two branches.
                                    PlaintextCoinTo aesCoinTo = new PlaintextCoinTo();
                                    aesCoinTo.setCoins(res);
                                    return mCoinService.encryptCoins(aesCoinTo);
                                }
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(res -> success(event, total),
                                throwable -> {
                                    fail(event, ResultHelper.parseErrorResult(throwable).getMessage());
                                });
                break;
        }
    }
}
