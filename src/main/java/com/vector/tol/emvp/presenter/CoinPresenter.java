/*
 * Keeps one user's records for one chosen day in step between the local greenDAO tables and a
 * remote service: coins with start and end times, attached images, a top-three goal and a summary
 * goal. request dispatches each event by id. Event 1 picks the day and must come first, because it
 * loads mCoinDate, mCoinVersion and the two goals that most other cases read. Local edits are
 * written through the DAOs and then the day is reread and republished through pushCoins, which
 * fills gaps with placeholder entries and builds pie-chart totals. Network calls run on the io
 * scheduler and deliver on the Android main thread.
 */
package com.vector.tol.emvp.presenter;

import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.model.DataPool;
import com.vector.emvp.network.ResultHelper;
import com.vector.emvp.presenter.BasePresenter;
import com.vector.tol.dto.CoinNewestVersionDto;
import com.vector.tol.dto.CoinSyncAndAttachDto;
import com.vector.tol.dto.PieEntryDto;
import com.vector.tol.emvp.event.WeekEvent;
import com.vector.tol.emvp.model.GoalModel;
import com.vector.tol.emvp.service.CoinService;
import com.vector.tol.entity.CoinDetailAndAttachEntity;
import com.vector.tol.entity.CoinEntity;
import com.vector.tol.entity.CoinNewestVersionVo;
import com.vector.tol.entity.CoinParser;
import com.vector.tol.entity.GoalStepEntity;
import com.vector.tol.event.CoinRecord;
import com.vector.tol.event.Coins;
import com.vector.tol.exception.EncodeException;
import com.vector.tol.greendao.gen.CoinCategoryMappingDao;
import com.vector.tol.greendao.gen.CoinDao;
import com.vector.tol.greendao.gen.CoinImageDao;
import com.vector.tol.greendao.gen.CoinVersionDao;
import com.vector.tol.greendao.gen.GoalDao;
import com.vector.tol.greendao.gen.GoalStepDao;
import com.vector.tol.greendao.model.Coin;
import com.vector.tol.greendao.model.CoinCategory;
import com.vector.tol.greendao.model.CoinCategoryMapping;
import com.vector.tol.greendao.model.CoinImage;
import com.vector.tol.greendao.model.CoinVersion;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.greendao.model.GoalStep;
import com.vector.tol.manager.CoinCategoryManager;
import com.vector.tol.manager.UserManager;
import com.vector.tol.ui.adapter.entity.CustomMultiItem;
import com.vector.tol.util.AesUtils;
import com.vector.tol.util.CoinUtils;
import com.vector.util.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * The day-scoped fields below are replaced as a whole by the loaders (event 1, reloadDbData,
 * updateFromDB) rather than edited in place. The exceptions are events 153 and 160, which remove
 * deleted coins from mCoins directly.
 */
public class CoinPresenter extends BasePresenter {

    private final GoalModel mGoalModel;
    private final CoinDao mCoinDao;
    private final CoinImageDao mCoinImageDao;
    private final CoinCategoryMappingDao mCoinCategoryMappingDao;
    private final CoinVersionDao mCoinVersionDao;
    private final GoalDao mGoalDao;
    private final GoalStepDao mGoalStepDao;
    private final UserManager mUserManager;
    private final CoinService mCoinService;
    private final DataPool mDataPool;

    /**
     * Coins of mCoinDate for the current user, ordered by start time. The field is null until the
     * first day is loaded, and getCoins treats that like an empty list.
     */
    private List<Coin> mCoins;
    /**
     * Images of the chosen day, ordered by id, handed to listeners inside the Coins body of the
     * published event.
     */
    private List<CoinImage> mCoinImages;
    /**
     * Date key of the chosen day, set only by event 1. It is the CoinDate filter for every query
     * and the prefix of the goal Type strings.
     */
    private int mCoinDate;

    /**
     * Goal whose Type is the day key plus "+3". Its sorted steps form the top-three list that
     * events 148 and 115 edit and that event 2 uploads.
     */
    private Goal mTop3Goal;
    /**
     * Goal whose Type is exactly the day key. Its first step holds the day summary written by
     * event 114.
     */
    private Goal mSummaryGoal;
    /**
     * When true, getCoins exports only the coins flagged as selected.
     */
    private boolean mSelectMode;
    /**
     * True when mCoinDate equals today's ymd value. It decides whether event 150 is published
     * after the day is loaded.
     */
    private boolean isToday;
    /**
     * Set once the incremental pull of event 149 has stored at least one day. It gates the final
     * completion message.
     */
    private boolean pullData;

    /**
     * Converts the day's coins into CoinParser rows. The category id is resolved through
     * CoinCategoryManager's static cache and the goal id through GoalModel by server id. Empty
     * strings are substituted for a missing category or goal, so neither name is ever null.
     * Returns null when no coins are loaded; if select mode filters out every coin, the result is
     * an empty list instead.
     */
    public List<CoinParser> getCoins() {
        if (mCoins == null || mCoins.isEmpty()) {
            return null;
        }
        return mCoins.stream().filter(coin -> {
            if (mSelectMode) {
                return coin.isSelected();
            } else {
                return true;
            }
        }).map(coin -> {
            CoinParser entity = new CoinParser();
            entity.setStartTime(coin.getStartTime());
            entity.setEndTime(coin.getEndTime());
            // A category id absent from the cache gives an empty category name.
            CoinCategory coinCategory = CoinCategoryManager.mCoinCategories.get(coin.getCategoryId());
            if (coinCategory != null) {
                entity.setCategoryName(coinCategory.getDescription());
            } else {
                entity.setCategoryName("");
            }
            Long goalId = coin.getGoalId();
            // A goal id of zero or below is treated as no goal.
            if (goalId != null && goalId > 0) {
                Goal goal = mGoalModel.getByServerId(mUserManager.getUserId(), goalId);
                if (goal != null) {
                    entity.setGoalName(goal.getName());
                }
            }
            if (entity.getGoalName() == null) {
                entity.setGoalName("");
            }
            entity.setContent(coin.getContent());
            entity.setThink(coin.getThink());
            return entity;
        }).collect(Collectors.toList());
    }

    /**
     * Only stores the injected dependencies; the day state stays empty until event 1 arrives.
     */
    @Inject
    public CoinPresenter(CoinDao coinDao,
                         GoalModel goalModel,
                         CoinImageDao coinImageDao,
                         CoinCategoryMappingDao coinCategoryMappingDao,
                         CoinVersionDao coinVersionDao,
                         GoalDao goalDao,
                         GoalStepDao goalStepDao,
                         UserManager userManager,
                         CoinService coinService,
                         DataPool dataPool) {
        mCoinDao = coinDao;
        mGoalModel = goalModel;
        mCoinImageDao = coinImageDao;
        mCoinCategoryMappingDao = coinCategoryMappingDao;
        mCoinVersionDao = coinVersionDao;
        mGoalDao = goalDao;
        mGoalStepDao = goalStepDao;
        mUserManager = userManager;
        mCoinService = coinService;
        mDataPool = dataPool;
    }

