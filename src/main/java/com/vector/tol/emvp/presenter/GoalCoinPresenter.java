/*
 * Loads the coins of one goal for a list screen, mixing a local total with remote pages. Event 1
 * fixes the goal id, sums the goal's minutes from the local COIN table and passes the total on,
 * then continues into event 2. Event 2 fetches the first remote page, and event 3 fetches the next
 * one using the paging key returned by the previous response. Each response is decrypted with the
 * user's AES key and grouped into date rows and coin rows on the main thread.
 */
package com.vector.tol.emvp.presenter;

import android.database.Cursor;

import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.network.ResultHelper;
import com.vector.emvp.presenter.BasePresenter;
import com.vector.tol.emvp.service.CoinService;
import com.vector.tol.entity.GoalCoins;
import com.vector.tol.greendao.gen.CoinDao;
import com.vector.tol.greendao.model.Coin;
import com.vector.tol.manager.UserManager;
import com.vector.tol.ui.adapter.entity.CustomMultiItem;
import com.vector.tol.util.AesUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GoalCoinPresenter extends BasePresenter {

    private final CoinService mCoinService;
    private final CoinDao mCoinDao;
    /**
     * Goal whose coins are shown; 0 means not yet set, and the first event 1 fills it.
     */
    private long mGoalId;
    /**
     * Paging key from the last response; null requests the first page.
     */
    private String mMaxId;
    /**
     * Last coin date written into a row; kept across event 3 calls so page boundaries do not
     * repeat a date.
     */
    private int mDate;

    @Inject
    public GoalCoinPresenter(CoinService coinService, CoinDao coinDao) {
        mCoinService = coinService;
        mCoinDao = coinDao;
    }

    @Override
    public void request(EtpEvent event) {
        switch (event.getEventId()) {
            case 1:
                // Only the first event 1 sets the goal; later events 1 reuse it whatever their
                // body holds.
                if (mGoalId == 0) {
                    mGoalId = event.getBody(Long.class);
                }
                // The goal id is bound through the ? argument instead of being joined into the SQL
                // text.
                Cursor cursor = mCoinDao.getDatabase().rawQuery("SELECT SUM(" + CoinDao.Properties.Minutes.columnName + ") FROM COIN WHERE " + CoinDao.Properties.GoalId.columnName + " = ?", new String[]{String.valueOf(mGoalId)});
                int sum = 0;
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        sum = cursor.getInt(0);
                    }
                    cursor.close();
                }
                // The total goes out under event id 5 before the list load starts.
                request(5, sum);
                // fall through: a refresh also reloads the first page
            case 2:
                mCoinService.getGoalCoins(mGoalId, false, null).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity -> {
                            GoalCoins goalCoins = entity.getData();
                            List<Coin> coins = goalCoins.getList();
                            // Coins arrive encrypted and are decoded in place before any row is
                            // built.
                            AesUtils.decodeCoins(coins, UserManager.sBase64AesKey);
                            // Stored so the next event 3 continues from where this page ended.
                            mMaxId = goalCoins.getMaxId();
                            boolean canLoadMore = goalCoins.isCanLoadMore();
                            // Cleared only on the first page, so the first coin always opens a
                            // date row.
                            mDate = 0;
                            List<CustomMultiItem> multiItems = new ArrayList<>();
                            for (Coin coin : coins) {
                                if (coin.getCoinDate() != mDate) {
                                    mDate = coin.getCoinDate();
                                    multiItems.add(new CustomMultiItem(mDate, 3));
                                }
                                multiItems.add(new CustomMultiItem(coin, 1));
                            }
                            success(event, multiItems, canLoadMore);
                        }, e -> fail(event, ResultHelper.parseErrorResult(e).getMessage()));
                break;
            case 3:
                // Passes the stored paging key; the service also gets false as the second
                // argument, as in the first page.
                mCoinService.getGoalCoins(mGoalId, false, mMaxId).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity -> {
                            GoalCoins goalCoins = entity.getData();
                            List<Coin> coins = goalCoins.getList();
                            AesUtils.decodeCoins(coins, UserManager.sBase64AesKey);
                            mMaxId = goalCoins.getMaxId();
                            boolean canLoadMore = goalCoins.isCanLoadMore();
                            // mDate is not reset here, so if the first coin shares the previous
                            // page's last date no new date row is added.
                            List<CustomMultiItem> multiItems = new ArrayList<>();
                            for (Coin coin : coins) {
                                if (coin.getCoinDate() != mDate) {
                                    mDate = coin.getCoinDate();
                                    multiItems.add(new CustomMultiItem(mDate, 3));
                                }
                                multiItems.add(new CustomMultiItem(coin, 1));
                            }
                            success(event, multiItems, canLoadMore);
                        }, e -> fail(event, ResultHelper.parseErrorResult(e).getMessage()));
                break;
            default:
                break;
        }
    }
}
