/*
 * Serves data events for a time-record screen: request() dispatches on the event id and answers
 * each event through success() or fail(). It loads a goal by server id from the local greenDAO
 * table or from the network, saves a day's coin and its image set, uploads selected images, and
 * maintains template coins stored under Type.SYNC_TEMPLATE_DATE. Template handling keeps state
 * across events: loadTempToShow refills mCoins and mCoinVersion, and the delete and sync events
 * read them. Server templates are pulled only while a per-user DataPool flag is unset. Network
 * work subscribes on the io scheduler and reports back on the Android main thread.
 */
package com.vector.tol.emvp.presenter;

import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.model.DataPool;
import com.vector.emvp.network.ResultHelper;
import com.vector.emvp.presenter.BasePresenter;
import com.vector.tol.app.App;
import com.vector.tol.constant.Type;
import com.vector.tol.emvp.service.CircleService;
import com.vector.tol.emvp.service.CoinService;
import com.vector.tol.emvp.service.GoalService;
import com.vector.tol.entity.CoinEntity;
import com.vector.tol.entity.CoinImageDto;
import com.vector.tol.entity.GoalEntity;
import com.vector.tol.event.CoinRecord;
import com.vector.tol.greendao.gen.CoinDao;
import com.vector.tol.greendao.gen.CoinImageDao;
import com.vector.tol.greendao.gen.CoinVersionDao;
import com.vector.tol.greendao.gen.GoalDao;
import com.vector.tol.greendao.model.Coin;
import com.vector.tol.greendao.model.CoinImage;
import com.vector.tol.greendao.model.CoinVersion;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.manager.UserManager;
import com.vector.tol.ui.image.Image;
import com.vector.tol.util.AesUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.greendao.query.QueryBuilder;

import top.zibin.luban.Luban;

/**
 * 添加时间记录
 */
public class CoinRecordPresenter extends BasePresenter {

    private final GoalService mService;
    private final CoinDao mCoinDao;
    private final GoalDao mGoalDao;
    private final CoinImageDao mCoinImageDao;
    private final CoinVersionDao mCoinVersionDao;
    private final CoinService mCoinService;
    private final UserManager mUserManager;
    private final DataPool mDataPool;

    /**
     * Day that events 5 and 146 write to; it stays 0 until setCoinDate is called, so callers must
     * set it before saving records or images.
     */
    private int mCoinDate;
    /**
     * Version row for the template date, refreshed by loadTempToShow; it is null when no row
     * exists, which makes getUpdatedNeedSync return false and event 136 send version 0.
     */
    private CoinVersion mCoinVersion;
    /**
     * Template coins of the current user ordered by start time, as last read by the initial sync
     * or by loadTempToShow; event 153 removes from it and event 136 uploads it.
     */
    private List<Coin> mCoins;
    /**
     * Boxed so that null can mean the DataPool flag has not been read yet; the flag is read lazily
     * on the first event 134 and then cached here.
     */
    private Boolean isSyncData;
    private int mImageCount = 1;

    private final CircleService mCircleService;

    @Inject
    public CoinRecordPresenter(GoalService service,
                               CoinDao coinDao,
                               CoinImageDao coinImageDao,
                               CoinVersionDao coinVersionDao,
                               CoinService coinService,
                               GoalDao goalDao,
                               UserManager userManager,
                               DataPool dataPool,
                               CircleService circleService) {
        mService = service;
        mCoinDao = coinDao;
        mCoinImageDao = coinImageDao;
        mCoinVersionDao = coinVersionDao;
        mCoinService = coinService;
        mGoalDao = goalDao;
        mUserManager = userManager;
        mDataPool = dataPool;
        mCircleService = circleService;
    }

    public void setCoinDate(int coinDate) {
        mCoinDate = coinDate;
    }

    private void resetImageCount() {
        mImageCount = 1;
    }

    /**
     * Post-increment returns the current value and then advances it, so after resetImageCount a
     * batch of three uploads is numbered 1, 2 and 3.
     */
    private int getImageCount() {
        return mImageCount++;
    }