    @Override
    public void request(EtpEvent event) {
        switch (event.getEventId()) {
            // Event 1 picks a day, taking the date key from the body. Coins, the version row, both
            // goals and the images are loaded in that order, because getTop3Goal and
            // getSummaryGoal read mCoinVersion when they have to create a goal.
            case 1:
                mCoinDate = event.getBody(Integer.class);
                isToday = TimeUtils.getYmdInt(System.currentTimeMillis()) == mCoinDate;
                mCoins = mCoinDao.queryBuilder().where(CoinDao.Properties.UserId.eq(mUserManager.getUserId()),
                        CoinDao.Properties.CoinDate.eq(mCoinDate))
                        .orderAsc(CoinDao.Properties.StartTime)
                        .list();
                mCoinVersion = getCoinVersion();
                mTop3Goal = getTop3Goal();
                mSummaryGoal = getSummaryGoal();
                mCoinImages = mCoinImageDao.queryBuilder().where(CoinImageDao.Properties.UserId.eq(mUserManager.getUserId()),
                        CoinImageDao.Properties.CoinDate.eq(mCoinDate)).orderAsc(CoinImageDao.Properties.Id).list();
                // With nothing stored locally, the day is fetched from the server first. On
                // success the DB is reread and republished. On failure the empty local list is
                // still pushed, so listeners get a result before the error.
                if (mCoins.isEmpty()) {
                    CoinNewestVersionVo vo = new CoinNewestVersionVo();
                    vo.setCoinDate(mCoinDate);
                    pullCoinDataAndAttach(vo)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(vo1 -> {
                                reloadDbData();
                                pushCoins(event, mCoins);
                                updatedNeedSync();
                                if (isToday) {
                                    // Published only when the loaded day is today.
                                    EtpEvent.request(150).publish(this);
                                }
                            }, throwable -> {
                                pushCoins(event, mCoins);
                                throwable.printStackTrace();
                                fail(event, ResultHelper.parseErrorResult(throwable).getMessage());
                            });
                } else {
                    pushCoins(event, mCoins);
                    if (isToday) {
                        EtpEvent.request(150).publish(this);
                    }
                }
                break;
            // Event 2 uploads the day and merges the server's answer. The DB is reread first so
            // the upload reflects every saved edit.
            case 2:
                reloadDbData();
                CoinSyncAndAttachDto syncAndAttachDto = new CoinSyncAndAttachDto();
                // The summary is encoded with the user's key before upload; an encoding error
                // fails the event and nothing is sent.
                if (mSummaryGoal != null && mSummaryGoal.getGoalStepsSorted() != null && !mSummaryGoal.getGoalStepsSorted().isEmpty()) {
                    List<GoalStepEntity> summarys;
                    try {
                        summarys = AesUtils.encodeGoalStep(mSummaryGoal.getGoalStepsSorted(), UserManager.sBase64AesKey);
                    } catch (EncodeException encodeException) {
                        fail(event, encodeException.getMessage());
                        return;
                    }
                    GoalStepEntity summary = summarys.get(0);
                    Integer localStatus = summary.getLocalStatus();
                    // Only the first encoded step's local status is checked. The summary is sent
                    // only when that status is null or 1, and the same check decides whether the
                    // whole top-three list is sent below.
                    if (localStatus == null || localStatus == 1) {
                        syncAndAttachDto.setSummary(summary);
                    }
                }
                if (mTop3Goal.getGoalStepsSorted() != null && !mTop3Goal.getGoalStepsSorted().isEmpty()) {
                    List<GoalStepEntity> topTaskList;
                    try {
                        topTaskList = AesUtils.encodeGoalStep(mTop3Goal.getGoalStepsSorted(), UserManager.sBase64AesKey);
                    } catch (EncodeException encodeException) {
                        fail(event, encodeException.getMessage());
                        return;
                    }
                    Integer localStatus = topTaskList.get(0).getLocalStatus();
                    if (localStatus == null || localStatus == 1) {
                        syncAndAttachDto.setTopTaskList(topTaskList);
                    }
                }
                // The version this client believes it holds; a missing version row is sent as 0.
                long finalVersion = mCoinVersion != null ? mCoinVersion.getVersion() : 0;
                if (mCoins != null && !mCoins.isEmpty()) {
                    syncAndAttachDto.setCoins(AesUtils.encodeCoins(mCoins, UserManager.sBase64AesKey));
                }
                // The server receives the sent version, the day key and whatever parts passed the
                // checks above. Coins are included only when the day has any.
                mCoinService.syncAndAttach(finalVersion, mCoinDate, syncAndAttachDto)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(coinDetailEntityResultEntity -> {
                            CoinEntity coinEntity = coinDetailEntityResultEntity.getData();
                            // A server version that differs from the one sent means the server
                            // copy wins. The local coins of the day are deleted and replaced by
                            // the decoded server list.
                            if (coinEntity.getVersion() != finalVersion) {
                                mCoinDao.deleteInTx(mCoins);
                                mCoins = coinEntity.getList();
                                AesUtils.decodeCoins(mCoins, UserManager.sBase64AesKey);
                                // After this day's rows are deleted, an id that still loads
                                // belongs to some other row. The incoming coin's id is therefore
                                // cleared, so insertInTx assigns a new one instead of colliding.
                                for (Coin coin : mCoins) {
                                    if (mCoinDao.load(coin.getId()) != null) {
                                        coin.setId(null);
                                    }
                                }
                                mCoinDao.insertInTx(mCoins);
                                mCoinVersion.setVersion(coinEntity.getVersion());
                            }
                            // The sync time is stamped even when the versions matched, so every
                            // current edit counts as synced in updatedNeedSync.
                            mCoinVersion.setLastSyncTime(System.currentTimeMillis());
                            mCoinVersionDao.save(mCoinVersion);
                            pushCoins(event, mCoins);
                            updatedNeedSync();
                        }, throwable -> {
                            fail(event, ResultHelper.parseErrorResult(throwable).getMessage());
                        });
                break;
            // Event 5 saves one coin, assigns it to the user and the chosen day, and reconciles
            // the day's images against the record's list.
            case 5:
                CoinRecord record = event.getBody(CoinRecord.class);
                Coin coin = record.getCoin();
                List<CoinImage> images = record.getCoinImages();
                coin.setUserId(mUserManager.getUserId());
                coin.setCoinDate(mCoinDate);
                mCoinDao.save(coin);
                if (images != null) {
                    List<CoinImage> dbImages = mCoinImageDao
                            .queryBuilder()
                            .where(CoinImageDao.Properties.UserId.eq(mUserManager.getUserId()), CoinImageDao.Properties.CoinDate.eq(mCoinDate))
                            .list();
                    // DB images are keyed by id. Each incoming image found here is kept, new ones
                    // are saved, and whatever is left in the map after the loop is deleted. An
                    // empty list therefore deletes all the day's images, while a null list leaves
                    // them untouched.
                    Map<Long, CoinImage> dbImagesMap = new HashMap<>();
                    for (CoinImage dbImage : dbImages) {
                        dbImagesMap.put(dbImage.getId(), dbImage);
                    }
                    if (!images.isEmpty()) {
                        for (CoinImage image : images) {
                            if (dbImagesMap.remove(image.getId()) == null) {
                                image.setCoinDate(mCoinDate);
                                image.setUserId(UserManager.sUserId);
                                mCoinImageDao.save(image);
                            }
                        }
                    }
                    mCoinImageDao.deleteInTx(dbImagesMap.values());
                }
                updateFromDB(event);
                break;
            // Event 6 replaces the whole day: every stored coin of the date is deleted, then each
            // supplied coin is saved under the user and date.
            case 6:
                List<Coin> updatedList = event.getBody(List.class);
                mCoins = mCoinDao.queryBuilder().where(CoinDao.Properties.UserId.eq(mUserManager.getUserId()),
                        CoinDao.Properties.CoinDate.eq(mCoinDate))
                        .orderAsc(CoinDao.Properties.StartTime)
                        .list();
                mCoinDao.deleteInTx(mCoins);
                for (Coin l : updatedList) {
                    l.setUserId(mUserManager.getUserId());
                    l.setCoinDate(mCoinDate);
                    mCoinDao.save(l);
                }
                updateFromDB(event);
                break;
            // Event 7 merges the supplied coins into the stored day without overlap, trimming each
            // new coin against the stored ones in start order.
            case 7:
                List<Coin> coins = event.getBody(List.class);
                this.mCoins = mCoinDao.queryBuilder().where(CoinDao.Properties.UserId.eq(mUserManager.getUserId()),
                        CoinDao.Properties.CoinDate.eq(mCoinDate))
                        .orderAsc(CoinDao.Properties.StartTime)
                        .list();
                for (Coin l : coins) {
                    Iterator<Coin> iterator = this.mCoins.iterator();
                    // Trim the new coin against overlapping records; skip it when fully covered or identical
                    while (true) {
                        if (iterator.hasNext()) {
                            Coin dbCoin = iterator.next();
                            // A stored coin that ends at or before the new coin's start cannot
                            // overlap it and is skipped.
                            if (dbCoin.getEndTime() <= l.getStartTime()) {
                                continue;
                            }
                            if (l.getStartTime() < dbCoin.getEndTime() && l.getEndTime() > dbCoin.getStartTime()) {
                                // The new coin is dropped without saving when it equals a stored
                                // coin, strictly contains one, or lies inside one.
                                if ((l.getStartTime().intValue() == dbCoin.getStartTime().intValue() && l.getEndTime().intValue() == dbCoin.getEndTime().intValue())
                                        || (l.getStartTime() < dbCoin.getStartTime() && l.getEndTime() > dbCoin.getEndTime())
                                        || (dbCoin.getStartTime() <= l.getStartTime() && dbCoin.getEndTime() >= l.getEndTime())) {
                                    break;
                                }
                                // Otherwise the overlapping side is cut off. With a stored coin of
                                // 900-1000, a new 830-930 becomes 830-900 and a new 930-1100
                                // becomes 1000-1100. Minutes are recomputed after each cut.
                                if (l.getStartTime() < dbCoin.getStartTime()) {
                                    l.setEndTime(dbCoin.getStartTime());
                                    CoinUtils.updateMinutes(l);
                                } else {
                                    l.setStartTime(dbCoin.getEndTime());
                                    CoinUtils.updateMinutes(l);
                                }
                            }
                            // If the stored coin still starts before the new end, later stored
                            // coins may overlap too, so the scan continues. After 830-930 is cut
                            // to 830-900, the stored start 900 is not below 900, so the coin is
                            // saved. Running out of stored coins also saves it.
                            if (dbCoin.getStartTime() < l.getEndTime()) {
                                continue;
                            }
                        }
                        l.setUserId(mUserManager.getUserId());
                        l.setCoinDate(mCoinDate);
                        mCoinDao.save(l);
                        break;
                    }
                }
                updateFromDB(event);
                break;
            // Event 153 deletes one coin with its category mappings and drops it from memory.
            case 153:
                Coin del = event.getBody(Coin.class);
                mCoinDao.delete(del);
                deleteCoinCategories(del);
                mCoins.remove(del);
                // A deleted coin leaves no row whose Updated time updatedNeedSync could find. The
                // top-three goal's update time is therefore bumped and saved to mark the day as
                // changed.
                mTop3Goal.setUpdated(System.currentTimeMillis());
                mGoalDao.save(mTop3Goal);
                pushCoins(event, mCoins);
                break;
            // Event 160 is the batch form of 153 and marks the top-three goal in the same way.
            case 160:
                List<Coin> multiDel = event.getBody(List.class);
                mCoinDao.deleteInTx(multiDel);
                for (Coin del1 : multiDel) {
                    deleteCoinCategories(del1);
                    mCoins.remove(del1);
                }
                mTop3Goal.setUpdated(System.currentTimeMillis());
                mGoalDao.save(mTop3Goal);
                pushCoins(event, mCoins);
                break;
            // Event 154 inserts a coin for the given time range under the default goal, but only
            // after checking for overlap.
            case 154:
                Coin newCoin = event.getBody(Coin.class);
                int coinDate = mCoinDate;
                // The spanning case: a stored coin that starts before the new range and ends after
                // it.
                WhereCondition halfJoin = mCoinDao.queryBuilder().and(CoinDao.Properties.StartTime.lt(newCoin.getStartTime()), CoinDao.Properties.EndTime.gt(newCoin.getEndTime()));
                // A conflict is a stored start in [start, end-1], a stored end in [start+1, end],
                // or the spanning case. For a new 900-1000, a stored 930-1030 conflicts, while a
                // stored 800-900 only touches the range and is allowed.
                List<Coin> conflict = mCoinDao.queryBuilder().where(
                        CoinDao.Properties.UserId.eq(mUserManager.getUserId()),
                        CoinDao.Properties.CoinDate.eq(coinDate))
                        .whereOr(
                                CoinDao.Properties.StartTime.between(newCoin.getStartTime(), newCoin.getEndTime() - 1),
                                CoinDao.Properties.EndTime.between(newCoin.getStartTime() + 1, newCoin.getEndTime()),
                                halfJoin
                        )
                        .orderAsc(CoinDao.Properties.StartTime)
                        .list();
                if (!conflict.isEmpty()) {
                    fail(event, "目标执行时间与已有记录重叠，请检查");
                    return;
                }

                // The default goal must have a server id, because that id is what the coin stores
                // as its goal.
                Goal defGoal = mGoalDao.queryBuilder()
                        .where(
                                GoalDao.Properties.UserId.eq(mUserManager.getUserId()),
                                GoalDao.Properties.DefCoinGoal.eq(true),
                                GoalDao.Properties.ServerId.isNotNull()
                        )
                        .limit(1)
                        .unique();
                if (defGoal == null) {
                    fail(event, "未设置默认目标");
                    return;
                }
                // When the goal has no category, the second key in the cached category map's
                // iteration order is used. With fewer than two cached categories no category is
                // found and the event fails.
                Long defCategoryId = defGoal.getCoinCategoryId();
                if (defCategoryId == null) {
                    if (CoinCategoryManager.mCoinCategories == null) {
                        fail(event, "分类信息未刷新，请先到：「我的」-> 「分类」刷新分类信息");
                        return;
                    }
                    Long[] categoryIds = CoinCategoryManager.mCoinCategories.keySet().toArray(new Long[0]);
                    if (categoryIds.length > 1) {
                        defCategoryId = categoryIds[1];
                    }
                }
                if (defCategoryId == null) {
                    fail(event, "未获取到分类信息，请先设置分类信息，或者退出重新登陆");
                    return;
                }
                // The new coin gets no id, so insert assigns one. Its minutes are derived from its
                // times before insertion.
                Coin insertCoin = new Coin(null,
                        mUserManager.getUserId(),
                        coinDate,
                        newCoin.getStartTime(),
                        newCoin.getEndTime(),
                        null,
                        defCategoryId,
                        defGoal.getServerId(),
                        "",
                        1,
                        System.currentTimeMillis(),
                        null);
                CoinUtils.updateMinutes(insertCoin);
                mCoinDao.insert(insertCoin);
                updateFromDB(event);
                break;
            // Event 149 pulls every day whose server version is newer than the local one. The
            // highest version already seen is kept per user in DataPool, under a key that ends
            // with the user id.
            case 149:
                String versionKey = "coin_sync_max_version" + mUserManager.getUserId();
                long maxVersion = mDataPool.getLong(versionKey);
                CoinNewestVersionDto dto = new CoinNewestVersionDto();
                dto.setMaxVersion(maxVersion);
                mCoinService.getCoinNewVersion(dto)
                        .flatMap(coinNewestVersionsEntityListResultEntity -> {
                            return Observable.fromIterable(coinNewestVersionsEntityListResultEntity.getData().getList());
                        })
                        .filter(coinNewestVersionVo -> {
                            CoinVersion coinVersion = mCoinVersionDao.queryBuilder().where(CoinVersionDao.Properties.UserId.eq(mUserManager.getUserId()),
                                    CoinVersionDao.Properties.CoinDate.eq(coinNewestVersionVo.getCoinDate())).unique();
                            if (coinVersion != null && coinVersion.getVersion() >= coinNewestVersionVo.getVersion()) {
                                return false;
                            }
                            return true;
                        })
                        .flatMap(this::pullCoinDataAndAttach)
                        .filter(Objects::nonNull)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(coinNewestVersionVo -> {
                            // Only the chosen day's in-memory state needs reloading; other days
                            // are written to the DB by pullCoinDataAndAttach.
                            if (coinNewestVersionVo.getCoinDate() == mCoinDate) {
                                reloadDbData();
                            }
                            success(event, coinNewestVersionVo.getCoinDate() + "");
                            // Each pulled day's version is stored in emission order, so the last
                            // delivered day's version becomes the max sent by the next request.
                            mDataPool.putLong(versionKey, coinNewestVersionVo.getVersion());
                            pullData = true;
                        }, throwable -> {
                            throwable.printStackTrace();
                            fail(event, ResultHelper.parseErrorResult(throwable).getMessage());
                        }, () -> {
                            if (pullData) {
                                success(event, "已完成同步");
                            }
                        });
                break;
            // Event 148 copies the most recent earlier top-three list into the current one. It
            // fails when the current list already has steps.
            case 148: {
                if (!mTop3Goal.getGoalStepsSorted().isEmpty()) {
                    fail(event, "无法覆盖已存在数据");
                    return;
                }
                // Type strings are compared as text: the query takes goals ending in "+3" whose
                // Type sorts below the current day's, newest first by Type.
                Goal lastTop3 = mGoalDao.queryBuilder().where(
                        GoalDao.Properties.UserId.eq(mUserManager.getUserId()),
                        GoalDao.Properties.Type.like("%+3"),
                        GoalDao.Properties.Type.lt(mCoinDate + "+3"))
                        .orderDesc(GoalDao.Properties.Type)
                        .limit(1)
                        .unique();
                if (lastTop3 == null || lastTop3.getGoalStepsSorted().isEmpty()) {
                    fail(event, "无法获取昨天优选三件事");
                    break;
                }
                // A list or step whose local status is neither null nor 1 cannot be copied. A
                // rejected step reports a failure, but the loop goes on with the remaining steps.
                if (lastTop3.getLocalStatus() != null && lastTop3.getLocalStatus() != 1) {
                    fail(event, "加密数据无法复制");
                    break;
                }
                List<GoalStep> top3 = lastTop3.getGoalStepsSorted();
                // At most the first three steps are copied.
                List<GoalStep> stepsSorted = top3.size() > 3 ? top3.subList(0, 3) : top3;
                for (GoalStep goalStep : stepsSorted) {
                    if (goalStep.getLocalStatus() != null && goalStep.getLocalStatus() != 1) {
                        fail(event, "加密数据无法复制");
                        continue;
                    }
                    GoalStep copiedStep = new GoalStep(
                            null,
                            null,
                            null,
                            0,
                            false,
                            0);
                    copiedStep.setGoalId(mTop3Goal.getId());
                    copiedStep.setContent(goalStep.getContent());
                    mGoalStepDao.save(copiedStep);
                }
                mTop3Goal.setUpdated(System.currentTimeMillis());
                mGoalDao.save(mTop3Goal);
                // Clears the cached step list so the next getGoalStepsSorted reads the newly saved
                // steps.
                mTop3Goal.resetGoalSteps();
                success(event, mTop3Goal);
                break;
            }
            // Event 115 saves one top-three step under the current goal, or deletes it when its
            // content is null or empty.
            case 115:
                GoalStep goalStep = event.getBody(GoalStep.class);
                goalStep.setGoalId(mTop3Goal.getId());
                if (goalStep.getContent() == null || goalStep.getContent().isEmpty()) {
                    mGoalStepDao.delete(goalStep);
                } else {
                    mGoalStepDao.save(goalStep);
                }
                mTop3Goal.setUpdated(System.currentTimeMillis());
                mGoalDao.save(mTop3Goal);
                mTop3Goal.resetGoalSteps();
                success(event, mTop3Goal);
                break;
            // Event 114 stores the summary text as the single step of the summary goal. It inserts
            // the step on first use and overwrites the first step after that.
            case 114: {
                List<GoalStep> goalSteps = mSummaryGoal.getGoalStepsSorted();
                if (goalSteps.isEmpty()) {
                    String body = event.getBody(String.class);
                    GoalStep insert = new GoalStep(
                            null,
                            mSummaryGoal.getId(),
                            body,
                            0,
                            true,
                            0);
                    mGoalStepDao.save(insert);
                    mSummaryGoal.resetGoalSteps();
                } else {
                    GoalStep goalStep1 = goalSteps.get(0);
                    goalStep1.setContent(event.getBody(String.class));
                    mGoalStepDao.save(goalStep1);
                }
                mSummaryGoal.setUpdated(System.currentTimeMillis());
                mGoalDao.save(mSummaryGoal);
                break;
            }
            // Event 159 rereads the day and republishes it.
            case 159: {
                updateFromDB(event);
                break;
            }
            case 162:
                reset(event);
                break;
            default:
                break;
        }



        // Every event except 116 recomputes the sync flag; 116 is the id that updatedNeedSync
        // itself requests.
        if (event.getEventId() != 116) {
            updatedNeedSync();
        }
    }

