/*
 * Searches every coin in the local database for a single phrase and pages through the hits in
 * steps of 100, turning them into date rows and coin rows. Events 1 and 2 load the first page and
 * reset paging. Event 3 rebuilds the same query from the phrase in its own body and reads the next
 * page, so callers must send the same phrase again. Unlike the user search, the phrase is not
 * split into words and no user filter is applied.
 */
package com.vector.tol.emvp.presenter;

import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.presenter.BasePresenter;
import com.vector.tol.emvp.service.CoinService;
import com.vector.tol.greendao.gen.CoinDao;
import com.vector.tol.greendao.model.Coin;
import com.vector.tol.ui.adapter.entity.CustomMultiItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DataPullPresenter extends BasePresenter {

    private final CoinService mCoinService;
    private final CoinDao mCoinDao;
    /**
     * Pages already delivered; a new search sets it to 1 so the first event 3 starts at offset
     * 100.
     */
    private int mPageNumber = 1;

    @Inject
    public DataPullPresenter(CoinService coinService, CoinDao coinDao) {
        mCoinService = coinService;
        mCoinDao = coinDao;
    }

    /**
     * Previous coin date while building rows; 0 makes the first coin open a date row.
     */
    private int mDate;

    @Override
    public void request(EtpEvent event) {
        switch (event.getEventId()) {
            case 1:
            case 2: {
                String words = event.getBody(String.class).trim();
                if (words.isEmpty()) {
                    return;
                }
                // The whole trimmed text is one pattern, so "tea run" matches only where those
                // words sit together in Content or Think.
                List<Coin> coins = mCoinDao.queryBuilder().whereOr(CoinDao.Properties.Content.like("%" + words + "%"), CoinDao.Properties.Think.like("%" + words + "%"))
                        .orderDesc(CoinDao.Properties.CoinDate).orderAsc(CoinDao.Properties.StartTime).limit(100).build().list();
                mPageNumber = 1;
                mDate = 0;
                List<CustomMultiItem> multiItems = new ArrayList<>();
                for (Coin coin : coins) {
                    if (coin.getCoinDate() != mDate) {
                        mDate = coin.getCoinDate();
                        multiItems.add(new CustomMultiItem(mDate, 3));
                    }
                    multiItems.add(new CustomMultiItem(coin, 1));
                }
                // A full page of 100 signals that another page may exist.
                success(event, multiItems, coins.size() >= 100);
            }
            break;
            case 3: {
                // The phrase is read again because this path keeps no query between events.
                String words = event.getBody(String.class).trim();
                if (words.isEmpty()) {
                    return;
                }
                List<Coin> coins = mCoinDao.queryBuilder().whereOr(CoinDao.Properties.Content.like("%" + words + "%"), CoinDao.Properties.Think.like("%" + words + "%"))
                        .orderDesc(CoinDao.Properties.CoinDate).orderAsc(CoinDao.Properties.StartTime).limit(100).offset(mPageNumber * 100).build().list();
                mPageNumber++;
                // Reset here gives each page its own leading date row.
                mDate = 0;
                List<CustomMultiItem> multiItems = new ArrayList<>();
                for (Coin coin : coins) {
                    if (coin.getCoinDate() != mDate) {
                        mDate = coin.getCoinDate();
                        multiItems.add(new CustomMultiItem(mDate, 3));
                    }
                    multiItems.add(new CustomMultiItem(coin, 1));
                }
                success(event, multiItems, coins.size() >= 100);
            }
            break;
        }
    }
}
