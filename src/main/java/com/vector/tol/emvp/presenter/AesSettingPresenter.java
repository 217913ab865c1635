/*
 * Serves two requests by event id. Event 1 loads the current user's stored check value and saved
 * Base64 key, publishes both, and caches the check value. Event 5 sends the cached value as the
 * old check, with the new one, to UserService.updateAesKey. On success it saves the new key,
 * clears stored sync values, updates the user record, and passes local encrypted rows with local
 * status 0 through the AesUtils decode helpers under the new key before writing them back. The
 * main thread then posts a DeleteAllEvent and reports the server's isExistsPlaintext flag.
 */
package com.vector.tol.emvp.presenter;

import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.model.DataPool;
import com.vector.emvp.network.ResultHelper;
import com.vector.emvp.presenter.BasePresenter;
import com.vector.tol.dto.UpdateAesKeyDto;
import com.vector.tol.emvp.service.UserService;
import com.vector.tol.event.DeleteAllEvent;
import com.vector.tol.greendao.gen.CoinDao;
import com.vector.tol.greendao.gen.CoinVersionDao;
import com.vector.tol.greendao.gen.GoalDao;
import com.vector.tol.greendao.gen.GoalFolderDao;
import com.vector.tol.greendao.gen.GoalStepDao;
import com.vector.tol.greendao.gen.UserDao;
import com.vector.tol.greendao.model.Coin;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.greendao.model.GoalFolder;
import com.vector.tol.greendao.model.GoalStep;
import com.vector.tol.greendao.model.User;
import com.vector.tol.manager.UserManager;
import com.vector.tol.util.AesUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

public class AesSettingPresenter extends BasePresenter {
    private final UserDao mUserDao;
    private final CoinDao mCoinDao;
    private final GoalFolderDao mGoalFolderDao;
    private final GoalDao mGoalDao;
    private final GoalStepDao mGoalStepDao;
    private final CoinVersionDao mCoinVersionDao;
    private final DataPool mDataPool;
    private final UserService mUserService;
    /**
     * Check value cached by event 1 and sent as the old value by event 5; it stays null if event 5
     * runs before event 1.
     */
    private String mAesEncryptCheck;

    @Inject
    public AesSettingPresenter(UserDao userDao, CoinDao coinDao,
                               GoalFolderDao goalFolderDao, GoalDao goalDao, GoalStepDao goalStepDao,
                               CoinVersionDao coinVersionDao, DataPool dataPool, UserService userService) {
        mUserDao = userDao;
        mCoinDao = coinDao;
        mGoalFolderDao = goalFolderDao;
        mGoalDao = goalDao;
        mGoalStepDao = goalStepDao;
        mCoinVersionDao = coinVersionDao;
        mDataPool = dataPool;
        mUserService = userService;
    }