    /**
     * Rereads the chosen day's coins and images from the DB and publishes them under the caller's
     * event. Goals and the version row are not reloaded.
     */
    private void updateFromDB(EtpEvent event) {
        mCoins = mCoinDao.queryBuilder()
                .where(CoinDao.Properties.UserId.eq(mUserManager.getUserId()), CoinDao.Properties.CoinDate.eq(mCoinDate))
                .orderAsc(CoinDao.Properties.StartTime)
                .list();
        mCoinImages = mCoinImageDao
                .queryBuilder()
                .where(CoinImageDao.Properties.UserId.eq(mUserManager.getUserId()), CoinImageDao.Properties.CoinDate.eq(mCoinDate))
                .orderAsc(CoinImageDao.Properties.Id)
                .list();
        pushCoins(event, mCoins);
    }

    /**
     * Publishes the day in four steps. It fills in missing goal names, builds a list of recorded
     * and placeholder entries covering the day, and computes pie-chart minutes per category.
     * Everything is then sent in one success event carrying the caller's event id.
     */
    private void pushCoins(EtpEvent event, List<Coin> coins) {
        // Coins without a cached goal name are grouped by goal server id, so one IN query resolves
        // all their names.
        Map<Long, List<Coin>> unKnowGoals = new HashMap<>();
        for (Coin coin : coins) {
            Long goalId = coin.getGoalId();
            if (goalId != null && coin.getGoalName() == null) {
                List<Coin> coins1 = unKnowGoals.computeIfAbsent(goalId, l -> new ArrayList<>());
                coins1.add(coin);
            }
        }
        Set<Long> unKnownGoalIds = unKnowGoals.keySet();
        if (!unKnownGoalIds.isEmpty()) {
            List<Goal> goals = mGoalDao
                    .queryBuilder()
                    .where(GoalDao.Properties.UserId.eq(mUserManager.getUserId()),
                            GoalDao.Properties.ServerId.in(unKnownGoalIds))
                    .list();
            for (Goal goal : goals) {
                List<Coin> coins1 = unKnowGoals.get(goal.getServerId());
                if (coins1 == null) {
                    continue;
                }
                for (Coin coin : coins1) {
                    coin.setGoalName(goal.getName());
                }
            }
        }
        Goal defGoal = mGoalDao.queryBuilder()
                .where(
                        GoalDao.Properties.UserId.eq(mUserManager.getUserId()),
                        GoalDao.Properties.DefCoinGoal.eq(true)
                )
                .limit(1)
                .unique();
        // Placeholders show the default goal's name after a prefix, or an empty string when no
        // default goal exists.
        String defGoalName = defGoal == null ? "" : "【默认】" + defGoal.getName();
        // A one-element array lets the lambda below update the running end time.
        final int[] start = {0};
        // Fill the gaps between recorded coins with empty placeholder entries
        Observable.fromIterable(coins)
                .flatMap(coin -> {
                    // Coins are expected in start order. For example, coins 0-800 and 900-1000
                    // yield 0-800, a placeholder 800-900 and then 900-1000; after the loop a
                    // placeholder 1000-2400 is added.
                    if (coin.getStartTime() == start[0]) {
                        start[0] = coin.getEndTime();
                        return Observable.just(coin);
                    } else {
                        Coin empty = new Coin();
                        empty.setStartTime(start[0]);
                        empty.setEndTime(coin.getStartTime());
                        empty.setCategoryId(0L);
                        empty.setCoinDate(mCoinDate);
                        empty.setContent("");
                        if (defGoalName != null) {
                            empty.setGoalName(defGoalName);
                        }
                        start[0] = coin.getEndTime();
                        return Observable.just(empty, coin);
                    }
                })
                .toList()
                .subscribe(cts -> {
                    // A final placeholder runs from the last end time to 2400 when the day is not
                    // yet filled.
                    if (start[0] < 2400) {
                        Coin empty = new Coin();
                        empty.setStartTime(start[0]);
                        empty.setEndTime(2400);
                        empty.setCategoryId(0L);
                        empty.setCoinDate(mCoinDate);
                        empty.setContent("");
                        if (defGoalName != null) {
                            empty.setGoalName(defGoalName);
                        }
                        cts.add(empty);
                    }
                    List<CustomMultiItem> customMultiItems = new ArrayList<>(cts.size());
                    for (Coin ct : cts) {
                        // Category id 0 marks placeholders, which get item type 3; recorded coins
                        // get type 1.
                        if (ct.getCategoryId() == 0) {
                            customMultiItems.add(new CustomMultiItem(ct, 3));
                        } else {
                            customMultiItems.add(new CustomMultiItem(ct, 1));
                        }
                    }
                    // Pie slices group the recorded coins by category id. Ids missing from the
                    // category cache get no slice, but their minutes still count toward allMinutes
                    // below.
                    Map<Long, List<Coin>> collect = coins.stream().flatMap(coin -> Stream.of(coin))
                            .collect(Collectors.groupingBy(Coin::getCategoryId));
                    List<PieEntryDto> pieEntryDtos = new ArrayList<>();
                    AtomicInteger all = new AtomicInteger();
                    collect.forEach((catId, list) -> {
                        CoinCategory category = CoinCategoryManager.mCoinCategories.get(catId);
                        if (category == null) {
                            return;
                        }
                        int m = 0;
                        for (Coin coin : list) {
                            // Missing minutes are computed and stored on the coin before summing.
                            if (coin.getMinutes() == null) {
                                CoinUtils.updateMinutes(coin);
                            }
                            m += coin.getMinutes();
                        }
                        int finalM = m;
                        all.addAndGet(finalM);
                        // OR-ing 0xFF000000 sets the alpha byte, so the slice colour is opaque.
                        pieEntryDtos.add(new PieEntryDto(category.getId(), finalM, category.getDescription(), 0xFF000000 | category.getColor()));
                    });
                    // Slices are sorted by minutes, largest first.
                    pieEntryDtos.sort((o1, o2) -> o2.getMinutes() - o1.getMinutes());
                    int allMinutes = 0;
                    for (Coin coin : coins) {
                        if (coin.getMinutes() == null) {
                            CoinUtils.updateMinutes(coin);
                        }
                        allMinutes = allMinutes + coin.getMinutes();
                    }
                    // The unrecorded rest of a day of 1440 minutes becomes a grey slice; 600
                    // recorded minutes leave 840. No slice is added when nothing remains.
                    int emptyMinutes = 24 * 60 - allMinutes;
                    if (emptyMinutes > 0) {
                        pieEntryDtos.add(new PieEntryDto(0L, emptyMinutes, "好像忘记了", 0xffe4e4e4));
                    }
                    // The total is computed over cts, which includes the placeholders.
                    Object[] coinTotalBody = {CoinUtils.getGetCoinTotal(cts)};
                    // Bodies are attached in this order: the list items, the top-three goal, the
                    // summary goal at index 1, the coin total, the week event with the slices, and
                    // the raw coins with their images.
                    EtpEvent success = EtpEvent.success(event.getEventId(), customMultiItems);
                    success.addBody(mTop3Goal);
                    success.addBody(1, mSummaryGoal);
                    success.addBody(coinTotalBody);
                    WeekEvent weekEvent = new WeekEvent();
                    weekEvent.setEntriesDto(pieEntryDtos);
                    success.addBody(new Object[]{weekEvent});
                    success.addBody(new Coins(this.mCoins, this.mCoinImages));
                    publishEvent(success);
                });



    }