    @Override
    public void request(EtpEvent e) {
        // An event id not listed below falls through the switch and gets neither success nor fail.
        switch (e.getEventId()) {
            case 1: {
                // The body is a goal's server id; a local Goal with that ServerId is answered at
                // once with no network call, and only on a miss is the detail fetched.
                long id = e.getBody(Long.class);
                List<Goal> list = mGoalDao.queryBuilder()
                        .where(GoalDao.Properties.ServerId.eq(id))
                        .list();
                // If several local rows share the server id, only the first one returned is used.
                if (!list.isEmpty()) {
                    success(e, list.get(0));
                    return;
                }
                mService.getGoalDetail(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity -> {
                            GoalEntity data = entity.getData();
                            // The fetched goal is stored under the current user id, and the lookup
                            // above does not filter by user, so the next request for this server
                            // id is served from the local table.
                            Goal goal = new Goal(null,
                                    data.getGoalId(),
                                    mUserManager.getUserId(),
                                    data.getFolderId(),
                                    data.getName(),
                                    data.getPlanTime(),
                                    data.getStatus(),
                                    data.getType(),
                                    data.getUpdated(),
                                    data.getCreated());
                            // The insert runs on the main thread, because observeOn switches
                            // threads before this subscriber runs.
                            mGoalDao.insert(goal);
                            success(e, goal);
                        }, throwable -> {
                            fail(e, ResultHelper.parseErrorResult(throwable).getMessage());
                        });
                break;
            }

            case 134: {
                // The flag key ends with the static user id, so each user's template sync is
                // tracked separately.
                if (isSyncData == null) {
                    isSyncData = mDataPool.getBoolean("key_sync_coin_temp" + UserManager.sUserId, false);
                }
                if (!isSyncData) {
                    // 请求本地服务器的时间模版
                    request(8);
                    mCoinService.getCoinDetail(Type.SYNC_TEMPLATE_DATE)// 所有的
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(entity -> {
                                CoinEntity data = entity.getData();
                                List<Coin> list = data.getList();
                                AesUtils.decodeCoins(list, UserManager.sBase64AesKey);

                                // 模板
                                mCoins = mCoinDao.queryBuilder().where(
                                        CoinDao.Properties.UserId.eq(mUserManager.getUserId()),
                                        CoinDao.Properties.CoinDate.eq(Type.SYNC_TEMPLATE_DATE))
                                        .orderAsc(CoinDao.Properties.StartTime).list();
                                // Every existing local template row of the user is deleted first,
                                // so the server list replaces the local set instead of merging
                                // with it.
                                if (mCoins != null && !mCoins.isEmpty()) {
                                    mCoinDao.deleteInTx(mCoins);
                                }
                                // A server coin whose id matches a surviving local row has its id
                                // cleared before insertInTx. After the delete above, that row can
                                // only belong to another date or user, so the server coin gets a
                                // new key instead of colliding with it.
                                for (Coin coin : list) {
                                    Coin load = mCoinDao.load(coin.getId());
                                    if (load != null) {
                                        coin.setId(null);
                                    }
                                }
                                mCoinDao.insertInTx(list);

                                // An existing version row keeps its key and only takes the server
                                // version; otherwise a new row is built with the current time and
                                // the template date.
                                mCoinVersion = mCoinVersionDao.queryBuilder()
                                        .where(
                                                CoinVersionDao.Properties.UserId.eq(mUserManager.getUserId()),
                                                CoinVersionDao.Properties.CoinDate.eq(Type.SYNC_TEMPLATE_DATE)).unique();
                                if (mCoinVersion != null) {
                                    mCoinVersion.setVersion(data.getVersion());
                                } else {
                                    mCoinVersion = new CoinVersion(
                                            null,
                                            data.getVersion(),
                                            mUserManager.getUserId(),
                                            System.currentTimeMillis(),
                                            Type.SYNC_TEMPLATE_DATE,
                                            0);
                                }
                                // The last sync time is set after the rows are inserted, so
                                // getUpdatedNeedSync counts only template coins changed after this
                                // moment.
                                mCoinVersion.setLastSyncTime(System.currentTimeMillis());
                                mCoinVersionDao.save(mCoinVersion);
                                // The flag is set only after every local write has succeeded; if
                                // any step throws, the error goes to fail(), the flag stays false,
                                // and the next event 134 retries the sync.
                                mDataPool.putBoolean("key_sync_coin_temp" + UserManager.sUserId, true);
                                isSyncData = true;
                                return list;
                            }).subscribe(list -> {
                        // After a successful sync the templates are read back from the table
                        // rather than taken from the server list, so duplicate removal still
                        // applies.
                        loadTempToShow(e);
                    }, throwable -> {
                        throwable.printStackTrace();
                        fail(e, ResultHelper.parseErrorResult(throwable).getMessage());
                    });
                } else {
                    loadTempToShow(e);
                }
                break;
            }

            case 146: {
                CoinRecord coinRecord = e.getBody(CoinRecord.class);
                List<? extends Image> selectedImages = coinRecord.getSelectedImages();
                // A null selection is treated as empty: fromIterable emits nothing, toList yields
                // an empty list, and saveImages is still called once.
                if (selectedImages == null) {
                    selectedImages = new ArrayList<>();
                }
                // 要删除的图片
                List<CoinImage> coinImages = coinRecord.getCoinImages();
                // The record's images here are those the user removed; the server links the new
                // uploads to the day by product and count and returns their URLs.
                Set<String> urls = new HashSet<>();
                // The set holds the URLs of the record's images, so a URL that appears on several
                // images is sent only once.
                if (coinImages != null) {
                    for (CoinImage coinImage : coinImages) {
                        urls.add(coinImage.getUrl());
                    }
                }

                // The counter is reset before the stream is built, so numbering starts at 1 for
                // every batch.
                resetImageCount();
                Observable.fromIterable(selectedImages)
                        .map(Image::getPath)
                        // 压缩图片
                        .map(s -> Luban.with(App.sInstance).get(s))
                        .flatMap(file -> {
                            // Each compressed file is sent as a multipart field named file with
                            // the image/jpg media type, together with the coin category and the
                            // next count.
                            RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpg"), file);

                            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
                            // flatMap subscribes to each upload as items arrive, so uploads can
                            // finish out of selection order; toList waits until all of them have
                            // completed.
                            return mCircleService.uploadImage("coin", getImageCount(), part);
                        })
                        .toList()
                        .toObservable()
                        .flatMap(strings -> mCoinService.saveImages(mCoinDate, new CoinImageDto(urls)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(resultInfoRxEntity -> success(e, resultInfoRxEntity.getData()),
                                throwable -> {
                                    fail(e, ResultHelper.parseErrorResult(throwable).getMessage());
                                });
                break;
            }

            case 5: {
                CoinRecord coinRecord = e.getBody(CoinRecord.class);
                Coin coin = coinRecord.getCoin();
                List<CoinImage> coinImages = coinRecord.getCoinImages();
                // The coin is tied to the current user and to mCoinDate before it is saved, so any
                // date carried in the body is overwritten.
                coin.setUserId(mUserManager.getUserId());
                coin.setCoinDate(mCoinDate);
                mCoinDao.save(coin);

                // A null image list leaves stored images untouched, while an empty list deletes
                // every stored image of that day, because all of them stay in the map.
                if (coinImages != null) {
                    List<CoinImage> list = mCoinImageDao.queryBuilder()
                            .where(CoinImageDao.Properties.UserId.eq(mUserManager.getUserId()),
                                    CoinImageDao.Properties.CoinDate.eq(mCoinDate))
                            .list();
                    // Stored images are keyed by id. Each incoming image found in the map is
                    // removed from it and not saved again, so the map ends up holding only images
                    // missing from the record.
                    Map<Long, CoinImage> map = new HashMap<>();
                    for (CoinImage coinImage : list) {
                        map.put(coinImage.getId(), coinImage);
                    }
                    if (!coinImages.isEmpty()) {
                        for (CoinImage coinImage : coinImages) {
                            if (map.remove(coinImage.getId()) != null) {
                                continue;
                            }
                            // Unmatched images, including any with a null id, are stamped with the
                            // day and the static user id and then saved.
                            coinImage.setCoinDate(mCoinDate);
                            coinImage.setUserId(UserManager.sUserId);
                            mCoinImageDao.save(coinImage);
                        }
                    }
                    mCoinImageDao.deleteInTx(map.values());
                }

                success(e);
                break;
            }
            case 153: {
                // The template coin is deleted from the table and from the cached list, then the
                // list is reloaded; List.remove finds the entry through Coin.equals.
                Coin coin = e.getBody(Coin.class);
                mCoinDao.delete(coin);
                mCoins.remove(coin);
                loadTempToShow(e);
                break;
            }
            case 135: {
                // An added or edited template is saved, then reloaded, so the caller gets the
                // deduplicated list and a fresh need-sync flag.
                Coin coin = e.getBody(Coin.class);
                mCoinDao.save(coin);
                loadTempToShow(e);
                break;
            }
            case 136: {
                // The version defaults to 0 when no version row has been loaded.
                long version = 0;
                if (mCoinVersion != null) {
                    version = mCoinVersion.getVersion();
                }
                // With no cached templates nothing is uploaded, and the list is simply reloaded.
                if (mCoins == null || mCoins.isEmpty()) {
                    loadTempToShow(e);
                    break;
                }
                // The cached list is encoded with the user's AES key and sent together with the
                // version read above.
                List<Coin> coins = AesUtils.encodeCoins(mCoins, UserManager.sBase64AesKey);
                mCoinService.syncTemplate(version, coins)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(resultInfoRxEntity -> {
                            // On success only the last sync time is stamped, so getUpdatedNeedSync
                            // reports false until a template is updated again.
                            mCoinVersion.setLastSyncTime(System.currentTimeMillis());
                            mCoinVersionDao.save(mCoinVersion);
                            loadTempToShow(e);
                        }, throwable -> fail(e, ResultHelper.parseErrorResult(throwable).getMessage()));
                break;
            }
        }
    }

    /**
     * Re-reads the version row and the template coins, deletes duplicate templates from the table,
     * and answers with the unique coins plus the need-sync flag.
     */
    private void loadTempToShow(EtpEvent e) {
        mCoinVersion = mCoinVersionDao.queryBuilder()
                .where(
                        CoinVersionDao.Properties.UserId.eq(mUserManager.getUserId()),
                        CoinVersionDao.Properties.CoinDate.eq(Type.SYNC_TEMPLATE_DATE)).unique();
        mCoins = mCoinDao.queryBuilder().where(
                CoinDao.Properties.UserId.eq(mUserManager.getUserId()),
                CoinDao.Properties.CoinDate.eq(Type.SYNC_TEMPLATE_DATE))
                .orderAsc(CoinDao.Properties.StartTime).list();

        // 去掉重复的模板
        List<Coin> temp = new ArrayList<>();
        // Each coin is compared against the coins already kept. For example, with A, B and A2 in
        // query order where A2 matches A, A and B are kept and A2 is deleted from the table.
        for (Coin coin : mCoins) {
            boolean isEqual = false;
            for (Coin coinTemp : temp) {
                // Coins match when start, end, category and content are equal and their goal ids
                // are both null or equal; the first four are compared with equals, so they must be
                // non-null.
                if (coinTemp.getStartTime().equals(coin.getStartTime())
                        && coinTemp.getEndTime().equals(coin.getEndTime())
                        && coinTemp.getCategoryId().equals(coin.getCategoryId())
                        && coinTemp.getContent().equals(coin.getContent())
                        && ((coinTemp.getGoalId() == null && coin.getGoalId() == null)
                        || (coinTemp.getGoalId() != null && coinTemp.getGoalId().equals(coin.getGoalId())))) {
                    // 删除
                    mCoinDao.delete(coin);
                    isEqual = true;
                    break;
                }
            }
            if (!isEqual) {
                temp.add(coin);
            }
        }
        success(e, temp, getUpdatedNeedSync());
    }

    /**
     * Returns true when at least one template coin of the user has an Updated value later than the
     * last sync time, and false when there is no version row.
     */
    private boolean getUpdatedNeedSync() {
        if (mCoinVersion == null) {
            return false;
        }
        QueryBuilder<Coin> builder = mCoinDao.queryBuilder()
                .where(CoinDao.Properties.UserId.eq(mUserManager.getUserId()),
                        CoinDao.Properties.CoinDate.eq(Type.SYNC_TEMPLATE_DATE),
                        CoinDao.Properties.Updated.gt(mCoinVersion.getLastSyncTime()));
        return builder.count() > 0;
    }

    /**
     * Per-user display preference for the template list, false until updateShowAll stores a value.
     */
    public boolean getShowAll() {
        return mDataPool.getBoolean("key_sync_show_all_temp" + UserManager.sUserId, false);
    }

    public void updateShowAll(boolean showAll) {
        mDataPool.putBoolean("key_sync_show_all_temp" + UserManager.sUserId, showAll);
    }
}
