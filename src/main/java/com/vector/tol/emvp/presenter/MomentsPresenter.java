/*
 * Loads the user's "moment" goals page by page and inserts new ones, answering each EtpEvent
 * through BasePresenter's success and fail. Event 103 inserts synchronously on the calling thread,
 * while events 1, 2 and 3 query GoalModel on an io thread and deliver on the main thread. Paging
 * state lives in mMaxId and orderMaxObject. Each full page advances them, event 2 resets them to
 * start from the top, and 1 and 3 continue from wherever the last page left off.
 */
package com.vector.tol.emvp.presenter;

import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.presenter.BasePresenter;
import com.vector.tol.emvp.model.GoalModel;
import com.vector.tol.greendao.gen.GoalDao;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.manager.UserManager;
import com.vector.tol.ui.adapter.entity.CustomMultiItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.stream.Collectors;

import javax.inject.Inject;

public class MomentsPresenter extends BasePresenter {

    private final GoalDao mGoalDao;
    private final GoalModel mGoalModel;
    private final UserManager mUserManager;
    private final String TYPE = "moment";
    /**
     * Id cursor for the next page; Long.MAX_VALUE means start from the first page.
     */
    private Long mMaxId = Long.MAX_VALUE;
    /**
     * Sort-key cursor matched to mOrderDesc; null means no key has been recorded yet.
     */
    private Object orderMaxObject;
    /**
     * Queries ask for one row more than this to learn whether another page exists.
     */
    private int mPageSize = 100;
    private boolean canLoadMore;
    private String mKeyword;
    private boolean needAll;
    private String mOrderDesc = "created_desc";

    @Inject
    public MomentsPresenter(GoalDao goalDao, GoalModel goalModel, UserManager userManager) {
        mGoalDao = goalDao;
        mGoalModel = goalModel;
        mUserManager = userManager;
    }

    @Override
    public void request(EtpEvent event) {
        switch (event.getEventId()) {
            case 103: {
                String content = event.getBody(String.class);
                long currentTimeMillis = System.currentTimeMillis();
                // A new moment gets no id yet, the current user's id, the body text as content,
                // type TYPE, and the same timestamp passed twice.
                Goal goal = new Goal(null,
                        null,
                        mUserManager.getUserId(),
                        0L,
                        content,
                        null,
                        0,
                        TYPE,
                        currentTimeMillis,
                        currentTimeMillis);

                // insert runs synchronously and returns the row id, which is copied into the goal
                // so the caller receives the stored entity.
                Long insert = mGoalDao.insert(goal);
                goal.setId(insert);
                success(event, goal);
                break;
            }

            // Refresh clears both cursors and falls through to load the first page.
            case 2: {
                mMaxId = Long.MAX_VALUE;
                orderMaxObject = null;
            }
            case 1:
            case 3: {
                getShowDBData(event);
                break;
            }
        }
    }

    private void getShowDBData(EtpEvent event) {
        mGoalModel.getList(mUserManager.getUserId(),
                null,
                mMaxId,
                orderMaxObject,
                mPageSize + 1,
                needAll,
                mOrderDesc,
                TYPE,
                null,
                null,
                null,
                0,
                0).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(goals -> {
                    // With mPageSize 100, getting 101 rows means more exist; 100 or fewer means
                    // this is the last page, and the cursors keep their old values.
                    canLoadMore = goals.size() == mPageSize + 1;
                    if (canLoadMore) {
                        // The cursor comes from the last row that is kept (index 99 of 101), so
                        // the next query resumes right after it.
                        Goal goal = goals.get(mPageSize - 1);

                        mMaxId = goal.getId();
                        // The saved key matches the sort field; an unrecognised order leaves
                        // orderMaxObject unchanged.
                        switch (mOrderDesc) {
                            case "updated_desc":
                                orderMaxObject = goal.getUpdated();
                                break;
                            case "updated_asc":
                                orderMaxObject = goal.getUpdated();
                                break;
                            case "name_asc":
                                orderMaxObject = goal.getName();
                                break;
                            case "name_desc":
                                orderMaxObject = goal.getName();
                                break;
                            case "created_desc":
                                orderMaxObject = goal.getCreated();
                                break;
                            case "created_asc":
                                orderMaxObject = goal.getCreated();
                                break;
                        }
                        // Drops the extra probe row (index 100) so the view gets exactly mPageSize
                        // items.
                        goals.remove(mPageSize);
                    }

                    success(event, goals.stream().map(goal -> new CustomMultiItem(goal, 1)).collect(Collectors.toList()), canLoadMore);
                }, e -> {
                    e.printStackTrace();
                    // Logs the stack trace, then fails the event with the fixed prefix plus the
                    // exception message.
                    fail(event, "获取数据失败: " + e.getMessage());
                });
    }
}