    /**
     * Builds a bare coin that carries only the given category id and the minutes of l.
     */
    private static Coin newCategoryCoin(Coin l, Long categoryId) {
        Coin coin = new Coin();
        coin.setCategoryId(categoryId);
        coin.setMinutes(l.getMinutes());
        return coin;
    }

    /**
     * Fetches one day's coins and attachments from the server and writes them to the DB inside
     * map, so the writes run on the subscriber's scheduler. Saves go in this order: coins, images,
     * top-three steps, summary, then the version last. The method emits the same vo it received,
     * so callers keep the day key.
     */
    private Observable<CoinNewestVersionVo> pullCoinDataAndAttach(CoinNewestVersionVo vo) {
        Integer coinDate = vo.getCoinDate();
        return mCoinService.getCoinDetailAndAttach(coinDate)
                .map(coinDetailAndAttachEntityResultEntity -> {
                    CoinDetailAndAttachEntity dto = coinDetailAndAttachEntityResultEntity.getData();
                    saveCoinData(coinDate, dto.getList());
                    saveCoinDataImages(coinDate, dto.getImages());
                    saveTopTaskList(coinDate, dto.getTopTaskList());
                    saveSummary(coinDate, dto.getSummary());
                    saveCoinDataVersion(coinDate, dto.getVersion());
                    return vo;
                });
    }

