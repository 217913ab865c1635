/*
 * Loads one circle post with its comments and handles liking it and commenting on it. Event 1
 * stores the circle id and the passed Circle, then, like event 2, fetches the detail and chains
 * the first comment page after it with flatMap, so one result pairs the fresh circle with its
 * comments. Event 3 loads further pages using the stored max id, event 119 toggles the like on the
 * cached circle, and event 120 posts a comment. Comment lists are wrapped by to() into multi-type
 * items.
 */
package com.vector.tol.emvp.presenter;

import com.vector.emvp.entity.ListData;
import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.network.ResultHelper;
import com.vector.emvp.presenter.BasePresenter;
import com.vector.tol.emvp.service.CircleService;
import com.vector.tol.entity.Circle;
import com.vector.tol.entity.CircleComment;
import com.vector.tol.ui.adapter.entity.CustomMultiItem;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

public class CircleDetailPresenter extends BasePresenter {
    private final CircleService mCircleService;
    /**
     * Set by event 1, and every later event uses it, so event 1 must come first.
     */
    private long mCircleId;
    private long mMaxId;
    /**
     * Cached circle, set by event 1 and replaced by each detail load. Event 119 reads it and
     * updates it in place.
     */
    private Circle mCircle;

    @Inject
    public CircleDetailPresenter(CircleService circleService) {
        mCircleService = circleService;
    }

    @Override
    public void request(EtpEvent event) {
        switch (event.getEventId()) {
            case 1:
                mCircleId = event.getBody(Long.class);
                mCircle = event.getBody(Circle.class);
                // falls through to load the detail and the first page of comments
            case 2:
                mCircleService.detail(mCircleId)
                        .flatMap(entity -> {
                            // The circle is stored before the comments request so the final
                            // success can return it, because only the comments response reaches
                            // subscribe.
                            mCircle = entity.getData();
                            return mCircleService.getComments("circle", mCircleId, 0L);
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity -> {
                            ListData<CircleComment> list = entity.getData();
                            mMaxId = list.getMaxId();
                            // The result holds the circle, the wrapped comment items and the
                            // can-load-more flag, in that order.
                            success(event, new Object[]{mCircle,
                                    to(list.getList()), list.isCanLoadMore()});
                        }, e -> fail(event, ResultHelper.parseErrorResult(e).getMessage()));
                break;
            case 3:
                mCircleService.getComments("circle", mCircleId, mMaxId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity -> {
                            ListData<CircleComment> list = entity.getData();
                            mMaxId = list.getMaxId();
                            success(event, new Object[]{to(list.getList()), list.isCanLoadMore()});
                        }, e -> fail(event, ResultHelper.parseErrorResult(e).getMessage()));
                break;
            case 119:
                // Toggling needs the current like state, so without a cached circle the event is
                // dropped with neither success nor fail.
                if (mCircle == null) {
                    return;
                }
                // Sends the opposite of the cached state, then takes the like flag and the total
                // from the server's answer rather than flipping them locally.
                mCircleService.like("circle", mCircleId, !mCircle.isLike())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity -> {
                            mCircle.setLike(entity.getData().isLike());
                            mCircle.setLikeTotal(entity.getData().getLikeTotal());
                            success(event, mCircle, entity.getMessage());
                        }, e -> fail(event, ResultHelper.parseErrorResult(e).getMessage()));
                break;
            case 120: {
                String comment = event.getBody(String.class);
                Long companyId = event.getBody(Long.class);
                mCircleService.addComment("circle", mCircleId, companyId, comment)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity -> {
                            success(event, entity.getData(), entity.getMessage());
                        }, e -> fail(event, ResultHelper.parseErrorResult(e).getMessage()));
            }
        }
    }

    /**
     * Replies get item type 2 and top-level comments get type 1, in the original order; for
     * example, [comment, reply] becomes items of type 1, then 2.
     */
    private List<CustomMultiItem> to(List<CircleComment> list) {
        return list.stream()
                .map(item -> {
                    if (item.isReply()) {
                        return new CustomMultiItem(item, 2);
                    }
                    return new CustomMultiItem(item, 1);
                })
                .collect(Collectors.toList());
    }
}
