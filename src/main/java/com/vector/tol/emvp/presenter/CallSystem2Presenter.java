/*
 * Loads and summarizes a user's coin records for today, and starts and stops goals, turning the
 * elapsed time of a stopped goal into coin records. Each call to request() switches on the event
 * id, reads the event body, works on the greenDAO GoalDao and CoinDao, and answers through success
 * or fail. Stopping a goal checks the span against the user's existing records for the affected
 * dates before inserting, and posts sticky EventBus events for each date written. The load path
 * sets mCoinDate before pushCoins reads it for the gap-filling coins. The ids of the current and
 * next goal are kept in the DataPool under keys that end with the user id.
 */
package com.vector.tol.emvp.presenter;

import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.model.DataPool;
import com.vector.emvp.network.ResultHelper;
import com.vector.emvp.presenter.BasePresenter;
import com.vector.tol.dto.PieEntryDto;
import com.vector.tol.emvp.event.WeekEvent;
import com.vector.tol.emvp.model.GoalModel;
import com.vector.tol.emvp.service.GoalService;
import com.vector.tol.event.CoinsUpdateFromDbEvent;
import com.vector.tol.event.CoinsUpdateFromDbEvent2;
import com.vector.tol.event.StopGoalRequest;
import com.vector.tol.event.StopGoalResult;
import com.vector.tol.greendao.gen.CoinDao;
import com.vector.tol.greendao.gen.GoalDao;
import com.vector.tol.greendao.model.Coin;
import com.vector.tol.greendao.model.CoinCategory;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.manager.CoinCategoryManager;
import com.vector.tol.manager.UserManager;
import com.vector.tol.util.CoinUtils;
import com.vector.tol.util.GoalUtils;
import com.vector.util.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class CallSystem2Presenter extends BasePresenter {
    private final GoalDao mGoalDao;
    private final CoinDao mCoinDao;
    private final UserManager mUserManager;
    private final GoalModel mGoalModel;
    private final DataPool mDataPool;
    private final GoalService mService;

    /**
     * Date of the records last loaded by event 1, taken from TimeUtils.getYmdInt; pushCoins stamps
     * its gap-filling coins with it, so it must be set before pushCoins runs.
     */
    private int mCoinDate;
    /**
     * The user's coins for mCoinDate, ordered by start time as the query returned them.
     */
    private List<Coin> mCoins;

    /**
     * Only stores the injected collaborators; nothing is queried until request() is called.
     */
    @Inject
    public CallSystem2Presenter(GoalService service, GoalDao goalDao, CoinDao coinDao, UserManager userManager, GoalModel goalModel, DataPool dataPool) {
        mService = service;
        mGoalDao = goalDao;
        mCoinDao = coinDao;
        mUserManager = userManager;
        mGoalModel = goalModel;
        mDataPool = dataPool;
    }

    @Override
    public void request(EtpEvent event) {
        // Event ids used here are 1 (load today), 109 and 111 (save a checked or unchecked goal),
        // 151 (start a goal) and 152 (stop and record); any other id is ignored.
        final int eventId = event.getEventId();
        switch (eventId) {
            case 1:  // 加载当天的记录
                Observable.just(1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(integer -> {
                            // The date is fixed inside the subscriber, so it is the day on which
                            // the load actually runs.
                            mCoinDate = TimeUtils.getYmdInt(System.currentTimeMillis());
                            mCoins = mCoinDao.queryBuilder()
                                    .where(
                                            CoinDao.Properties.UserId.eq(mUserManager.getUserId()),
                                            CoinDao.Properties.CoinDate.eq(mCoinDate)
                                    )
                                    .orderAsc(CoinDao.Properties.StartTime)
                                    .list();
                            // Ascending start order matters because pushCoins finds gaps by
                            // comparing each start with the previous end.
                            pushCoins(event, mCoins);
                        }, e -> fail(event, ResultHelper.parseErrorResult(e).getMessage()));
                break;
            case 109:  // 完成目标，状态已由勾选框设好
            case 111:  // 取消完成
                Goal checkedGoal = event.getBody(Goal.class);
                // greenDAO save inserts when the key is null and updates otherwise; the body
                // already carries the new completion state, and no reply is sent for these ids.
                checkedGoal.setUpdated(GoalUtils.getNowUpdatedTime());
                mGoalDao.save(checkedGoal);
                break;
            case 151:  // 开始某个目标
                Goal goal = event.getBody(Goal.class);
                // A missing body ends the request without any reply.
                if (goal == null) {
                    return;
                }
                // Only one goal per user may be running at a time, so a start is refused while
                // another goal has a start time.
                Goal startingGoal = mGoalModel.getStartingGoal(mUserManager.getUserId());
                if (startingGoal != null) {
                    fail(event, "有目标正在进行中");
                    return;
                }
                // A non-null start time is what marks the goal as running; event 152 reads it
                // back.
                goal.setStartTime(System.currentTimeMillis());
                goal.setUpdated(GoalUtils.getNowUpdatedTime());
                mGoalDao.update(goal);

                success(event, goal);
                break;
            case 152:  // 停止目标并记录，小于一分钟的不记录
                // Every exit of the stop path fills this result: ok tells whether the goal was
                // stopped, and canForceStop tells the caller it may resend with a force-stop
                // request, which stops the goal without recording.
                StopGoalResult result = new StopGoalResult();
                Goal goal2 = event.getBody(Goal.class);
                StopGoalRequest stopGoalRequest = event.getBody(StopGoalRequest.class);

                Long startTime1 = goal2.getStartTime();
                // A goal with no start time was never started or was already stopped, as happens
                // with a quick double tap.
                if (startTime1 == null) {
                    result.setMessage("目标未开始，请不要点击过快");
                    result.setOk(true);
                    fail(event, result);
                    return;
                }

                Long stopTime = System.currentTimeMillis();
                long milliSeconds = stopTime - startTime1;

                // Spans under one minute (60000 ms) or over 24 hours (86400000 ms) stop the goal
                // but write no coin.
                if (milliSeconds < 60000L) {
                    result.setMessage("目标「" + goal2.getName() + "」已停止，但不记录，因为目标执行时间小于一分钟");
                    result.setOk(true);
                    updateGoalToStopGoal(goal2, event);
                    fail(event, result);
                    return;
                }

                if (milliSeconds > 86400000L) {
                    result.setMessage("目标「" + goal2.getName() + "」已停止，但不记录，因为目标执行时间超过24小时");
                    result.setOk(true);
                    updateGoalToStopGoal(goal2, event);
                    fail(event, result);
                    return;
                }

                // Only the day of the month is compared; because the span is at most 24 hours, a
                // different day means the stop fell on the following calendar day.
                Calendar cal1 = Calendar.getInstance();
                cal1.setTimeInMillis(startTime1);
                int startTime1Day = cal1.get(Calendar.DATE);

                int startTime1Hm = TimeUtils.getHmInt(startTime1);
                int stopTimeHm = TimeUtils.getHmInt(stopTime);

                Calendar cal2 = Calendar.getInstance();
                cal2.setTimeInMillis(stopTime);
                int stopTimeDay = cal2.get(Calendar.DATE);
                // Same-day spans become one coin; otherwise the span is split at midnight into two
                // coins.
                if (stopTimeDay == startTime1Day) {
                    int startTime1Ymd = TimeUtils.getYmdInt(startTime1);
                    // 查询与执行时间重叠的记录
                    QueryBuilder<Coin> qb0 = mCoinDao.queryBuilder();
                    // Times here are hour-minute integers on a scale where 2400 ends the day. An
                    // existing coin overlaps the new span [s, e] if it starts in s..e-1, ends in
                    // s+1..e, or starts before s and ends after e. For a new span 900–1000:
                    // 930–1100 matches the first test, 800–930 the second, and 800–1100 the
                    // covering test, while 800–900 matches none, so coins that only touch at the
                    // edge are allowed.
                    WhereCondition coverCondition = qb0.and(CoinDao.Properties.StartTime.lt(startTime1Hm), CoinDao.Properties.EndTime.gt(stopTimeHm));
                    qb0.where(
                            CoinDao.Properties.UserId.eq(mUserManager.getUserId()),
                            CoinDao.Properties.CoinDate.eq(startTime1Ymd)
                    );
                    qb0.whereOr(
                            CoinDao.Properties.StartTime.between(startTime1Hm, stopTimeHm - 1),
                            CoinDao.Properties.EndTime.between(startTime1Hm + 1, stopTimeHm),
                            coverCondition
                    );
                    List<Coin> list = qb0.orderAsc(CoinDao.Properties.StartTime).list();
                    if (list.isEmpty()) {  // 可以插入
                        // A goal without its own category falls back to the second key of
                        // CoinCategoryManager.mCoinCategories in the map's iteration order; with
                        // fewer than two keys the id stays null.
                        Long coinCategoryId = goal2.getCoinCategoryId();
                        if (coinCategoryId == null) {
                            // 此处是使用默认值
                            Map<Long, CoinCategory> coinCategories = CoinCategoryManager.mCoinCategories;
                            if (coinCategories == null) {
                                result.setMessage("分类信息未刷新，请先到：「我的」-> 「分类」刷新分类信息");
                                result.setOk(false);
                                result.setCanForceStop(false);
                                fail(event, result);
                                return;
                            }
                            Long[] coinCategoryIds = coinCategories.keySet().toArray(new Long[0]);
                            if (coinCategoryIds.length > 1) {
                                coinCategoryId = coinCategoryIds[1];
                            }
                        }

                        // Without a category nothing can be recorded; a forced stop just ends the
                        // goal, otherwise the goal is returned so the caller can offer a forced
                        // stop.
                        if (coinCategoryId == null) {  // 仍然没有分类
                            if (stopGoalRequest != null && stopGoalRequest.isForceStop()) {
                                result.setMessage("目标「" + goal2.getName() + "」已停止，但不记录，因为未获取到分类信息");
                                result.setOk(true);
                                updateGoalToStopGoal(goal2, event);
                                fail(event, result);

                                return;
                            }
                            result.setMessage("未获取到分类信息，请先设置分类信息，或者退出重新登陆");
                            result.setOk(false);
                            result.setCanForceStop(true);
                            result.setGoal(goal2);
                            fail(event, result);
                            return;
                        }

                        Coin newCoin = new Coin(
                                null, mUserManager.getUserId(),
                                startTime1Ymd, startTime1Hm, stopTimeHm,
                                null, coinCategoryId, goal2.getServerId(),
                                "", 1, System.currentTimeMillis(), null
                        );
                        // The minutes field is filled from the start and end times before the
                        // insert.
                        CoinUtils.updateMinutes(newCoin);
                        mCoinDao.insert(newCoin);

                        // A sticky post lets a screen that subscribes later still receive the date
                        // that changed.
                        EventBus.getDefault().postSticky(new CoinsUpdateFromDbEvent(startTime1Ymd));
                    } else {
                        if (stopGoalRequest != null && stopGoalRequest.isForceStop()) {
                            result.setMessage("目标「" + goal2.getName() + "」已停止，但不记录，因为目标执行时间与已有记录重叠");
                            result.setOk(true);
                            updateGoalToStopGoal(goal2, event);
                            fail(event, result);
                            return;
                        }
                        result.setMessage("目标执行时间与已有记录重叠，请先删除重叠记录");
                        result.setOk(false);
                        result.setCanForceStop(true);
                        result.setGoal(goal2);
                        fail(event, result);
                        return;
                    }
                } else {
                    int startTime1Ymd = TimeUtils.getYmdInt(startTime1);
                    // 查询开始当天与执行时间重叠的记录
                    QueryBuilder<Coin> qb0 = mCoinDao.queryBuilder();
                    // The start day is checked over the span from the start time to 2400, using
                    // the same three overlap tests as the same-day branch.
                    WhereCondition coverCondition = qb0.and(CoinDao.Properties.StartTime.lt(startTime1Hm), CoinDao.Properties.EndTime.gt(2400));
                    qb0.where(
                            CoinDao.Properties.UserId.eq(mUserManager.getUserId()),
                            CoinDao.Properties.CoinDate.eq(startTime1Ymd)
                    );
                    qb0.whereOr(
                            CoinDao.Properties.StartTime.between(startTime1Hm, 2399),
                            CoinDao.Properties.EndTime.between(startTime1Hm + 1, 2400),
                            coverCondition
                    );
                    List<Coin> startDayCoinList = qb0.orderAsc(CoinDao.Properties.StartTime).list();

                    int stopTimeYmd = TimeUtils.getYmdInt(stopTime);
                    List<Coin> stopDayCoinList = null;
                    // The stop day is queried only when the start day is clear; otherwise
                    // stopDayCoinList stays null, and the insert test below fails as it would on
                    // an overlap.
                    if (startDayCoinList.isEmpty()) {
                        QueryBuilder<Coin> qb1 = mCoinDao.queryBuilder();
                        WhereCondition coverCondition1 = qb0.and(CoinDao.Properties.StartTime.lt(0), CoinDao.Properties.EndTime.gt(stopTimeHm));
                        qb1.where(
                                CoinDao.Properties.UserId.eq(mUserManager.getUserId()),
                                CoinDao.Properties.CoinDate.eq(stopTimeYmd)
                        );
                        qb1.whereOr(
                                CoinDao.Properties.StartTime.between(0, stopTimeHm - 1),
                                CoinDao.Properties.EndTime.between(1, stopTimeHm),
                                coverCondition1
                        );
                        stopDayCoinList = qb1.orderAsc(CoinDao.Properties.StartTime).list();
                    }
                    // 可以插入
                    if (startDayCoinList.isEmpty() && stopDayCoinList != null && stopDayCoinList.isEmpty()) {
                        Long coinCategoryId = goal2.getCoinCategoryId();
                        if (coinCategoryId == null) {
                            // 此处是使用默认值
                            Map<Long, CoinCategory> coinCategories = CoinCategoryManager.mCoinCategories;
                            if (coinCategories == null) {
                                result.setMessage("分类信息未刷新，请先到：「我的」-> 「分类」刷新分类信息");
                                result.setOk(false);
                                result.setCanForceStop(false);
                                fail(event, result);
                                return;
                            }
                            Long[] coinCategoryIds = coinCategories.keySet().toArray(new Long[0]);
                            if (coinCategoryIds.length > 1) {
                                coinCategoryId = coinCategoryIds[1];
                            }
                        }

                        if (coinCategoryId == null) {  // 仍然没有分类
                            if (stopGoalRequest != null && stopGoalRequest.isForceStop()) {
                                result.setMessage("目标「" + goal2.getName() + "」已停止，但不记录，因为未获取到分类信息");
                                result.setOk(true);
                                updateGoalToStopGoal(goal2, event);
                                fail(event, result);

                                return;
                            }
                            result.setMessage("未获取到分类信息，请先设置分类信息，或者退出重新登陆");
                            result.setOk(false);
                            result.setCanForceStop(true);
                            result.setGoal(goal2);
                            fail(event, result);
                            return;
                        }
                        Coin newCoin1 = new Coin(
                                null, mUserManager.getUserId(),
                                startTime1Ymd, startTime1Hm, 2400,
                                null, coinCategoryId, goal2.getServerId(),
                                "", 1, System.currentTimeMillis(), null
                        );
                        CoinUtils.updateMinutes(newCoin1);
                        mCoinDao.insert(newCoin1);

                        EventBus.getDefault().postSticky(new CoinsUpdateFromDbEvent(startTime1Ymd));

                        Coin newCoin2 = new Coin(
                                null, mUserManager.getUserId(),
                                stopTimeYmd, 0, stopTimeHm,
                                null, coinCategoryId, goal2.getServerId(),
                                "", 1, System.currentTimeMillis(), null
                        );
                        CoinUtils.updateMinutes(newCoin2);
                        mCoinDao.insert(newCoin2);

                        // Each date gets its own sticky event type, so the second post does not
                        // replace the first.
                        EventBus.getDefault().postSticky(new CoinsUpdateFromDbEvent2(stopTimeYmd));
                    } else {
                        if (stopGoalRequest != null && stopGoalRequest.isForceStop()) {
                            result.setMessage("目标「" + goal2.getName() + "」已停止，但不记录，因为目标执行时间与已有记录重叠");
                            result.setOk(true);
                            updateGoalToStopGoal(goal2, event);
                            fail(event, result);
                            return;
                        }
                        result.setMessage("目标执行时间与已有记录重叠，请先删除重叠记录");
                        result.setOk(false);
                        result.setCanForceStop(true);
                        result.setGoal(goal2);
                        fail(event, result);
                        return;
                    }
                }

                result.setMessage("目标「" + goal2.getName() + "」记录成功，可在对应日期下面查看");
                result.setOk(true);
                updateGoalToStopGoal(goal2, event);
                // The elapsed milliseconds go back with the result only on a successful recording.
                success(event, result, milliSeconds);
                break;
        }
    }

    /**
     * Clears the start time so the goal counts as stopped, saves it, then issues request 158 with
     * the goal; every outcome of event 152 that stops the goal goes through here.
     */
    private void updateGoalToStopGoal(Goal goal, EtpEvent event) {
        goal.setStartTime(null);
        goal.setUpdated(GoalUtils.getNowUpdatedTime());
        mGoalDao.update(goal);
        request(158, goal);
    }

    /**
     * The key ends with the current user id, so each user has their own goal; a stored id of zero
     * or less gives null.
     */
    public Goal getGoal() {
        String keyName = "call_system2_goal_id" + mUserManager.getUserId();
        long goalId = mDataPool.getLong(keyName);
        if (goalId > 0) {
            return mGoalModel.getGoalById(mUserManager.getUserId(), goalId);
        }
        return null;
    }

    public Goal getNextGoal() {
        String keyName = "call_system2_next_goal_id" + mUserManager.getUserId();
        long goalId = mDataPool.getLong(keyName);
        if (goalId > 0) {
            return mGoalModel.getGoalById(mUserManager.getUserId(), goalId);
        }
        return null;
    }

    /**
     * The key uses the goal's own user id, so getGoal and getNextGoal find it only when that id is
     * the current user's.
     */
    public void saveGoal(Goal newGoal) {
        String keyName = "call_system2_goal_id" + newGoal.getUserId();
        mDataPool.putLong(keyName, newGoal.getId());
    }

    public void saveNextGoal(Goal newGoal) {
        String keyName = "call_system2_next_goal_id" + newGoal.getUserId();
        mDataPool.putLong(keyName, newGoal.getId());
    }



    /**
     * Builds the event 1 reply: a day list with gaps filled by category-0 coins, a pie chart of
     * minutes per category, and the coin total.
     */
    private void pushCoins(EtpEvent event, List<Coin> coins) {
        // The last end time lives in a one-element array so the lambdas can update it; it starts
        // at 0, the start of the day.
        final int[] mLastEndTime = {0};
        // 在记录之间的空档处补上未分类的记录
        Observable.fromIterable(coins)
                .flatMap(it -> {
                    // A coin that starts exactly where the previous one ended needs no filler. For
                    // coins 800–900 and 1000–1200 the list becomes 0–800, 800–900, 900–1000,
                    // 1000–1200.
                    if (it.getStartTime() == mLastEndTime[0]) {
                        mLastEndTime[0] = it.getEndTime();
                        return Observable.just(it);
                    } else {
                        Coin coin = new Coin();
                        coin.setStartTime(mLastEndTime[0]);
                        coin.setEndTime(it.getStartTime());
                        coin.setCategoryId(0L);
                        coin.setCoinDate(mCoinDate);
                        coin.setContent("");

                        mLastEndTime[0] = it.getEndTime();

                        return Observable.just(coin, it);
                    }
                })
                .toList()
                .subscribe(list -> {
                    // If the last coin ends before 2400, one more filler runs to the end of the
                    // day; with the example above it adds 1200–2400.
                    if (mLastEndTime[0] < 2400) {
                        Coin coin = new Coin();
                        coin.setStartTime(mLastEndTime[0]);
                        coin.setEndTime(2400);
                        coin.setCategoryId(0L);
                        coin.setCoinDate(mCoinDate);
                        coin.setContent("");

                        list.add(coin);
                    }
                    // 按品类分类
                    Map<Long, List<Coin>> map = coins.stream()
                            .flatMap(Stream::of)
                            .collect(Collectors.groupingBy(Coin::getCategoryId));

                    List<PieEntryDto> entriesDto = new ArrayList<>();
                    // 表格汇总数据
                    AtomicInteger minutesTotal = new AtomicInteger();
                    AtomicInteger otherMinutes = new AtomicInteger();
                    map.forEach((categoryId, categoryCoins) -> {
                        // Categories missing from CoinCategoryManager are left out of the pie and
                        // the totals.
                        CoinCategory coinCategory = CoinCategoryManager.mCoinCategories.get(categoryId);
                        if (coinCategory == null) {
                            return;
                        }
                        int minutesSum = 0;
                        for (Coin coin : categoryCoins) {
                            if (coin.getMinutes() == null) {
                                CoinUtils.updateMinutes(coin);
                            }
                            minutesSum += coin.getMinutes();
                        }
                        // The minutes of the category named procrastination are also returned on
                        // their own as the third body item.
                        if ("procrastination".equals(coinCategory.getName())) {
                            otherMinutes.set(minutesSum);
                        }
                        minutesTotal.addAndGet(minutesSum);
                        // ORing the color with 0xFF000000 sets full alpha, so stored colors need
                        // only the RGB bits.
                        PieEntryDto pieEntryDto = new PieEntryDto(
                                coinCategory.getId(), minutesSum, coinCategory.getDescription(), 0xFF000000 | coinCategory.getColor()
                        );
                        entriesDto.add(pieEntryDto);
                    });
                    // 按时间从大到小排序
                    entriesDto.sort((a, b) -> b.getMinutes() - a.getMinutes());
                    // 算剩余时间，放在最后面
                    int totalCosted = 0;
                    // The remaining time is measured against a 1440-minute day; with 600 recorded
                    // minutes, a gray slice of 840 minutes is appended after the sorted entries,
                    // and none is added when the day is full.
                    for (Coin coin : coins) {
                        if (coin.getMinutes() == null) {
                            CoinUtils.updateMinutes(coin);
                        }
                        totalCosted += coin.getMinutes();
                    }
                    int minutesLeft = 1440 - totalCosted;
                    if (minutesLeft > 0) {
                        entriesDto.add(new PieEntryDto(0L, minutesLeft, "好像忘记了",  0xFFE4E4E4));
                    }

                    // The coin total is computed from the gap-filled list, not from the raw coins.
                    BigDecimal coinTotal = CoinUtils.getGetCoinTotal(list);

                    // The body holds, in order, the coin total, the WeekEvent with the pie
                    // entries, and the procrastination minutes, then the saved goal if one exists.
                    EtpEvent resultEvent = EtpEvent.success(event.getEventId());
                    resultEvent.addBody(coinTotal);
                    WeekEvent weekEvent = new WeekEvent();
                    weekEvent.setEntriesDto(entriesDto);
                    resultEvent.addBody(weekEvent);
                    resultEvent.addBody(otherMinutes.get());

                    Goal goal = getGoal();
                    if (goal != null) {
                        resultEvent.addBody(goal);
                    }
                    Goal nextGoal = getNextGoal();
                    if (nextGoal != null) {
                        // The next goal is added with position 1 rather than appended.
                        resultEvent.addBody(1, nextGoal);
                    }

                    publishEvent(resultEvent);
                });
    }

    /**
     * Copies only the category id and the minutes into a new Coin; the time and date fields are
     * left unset.
     */
    private static Coin newCategoryCoin(Coin coin, Long categoryId) {
        Coin categoryCoin = new Coin();
        categoryCoin.setCategoryId(categoryId);
        categoryCoin.setMinutes(coin.getMinutes());
        return categoryCoin;
    }
}
