/*
 * Handles category events by calling a remote category service on the io scheduler and then, on
 * the main thread, updating the local greenDAO table and the shared
 * CoinCategoryManager.mCoinCategories map. Event 131 renames and recolors one category and saves
 * only that row. Events 132 and 161 replace the whole table with the list the server returns, then
 * rebuild the map from the table in Sort, then Id, order. Each call ends in success(event) or in
 * fail(event, message), with the message taken from ResultHelper.parseErrorResult.
 */
package com.vector.tol.emvp.presenter;

import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.network.ResultHelper;
import com.vector.emvp.presenter.BasePresenter;
import com.vector.tol.emvp.service.CoinCategoryService;
import com.vector.tol.greendao.gen.CoinCategoryDao;
import com.vector.tol.greendao.model.CoinCategory;
import com.vector.tol.manager.CoinCategoryManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class CategoryPresenter extends BasePresenter {
    private final CoinCategoryService mCategoryService;
    /**
     * Local category table, written only after the server has accepted a change, so a failed call
     * leaves it untouched.
     */
    private final CoinCategoryDao mCategoryDao;

    @Inject
    public CategoryPresenter(CoinCategoryService service, CoinCategoryDao dao) {
        mCategoryService = service;
        mCategoryDao = dao;
    }

    @Override
    public void request(EtpEvent event) {
        // The event id picks the operation; ids other than 131, 132 and 161 fall through the
        // switch and do nothing.
        switch (event.getEventId()) {
            case 131: {
                CoinCategory category = event.getBody(CoinCategory.class);
                String name = event.getBody(String.class);
                Long color = event.getBody(Long.class);
                // A missing color becomes 0, which the success handler reads as "keep the current
                // color".
                long colorLong = color != null ? color : 0;
                mCategoryService.resetCategory(category.getId().intValue(), colorLong, name)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity -> {
                            // Keeps the description from before the first rename; once
                            // parentDescription is set, later renames leave it alone.
                            if (category.getParentDescription() == null) {
                                category.setParentDescription(category.getDescription());
                            }
                            category.setDescription(name);
                            // Example: 0xFF336699 gives alpha 255 and color 0x336699. A value of 0
                            // or below leaves both fields as they were.
                            if (colorLong > 0) {
                                // bits above 24 hold the alpha, the lower 24 bits the RGB color
                                category.setAlpha((int) (colorLong >> 24));
                                category.setColor((int) (colorLong & 0xFFFFFFL));
                            }
                            // The row is marked with status 0 and written back with save, which
                            // updates the row when its key is set.
                            category.setStatus(0);
                            category.setParentId(category.getParentId());
                            mCategoryDao.save(category);
                            success(event);
                        }, e -> fail(event, ResultHelper.parseErrorResult(e).getMessage()));
                break;
            }
            case 132: {
                CoinCategory category = event.getBody(CoinCategory.class);
                mCategoryService.deleteResetCategory(category.getId().intValue())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity -> {
                            // The server answers with the full category list. The table is cleared
                            // and refilled in one transactional insert, so local rows match that
                            // list exactly.
                            List<CoinCategory> list = entity.getData().getList();
                            mCategoryDao.deleteAll();
                            mCategoryDao.insertInTx(list);
                            // The map is cleared and refilled from a sorted table query rather
                            // than from the response, so entries are put in Sort, then Id, order.
                            CoinCategoryManager.mCoinCategories.clear();
                            mCategoryDao.queryBuilder()
                                    .orderAsc(
                                            CoinCategoryDao.Properties.Sort,
                                            CoinCategoryDao.Properties.Id
                                    )
                                    .list()
                                    .forEach(coinCategory -> CoinCategoryManager.mCoinCategories.put(coinCategory.getId(), coinCategory));
                            success(event);
                        }, e -> fail(event, ResultHelper.parseErrorResult(e).getMessage()));
                break;
            }
            // This is the same table and map refresh as event 132, run after the top call; here
            // the Long id is passed as is, while 132 passes it as an int.
            case 161: {
                CoinCategory category = event.getBody(CoinCategory.class);
                mCategoryService.toTopCategory(category.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity -> {
                            List<CoinCategory> list = entity.getData().getList();
                            mCategoryDao.deleteAll();
                            mCategoryDao.insertInTx(list);
                            CoinCategoryManager.mCoinCategories.clear();
                            mCategoryDao.queryBuilder()
                                    .orderAsc(
                                            CoinCategoryDao.Properties.Sort,
                                            CoinCategoryDao.Properties.Id
                                    )
                                    .list()
                                    .forEach(coinCategory -> CoinCategoryManager.mCoinCategories.put(coinCategory.getId(), coinCategory));
                            success(event);
                        }, e -> fail(event, ResultHelper.parseErrorResult(e).getMessage()));
            }
        }
    }
}