    /**
     * Replaces the stored summary of a day with the server's single step. A null entry leaves
     * local data as it is.
     */
    private void saveSummary(int coinDate, GoalStepEntity summaryEntity) {
        if (summaryEntity == null) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        Goal existedSummary = mGoalDao.queryBuilder().where(GoalDao.Properties.UserId.eq(mUserManager.getUserId()),
                GoalDao.Properties.Type.eq(coinDate + ""))
                .unique();
        // A missing summary goal is created with the plain day key as its Type. An existing one
        // has its steps deleted before the new step is inserted.
        if (existedSummary == null) {
            existedSummary = new Goal(null,
                    null,
                    mUserManager.getUserId(),
                    0L,
                    "",
                    0,
                    0,
                    coinDate + "",
                    currentTimeMillis,
                    currentTimeMillis
            );
            mGoalDao.insert(existedSummary);
        } else {
            List<GoalStep> goalSteps = existedSummary.getGoalStepsSorted();
            if (!goalSteps.isEmpty()) {
                mGoalStepDao.deleteInTx(goalSteps);
            }
        }

        Long goalId = existedSummary.getId();

        List<GoalStepEntity> goalSteps = new ArrayList<>();
        goalSteps.add(summaryEntity);

        List<GoalStep> newGoalSteps = goalSteps.stream().map(goalStepEntity -> {
            return new GoalStep(
                    null,
                    goalId,
                    goalStepEntity.getContent(),
                    0,
                    goalStepEntity.isCompleted(),
                    0,
                    goalStepEntity.isEncrypt(),
                    1);
        }).collect(Collectors.toList());
        // Step contents are decoded with the user's key before insertion.
        AesUtils.decodeGoalStep(newGoalSteps, UserManager.sBase64AesKey);
        mGoalStepDao.insertInTx(newGoalSteps);

    }

