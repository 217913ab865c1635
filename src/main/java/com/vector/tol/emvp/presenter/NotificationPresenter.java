/*
 * Loads the notification list from CircleService in pages and keeps the cursor returned by the
 * last response. Events 1 and 2 fetch the first page from Long.MAX_VALUE, and event 3 fetches the
 * next page from the stored cursor. Results arrive on the main thread together with the server's
 * can-load-more flag.
 */
package com.vector.tol.emvp.presenter;

import com.vector.emvp.entity.ListData;
import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.network.ResultHelper;
import com.vector.emvp.presenter.BasePresenter;
import com.vector.tol.emvp.service.CircleService;
import com.vector.tol.entity.Notification;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class NotificationPresenter extends BasePresenter {
    private final CircleService mCircleService;
    /**
     * Cursor from the latest response; it is 0 until the first load succeeds.
     */
    private long mMaxId;
    /**
     * Status passed to the service. Once event 2 sets it to 1, it stays 1 for this presenter,
     * including on later 1 and 3 requests.
     */
    private int mStatus = 0;

    @Inject
    public NotificationPresenter(CircleService circleService) {
        this.mCircleService = circleService;
    }

    @Override
    public void request(EtpEvent event) {
        switch (event.getEventId()) {
            case 2: {
                // Falls through to event 1 to reload from the first page with the new status.
                mStatus = 1;
            }
            case 1: {
                mCircleService.getNotification(mStatus,Long.MAX_VALUE).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(notificationListResultEntity -> {
                            ListData<Notification> data = notificationListResultEntity.getData();
                            // Saved so that event 3 continues after this page.
                            mMaxId = data.getMaxId();
                            success(event,data.getList(),data.isCanLoadMore());
                        }, throwable -> {
                            fail(event, ResultHelper.parseErrorResult(throwable).getMessage());
                        });
                break;
            }
            case 3: {
                mCircleService.getNotification(mStatus,mMaxId).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(notificationListResultEntity -> {
                            ListData<Notification> data = notificationListResultEntity.getData();
                            mMaxId = data.getMaxId();
                            success(event,data.getList(),data.isCanLoadMore());
                        }, throwable -> {
                            fail(event, ResultHelper.parseErrorResult(throwable).getMessage());
                        });
                break;
            }
        }
    }
}
