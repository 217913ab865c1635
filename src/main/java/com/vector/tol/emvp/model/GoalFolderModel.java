/*
 * Reads and writes GoalFolder rows through greenDAO and caches query results per parent id. There
 * are two caches, one for each sort order, and both hold their lists only through WeakReference. A
 * list can therefore vanish once no caller keeps it, and it is then reloaded from the database.
 * The caches belong to one user at a time: a read for another user id clears them first, and every
 * write method clears them afterwards.
 */
package com.vector.tol.emvp.model;

import androidx.collection.LongSparseArray;

import com.vector.tol.greendao.gen.GoalFolderDao;
import com.vector.tol.greendao.model.GoalFolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class GoalFolderModel {

    private final GoalFolderDao mGoalFolderDao;

    /**
     * Holds lists from getUserFolderList, keyed by parent id.
     */
    private final LongSparseArray<WeakReference<List<GoalFolder>>> mGoalFolders;

    /**
     * Holds lists from getList, sorted by name and keyed by parent id.
     */
    private final LongSparseArray<WeakReference<List<GoalFolder>>> mGoalFolderNameLists;

    /**
     * The user whose lists the caches hold. It starts at 0, so the first read for any other id
     * clears the still-empty caches.
     */
    private long mUserId;

    @Inject
    public GoalFolderModel(GoalFolderDao goalFolderDao) {
        mGoalFolderDao = goalFolderDao;
        mGoalFolders = new LongSparseArray<>();
        mGoalFolderNameLists = new LongSparseArray<>();
    }

    /**
     * Counts every folder row of the user with a COUNT query; the updated argument takes no part
     * in it.
     */
    public long countByUserIdUpdated(long userId, long updated) {
        return mGoalFolderDao.queryBuilder().where(GoalFolderDao.Properties.UserId.eq(userId)).count();
    }

    public void deleteAll(long userId) {
        List<GoalFolder> list = mGoalFolderDao.queryBuilder()
                .where(GoalFolderDao.Properties.UserId.eq(userId))
                .list();
        mGoalFolderDao.deleteInTx(list);
        clearCache();
    }

    public void insert(List<GoalFolder> list) {
        // Deletes rows with the same keys first, so the inserts that follow do not clash with
        // existing primary keys. The two steps run in separate transactions.
        mGoalFolderDao.deleteInTx(list);
        mGoalFolderDao.insertInTx(list);
        clearCache();
    }

    public List<GoalFolder> getUserFolderList(long userId, long parentId) {
        if (userId != mUserId) {
            clearCache();
            mUserId = userId;
        }
        // The cached list is the same instance that earlier callers received, so a caller that
        // changes it also changes what later callers get.
        List<GoalFolder> list = getCacheList(mGoalFolders, parentId);
        if (list != null) {
            return list;
        }
        // Drops rows whose id is 0 or below and sorts by id, while getList sorts by name. Each
        // method keeps its own cache, so neither returns the other's list.
        list = mGoalFolderDao
                .queryBuilder()
                .where(GoalFolderDao.Properties.ParentId.eq(parentId),
                        GoalFolderDao.Properties.UserId.eq(userId)
                        , GoalFolderDao.Properties.Id.gt(0)
                )
                .orderAsc(GoalFolderDao.Properties.Id)
                .list();
        // An empty result is cached too, so repeated reads of an empty parent skip the query while
        // that list stays reachable.
        if (list == null) {
            list = new ArrayList<>();
        }
        updateCacheList(mGoalFolders, parentId, list);
        return list;
    }

    public List<GoalFolder> getList(long userId, long parentId) {
        if (userId != mUserId) {
            clearCache();
            mUserId = userId;
        }
        List<GoalFolder> list = getCacheList(mGoalFolderNameLists, parentId);
        if (list != null) {
            return list;
        }
        list = mGoalFolderDao
                .queryBuilder()
                .where(GoalFolderDao.Properties.ParentId.eq(parentId),
                        GoalFolderDao.Properties.UserId.eq(userId)
                )
                .orderAsc(GoalFolderDao.Properties.Name)
                .list();
        if (list == null) {
            list = new ArrayList<>();
        }
        updateCacheList(mGoalFolderNameLists, parentId, list);
        return list;
    }

    private List<GoalFolder> getCacheList(LongSparseArray<WeakReference<List<GoalFolder>>> cache,
                                          long parentId) {
        WeakReference<List<GoalFolder>> ref = cache.get(parentId);
        // A missing entry and a collected list both yield null, which sends the caller back to the
        // database.
        if (ref != null) {
            return ref.get();
        }
        return null;
    }

    private void updateCacheList(LongSparseArray<WeakReference<List<GoalFolder>>> cache,
                                 long parentId, List<GoalFolder> list) {
        cache.put(parentId, new WeakReference<>(list));
    }

    public void clearCache() {
        mGoalFolders.clear();
        mGoalFolderNameLists.clear();
    }

    /**
     * Loads straight from the DAO without consulting the caches.
     */
    public GoalFolder get(long goalFolderId) {
        return mGoalFolderDao.load(goalFolderId);
    }

    public void update(GoalFolder folder) {
        mGoalFolderDao.update(folder);
        clearCache();
    }

    public void delete(long goalFolderId) {
        mGoalFolderDao.deleteByKey(goalFolderId);
        clearCache();
    }
}