    /**
     * Works like saveSummary for the top-three goal, whose Type is the day key plus "+3", and
     * keeps the server's step order. A null or empty list changes nothing.
     */
    private void saveTopTaskList(int coinDate, List<GoalStepEntity> topTaskList) {
        if (topTaskList == null || topTaskList.isEmpty()) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        Goal top3 = mGoalDao.queryBuilder().where(GoalDao.Properties.UserId.eq(mUserManager.getUserId()),
                GoalDao.Properties.Type.eq(coinDate + "+3"))
                .unique();
        if (top3 == null) {
            top3 = new Goal(null,
                    null,
                    mUserManager.getUserId(),
                    0L,
                    "",
                    0,
                    0,
                    coinDate + "+3",
                    currentTimeMillis,
                    currentTimeMillis
            );
            mGoalDao.insert(top3);
        } else {
            List<GoalStep> goalSteps = top3.getGoalStepsSorted();
            if (!goalSteps.isEmpty()) {
                mGoalStepDao.deleteInTx(goalSteps);
            }
        }

        Long goalId = top3.getId();
        List<GoalStep> goalSteps = topTaskList.stream().map(goalStepEntity -> {
            return new GoalStep(
                    null,
                    goalId,
                    goalStepEntity.getContent(),
                    0,
                    goalStepEntity.isCompleted(),
                    0,
                    goalStepEntity.isEncrypt(),
                    1);
        }).collect(Collectors.toList());
        AesUtils.decodeGoalStep(goalSteps, UserManager.sBase64AesKey);
        mGoalStepDao.insertInTx(goalSteps);
    }

