/*
 * Keeps the coin categories in one static, ordered map shared by every instance, filling it from
 * the local greenDAO table and refreshing it from the server. init reads the table sorted by Sort
 * then Id, then fetches from the network when forced, when the stored day differs from today, or
 * when the table is empty. A successful fetch replaces the table, reloads the map and stamps the
 * day. Every path hands the shared map to the listener: synchronously on the cached and local
 * paths, and on the main thread after a fetch.
 */
package com.vector.tol.manager;

import com.vector.emvp.model.DataPool;
import com.vector.emvp.network.ServiceFactory;
import com.vector.logger.Logger;
import com.vector.tol.app.App;
import com.vector.tol.emvp.service.CoinCategoryService;
import com.vector.tol.greendao.DBManager;
import com.vector.tol.greendao.gen.CoinCategoryDao;
import com.vector.tol.greendao.model.CoinCategory;
import com.vector.util.TimeUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import javax.inject.Inject;

public class CoinCategoryManager {

    /**
     * Insertion order matters here: the map is filled from queries ordered by Sort then Id, so
     * iteration follows that order.
     */
    public static final Map<Long, CoinCategory> mCoinCategories = new LinkedHashMap<>();

    public static final CoinCategory mCoinCategoryNone = new CoinCategory(0L, null,
            "time_none", "好像忘记了", "好像忘记了", 0xFF,
            0xE4E4E4, 1000, 0);
    private final ServiceFactory mServiceFactory;
    private final DataPool mDataPool;

    @Inject
    public CoinCategoryManager(ServiceFactory serviceFactory, DataPool dataPool) {
        mServiceFactory = serviceFactory;
        mDataPool = dataPool;
        // Only an instance created while the map is empty triggers a load, and the no-op listener
        // ignores the result.
        if (mCoinCategories.isEmpty()) {
            init(false, entities -> {});
        }
    }

    /**
     * 初始化：先读本地库，当天未刷新、强制刷新或本地为空时再从服务器拉取
     *
     * @param force    是否强制刷新
     * @param listener 回调 Map<Long, CoinCategory>
     */
    public void init(boolean force, Consumer<Object> listener) {
        // Without force, a filled map skips both the database and the network.
        if (!force && !mCoinCategories.isEmpty()) {
            listener.accept(mCoinCategories);
            return;
        }
        CoinCategoryDao coinCategoryDao = DBManager.getDaoSession(App.sInstance).getCoinCategoryDao();
        List<CoinCategory> categories = coinCategoryDao.queryBuilder()
                .orderAsc(CoinCategoryDao.Properties.Sort, CoinCategoryDao.Properties.Id).list();
        mCoinCategories.clear();
        categories.forEach(category -> mCoinCategories.put(category.getId(), category));
        int ymdInt = TimeUtils.getYmdInt(System.currentTimeMillis());
        // Day stamp of the last successful fetch; it is written only on success, so a failed fetch
        // is retried on the next init.
        int preDay = mDataPool.getInt("key_pre_day");
        if (force || preDay != ymdInt || categories.isEmpty()) {
            // 获取分类服务
            mServiceFactory.createService(App.sInstance, CoinCategoryService.class).getCategories()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(coinCategoryListEntityListResultEntity -> {
                        List<CoinCategory> list = coinCategoryListEntityListResultEntity.getData().getList();
                        // For user id -1, sort values come from matching the first two characters
                        // of each description against ten fixed prefixes, giving ranks 0 to 9;
                        // categories that share a prefix keep only the last one in the map.
                        if (UserManager.sUserId == -1) {
                            Map<String, CoinCategory> map = new HashMap<>();
                            list.forEach(l -> {
                                // 匹配关键词设置 sort
                                map.put(l.getDescription().substring(0, 2), l);
                            });
                            map.get("睡觉").setSort(0);
                            map.get("高效").setSort(1);
                            map.get("第二").setSort(2);
                            map.get("项目").setSort(3);
                            map.get("日常").setSort(4);
                            map.get("赶路").setSort(5);
                            map.get("个人").setSort(6);
                            map.get("休息").setSort(7);
                            map.get("浪费").setSort(8);
                            map.get("无罪").setSort(9);
                        }
                        // The table is wiped and rewritten, then queried again so the map picks up
                        // the sorted order; these writes run in the main-thread subscriber.
                        coinCategoryDao.deleteAll();
                        coinCategoryDao.insertInTx(list);
                        List<CoinCategory> infoList = coinCategoryDao.queryBuilder()
                                .orderAsc(CoinCategoryDao.Properties.Sort, CoinCategoryDao.Properties.Id).list();
                        mCoinCategories.clear();
                        infoList.forEach(category -> mCoinCategories.put(category.getId(), category));
                        mDataPool.putInt("key_pre_day", ymdInt);
                        listener.accept(mCoinCategories);
                    }, throwable -> {
                        // On failure the listener still receives whatever the map holds from the
                        // local table.
                        Logger.getLogger().i("获取分类错误：%s", throwable.getMessage());
                        listener.accept(mCoinCategories);
                    });
        } else {
            listener.accept(mCoinCategories);
        }
    }
}