    @Override
    public void request(EtpEvent event) {
        switch (event.getEventId()) {
            case 5:
                // Body 0 is the new check value, which is sent to the server and later stored on
                // the user record.
                String aesKeyHex = event.getBody(String.class);
                UpdateAesKeyDto updateAesKeyDto = new UpdateAesKeyDto();
                updateAesKeyDto.setOldAesEncryptCheck(mAesEncryptCheck);
                updateAesKeyDto.setAesEncryptCheck(aesKeyHex);
                mUserService.updateAesKey(updateAesKeyDto)
                        .map(res -> {
                            // Everything in this map runs on the io thread and only after the
                            // server call succeeds, so a failed call leaves the stored keys and
                            // rows untouched.
                            String base64AesKey = event.getBody(1, String.class);

                            // The key is stored under a shared name and under a name suffixed with
                            // the user id; event 1 reads the second one back.
                            mDataPool.putString("key_base64_aes_key", base64AesKey);
                            mDataPool.putString("key_base64_aes_key_user_" + UserManager.sUserId, base64AesKey);

                            // Sync values are removed for every id in the comma-separated user
                            // list, not just the current user.
                            String[] split = mDataPool.getString("user_id_list").split(",");
                            for (String userId : split) {
                                mDataPool.remove("last_sync_time_key" + userId);
                                mDataPool.remove("coin_goal_last_sync_time_key" + userId);
                                mDataPool.remove("key_sync_coin_temp" + userId);
                                mDataPool.remove("coin_sync_max_version" + userId);
                            }

                            // The global key is set before the queries below because each decode
                            // call reads UserManager.sBase64AesKey.
                            UserManager.sBase64AesKey = base64AesKey;
                            User user = mUserDao.load(UserManager.sUserId);
                            user.setAesEncryptCheck(aesKeyHex);
                            // Saves the user record with the new check value through UserManager.
                            UserManager.sInstance.updateUser(user);

                            // Selects only the current user's coins that are flagged encrypted and
                            // have local status 0, runs them through decodeCoins in memory, and
                            // writes them back in one transaction.
                            List<Coin> coins = mCoinDao.queryBuilder()
                                    .where(CoinDao.Properties.UserId.eq(UserManager.sUserId))
                                    .where(CoinDao.Properties.Encrypt.eq(true))
                                    .where(CoinDao.Properties.LocalStatus.eq(0))
                                    .build()
                                    .list();
                            AesUtils.decodeCoins(coins, UserManager.sBase64AesKey);
                            mCoinDao.updateInTx(coins);

                            // Folders use the same filter and write-back pattern as coins.
                            List<GoalFolder> folderList = mGoalFolderDao.queryBuilder()
                                    .where(GoalFolderDao.Properties.UserId.eq(UserManager.sUserId),
                                            GoalFolderDao.Properties.Encrypt.eq(true),GoalFolderDao.Properties.LocalStatus.eq(0))
                                    .build()
                                    .list();
                            AesUtils.decodeGoalFolder(folderList, UserManager.sBase64AesKey);
                            mGoalFolderDao.updateInTx(folderList);

                            List<Goal> goalList = mGoalDao.queryBuilder()
                                    .where(GoalDao.Properties.UserId.eq(UserManager.sUserId),
                                            GoalDao.Properties.Encrypt.eq(true),GoalDao.Properties.LocalStatus.eq(0))
                                    .build()
                                    .list();
                            // The goals go through decodeGoalAndStep, while their steps are still
                            // selected and passed to decodeGoalStep separately below.
                            AesUtils.decodeGoalAndStep(goalList, UserManager.sBase64AesKey);
                            mGoalDao.updateInTx(goalList);

                            QueryBuilder<GoalStep> queryBuilder = mGoalStepDao.queryBuilder();
                            // This query has no user filter on GoalStep itself, so the join to
                            // Goal filters steps by the owning goal's user.
                            queryBuilder.join(GoalStepDao.Properties.GoalId, Goal.class, GoalDao.Properties.Id)
                                    .where(GoalDao.Properties.UserId.eq(UserManager.sUserId));
                            List<GoalStep> steps = queryBuilder
                                    .where(GoalStepDao.Properties.Encrypt.eq(true),GoalStepDao.Properties.LocalStatus.eq(0))
                                    .build()
                                    .list();
                            AesUtils.decodeGoalStep(steps, UserManager.sBase64AesKey);
                            mGoalStepDao.updateInTx(steps);

                            return res;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                res -> {
                                    // DeleteAllEvent is posted on the main thread before success
                                    // is reported, and the response's isExistsPlaintext flag is
                                    // the success payload.
                                    EventBus.getDefault().post(new DeleteAllEvent());
                                    success(event, res.getData().isExistsPlaintext());
                                },
                                throwable -> {
                                    fail(event, ResultHelper.parseErrorResult(throwable).getMessage());
                                });
                break;
            case 1:
                // Loads the user on the calling thread, unlike event 5, which does its work on io.
                User user = mUserDao.load(UserManager.sUserId);
                String aesEncryptCheck = user.getAesEncryptCheck();
                mAesEncryptCheck = aesEncryptCheck;
                String aesKey = mDataPool.getString("key_base64_aes_key_user_" + UserManager.sUserId);
                EtpEvent res = EtpEvent.success(event.getEventId(), aesEncryptCheck);
                // Publishes the check value as the main body and the stored per-user Base64 key as
                // body 1.
                res.addBody(1, aesKey);
                publishEvent(res);
                break;
        }
    }
}