    /**
     * Replaces the day's images only when the server sent a non-empty list; otherwise the local
     * images stay.
     */
    private void saveCoinDataImages(int coinDate, List<String> images) {
        if (images != null && !images.isEmpty()) {
            List<CoinImage> coinImages = mCoinImageDao.queryBuilder().where(CoinImageDao.Properties.UserId.eq(mUserManager.getUserId()),
                    CoinImageDao.Properties.CoinDate.eq(coinDate))
                    .orderAsc(CoinImageDao.Properties.Id)
                    .list();
            if (!coinImages.isEmpty()) {
                mCoinImageDao.deleteInTx(coinImages);
            }
            for (String image : images) {
                CoinImage coinImage = new CoinImage(
                        null,
                        UserManager.sUserId,
                        coinDate,
                        image);
                mCoinImageDao.save(coinImage);
            }
        }
    }

    /**
     * Upserts the day's version row with the server version and stamps the sync time as now, so
     * data just written by the pull counts as synced.
     */
    private void saveCoinDataVersion(int coinDate, long version) {

        CoinVersion coinVersion = mCoinVersionDao.queryBuilder().where(CoinVersionDao.Properties.UserId.eq(mUserManager.getUserId()),
                CoinVersionDao.Properties.CoinDate.eq(coinDate)).unique();
        if (coinVersion != null) {
            coinVersion.setVersion(version);
        } else {
            coinVersion = new CoinVersion(
                    null,
                    version,
                    mUserManager.getUserId(),
                    System.currentTimeMillis(),
                    coinDate,
                    0);
        }
        coinVersion.setLastSyncTime(System.currentTimeMillis());
        mCoinVersionDao.save(coinVersion);
    }

    /**
     * Replaces the day's coins with the decoded server list, clearing ids so the DB assigns fresh
     * ones. A null or empty server list leaves the local coins untouched.
     */
    private void saveCoinData(int coinDate, List<Coin> coins) {
        if (coins != null && !coins.isEmpty()) {
            List<Coin> existedCoinList = mCoinDao.queryBuilder()
                    .where(CoinDao.Properties.UserId.eq(mUserManager.getUserId()),
                            CoinDao.Properties.CoinDate.eq(coinDate))
                    .orderAsc(CoinDao.Properties.StartTime)
                    .list();
            mCoinDao.deleteInTx(existedCoinList);
            AesUtils.decodeCoins(coins, UserManager.sBase64AesKey);
            for (Coin coin : coins) {
                coin.setId(null);
            }
            mCoinDao.insertInTx(coins);
        }
    }

    /**
     * Sends event 116 with true when anything for the chosen day changed after the last sync: a
     * coin with a later Updated time, or either goal with a later update time. Otherwise it sends
     * false. It needs mCoinVersion to be loaded, which event 1 does.
     */
    private void updatedNeedSync() {
        if (mCoinDao.queryBuilder()
                .where(CoinDao.Properties.UserId.eq(mUserManager.getUserId()), CoinDao.Properties.CoinDate.eq(mCoinDate)
                        , CoinDao.Properties.Updated.gt(mCoinVersion.getLastSyncTime()))
                .count() > 0) {
            request(116, true);
        } else if (mTop3Goal != null && mTop3Goal.getUpdated() > mCoinVersion.getLastSyncTime()) {
            request(116, true);
        } else if (mSummaryGoal != null && mSummaryGoal.getUpdated() > mCoinVersion.getLastSyncTime()) {
            request(116, true);
        } else {
            request(116, false);
        }
    }

    /**
     * Makes the coin's category mapping rows match its category ids. When that list is null or
     * empty, the coin's single category id is used instead.
     */
    private void updateToDbCoinCategories(Coin coin) {
        List<CoinCategoryMapping> mappings = mCoinCategoryMappingDao.queryBuilder().where(CoinCategoryMappingDao.Properties.CoinId.eq(coin.getId()))
                .orderDesc(CoinCategoryMappingDao.Properties.CategoryId).list();
        Map<Long, CoinCategoryMapping> categoryMap = new HashMap<>();
        // Mappings arrive sorted by category id, descending. When two share an id, the one seen
        // first is deleted from the table.
        for (CoinCategoryMapping mapping : mappings) {
            CoinCategoryMapping bigCatMap = categoryMap.get(mapping.getCategoryId());
            if (bigCatMap != null) {
                mCoinCategoryMappingDao.delete(bigCatMap);
            } else {
                categoryMap.put(mapping.getCategoryId(), mapping);
            }
        }
        List<Long> categories = coin.getCategoryIds();
        if (categories == null) {
            categories = new ArrayList<>();
        }
        if (categories.isEmpty()) {
            categories.add(coin.getCategoryId());
        }
        // Existing mappings are matched by category id. With existing 2 and 5 and wanted 5 and 7,
        // 5 is kept, 7 is created, and 2 stays in the map and is deleted below.
        for (Long categoryId : categories) {
            CoinCategoryMapping mapping = categoryMap.remove(categoryId);
            if (mapping == null) {
                mapping = new CoinCategoryMapping();
                mapping.setCoinId(coin.getId());
                mapping.setCategoryId(categoryId);
                mCoinCategoryMappingDao.save(mapping);
            }
        }
        mCoinCategoryMappingDao.deleteInTx(categoryMap.values());
        // Resetting and then reading the categories refreshes the coin's cached list from the new
        // mappings.
        coin.resetCategories();
        coin.getCategories();
    }

    /**
     * Removes every category mapping row that points at the coin's id.
     */
    private void deleteCoinCategories(Coin coin) {
        List<CoinCategoryMapping> mappings = mCoinCategoryMappingDao.queryBuilder().where(CoinCategoryMappingDao.Properties.CoinId.eq(coin.getId()))
                .orderDesc(CoinCategoryMappingDao.Properties.CategoryId).list();
        mCoinCategoryMappingDao.deleteInTx(mappings);
    }

