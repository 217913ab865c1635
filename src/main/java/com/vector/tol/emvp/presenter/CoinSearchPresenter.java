/*
 * Runs word searches over the current user's coins in the local greenDAO database and turns each
 * page of hits into list rows. Events 1 and 2 start a new search, build the query and keep it.
 * Event 3 reuses that stored query to fetch the next page of 20. Both paths group coins under a
 * date row whenever the coin date changes.
 */
package com.vector.tol.emvp.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.presenter.BasePresenter;
import com.vector.tol.greendao.gen.CoinDao;
import com.vector.tol.greendao.model.Coin;
import com.vector.tol.manager.UserManager;
import com.vector.tol.ui.adapter.entity.CustomMultiItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

public class CoinSearchPresenter extends BasePresenter {

    private final CoinDao mCoinDao;
    private final UserManager mUserManager;
    /**
     * Count of pages already delivered; reset to 1 by a new search, so the first event 3 reads
     * from offset 20.
     */
    private int mPageNumber = 1;
    /**
     * Query of the latest search; event 3 depends on it, so a search must run before the first
     * page load.
     */
    private QueryBuilder<Coin> mQueryBuilder;
    /**
     * Date of the previous coin while building rows; 0 forces a date row before the first coin.
     */
    private int mDate;

    @Inject
    public CoinSearchPresenter(CoinDao coinDao, UserManager userManager) {
        mCoinDao = coinDao;
        mUserManager = userManager;
    }

    @Override
    public void request(EtpEvent event) {
        switch (event.getEventId()) {
            case 1:
            case 2: {
                String words = event.getBody(String.class).trim();
                if (words.isEmpty()) {
                    return;
                }
                // Splitting on single spaces leaves empty pieces for runs of spaces, for example
                // "tea  run" gives "tea", "", "run"; the blank check below skips them.
                String[] args = words.split(" ");
                boolean canQuery = false;
                QueryBuilder<Coin> queryBuilder = mCoinDao.queryBuilder().where(CoinDao.Properties.UserId.eq(mUserManager.getUserId()));
                for (String arg : args) {
                    arg = arg.trim();
                    if (!StringUtils.isSpace(arg)) {
                        canQuery = true;
                        // Each word adds its own OR group, joined by AND with the rest, so every
                        // word must appear in Content or in Think: "tea run" needs a match for
                        // both tea and run.
                        queryBuilder.whereOr(CoinDao.Properties.Content.like("%" + arg + "%"), CoinDao.Properties.Think.like("%" + arg + "%"));
                    }
                }
                // Input made only of blank pieces adds no condition, and without this check it
                // would list every coin of the user.
                if (!canQuery) {
                    return;
                }
                queryBuilder.orderDesc(CoinDao.Properties.CoinDate).orderAsc(CoinDao.Properties.StartTime).limit(20);
                mQueryBuilder = queryBuilder;
                List<Coin> list = queryBuilder.build().list();
                mPageNumber = 1;
                mDate = 0;
                List<CustomMultiItem> multiItems = new ArrayList<>();
                for (Coin coin : list) {
                    if (coin.getCoinDate() != mDate) {
                        mDate = coin.getCoinDate();
                        multiItems.add(new CustomMultiItem(mDate, 3));
                    }
                    multiItems.add(new CustomMultiItem(coin, 1));
                }
                // A full page of 20 is taken to mean more may follow; a shorter page ends loading.
                success(event, multiItems, list.size() >= 20);
            }
            break;
            case 3: {
                // Offset is mPageNumber × 20, so after the search, pages start at 20, 40, 60; the
                // stored builder keeps its user and word filters and its order.
                List<Coin> list = mQueryBuilder.limit(20).offset(mPageNumber * 20).build().list();
                mPageNumber++;
                // Resetting mDate means each page opens with a date row, even when its first coin
                // shares the date of the previous page's last coin.
                mDate = 0;
                List<CustomMultiItem> multiItems = new ArrayList<>();
                for (Coin coin : list) {
                    if (coin.getCoinDate() != mDate) {
                        mDate = coin.getCoinDate();
                        multiItems.add(new CustomMultiItem(mDate, 3));
                    }
                    multiItems.add(new CustomMultiItem(coin, 1));
                }
                success(event, multiItems, list.size() >= 20);
            }
            break;
        }
    }
}
