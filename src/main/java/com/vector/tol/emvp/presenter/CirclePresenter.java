/*
 * Lists circle posts of one type with cursor paging, fetches badge counts and reports a post.
 * setType should run before any list event, since mType is sent with each list request. Events 1
 * and 2 load the first page with Long.MAX_VALUE as the cursor, and event 3 continues from the max
 * id of the previous response. Event 121 returns the badge data, and event 118 files a report and
 * returns the server message.
 */
package com.vector.tol.emvp.presenter;

import com.vector.emvp.entity.ListData;
import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.network.ResultHelper;
import com.vector.emvp.presenter.BasePresenter;
import com.vector.tol.constant.Platform;
import com.vector.tol.emvp.service.CircleService;
import com.vector.tol.entity.Circle;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class CirclePresenter extends BasePresenter {
    private final CircleService mCircleService;
    /**
     * Cursor from the last list response, overwritten on each success and read only by event 3.
     */
    private long mMaxId;
    private String mType;

    @Inject
    public CirclePresenter(CircleService circleService) {
        mCircleService = circleService;
    }

    /**
     * A null type falls back to "circle" when Platform.isCoins() is true and to "tasc" otherwise;
     * any other value is kept as given.
     */
    public void setType(String type) {
        mType = type;
        if (mType == null) {
            mType = Platform.isCoins() ? "circle" : "tasc";
        }
    }

    @Override
    public void request(EtpEvent event) {
        switch (event.getEventId()) {
            case 121:
                mCircleService.countBadges()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity -> {
                            success(event, entity.getData());
                        }, e -> fail(event, ResultHelper.parseErrorResult(e).getMessage()));
                break;
            case 1:
            case 2:
                // Long.MAX_VALUE as the cursor starts paging from the largest possible value, so
                // the first page is requested again.
                mCircleService.list(mType, Long.MAX_VALUE)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity -> {
                            ListData<Circle> list = entity.getData();
                            mMaxId = list.getMaxId();
                            success(event, new Object[]{list.getList(), list.isCanLoadMore()});
                        }, e -> fail(event, ResultHelper.parseErrorResult(e).getMessage()));

                break;
            case 3:
                mCircleService.list(mType, mMaxId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity -> {
                            ListData<Circle> list = entity.getData();
                            mMaxId = list.getMaxId();
                            success(event, new Object[]{list.getList(), list.isCanLoadMore()});
                        }, e -> fail(event, ResultHelper.parseErrorResult(e).getMessage()));
                break;
            case 118:
                // The body holds the circle, the reason as the first string and the optional text
                // as the string at index 1.
                Circle circle = event.getBody(Circle.class);
                String reason = event.getBody(String.class);
                String content = event.getBody(1, String.class);
                // Empty text is sent as null rather than as an empty string. The report always
                // uses the "circle" type, not mType.
                if (content.isEmpty()) {
                    content = null;
                }
                mCircleService.report("circle", circle.getId(), reason, content)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity -> {
                            success(event, entity.getMessage());
                        }, e -> fail(event, ResultHelper.parseErrorResult(e).getMessage()));
                break;
        }
    }
}