    /**
     * Reloads the whole day state and republishes it as an event-1 result. Pulls and syncs use
     * this to push refreshed data to listeners without the original event.
     */
    private void reloadDbData() {
        mCoins = mCoinDao.queryBuilder().where(CoinDao.Properties.UserId.eq(mUserManager.getUserId()),
                CoinDao.Properties.CoinDate.eq(mCoinDate))
                .orderAsc(CoinDao.Properties.StartTime)
                .list();
        mCoinImages = mCoinImageDao.queryBuilder().where(CoinImageDao.Properties.UserId.eq(mUserManager.getUserId()),
                CoinImageDao.Properties.CoinDate.eq(mCoinDate)).orderAsc(CoinImageDao.Properties.Id).list();
        mTop3Goal = getTop3Goal();
        mCoinVersion = getCoinVersion();
        mSummaryGoal = getSummaryGoal();
        pushCoins(EtpEvent.request(1), mCoins);
    }

    /**
     * Version row of the chosen day. Its last sync time is the reference for updatedNeedSync and
     * the timestamp given to goals created on load.
     */
    private CoinVersion mCoinVersion;

    public boolean isSelectMode() {
        return mSelectMode;
    }

    /**
     * Affects only later getCoins calls.
     */
    public void setSelectMode(boolean selectMode) {
        mSelectMode = selectMode;
    }


    /**
     * Returns the day's top-three goal, creating it when absent. unique() throws when more than
     * one row matches; the catch then deletes all the duplicates, and a new goal is created below.
     */
    private Goal getTop3Goal() {
        Goal top3Goal = null;
        try {
            top3Goal = mGoalDao.queryBuilder()
                    .where(GoalDao.Properties.UserId.eq(mUserManager.getUserId()), GoalDao.Properties.Type.eq(mCoinDate + "+3"))
                    .unique();
        } catch (Exception e) {
            List<Goal> topGoals = mGoalDao.queryBuilder()
                    .where(GoalDao.Properties.UserId.eq(mUserManager.getUserId()), GoalDao.Properties.Type.eq(mCoinDate + "+3"))
                    .list();
            if (topGoals != null && !topGoals.isEmpty()) {
                mGoalDao.deleteInTx(topGoals);
            }
        }
        if (top3Goal == null) {
            // A new goal takes the last sync time as its created and updated time, so creating it
            // does not by itself make updatedNeedSync report a change.
            long currentTimeMillis = mCoinVersion.getLastSyncTime();
            top3Goal = new Goal(null,
                    null,
                    mUserManager.getUserId(),
                    0L,
                    "",
                    0,
                    0,
                    mCoinDate + "+3",
                    currentTimeMillis,
                    currentTimeMillis
            );
            mGoalDao.insert(top3Goal);
        }
        // Clears the cached steps so they are read fresh from the DB.
        top3Goal.resetGoalSteps();
        return top3Goal;
    }

    /**
     * Returns the day's version row, with the same duplicate handling as getTop3Goal. A new row
     * starts at version 0 with its sync time set to now, so the day counts as synced until
     * something is edited.
     */
    private CoinVersion getCoinVersion() {
        CoinVersion coinVersion = null;
        try {
            coinVersion = mCoinVersionDao.queryBuilder().where(CoinVersionDao.Properties.UserId.eq(mUserManager.getUserId()),
                    CoinVersionDao.Properties.CoinDate.eq(mCoinDate)).unique();
        } catch (Exception e) {
            List<CoinVersion> coinVersionList = mCoinVersionDao.queryBuilder()
                    .where(CoinVersionDao.Properties.UserId.eq(mUserManager.getUserId()), CoinVersionDao.Properties.CoinDate.eq(mCoinDate))
                    .list();
            if (coinVersionList != null && !coinVersionList.isEmpty()) {
                mCoinVersionDao.deleteInTx(coinVersionList);
            }
        }
        if (coinVersion == null) {
            long currentTimeMillis = System.currentTimeMillis();
            coinVersion = new CoinVersion(
                    null,
                    0L,
                    mUserManager.getUserId(),
                    currentTimeMillis,
                    mCoinDate,
                    0

            );
            coinVersion.setLastSyncTime(currentTimeMillis);
            mCoinVersionDao.save(coinVersion);
        }
        return coinVersion;
    }

    /**
     * Returns the summary goal, whose Type is the plain day key. Duplicates are removed and a
     * missing goal is created the same way as in getTop3Goal.
     */
    private Goal getSummaryGoal() {
        Goal todaySummaryGoal = null;
        try {
            todaySummaryGoal = mGoalDao.queryBuilder().where(GoalDao.Properties.UserId.eq(mUserManager.getUserId()),
                    GoalDao.Properties.Type.eq(mCoinDate + "")).unique();
        } catch (Exception e) {
            List<Goal> todaySummaryAll = mGoalDao.queryBuilder()
                    .where(GoalDao.Properties.UserId.eq(mUserManager.getUserId()), GoalDao.Properties.Type.eq(mCoinDate + ""))
                    .list();
            if (todaySummaryAll != null && !todaySummaryAll.isEmpty()) {
                mGoalDao.deleteInTx(todaySummaryAll);
            }
        }
        if (todaySummaryGoal == null) {
            long currentTimeMillis = mCoinVersion.getLastSyncTime();
            todaySummaryGoal = new Goal(null,
                    null,
                    mUserManager.getUserId(),
                    0L,
                    "",
                    0,
                    0,
                    mCoinDate + "",
                    currentTimeMillis,
                    currentTimeMillis
            );
            mGoalDao.insert(todaySummaryGoal);
        }
        todaySummaryGoal.resetGoalSteps();
        return todaySummaryGoal;
    }

    /**
     * Event 162 fetches the chosen day from the server again and overwrites the stored copy
     * wherever the server sent data. Unlike event 1, the DB is reread and pushed even when the
     * pull fails, so listeners still get the stored data along with the error.
     */
    private void reset(EtpEvent event) {
        CoinNewestVersionVo vo = new CoinNewestVersionVo();
        vo.setCoinDate(mCoinDate);
        pullCoinDataAndAttach(vo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(coinNewestVersionVo -> {
                    reloadDbData();
                    pushCoins(event, mCoins);
                    updatedNeedSync();
                }, throwable -> {
                    reloadDbData();
                    pushCoins(event, mCoins);
                    throwable.printStackTrace();
                    fail(event, ResultHelper.parseErrorResult(throwable).getMessage());
                });
    }
}
