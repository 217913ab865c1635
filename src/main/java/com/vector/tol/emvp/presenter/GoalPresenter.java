/*
 * Drives a goal list. Events passed to request become reads and writes on local greenDAO tables
 * for goals, steps, OKR info, folders and coins, and each one is answered with success or fail. A
 * stack of GoalFolderDto entries tracks the open folder or parent goal, and the top of that stack
 * scopes list queries, inserts and expand-state updates. getShowDBData pages with a cursor
 * (mMaxId, orderMaxObject) that callers reset before a fresh reload. Syncing does a full download
 * when no last sync time exists. After that it pushes goals updated since that time and exchanges
 * mappings, keeping the sync times in GoalUtils statics and in the per-user DataPool.
 */
package com.vector.tol.emvp.presenter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vector.emvp.entity.ListData;
import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.model.DataPool;
import com.vector.emvp.network.ResultHelper;
import com.vector.emvp.presenter.BasePresenter;
import com.vector.tol.R;
import com.vector.tol.constant.GoalSubType;
import com.vector.tol.dto.GoalFolderDto;
import com.vector.tol.emvp.model.GoalFolderModel;
import com.vector.tol.emvp.model.GoalLivenessModel;
import com.vector.tol.emvp.model.GoalModel;
import com.vector.tol.emvp.service.GoalFolderService;
import com.vector.tol.emvp.service.GoalService;
import com.vector.tol.entity.GoalData;
import com.vector.tol.entity.GoalEntity;
import com.vector.tol.entity.GoalFolderEntity;
import com.vector.tol.entity.GoalOkrInfoEntity;
import com.vector.tol.entity.GoalStepEntity;
import com.vector.tol.entity.GoalSyncBody;
import com.vector.tol.entity.GoalSyncMappingVo;
import com.vector.tol.entity.GoalSyncResponse;
import com.vector.tol.entity.Month;
import com.vector.tol.event.CoinsUpdateFromDbEvent;
import com.vector.tol.event.CoinsUpdateFromDbEvent2;
import com.vector.tol.event.GoalNeedUpdateLastTime;
import com.vector.tol.event.ShowCoin;
import com.vector.tol.event.StopGoalRequest;
import com.vector.tol.event.StopGoalResult;
import com.vector.tol.exception.EncodeException;
import com.vector.tol.greendao.gen.CoinDao;
import com.vector.tol.greendao.gen.GoalDao;
import com.vector.tol.greendao.gen.GoalOkrInfoDao;
import com.vector.tol.greendao.gen.GoalStepDao;
import com.vector.tol.greendao.model.Coin;
import com.vector.tol.greendao.model.CoinCategory;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.greendao.model.GoalFolder;
import com.vector.tol.greendao.model.GoalOkrInfo;
import com.vector.tol.greendao.model.GoalStep;
import com.vector.tol.manager.CoinCategoryManager;
import com.vector.tol.manager.UserManager;
import com.vector.tol.ui.adapter.entity.CustomExpandableMultiItem;
import com.vector.tol.ui.adapter.entity.CustomMultiItem;
import com.vector.tol.ui.adapter.entity.GoalItemHeader;
import com.vector.tol.ui.adapter.entity.GoalLivenesItem;
import com.vector.tol.util.AesUtils;
import com.vector.tol.util.CoinUtils;
import com.vector.tol.util.GoalUtils;
import com.vector.util.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Stack;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class GoalPresenter extends BasePresenter {
    /**
     * Statistics date range set by event 112 and passed to the list and liveness queries. Both
     * values are 0 when no range is chosen.
     */
    private int mStatisticsStartCoinDate;
    private int mStatisticsEndCoinDate;
    private final GoalLivenessModel mGoalLivenessModel;
    private final GoalFolderModel mGoalFolderModel;
    /**
     * Page size for getShowDBData. The query asks for one more row than this, and that extra row
     * signals that more pages exist.
     */
    private final int mPageSize = 10000;
    /**
     * Sort key for the list. initShowInfoAndDescInfo replaces it with the stored value, or
     * "name_asc", before the first load. getShowDBData chooses the cursor field by matching these
     * names.
     */
    private String mOrderDesc = "created_desc";
    private boolean needAll;
    private final GoalOkrInfoDao mGoalOkrInfoDao;
    private int mNum;
    private CoinCategory mCoinCategory;

    /**
     * Each DataPool key below is suffixed with the user id, so each user keeps separate sync
     * times, filters and order settings.
     */
    private final String LAST_SYNC_TIME_KEY = "last_sync_time_key";
    private final String MAPPING_LAST_SYNC_TIME_KEY = "mapping_last_sync_time_key";
    private final String GOAL_NEED_SHOW_ALL = "goal_need_show_all";
    private final String GOAL_NEED_SHOW_COIN = "goal_need_show_coin";
    private final String GOAL_ORDER_DESC = "goal_order_desc";
    private final GoalService mService;
    private final GoalFolderService mFolderService;
    private final GoalDao mGoalDao;
    private final GoalStepDao mGoalStepDao;
    private final DataPool mDataPool;
    /**
     * Navigation path whose top entry is the open level. When it is empty the list is at the root,
     * and getNowParentId and getNowParentGoalId return 0.
     */
    private final Stack<GoalFolderDto> mParentIds;

    private boolean isChoose;
    private String mKeyword;
    private String[] mKeywordList;
    private Boolean onlyShowCoin;

    private int mType;

    private final GoalModel mGoalModel;

    /**
     * Static, so it is shared by every GoalPresenter instance. syncData sets it before starting
     * and clears it in both its success and error callbacks, so only one sync runs at a time.
     */
    private static boolean sSyncDataLock;
    /**
     * Goals selected for upload by syncData. parseGoalSyncResponse reads them back to match the
     * server's reply by local id, then sets this to null.
     */
    private List<Goal> mSyncGoals;

    /**
     * mIsDefGoalSubType records that the default subtype has been read from storage, so a null
     * mDefGoalSubType after that read is a cached answer.
     */
    private GoalSubType mDefGoalSubType;
    private boolean mIsDefGoalSubType;
    private final UserManager mUserManager;
    private int total;

    /**
     * Keyset cursor for paging: the id and the sort-field value of the last row kept.
     * Long.MAX_VALUE with a null orderMaxObject means start from the first page, and every reload
     * path resets both together.
     */
    private Long mMaxId = Long.MAX_VALUE;
    private Object orderMaxObject;
    private boolean canLoadMore;
    private boolean isLoadOrderDesc;
    /**
     * True while a folder-to-goal conversion started by event 167 is running.
     */
    private boolean switchFolderIng;
    /**
     * Carries each folder from the flatMap that deletes it on the server to the map that deletes
     * it locally.
     */
    private final Queue<GoalFolder> goalFolderQueue = new ArrayDeque<>();
    /**
     * Static lock, so concurrent calls to switchGoalStepToGoalCheck from any instance cannot run
     * the step conversion at the same time.
     */
    private final static Lock SWITCH_STEP_LOCK = new ReentrantLock();
    private final CoinDao mCoinDao;

    /**
     * Dependencies come from injection; the navigation stack is the only thing built here.
     */
    @Inject
    public GoalPresenter(
            GoalService goalService,
            GoalFolderService folderService,
            GoalDao goalDao,
            GoalOkrInfoDao goalOkrInfoDao,
            CoinDao coinDao,
            GoalStepDao goalStepDao,
            DataPool dataPool,
            UserManager userManager,
            GoalModel goalModel,
            GoalLivenessModel goalLivenessModel,
            GoalFolderModel goalFolderModel) {
        mService = goalService;
        mFolderService = folderService;
        mGoalOkrInfoDao = goalOkrInfoDao;
        mGoalLivenessModel = goalLivenessModel;
        mGoalFolderModel = goalFolderModel;
        mGoalDao = goalDao;
        mGoalStepDao = goalStepDao;
        mDataPool = dataPool;
        mUserManager = userManager;
        mGoalModel = goalModel;
        mCoinDao = coinDao;
        mParentIds = new Stack<>();
    }

    /**
     * Stops a running goal. Clearing startTime marks it as not started, and the new updated time
     * lets the change be selected by syncData's updated-after query. The need-sync state is
     * refreshed before event 158 is sent with the goal.
     */
    private void updateGoalToStopGoal(Goal goal, EtpEvent event) {
        goal.setStartTime(null);
        goal.setUpdated(GoalUtils.getNowUpdatedTime());
        mGoalDao.update(goal);
        updatedNeedSync();
        request(158, goal);
    }

    public Observable<Integer> updatePid() {
        return mGoalModel.updatePid();
    }

    /**
     * Runs the step-to-goal conversion. A stored version of 380 or more finishes with 0 at once. A
     * failed tryLock also finishes with 0 instead of waiting, so a second caller does not repeat
     * work that is already running. On success a new version value is stored. On failure nothing
     * is stored, the lock is still released in finally, and the next call tries again.
     */
    public Observable<Integer> switchGoalStepToGoalCheck() {
        return Observable.create(emitter -> {
            int version = mDataPool.getInt("switchGoalStepToGoalCheckVersion");
            if (version >= 380) {
                emitter.onNext(0);
                emitter.onComplete();
                return;
            }
            if (!SWITCH_STEP_LOCK.tryLock()) {
                emitter.onNext(0);
                emitter.onComplete();
                return;
            }
            try {
                mGoalModel.switchGoalStepToGoal();
                mDataPool.putInt("switchGoalStepToGoalCheckVersion", 202600);
                emitter.onNext(0);
                emitter.onComplete();
            }catch (Exception e){
                e.printStackTrace();
                emitter.onError(e);
            }finally {
                SWITCH_STEP_LOCK.unlock();
            }
        });
    }

    public Observable<Integer> updateSubGoalTotal() {
        return mGoalModel.updateAllGoalSubGoalTotal();
    }

    public Observable<Integer> updateGoalTopMapping() {
        return mGoalModel.updateGoalTopMapping();
    }

    public Observable<Integer> updateNotParentGoal() {
        return mGoalModel.updateNotParentGoal();
    }

    /**
     * Dispatches on the event id, and each branch reports through success or fail. After the
     * switch, event 1 also triggers a first-page reload, and every id except 116 refreshes the
     * need-sync state. Branches that return early skip both of those trailing steps.
     */
    @Override
    public void request(EtpEvent event) {
        switch (event.getEventId()) {
            // Initial load. Settings are restored first so that initData and syncData see the
            // stored order and filters. The first-page reload itself happens after the switch.
            case 1: {
                initShowInfoAndDescInfo();
                initData(event);
                syncData(event);
                break;
            }
            case 3: {
                getShowDBData(event);
                break;
            }
            case 2: {
                // Same as event 1, but it resets the cursor first and does not reload directly. It
                // relies on syncData's success callback to refresh the list.
                mMaxId = Long.MAX_VALUE;
                orderMaxObject = null;
                initShowInfoAndDescInfo();
                initData(event);
                syncData(event);
                break;
            }
            // Events 108, 111 and 109 set the status to 2, 0 and 1 respectively, stamp updated and
            // save. The list position taken from the body is returned in a one-element array.
            case 108: {
                Object[] os = new Object[1];
                int position = event.getBody(Integer.class);
                Goal goal = event.getBody(Goal.class);
                goal.setStatus(2);
                goal.setUpdated(GoalUtils.getNowUpdatedTime());
                mGoalDao.save(goal);
                os[0] = position;
                success(event, os);
                break;
            }
            // Stops the running goal and records its run as coin entries. If the goal was not
            // started, the request fails and nothing changes. Runs under one minute or over 24
            // hours stop without a record. Overlapping coins or a missing category make the
            // request fail unless it forces the stop, in which case the goal stops unrecorded.
            // Otherwise one coin (same day) or two coins (across midnight) are inserted.
            case 152: {
                StopGoalResult result = new StopGoalResult();
                Goal goal = event.getBody(Goal.class);
                StopGoalRequest body = event.getBody(StopGoalRequest.class);
                // A null startTime means the goal is not running. The result still has ok set to
                // true, and the goal is left untouched.
                Long startTime = goal.getStartTime();
                if (startTime == null) {
                    result.setMessage("目标未开始，请不要点击过快");
                    result.setOk(true);
                    fail(event, result);
                    return;
                }
                // The caller may supply the end time as a Long body; otherwise the goal stops now.
                Long endTime = event.getBody(Long.class);
                if (endTime == null) {
                    endTime = System.currentTimeMillis();
                }
                long delta = endTime - startTime;

                // Example: a run of 45 seconds gives a delta of 45000, which is below 60000, so
                // the goal stops with ok true but no coin is written. The upper bound below is
                // 86400000 ms, one day.
                if (delta < 60 * 1000L) {
                    result.setMessage("目标「" + goal.getName() + "」已停止，但不记录，因为目标执行时间小于一分钟");
                    result.setOk(true);
                    updateGoalToStopGoal(goal, event);
                    fail(event, result);
                    return;
                }
                if (delta > 24 * 60 * 60 * 1000L) {
                    result.setMessage("目标「" + goal.getName() + "」已停止，但不记录，因为目标执行时间超过24小时");
                    result.setOk(true);
                    updateGoalToStopGoal(goal, event);
                    fail(event, result);
                    return;
                }

                // Because delta is at most 24 hours at this point, equal day-of-month values can
                // only mean the same calendar day. A run that crosses midnight gets different
                // values and takes the split branch.
                Calendar startCal = Calendar.getInstance();
                startCal.setTimeInMillis(startTime);
                int startDayOfMonth = startCal.get(Calendar.DAY_OF_MONTH);

                int startHmm = TimeUtils.getHmInt(startTime);
                int endHmm = TimeUtils.getHmInt(endTime);

                Calendar endCal = Calendar.getInstance();
                endCal.setTimeInMillis(endTime);
                int endDayOfMonth = endCal.get(Calendar.DAY_OF_MONTH);

                if (endDayOfMonth == startDayOfMonth) {
                    int coinDate = TimeUtils.getYmdInt(startTime);
                    QueryBuilder<Coin> qb = mCoinDao.queryBuilder();
                    // An existing coin conflicts if it starts inside [startHmm, endHmm-1], ends
                    // inside [startHmm+1, endHmm], or starts before and ends after the run.
                    // Example with startHmm 930 and endHmm 1015: a coin from 900 to 1000 matches
                    // the second test, and one from 800 to 1100 matches the third. A coin from 800
                    // to 930 matches none, so entries that only touch are allowed.
                    WhereCondition timeCondition = qb.and(
                            CoinDao.Properties.StartTime.lt(startHmm),
                            CoinDao.Properties.EndTime.gt(endHmm)
                    );
                    List<Coin> coins = qb.where(
                            CoinDao.Properties.UserId.eq(mUserManager.getUserId()),
                            CoinDao.Properties.CoinDate.eq(coinDate)
                    ).whereOr(
                            CoinDao.Properties.StartTime.between(startHmm, endHmm - 1),
                            CoinDao.Properties.EndTime.between(startHmm + 1, endHmm),
                            timeCondition
                    ).orderAsc(CoinDao.Properties.StartTime).list();
                    if (!coins.isEmpty()) {
                        // A forced stop after a conflict ends the goal without a record. Otherwise
                        // canForceStop and the goal are returned, so the caller can repeat the
                        // request with force set.
                        if (body != null && body.isForceStop()) {
                            result.setMessage("目标「" + goal.getName() + "」已停止，但不记录，因为目标执行时间与已有记录重叠");
                            result.setOk(true);
                            updateGoalToStopGoal(goal, event);
                            fail(event, result);
                            return;
                        }
                        result.setMessage("目标执行时间与已有记录重叠，请先删除重叠记录");
                        result.setOk(false);
                        result.setCanForceStop(true);
                        result.setGoal(goal);
                        fail(event, result);
                        return;
                    }

                    // Category fallback: when the goal has no category, the key at index 1 of the
                    // CoinCategoryManager.mCoinCategories key array is used, but only when at
                    // least two keys exist. A null map fails with canForceStop false, so that case
                    // cannot be forced through.
                    Long coinCategoryId = goal.getCoinCategoryId();

                    if (coinCategoryId == null) {
                        if (CoinCategoryManager.mCoinCategories == null) {
                            result.setMessage("分类信息未刷新，请先到：「我的」-> 「分类」刷新分类信息");
                            result.setOk(false);
                            result.setCanForceStop(false);
                            fail(event, result);
                            return;
                        }
                        Long[] coinCategoryIds = CoinCategoryManager.mCoinCategories.keySet().toArray(new Long[0]);
                        if (coinCategoryIds.length > 1) {
                            coinCategoryId = coinCategoryIds[1];
                        }
                    }
                    // A category that is still null here means the map held fewer than two keys.
                    // Unlike the null-map case, this failure offers a forced stop.
                    if (coinCategoryId == null) {
                        if (body != null && body.isForceStop()) {
                            result.setMessage("目标「" + goal.getName() + "」已停止，但不记录，因为未获取到分类信息");
                            result.setOk(true);
                            updateGoalToStopGoal(goal, event);
                            fail(event, result);
                            return;
                        }
                        result.setMessage("未获取到分类信息，请先设置分类信息，或者退出重新登陆");
                        result.setOk(false);
                        result.setCanForceStop(true);
                        result.setGoal(goal);
                        fail(event, result);
                        return;
                    }
                    // The coin spans startHmm to endHmm on the start date and refers to the goal
                    // by its serverId. This is the same field that event 107 queries before
                    // allowing a delete. CoinUtils.updateMinutes runs on the coin before it is
                    // inserted.
                    Coin coin = new Coin(null,
                            mUserManager.getUserId(),
                            coinDate,
                            startHmm,
                            endHmm,
                            null,
                            coinCategoryId,
                            goal.getServerId(),
                            "",
                            1,
                            System.currentTimeMillis(),
                            null
                    );
                    CoinUtils.updateMinutes(coin);
                    mCoinDao.insert(coin);
                    // Posted sticky, so a subscriber that registers later still receives the date
                    // whose coins changed.
                    EventBus.getDefault().postSticky(new CoinsUpdateFromDbEvent(coinDate));
                } else {
                    // Midnight-crossing run, stored in two halves: startHmm to 2400 on the start
                    // date, and 0 to endHmm on the end date. The start date is checked against
                    // [startHmm, 2400] with the same three overlap tests as the same-day branch.
                    int coinDate = TimeUtils.getYmdInt(startTime);
                    QueryBuilder<Coin> qb = mCoinDao.queryBuilder();
                    WhereCondition timeCondition = qb.and(
                            CoinDao.Properties.StartTime.lt(startHmm),
                            CoinDao.Properties.EndTime.gt(2400)
                    );
                    List<Coin> coins = qb.where(
                            CoinDao.Properties.UserId.eq(mUserManager.getUserId()),
                            CoinDao.Properties.CoinDate.eq(coinDate)
                    ).whereOr(
                            CoinDao.Properties.StartTime.between(startHmm, 2399),
                            CoinDao.Properties.EndTime.between(startHmm + 1, 2400),
                            timeCondition
                    ).orderAsc(CoinDao.Properties.StartTime).list();

                    int coinDate2 = TimeUtils.getYmdInt(endTime);
                    List<Coin> coins2 = null;
                    // The end date is queried only when the start date has no conflict. A hit on
                    // either date blocks the record.
                    if (coins.isEmpty()) {
                        qb = mCoinDao.queryBuilder();
                        timeCondition = qb.and(
                                CoinDao.Properties.StartTime.lt(0),
                                CoinDao.Properties.EndTime.gt(endHmm)
                        );
                        coins2 = qb.where(
                                CoinDao.Properties.UserId.eq(mUserManager.getUserId()),
                                CoinDao.Properties.CoinDate.eq(coinDate2)
                        ).whereOr(
                                CoinDao.Properties.StartTime.between(0, endHmm - 1),
                                CoinDao.Properties.EndTime.between(1, endHmm),
                                timeCondition
                        ).orderAsc(CoinDao.Properties.StartTime).list();
                    }
                    if (!coins.isEmpty() || (coins2 != null && !coins2.isEmpty())) {
                        if (body != null && body.isForceStop()) {
                            result.setMessage("目标「" + goal.getName() + "」已停止，但不记录，因为目标执行时间与已有记录重叠");
                            result.setOk(true);
                            updateGoalToStopGoal(goal, event);
                            fail(event, result);
                            return;
                        }
                        result.setMessage("目标执行时间与已有记录重叠，请先删除重叠记录");
                        result.setOk(false);
                        result.setCanForceStop(true);
                        result.setGoal(goal);
                        fail(event, result);
                        return;
                    }

                    Long coinCategoryId = goal.getCoinCategoryId();

                    if (coinCategoryId == null) {
                        if (CoinCategoryManager.mCoinCategories == null) {
                            result.setMessage("分类信息未刷新，请先到：「我的」-> 「分类」刷新分类信息");
                            result.setOk(false);
                            result.setCanForceStop(false);
                            fail(event, result);
                            return;
                        }
                        Long[] coinCategoryIds = CoinCategoryManager.mCoinCategories.keySet().toArray(new Long[0]);
                        if (coinCategoryIds.length > 1) {
                            coinCategoryId = coinCategoryIds[1];
                        }
                    }
                    if (coinCategoryId == null) {
                        if (body != null && body.isForceStop()) {
                            result.setMessage("目标「" + goal.getName() + "」已停止，但不记录，因为未获取到分类信息");
                            result.setOk(true);
                            updateGoalToStopGoal(goal, event);
                            fail(event, result);
                            return;
                        }
                        result.setMessage("未获取到分类信息，请先设置分类信息，或者退出重新登陆");
                        result.setOk(false);
                        result.setCanForceStop(true);
                        result.setGoal(goal);
                        fail(event, result);
                        return;
                    }
                    // Both halves use the same category and goal reference. The first date's
                    // update is posted as CoinsUpdateFromDbEvent and the second as
                    // CoinsUpdateFromDbEvent2, both sticky.
                    Coin coin = new Coin(null,
                            mUserManager.getUserId(),
                            coinDate,
                            startHmm,
                            2400,
                            null,
                            coinCategoryId,
                            goal.getServerId(),
                            "",
                            1,
                            System.currentTimeMillis(),
                            null
                    );
                    CoinUtils.updateMinutes(coin);
                    mCoinDao.insert(coin);
                    EventBus.getDefault().postSticky(new CoinsUpdateFromDbEvent(coinDate));
                    coin = new Coin(null,
                            mUserManager.getUserId(),
                            coinDate2,
                            0,
                            endHmm,
                            null,
                            coinCategoryId,
                            goal.getServerId(),
                            "",
                            1,
                            System.currentTimeMillis(),
                            null
                    );
                    CoinUtils.updateMinutes(coin);
                    mCoinDao.insert(coin);
                    EventBus.getDefault().postSticky(new CoinsUpdateFromDbEvent2(coinDate2));
                }
                // Success path: the goal is stopped only after the coins are stored, and the
                // result is sent through success instead of fail.
                result.setMessage("目标「" + goal.getName() + "」记录成功，可在对应日期下面查看");
                result.setOk(true);
                updateGoalToStopGoal(goal, event);
                success(event, result);
                return;
            }
            case 111: {
                Object[] os = new Object[1];
                int position = event.getBody(Integer.class);
                Goal goal = event.getBody(Goal.class);
                goal.setStatus(0);
                goal.setUpdated(GoalUtils.getNowUpdatedTime());
                mGoalDao.save(goal);
                os[0] = position;
                success(event, os);
                break;
            }
            case 109: {
                Object[] os = new Object[1];
                int position = event.getBody(Integer.class);
                Goal goal = event.getBody(Goal.class);
                goal.setStatus(1);
                goal.setUpdated(GoalUtils.getNowUpdatedTime());
                mGoalDao.save(goal);
                os[0] = position;
                success(event, os);
                break;
            }
            case 107: {
                int position = event.getBody(Integer.class);
                Goal goal = event.getBody(Goal.class);

                // Coins refer to a goal's serverId, so a goal that was never synced has none.
                Coin coin = goal.getServerId() == null ? null : mCoinDao.queryBuilder()
                        .where(CoinDao.Properties.GoalId.eq(goal.getServerId()))
                        .limit(1).unique();
                if (coin != null) {
                    fail(event, "目标下有记录，请先删除记录");
                    return;
                }

                mGoalModel.delete(goal);
                success(event, position);
                break;
            }
            // Starts a goal, allowing one running goal per user. If getStartingGoal finds another
            // running goal, the request fails and nothing changes. A Long body supplies the start
            // time; otherwise the current time is used.
            case 151: {
                Goal goal = event.getBody(Goal.class);
                if (goal == null) {
                    return;
                }
                Goal startingGoal = mGoalModel.getStartingGoal(mUserManager.getUserId());
                if (startingGoal != null) {
                    fail(event, "有目标正在进行中");
                    return;
                }
                Long startTime = event.getBody(Long.class);
                goal.setStartTime(startTime == null ? System.currentTimeMillis() : startTime);
                goal.setUpdated(GoalUtils.getNowUpdatedTime());
                mGoalDao.update(goal);
                request(157, goal);
                mMaxId = Long.MAX_VALUE;
                orderMaxObject = null;
                getShowDBData(event);
                updatedNeedSync();
                break;
            }
            // Like event 151, but it uses the start time from the body, ignores the event when
            // that time is missing, and does not check for another running goal.
            case 171: {
                Goal goal = event.getBody(Goal.class);
                if (goal == null) {
                    return;
                }
                Long startTime = event.getBody(Long.class);
                if (startTime == null) {
                    return;
                }
                goal.setStartTime(startTime);
                goal.setUpdated(GoalUtils.getNowUpdatedTime());
                mGoalDao.update(goal);
                request(157, goal);
                mMaxId = Long.MAX_VALUE;
                orderMaxObject = null;
                getShowDBData(event);
                updatedNeedSync();
                break;
            }
            // Applies list filter settings from the body. The Boolean is needAll, the String is
            // the sort order, and the Integer picks a statistics range by checkbox id. Each
            // setting is saved per user and the list reloads from the first page.
            case 112: {
                needAll = event.getBody(Boolean.class);
                mOrderDesc = event.getBody(String.class);
                Integer chooseId = event.getBody(Integer.class);
                switch (chooseId == null ? 0 : chooseId) {
                    case R.id.checkbox_recent_week: {
                        mStatisticsEndCoinDate = TimeUtils.getYmdInt(System.currentTimeMillis());
                        // Rolling ranges end today. Going back 6 days of 86400000 ms gives a
                        // seven-day span that includes today; going back 29 days gives thirty
                        // days.
                        mStatisticsStartCoinDate = TimeUtils.getYmdInt(System.currentTimeMillis() - 86400000L * 6L);
                        break;
                    }
                    case R.id.checkbox_recent_month: {
                        mStatisticsEndCoinDate = TimeUtils.getYmdInt(System.currentTimeMillis());
                        mStatisticsStartCoinDate = TimeUtils.getYmdInt(System.currentTimeMillis() - 86400000L * 29L);
                        break;
                    }
                    case R.id.checkbox_week: {
                        // The week list is read at indices 0 and 6, so it must hold at least seven
                        // entries. The current-week and last-week cases differ only in the second
                        // argument, 0 or 1.
                        List<Integer> dateList = CoinUtils.getOneWeekDate(System.currentTimeMillis(), 0);
                        mStatisticsStartCoinDate = dateList.get(0);
                        mStatisticsEndCoinDate = dateList.get(6);
                        break;
                    }
                    case R.id.checkbox_last_week: {
                        List<Integer> dateList = CoinUtils.getOneWeekDate(System.currentTimeMillis(), 1);
                        mStatisticsStartCoinDate = dateList.get(0);
                        mStatisticsEndCoinDate = dateList.get(6);
                        break;
                    }
                    case R.id.checkbox_month: {
                        Month month = CoinUtils.getMonthDate(0);
                        mStatisticsStartCoinDate = month.getStartDayCoinDate();
                        mStatisticsEndCoinDate = month.getMaxDayCoinDate();
                        break;
                    }
                    case R.id.checkbox_last_month: {
                        Month month = CoinUtils.getMonthDate(1);
                        mStatisticsStartCoinDate = month.getStartDayCoinDate();
                        mStatisticsEndCoinDate = month.getMaxDayCoinDate();
                        break;
                    }
                    case R.id.checkbox_year: {
                        Month month = CoinUtils.getMonthDate(0);
                        // The year range is computed directly: year times 10000, plus 101 for the
                        // start and plus 1231 for the end, the month-and-day digits of the first
                        // and last day. checkbox_last_year reads the same month object and
                        // subtracts one from the year.
                        mStatisticsStartCoinDate = month.getYear() * 10000 + 101;
                        mStatisticsEndCoinDate = month.getYear() * 10000 + 1231;
                        break;
                    }
                    case R.id.checkbox_last_year: {
                        Month month = CoinUtils.getMonthDate(0);
                        mStatisticsStartCoinDate = (month.getYear()-1) * 10000 + 101;
                        mStatisticsEndCoinDate = (month.getYear()-1) * 10000 + 1231;
                        break;
                    }
                    // A missing or unknown checkbox id clears the range to 0 and 0.
                    default: {
                        mStatisticsStartCoinDate = 0;
                        mStatisticsEndCoinDate = 0;
                    }
                }
                // onlyShowCoin changes only in choose mode and is saved only when it has a value.
                if (isChoose) {
                    ShowCoin showCoin = event.getBody(ShowCoin.class);
                    if (showCoin != null) {
                        onlyShowCoin = showCoin.isShowCoin();
                    }
                }
                mMaxId = Long.MAX_VALUE;
                orderMaxObject = null;
                // These per-user keys are what initShowInfoAndDescInfo reads back on the next
                // load.
                mDataPool.putBoolean(GOAL_NEED_SHOW_ALL + mUserManager.getUserId(), needAll);
                if (onlyShowCoin != null) {
                    mDataPool.putBoolean(GOAL_NEED_SHOW_COIN + mUserManager.getUserId(), onlyShowCoin);
                }
                mDataPool.putString(GOAL_ORDER_DESC + mUserManager.getUserId(), mOrderDesc);
                getShowDBData(event);
                break;
            }
            // Reloads from the first page without changing any settings.
            case 159: {
                mMaxId = Long.MAX_VALUE;
                orderMaxObject = null;
                getShowDBData(event);
                break;
            }
            // Bulk insert. The text is trimmed and split on blank lines ("\n\n"), each part is
            // trimmed, and empty parts are dropped, so "A\n\nB\n\n\n\nC" yields A, B and C. Each
            // goal is inserted on the io thread, and toList returns all inserted goals in one
            // success call.
            case 103: {
                String strGoalNames = event.getBody(String.class);
                Integer priority = event.getBody(Integer.class);
                GoalItemHeader header = event.getBody(GoalItemHeader.class);
                strGoalNames = strGoalNames.trim();
                String[] valueNames = strGoalNames.split("\n\n");
                Observable.fromArray(valueNames)
                        .map(String::trim)
                        .filter(s -> !s.isEmpty())
                        .flatMap(name -> {
                            long nowTime = GoalUtils.getNowUpdatedTime();
                            Goal goal;
                            // The type follows the screen: "goal" when mType is 0, otherwise
                            // "coin". A star-goal header overrides this with type "coin" and
                            // subtype "goal". Any other header stores its own subtype code.
                            goal = new Goal(null, null, mUserManager.getUserId(), getNowParentId(), name, null, 0, mType == 0 ? "goal" : "coin", nowTime, nowTime);
                            if (header.getGoalSubType() == GoalSubType.starGoal) {
                                goal.setType("coin");
                                goal.setSubType("goal");
                            } else {
                                goal.setSubType(header.getGoalSubType().getCode());
                            }
                            // getNowParentGoalId returns 0 at the root. The goal receives the open
                            // folder id in its constructor, while the parent goal id goes
                            // separately to the model's insert.
                            Long parentGoalId = getNowParentGoalId();
                            goal.setPriority(priority == null ? 0 : priority);
                            return mGoalModel.insert(goal, parentGoalId);
                        })
                        .toList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(goals -> success(event, goals), throwable -> {
                            throwable.printStackTrace();
                            fail(event, "保存出错，稍后再试");
                        });
                for (int i = 0; i < valueNames.length; i++) {
                    String name = valueNames[i].trim();
                    if (name.isEmpty()) {
                        continue;
                    }
                }
                break;
            }
            // Events 163 and 164 both call updateNext, passing the goal as the first or the second
            // argument. Event 164 also echoes the Integer body with the result.
            case 163: {
                Goal goal = event.getBody(Goal.class);
                mGoalModel.updateNext(goal, null)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(goal1 -> success(event, goal), throwable -> fail(event, ResultHelper.parseErrorResult(throwable).getMessage()));
                break;
            }
            case 164: {
                Goal goal = event.getBody(Goal.class);
                Integer priority = event.getBody(Integer.class);
                mGoalModel.updateNext(null, goal)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(goal1 -> success(event, goal, priority), throwable -> fail(event, ResultHelper.parseErrorResult(throwable).getMessage()));
                break;
            }
            // Events 165 and 166 remove or add the link between the goal and the currently open
            // parent goal.
            case 165: {
                Goal goal = event.getBody(Goal.class);
                mGoalModel.deleteParentGoal(getNowParentGoalId(), goal)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> success(event), throwable -> fail(event, ResultHelper.parseErrorResult(throwable).getMessage()));
                break;
            }
            case 166: {
                Goal goal = event.getBody(Goal.class);
                mGoalModel.addParentGoal(getNowParentGoalId(), goal)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> success(event), throwable -> fail(event, ResultHelper.parseErrorResult(throwable).getMessage()));
                break;
            }
            // Turns a folder into goals through switchGoalFolderToGoal. Each folder that call
            // emits is deleted on the server and then locally. success fires once per folder, and
            // the list reloads with event 159 when the chain completes.
            case 167: {
                GoalFolder folder = event.getBody(GoalFolder.class);
                // switchFolderIng drops repeat requests while a conversion is running; it is
                // cleared in onComplete and in onError.
                if (!switchFolderIng) {
                    switchFolderIng = true;
                    // Clearing the queue discards folders left over from an earlier run whose
                    // local delete never happened.
                    goalFolderQueue.clear();
                    mGoalModel.switchGoalFolderToGoal(folder)
                            .flatMap(folder1 -> {
                                goalFolderQueue.add(folder1);
                                return mFolderService.deleteFolder(folder1.getId());
                            })
                            .map(entity -> {
                                // poll takes the oldest entry added in the flatMap above, and that
                                // entry is the folder removed from the local store.
                                GoalFolder polledFolder = goalFolderQueue.poll();
                                mGoalFolderModel.delete(polledFolder.getId());
                                return 0;
                            })
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(integer -> success(event), throwable -> {
                                switchFolderIng = false;
                                fail(event, ResultHelper.parseErrorResult(throwable).getMessage());
                            }, () -> {
                                request(159);
                                switchFolderIng = false;
                            });
                }
                break;
            }
            // Saves the goal with only a new updated time, so edits the caller made to the object
            // are written and can be selected by the next sync.
            case 169: {
                Object[] os = new Object[1];
                int position = event.getBody(Integer.class);
                Goal goal = event.getBody(Goal.class);
                goal.setUpdated(GoalUtils.getNowUpdatedTime());
                mGoalDao.save(goal);
                os[0] = position;
                success(event, os);
                break;
            }
            // Deep delete runs on the io thread. getPlanTime is called first, and the goal's
            // totalMinutes is read afterwards. A positive value aborts with an error, and its
            // message is passed to fail.
            case 168: {
                int position = event.getBody(Integer.class);
                Goal goal = event.getBody(Goal.class);
                Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
                            mGoalModel.getPlanTime(Arrays.asList(goal), 0, 0);
                            if (goal.getTotalMinutes() != null && goal.getTotalMinutes() > 0) {
                                emitter.onError(new Exception("目标下有记录，请先删除记录"));
                                return;
                            }
                            mGoalModel.depthDelete(goal);
                            emitter.onNext(0);
                            emitter.onComplete();
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(integer -> success(event, position), throwable -> {
                            throwable.printStackTrace();
                            fail(event, throwable.getMessage());
                        });
                break;
            }
            // Opens a folder or goal level. A goalId above 0 that is already in the stack unwinds
            // to it through pop, and the dto is pushed only when pop returns null. Example: with
            // stack A(1), B(2), C(3), goalId 1 pops C and B, returns B, and leaves A on top
            // without a push.
            case 142: {
                GoalFolderDto goalFolderDto = event.getBody(GoalFolderDto.class);
                mMaxId = Long.MAX_VALUE;
                orderMaxObject = null;
                GoalFolderDto popGoal = null;
                if (goalFolderDto.getGoalId() > 0) {
                    popGoal = pop(goalFolderDto.getGoalId());
                }
                if (popGoal == null) {
                    push(goalFolderDto);
                }
                getShowDBData(event, popGoal);
                break;
            }
            // Goes up one level. pop(null) removes the top entry, and getShowDBData then makes
            // that entry's keyword the current search keyword.
            case 143: {
                GoalFolderDto popGoal = pop(null);
                mMaxId = Long.MAX_VALUE;
                orderMaxObject = null;
                getShowDBData(event, popGoal);
                break;
            }
            // Only drops the folder model's cache; no reply is sent.
            case 141: {
                mGoalFolderModel.clearCache();
                break;
            }
            // Deletes the folder on the server first and only then in the local store, so a failed
            // server call leaves the local folder in place. The Integer body is echoed on success.
            case 140: {
                GoalFolder folder = event.getBody(GoalFolder.class);
                mFolderService.deleteFolder(folder.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity -> {
                            mGoalFolderModel.delete(folder.getId());
                            success(event, event.getBody(Integer.class));
                        }, throwable -> fail(event, ResultHelper.parseErrorResult(throwable).getMessage()));
                break;
            }
        }

        // Event 1 reloads here, after initData and syncData have been started, so stored data
        // appears without waiting for the sync to finish.
        if (event.getEventId() == 1) {
            mMaxId = Long.MAX_VALUE;
            orderMaxObject = null;
            getShowDBData(event);
        }
        if (event.getEventId() != 116) {
            updatedNeedSync();
        }
    }

    private void getShowDBData(EtpEvent event) {
        getShowDBData(event, null);
    }

    /**
     * Builds the list for the open level and returns it with canLoadMore, the popped dto and the
     * total. Folders are read on the calling thread; goals come from GoalModel.getList and are
     * grouped on the io thread. When popGoal is given, the keyword saved with that level is
     * restored before querying.
     */
    private void getShowDBData(EtpEvent event, GoalFolderDto popGoal) {
        if (popGoal != null) {
            setKeyword(popGoal.getKeyWord());
        }
        long parentId = getNowParentId();
        // Folder parents apply only on the normal goal screen (mType 0, not choose mode). Other
        // modes query without a parent folder.
        boolean hasParentId = mType == 0 && !isChoose;
        List<GoalFolder> goalFolderList = new java.util.ArrayList<>();
        // Folders are listed only at the root of the goal tree, on the first page (mMaxId still
        // MAX_VALUE or 0), and when no keyword is set.
        if (getNowParentGoalId() == 0) {
            if (hasParentId && mKeyword == null && (mMaxId == Long.MAX_VALUE || mMaxId == 0)) {
                goalFolderList.addAll(mGoalFolderModel.getList(mUserManager.getUserId(), parentId));
            }
        }

        // Type filter: null means every type on the goal screen. It becomes "coin" on other
        // screens, and in choose mode when onlyShowCoin is true.
        String type = mType == 0 ? null : "coin";
        if (isChoose) {
            if (onlyShowCoin != null && onlyShowCoin) {
                type = "coin";
            }
        }
        // With no parent folder (null or 0), no open parent goal and no folder list, -1 is passed
        // instead. In choose mode or on other screens this happens whenever the list is at the
        // root, because no folders are loaded there.
        Long queryParentId = hasParentId ? parentId : null;
        if (queryParentId == null || queryParentId == 0) {
            if (getNowParentGoalId() == 0 && goalFolderList.isEmpty()) {
                queryParentId = -1L;
            }
        }
        mGoalModel.getList(
                        mUserManager.getUserId(),
                        queryParentId,
                        mMaxId,
                        orderMaxObject,
                        mPageSize + 1,
                        needAll,
                        mOrderDesc,
                        type,
                        mKeywordList,
                        mCoinCategory == null ? null : mCoinCategory.getId(),
                        getNowParentGoalId(),
                        mStatisticsStartCoinDate,
                        mStatisticsEndCoinDate)
                .map(goals -> {
                    // Example: with mPageSize 10000, getting 10001 rows sets canLoadMore. The
                    // cursor then takes the id and sort value of row 9999, the last row kept, and
                    // row 10000 is removed. With 10000 rows or fewer the cursor is left unchanged.
                    canLoadMore = (goals.size() == mPageSize + 1);
                    if (canLoadMore) {
                        Goal goal = goals.get(mPageSize - 1);
                        mMaxId = goal.getId();
                        // The cursor value must match the sort field: created for created_*,
                        // updated for updated_*, and name for name_*. An unknown order keeps the
                        // previous orderMaxObject.
                        switch (mOrderDesc) {
                            case "updated_desc": {
                                orderMaxObject = goal.getUpdated();
                                break;
                            }
                            case "created_asc": {
                                orderMaxObject = goal.getCreated();
                                break;
                            }
                            case "created_desc": {
                                orderMaxObject = goal.getCreated();
                                break;
                            }
                            case "updated_asc": {
                                orderMaxObject = goal.getUpdated();
                                break;
                            }
                            case "name_desc": {
                                orderMaxObject = goal.getName();
                                break;
                            }
                            case "name_asc": {
                                orderMaxObject = goal.getName();
                                break;
                            }
                        }
                        goals.remove(mPageSize);
                    }
                    // Inside a parent goal, the total is the number of rows on this page. At the
                    // root it is the model's total for the goal or coin screen. In both cases the
                    // number of folders shown is added below.
                    if (getNowParentGoalId() > 0) {
                        this.total = goals.size();
                        if (getNowParentGoalId() == 0) {
                            for (Goal goal : goals) {
                                Integer subGoalTotal = goal.getSubGoalTotal();
                                if (subGoalTotal != null && subGoalTotal > 0) {
                                    this.total += subGoalTotal;
                                }
                            }
                        }
                    } else {
                        if (mType == 0) {
                            this.total = mGoalModel.getAllGoalTotal(mUserManager.getUserId());
                        } else {
                            this.total = mGoalModel.getCoinGoalTotal(mUserManager.getUserId());
                        }
                    }

                    Long nowParentGoalId = getNowParentGoalId();
                    // Expand states are stored per user, screen, folder and parent goal. In choose
                    // mode the map stays empty, so the sections built here default to expanded.
                    Map<String, Boolean> mExpandKeyMap = new HashMap<>();
                    if (!isChoose) {
                        mExpandKeyMap = mGoalModel.getExpandMap(mUserManager.getUserId(), mType, getNowParentId(), getNowParentGoalId());
                    }
                    List<MultiItemEntity> preList = new ArrayList<>();
                    // At the root of the normal goal screen with no keyword, the liveness section
                    // leads the list. Inside a parent goal, the liveness item is handed to
                    // groupBySubType instead.
                    if (mKeyword == null && mType == 0 && !isChoose && nowParentGoalId != null && nowParentGoalId == 0) {
                        addLivenessView(preList, mExpandKeyMap, nowParentGoalId);
                    }
                    List<MultiItemEntity> list = GoalUtils.groupBySubType(preList,
                            goals,
                            mExpandKeyMap,
                            mKeyword == null && mType == 0 && !isChoose && nowParentGoalId != null && nowParentGoalId > 0 ? getLivenessView(preList, mExpandKeyMap, nowParentGoalId) : null);
                    // The folder section is built by prepending in reverse: first the 101
                    // separator, then the folder items when expanded, then the header. The final
                    // order is header, items, separator, goals. Each folder item uses view type 2
                    // and the header uses type 100.
                    if (goalFolderList != null && !goalFolderList.isEmpty()) {
                        this.total += goalFolderList.size();
                        List<CustomMultiItem> itemList = goalFolderList.stream()
                                .map(goalFolder -> new CustomMultiItem(goalFolder, 2)).collect(Collectors.toList());
                        list.add(0, new CustomMultiItem(null, 101));
                        GoalItemHeader header = new GoalItemHeader("folder", "目标夹");
                        CustomExpandableMultiItem expandableMultiItem = new CustomExpandableMultiItem(header, 100);
                        expandableMultiItem.setSubItems(itemList);
                        Boolean expand = mExpandKeyMap.get(header.getExpandKey());
                        if (expand == null) {
                            expand = true;
                        }
                        expandableMultiItem.setExpanded(expand);
                        if (expand) {
                            list.addAll(0, itemList);
                        }
                        list.add(0, expandableMultiItem);
                    }
                    return list;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(customExpandableMultiItems -> success(event, customExpandableMultiItems, canLoadMore, popGoal, this.total), throwable -> {
                    throwable.printStackTrace();
                    fail(event, "获取数据失败: " + throwable.getMessage());
                });
    }

    /**
     * Wraps the open parent goal's liveness figures as a view type -5 item. Unlike
     * addLivenessView, it does not check the goal total.
     */
    private CustomMultiItem getLivenessView(List<MultiItemEntity> goalItems, Map<String, Boolean> mExpandKeyMap, Long parentGoalId) {
        GoalLivenesItem livenesItem = mGoalLivenessModel.getGoalLiveness(mUserManager.getUserId(),
                getNowParentGoal(), mStatisticsStartCoinDate, mStatisticsEndCoinDate);
        return new CustomMultiItem(livenesItem, -5);
    }

    /**
     * Appends an expandable liveness section: a type 100 header, the -5 item when expanded, then a
     * 101 separator. Nothing is added when the goal total is 0 or less. Its expand key is
     * "livenessview" and it defaults to expanded. At a sub level the header uses a different
     * title.
     */
    private void addLivenessView(List<MultiItemEntity> goalItems, Map<String, Boolean> mExpandKeyMap, Long parentGoalId) {
        GoalLivenesItem livenesItem = mGoalLivenessModel.getGoalLiveness(mUserManager.getUserId(),
                getNowParentGoal(), mStatisticsStartCoinDate, mStatisticsEndCoinDate);
        if (livenesItem.getGoalTotal() <= 0) {
            return;
        }
        List<MultiItemEntity> itemList = new ArrayList<>();
        itemList.add(new CustomMultiItem(livenesItem, -5));
        boolean isSubLevel = parentGoalId != null && parentGoalId > 0;
        CustomExpandableMultiItem expandableMultiItem = new CustomExpandableMultiItem(new GoalItemHeader(GoalSubType.livenessView, isSubLevel ? "统计" : GoalSubType.livenessView.getShowName()), 100);
        expandableMultiItem.setSubItems(itemList);
        goalItems.add(expandableMultiItem);
        Boolean expand = mExpandKeyMap.get("livenessview");
        if (expand == null) {
            expand = true;
        }
        if (expand) {
            goalItems.addAll(itemList);
        }
        expandableMultiItem.setExpanded(expand);
        goalItems.add(new CustomMultiItem(null, 101));
    }

    /**
     * Prepends a quick entry section of four items with null objects and types -1 to -4. Like the
     * folder section it is built bottom-up, so the result reads header, items, separator. Its key
     * is "quickentry" and it defaults to expanded.
     */
    private void addOtherFolder(List<MultiItemEntity> goalItems, Map<String, Boolean> mExpandKeyMap) {
        List<MultiItemEntity> itemList = new ArrayList<>();
        itemList.add(new CustomMultiItem(null, -1));
        itemList.add(new CustomMultiItem(null, -2));
        itemList.add(new CustomMultiItem(null, -3));
        itemList.add(new CustomMultiItem(null, -4));
        CustomExpandableMultiItem expandableMultiItem = new CustomExpandableMultiItem(new GoalItemHeader("quickentry", "快捷入口"), 100);
        expandableMultiItem.setSubItems(itemList);
        goalItems.add(0, new CustomMultiItem(null, 101));
        Boolean expand = mExpandKeyMap.get("quickentry");
        if (expand == null) {
            expand = true;
        }
        if (expand) {
            goalItems.addAll(0, itemList);
        }
        expandableMultiItem.setExpanded(expand);
        goalItems.add(0, expandableMultiItem);
    }

    /**
     * Full download: local goal data is wiped first. Folders and goals are then fetched page by
     * page with separate cursors, nextId[0] for folders and nextId[1] for goals. The loop exits
     * only once the callbacks have set both needLoads entries to false, either from the server's
     * canLoadMore or on error.
     */
    private void getGoalData() {
        deleteGoalData();
        Long[] nextId = {0L, 0L};
        boolean[] needLoads = {true, true};
        while (true) {
            if (!needLoads[0]) {
                if (!needLoads[1]) {
                    break;
                }
            }
            mService.getGoalData(nextId[0], nextId[1]).subscribe(entity -> {
                GoalData goalData = entity.getData();
                ListData<GoalFolderEntity> folders = goalData.getFolders();
                ListData<GoalEntity> goals = goalData.getGoals();
                // Only the first page, with both cursors still 0, sets and saves sLastSyncTime.
                // Later pages reuse that value.
                if (nextId[1] == 0 && nextId[0] == 0) {
                    GoalUtils.sLastSyncTime = goalData.getSyncTime();
                    mDataPool.putLong(LAST_SYNC_TIME_KEY + mUserManager.getUserId(), GoalUtils.sLastSyncTime);
                    EventBus.getDefault().post(new GoalNeedUpdateLastTime(mType));
                }
                if (folders != null) {
                    // Each list updates its own cursor and flag. A page without one of the lists
                    // leaves that loader's state as it was.
                    needLoads[0] = folders.isCanLoadMore();
                    nextId[0] = folders.getMaxId();
                    // A folder whose updated time is 0 gets sLastSyncTime - 1, so it does not
                    // count as newer than the sync mark. The list is passed to
                    // AesUtils.decodeGoalFolder with the user's key before insert.
                    List<GoalFolder> goalFolderList = folders.getList().stream().map(folder -> {
                        GoalFolder goalFolder = new GoalFolder(
                                folder.getFolderId(),
                                mUserManager.getUserId(),
                                folder.getName(),
                                folder.getParentId(),
                                GoalUtils.sLastSyncTime - 1,
                                folder.getCreated(),
                                folder.getEncrypt(),
                                1);
                        goalFolder.setCreated(folder.getCreated());
                        long updated = folder.getUpdated();
                        goalFolder.setUpdated(updated == 0 ? GoalUtils.sLastSyncTime - 1 : updated);
                        return goalFolder;
                    }).collect(Collectors.toList());
                    AesUtils.decodeGoalFolder(goalFolderList, UserManager.sBase64AesKey);
                    mGoalFolderModel.insert(goalFolderList);
                }
                if (goals != null) {
                    needLoads[1] = goals.isCanLoadMore();
                    nextId[1] = goals.getMaxId();
                    List<GoalEntity> list = goals.getList();
                    AesUtils.decodeGoalEntity(list, UserManager.sBase64AesKey);
                    mGoalModel.syncDateUpdateGoal(mUserManager.getUserId(), list);
                }
                // After each page, mNum grows by 20 and is reported with event 102.
                request(102, mNum += 20);
            }, throwable -> {
                throwable.printStackTrace();
                // On failure, the partial download and both stored sync times are removed, so the
                // next initData starts a full download again. Clearing both flags ends the loop.
                deleteGoalData();
                fail(EtpEvent.fail(102), throwable.getMessage());
                needLoads[0] = false;
                needLoads[1] = false;
            });
        }
        // Mappings are fetched once both loaders report no more data, as the normal loop exit
        // leaves them.
        if (!needLoads[0] && !needLoads[1]) {
            mService.getAllMapping()
                    .subscribe(entity -> {
                        GoalSyncMappingVo data = entity.getData();
                        mGoalModel.saveMapping(UserManager.sUserId, data);
                        GoalUtils.sMappingLastSyncTime = data.getLastSyncTime();
                        mDataPool.putLong(MAPPING_LAST_SYNC_TIME_KEY + mUserManager.getUserId(), GoalUtils.sMappingLastSyncTime);
                    }, throwable -> {
                        deleteGoalData();
                        fail(EtpEvent.fail(102), throwable.getMessage());
                    });
        }
    }

    /**
     * Removes both sync times, then every goal of this user whose type is null along with its
     * steps and OKR info, then all of the user's folders. Goals typed "goal" or "coin" are kept.
     * Steps are deleted before their goals.
     */
    private void deleteGoalData() {
        mDataPool.remove(LAST_SYNC_TIME_KEY + mUserManager.getUserId());
        mDataPool.remove(MAPPING_LAST_SYNC_TIME_KEY + mUserManager.getUserId());
        List<Goal> goalList = mGoalDao.queryBuilder().where(GoalDao.Properties.UserId.eq(mUserManager.getUserId()), GoalDao.Properties.Type.isNull()).list();
        for (Goal goal : goalList) {
            List<GoalStep> steps = mGoalStepDao.queryBuilder().where(GoalStepDao.Properties.GoalId.eq(goal.getId())).list();
            mGoalStepDao.deleteInTx(steps);
        }
        for (Goal goal : goalList) {
            GoalOkrInfo okrInfo = goal.getGoalOkrInfo();
            if (okrInfo != null) {
                mGoalOkrInfoDao.delete(okrInfo);
            }
            mGoalDao.delete(goal);
        }
        mGoalFolderModel.deleteAll(mUserManager.getUserId());
    }

    /**
     * Applies a sync reply. It must run after syncData's query, because it reads mSyncGoals.
     * Uploaded goals with a negative status are now deleted locally, together with their steps and
     * OKR info. The remaining goals are indexed by local id, so the add list can attach server
     * ids.
     */
    private void parseGoalSyncResponse(GoalSyncResponse response) {
        Map<Long, Goal> goals = new HashMap<>();
        for (Goal goal : mSyncGoals) {
            if (goal.getStatus() < 0) {
                mGoalStepDao.deleteInTx(goal.getGoalStepsSorted());
                GoalOkrInfo okrInfo = goal.getGoalOkrInfo();
                if (okrInfo != null) {
                    mGoalOkrInfoDao.delete(okrInfo);
                }
                mGoalDao.delete(goal);
                continue;
            }
            goals.put(goal.getId(), goal);
        }
        // Each added body carries the local id as appId plus the new server id. Bodies whose appId
        // is not among the uploaded goals are ignored.
        List<GoalSyncBody> addBodyList = response.getAdd();
        if (addBodyList != null && !addBodyList.isEmpty()) {
            addBodyList.forEach(goalSyncBody -> {
                Goal goal = goals.get(goalSyncBody.getAppId());
                if (goal != null) {
                    goal.setServerId(goalSyncBody.getServerId());
                    mGoalDao.save(goal);
                }
            });
        }
        // Server-side goal data in the reply is decoded with the user's key and merged through
        // syncDateUpdateGoalBody.
        List<GoalSyncBody> newData = response.getNewGoalData();
        if (newData != null && !newData.isEmpty()) {
            AesUtils.decodeGoal(newData, UserManager.sBase64AesKey);
            mGoalModel.syncDateUpdateGoalBody(mUserManager.getUserId(), newData);
        }
        List<GoalFolderEntity> newFolderData = response.getNewFolderData();
        if (newFolderData != null && !newFolderData.isEmpty()) {
            List<GoalFolder> folders = newFolderData.stream().map(folderEntity -> {
                GoalFolder folder = new GoalFolder(
                        folderEntity.getFolderId(),
                        mUserManager.getUserId(),
                        folderEntity.getName(),
                        folderEntity.getParentId(),
                        folderEntity.getUpdated(),
                        folderEntity.getCreated(),
                        folderEntity.getEncrypt(),
                        1);
                // An updated time of 0 is replaced by one below the sync time. The old sync time
                // is used here, because the new one is stored only at the end of this method.
                if (folder.getUpdated() == 0) {
                    folder.setUpdated(GoalUtils.sLastSyncTime - 1);
                }
                return folder;
            }).collect(Collectors.toList());
            AesUtils.decodeGoalFolder(folders, UserManager.sBase64AesKey);
            mGoalFolderModel.insert(folders);
        }
        // The new sync time is stored last, after every row from the reply is saved. A failure
        // above therefore leaves the old mark, and the same changes are selected again next time.
        GoalUtils.sLastSyncTime = response.getLastSyncTime();
        mDataPool.putLong(LAST_SYNC_TIME_KEY + mUserManager.getUserId(), GoalUtils.sLastSyncTime);
        EventBus.getDefault().post(new GoalNeedUpdateLastTime(mType));
        // The next syncData query fills this list again.
        mSyncGoals = null;
    }

    /**
     * Sends getNeedSync's result for the current user with event 116.
     */
    public void updatedNeedSync() {
        request(116, mGoalModel.getNeedSync(UserManager.sUserId));
    }

    /**
     * Incremental sync, in two stages on the io thread. First it uploads goals changed since
     * sLastSyncTime and applies the reply. Then it sends mapping changes since
     * sMappingLastSyncTime and saves the returned mapping. It does nothing before the first full
     * download (sync time 0) or while another sync holds sSyncDataLock.
     */
    private void syncData(EtpEvent event) {
        if (GoalUtils.sLastSyncTime == 0) {
            return;
        }

        if (sSyncDataLock) {
            return;
        }
        sSyncDataLock = true;
        // Selects this user's goals updated after the sync time, with type null, "coin" or "goal",
        // and with either a server id or a status of 0 or more. The list is also kept in
        // mSyncGoals for parseGoalSyncResponse.
        Observable.just(1)
                .flatMap(integer -> Observable.fromIterable(mSyncGoals = mGoalDao.queryBuilder()
                        .where(GoalDao.Properties.UserId.eq(mUserManager.getUserId()), GoalDao.Properties.Updated.gt(GoalUtils.sLastSyncTime))
                        .whereOr(GoalDao.Properties.Type.isNull(),
                                GoalDao.Properties.Type.in("coin", "goal"))
                        .whereOr(GoalDao.Properties.ServerId.isNotNull(), GoalDao.Properties.Status.ge(0))
                        .list()))
                .filter(goal -> {
                    // A goal with no server id and a negative status is handed to
                    // deleteConfirmGoal and is not uploaded.
                    boolean need = true;
                    if (goal.getServerId() == null && goal.getStatus() < 0) {
                        need = false;
                    }
                    if (!need) {
                        mGoalModel.deleteConfirmGoal(goal);
                    }
                    return need;
                })
                .map(goal -> {
                    GoalSyncBody syncBody = new GoalSyncBody();
                    syncBody.setAppId(goal.getId());
                    syncBody.setServerId(goal.getServerId());
                    syncBody.setFolderId(goal.getFolderId());
                    syncBody.setName(goal.getName());
                    syncBody.setPlanTime(goal.getPlanTime());
                    syncBody.setType(goal.getType());
                    syncBody.setSubType(goal.getSubType());
                    syncBody.setStatus(goal.getStatus());
                    syncBody.setCreated(goal.getCreated());
                    syncBody.setUpdated(goal.getUpdated());
                    syncBody.setLocalStatus(goal.getLocalStatus());
                    syncBody.setCoinCategoryId(goal.getCoinCategoryId());
                    syncBody.setDefCoinGoal(goal.getDefCoinGoal());
                    syncBody.setStartTime(goal.getStartTime());
                    syncBody.setPlanMinutes(goal.getPlanMinutes());
                    syncBody.setTotalMinutes(goal.getTotalMinutes());
                    syncBody.setTotalDays(goal.getTotalDays());
                    syncBody.setPid(goal.getPid());
                    syncBody.setSort(goal.getSort());
                    syncBody.setSubGoalTotal(goal.getSubGoalTotal());
                    syncBody.setPriority(goal.getPriority());
                    // resetGoalSteps clears greenDAO's cached step list, so the sorted steps read
                    // next come from the database. Steps with null content are not sent.
                    goal.resetGoalSteps();
                    syncBody.setSteps(goal.getGoalStepsSorted().stream()
                            .filter(step -> step.getContent() != null)
                            .map(step -> {
                                GoalStepEntity stepEntity = new GoalStepEntity();
                                stepEntity.setCompleted(step.getCompleted());
                                stepEntity.setContent(step.getContent());
                                stepEntity.setLocalStatus(step.getLocalStatus());
                                return stepEntity;
                            }).collect(Collectors.toList()));
                    GoalOkrInfo goalOkrInfo = goal.getGoalOkrInfo();
                    if (goalOkrInfo != null) {
                        GoalOkrInfoEntity goalOkrInfoEntity = new GoalOkrInfoEntity();
                        goalOkrInfoEntity.setInitialValue(goalOkrInfo.getInitialValue());
                        goalOkrInfoEntity.setTargetValue(goalOkrInfo.getTargetValue());
                        goalOkrInfoEntity.setCurrentValue(goalOkrInfo.getCurrentValue());
                        goalOkrInfoEntity.setConfidence(goalOkrInfo.getConfidence());
                        goalOkrInfoEntity.setTips(goalOkrInfo.getTips());
                        goalOkrInfoEntity.setDays(goalOkrInfo.getDays());
                        goalOkrInfoEntity.setStartDate(goalOkrInfo.getStartDate());
                        goalOkrInfoEntity.setEndDate(goalOkrInfo.getEndDate());
                        goalOkrInfoEntity.setIndicators(goalOkrInfo.getIndicators());
                        syncBody.setOkrInfo(goalOkrInfoEntity);
                    }
                    return syncBody;
                })
                .toList()
                .flatMapObservable(goalSyncBodyList -> {
                    AesUtils.encodeGoal(goalSyncBodyList, UserManager.sBase64AesKey);
                    return mService.sync(GoalUtils.sLastSyncTime, goalSyncBodyList);
                })
                .map(goalSyncResponseEntity -> {
                    parseGoalSyncResponse(goalSyncResponseEntity.getData());
                    return goalSyncResponseEntity;
                })
                .map(goalSyncResponseEntity -> mGoalModel.getNeedSyncMapping(
                        UserManager.sUserId,
                        GoalUtils.sMappingLastSyncTime
                ))
                .flatMap(mappingDto -> mService.syncMapping(mappingDto))
                .map(entity -> {
                    GoalSyncMappingVo data = entity.getData();
                    mGoalModel.saveMapping(UserManager.sUserId, data);
                    GoalUtils.sMappingLastSyncTime = data.getLastSyncTime();
                    mDataPool.putLong(MAPPING_LAST_SYNC_TIME_KEY + mUserManager.getUserId(), GoalUtils.sMappingLastSyncTime);
                    return entity;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mappingEntityResponseEntity -> {
                    // Both the success and error callbacks clear the static lock. A success
                    // reloads from the first page, and completion then refreshes the need-sync
                    // state.
                    sSyncDataLock = false;
                    mMaxId = Long.MAX_VALUE;
                    orderMaxObject = null;
                    getShowDBData(event);
                }, throwable -> {                          //错误回调
                    sSyncDataLock = false;
                    // An EncodeException is reported with its own message; any other error is
                    // turned into a message by ResultHelper.
                    if (throwable instanceof EncodeException) {
                        fail(event, throwable.getMessage());
                    } else {
                        fail(event, ResultHelper.parseErrorResult(throwable).getMessage());
                    }
                }, () -> {
                    updatedNeedSync();
                });
    }

    /**
     * Loads the saved sync times into the GoalUtils statics while sLastSyncTime is 0, and only the
     * goal screen (mType 0) continues past that. With no stored time, it reports mNum with event
     * 102 and runs the full download on the io thread. After the download it resets the cursor,
     * sends 102 and starts syncData. The syncData call that follows initData in request returns
     * early if sLastSyncTime is still 0 at that point.
     */
    private void initData(EtpEvent event) {
        if (GoalUtils.sLastSyncTime == 0) {
            GoalUtils.sLastSyncTime = mDataPool.getLong(LAST_SYNC_TIME_KEY + mUserManager.getUserId());
            GoalUtils.sMappingLastSyncTime = mDataPool.getLong(MAPPING_LAST_SYNC_TIME_KEY + mUserManager.getUserId());
        }
        if (mType > 0) {
            return;
        }
        if (GoalUtils.sLastSyncTime == 0) {
            request(102, mNum);
            Observable.just(1)
                    .map(integer -> {
                        getGoalData();
                        return integer;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {
                        mMaxId = Long.MAX_VALUE;
                        orderMaxObject = null;
                        request(102);
                        syncData(event);
                    }, throwable -> fail(event, ResultHelper.parseErrorResult(throwable).getMessage()));
        }
    }

    /**
     * Loads the stored filter and order once per presenter. needAll defaults to false,
     * onlyShowCoin (choose mode only) defaults to true, and an empty or missing order becomes
     * "name_asc". The loaded values are reported with event 113, plus a ShowCoin when onlyShowCoin
     * is set.
     */
    private void initShowInfoAndDescInfo() {
        if (!isLoadOrderDesc) {
            needAll = mDataPool.getBoolean(GOAL_NEED_SHOW_ALL + mUserManager.getUserId(), false);
            if (isChoose) {
                onlyShowCoin = mDataPool.getBoolean(GOAL_NEED_SHOW_COIN + mUserManager.getUserId(), true);
            }
            mOrderDesc = mDataPool.getString(GOAL_ORDER_DESC + mUserManager.getUserId());
            if (mOrderDesc == null || mOrderDesc.isEmpty()) {
                mOrderDesc = "name_asc";
            }
            mMaxId = Long.MAX_VALUE;
            orderMaxObject = null;
            isLoadOrderDesc = true;
            if (onlyShowCoin != null) {
                request(113, needAll, mOrderDesc, new ShowCoin(onlyShowCoin));
            } else {
                request(113, needAll, mOrderDesc);
            }
        }
    }

    /**
     * These getters read the top of the navigation stack. At the root the id getters return 0 and
     * the dto getters return null.
     */
    public boolean hasParentId() {
        return !mParentIds.empty();
    }

    public Long getNowParentId() {
        if (mParentIds.empty()) {
            return 0L;
        }
        return mParentIds.peek().getGoalFolderId();
    }

    public Long getNowParentGoalId() {
        if (mParentIds.empty()) {
            return 0L;
        }
        return mParentIds.peek().getGoalId();
    }

    public GoalFolderDto getNowParent() {
        if (mParentIds.empty()) {
            return null;
        }
        return mParentIds.peek();
    }

    public Long getNowParentServerGoalId() {
        if (mParentIds.empty()) {
            return 0L;
        }
        return mParentIds.peek().getGoalServerId();
    }

    public GoalFolderDto getNowGoalFolderDto() {
        if (mParentIds.empty()) {
            return null;
        }
        return mParentIds.peek();
    }

    /**
     * Restores the saved navigation path on the normal goal screen, pushing entries from bottom to
     * top. If any entry's goal no longer exists or has a negative status, the whole stack is
     * cleared and loading stops, so the list opens at the root. Parse errors and other exceptions
     * are printed and ignored.
     */
    private void loadGoalFolder() {
        try {
            if (mType == 0 && !isChoose) {
                String string = mDataPool.getString("goal_folder_" + mUserManager.getUserId());
                if (string.isEmpty()) {
                    return;
                }
                Type type = new TypeToken<Stack<GoalFolderDto>>() {
                }.getType();
                Gson gson = new Gson();
                Stack<GoalFolderDto> folderList = gson.fromJson(string, type);
                if (folderList != null) {
                    for (GoalFolderDto goalFolderDto : folderList) {
                        Long id = goalFolderDto.getGoalId();
                        Goal goal = mGoalDao.load(id);
                        if (goal == null || goal.getStatus() < 0) {
                            mParentIds.clear();
                            break;
                        }
                        mParentIds.push(goalFolderDto);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With a null or non-positive id, it removes the top entry, saves the remaining path on the io
     * thread (normal mode only) and returns the removed entry. With an id, it pops every entry
     * above the matching one and returns the last one popped, which is the entry directly above
     * the match. The result is null when the id is absent or already on top.
     */
    private GoalFolderDto pop(Long id) {
        if (mParentIds.empty()) {
            return null;
        }
        if (id == null || id <= 0) {
            GoalFolderDto goalFolderDto = mParentIds.pop();

            if (!isChoose && mType == 0) {
                Observable.create(emitter -> {
                            Gson gson = new Gson();
                            String string = gson.toJson(mParentIds);
                            mDataPool.putString("goal_folder_" + mUserManager.getUserId(), string);
                            emitter.onNext(1);
                            emitter.onComplete();
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe();
            }
            return goalFolderDto;
        }
        GoalFolderDto folderDto = null;
        for (GoalFolderDto dto : mParentIds) {
            if (dto.getGoalId().equals(id)) {
                while (true) {
                    if (mParentIds.empty()) {
                        break;
                    }
                    GoalFolderDto goalFolderDto = mParentIds.peek();
                    if (goalFolderDto.getGoalId().equals(id)) {
                        break;
                    }
                    folderDto = mParentIds.pop();
                }
                break;
            }
        }
        return folderDto;
    }

    /**
     * Pushes the entry and, on the normal goal screen, saves the whole path as JSON on the io
     * thread under "goal_folder_" plus the user id. loadGoalFolder reads it back from there.
     */
    private void push(GoalFolderDto folder) {
        mParentIds.push(folder);
        if (mType == 0 && !isChoose) {
            Observable.create(emitter -> {
                        Gson gson = new Gson();
                        String string = gson.toJson(mParentIds);
                        mDataPool.putString("goal_folder_" + mUserManager.getUserId(), string);
                        emitter.onNext(1);
                        emitter.onComplete();
                    }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe();
        }
    }

    /**
     * Setting the type to 0 outside choose mode restores the saved path. setChoose must therefore
     * be called before setType for choose mode to skip that restore.
     */
    public void setType(int type) {
        mType = type;
        if (!isChoose && mType == 0) {
            loadGoalFolder();
        }
    }

    public String getKeyword() {
        return mKeyword;
    }

    /**
     * Splits on single spaces into the search terms passed to getList, so consecutive spaces
     * produce empty terms. null clears both the keyword and the terms.
     */
    public void setKeyword(String keyword) {
        if (keyword == null) {
            mKeywordList = null;
        } else {
            mKeywordList = keyword.split(" ");
        }
        mKeyword = keyword;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public Boolean getOnlyShowCoin() {
        return onlyShowCoin;
    }

    public void setOnlyShowCoin(Boolean onlyShowCoin) {
        this.onlyShowCoin = onlyShowCoin;
    }

    public void setCoinCategory(CoinCategory coinCategory) {
        mCoinCategory = coinCategory;
    }

    /**
     * Saves one section's expanded state for the current screen, folder and parent goal. It is
     * ignored in choose mode and for items whose object is not a GoalItemHeader. Errors are only
     * printed.
     */
    public void updateExpand(CustomExpandableMultiItem mainItem) {
        if (isChoose) {
            return;
        }
        Object object = mainItem.getObject();
        if (object instanceof GoalItemHeader) {
            GoalItemHeader itemHeader = (GoalItemHeader) object;
            mGoalModel.updateExpand(mUserManager.getUserId(), mType, getNowParentId(), getNowParentGoalId(), itemHeader.getExpandKey(), mainItem.isExpanded())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(integer -> {

                    }, Throwable::printStackTrace);
        }
    }

    public Goal getNowParentGoal() {
        return mGoalModel.get(getNowParentGoalId());
    }

    public Observable<Object> moveGoalTo(long parentId) {
        return mGoalModel.moveGoalTo(parentId, getNowParentGoalId());
    }

    /**
     * Reads the default subtype once and caches it, including a null result when the stored string
     * is empty. A stored name that is not a GoalSubType constant is printed and leaves the
     * previous cached value in place, which is null the first time.
     */
    public GoalSubType getDefSubType() {
        if (mIsDefGoalSubType) {
            return mDefGoalSubType;
        }
        String string = mDataPool.getString("def_sub_type_" + mUserManager.getUserId());
        if (string.isEmpty()) {
            mIsDefGoalSubType = true;
            return null;
        }
        try {
            mDefGoalSubType = GoalSubType.valueOf(string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mIsDefGoalSubType = true;
        return mDefGoalSubType;
    }

    /**
     * The string is saved even when it is not a valid GoalSubType name; in that case the cached
     * value becomes null.
     */
    public void setDefSubType(String subType) {
        try {
            mDefGoalSubType = GoalSubType.valueOf(subType);
        } catch (Exception e) {
            e.printStackTrace();
            mDefGoalSubType = null;
        }
        mDataPool.putString("def_sub_type_" + mUserManager.getUserId(), subType);
    }
}
