/*
 * Pages through the replies to one comment from the circle service. Event 1 stores the comment id
 * and loads the first page, event 2 reloads the first page, and event 3 loads the next page using
 * the max id from the last response. Each success delivers an array holding the reply list and the
 * can-load-more flag, and each failure reports the parsed error message.
 */
package com.vector.tol.emvp.presenter;

import com.vector.emvp.entity.ListData;
import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.network.ResultHelper;
import com.vector.emvp.presenter.BasePresenter;
import com.vector.tol.emvp.service.CircleService;
import com.vector.tol.entity.CircleComment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CircleCommentPresenter extends BasePresenter {
    private final CircleService mCircleService;
    /**
     * Set only by event 1. Events 2 and 3 reuse it, so event 1 must come first or they query id 0.
     */
    private long mCommentId;
    /**
     * Paging cursor from the last response. Event 3 passes it to continue past the items already
     * shown, and every successful response overwrites it.
     */
    private long mMaxId;

    @Inject
    public CircleCommentPresenter(CircleService circleService) {
        mCircleService = circleService;
    }

    @Override
    public void request(EtpEvent event) {
        switch (event.getEventId()) {
            case 1:
                mCommentId = event.getBody(Long.class);
                // falls through to load the first page
            case 2:
                // A cursor of 0 asks for the first page, whatever cursor was stored before.
                mCircleService.getReplyComments(mCommentId, 0L)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity -> {
                            ListData<CircleComment> list = entity.getData();
                            mMaxId = list.getMaxId();
                            success(event, new Object[]{list.getList(), list.isCanLoadMore()});
                        }, e -> fail(event, ResultHelper.parseErrorResult(e).getMessage()));
                break;
            case 3:
                mCircleService.getReplyComments(mCommentId, mMaxId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity -> {
                            ListData<CircleComment> list = entity.getData();
                            mMaxId = list.getMaxId();
                            success(event, new Object[]{list.getList(), list.isCanLoadMore()});
                        }, e -> fail(event, ResultHelper.parseErrorResult(e).getMessage()));
        }
    }
}
