/*
 * Publishes a circle post with optional images. Event 122 resets the image counter, compresses
 * each image with Luban and uploads it as a multipart "file" part tagged with a running index. It
 * waits for all uploads through toList, and only then calls create with the text and the type id
 * from setTypeId. The chain is subscribed on the io scheduler and reports the created post and
 * message, or the parsed error, on the main thread.
 */
package com.vector.tol.emvp.presenter;

import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.network.ResultHelper;
import com.vector.emvp.presenter.BasePresenter;
import com.vector.tol.app.App;
import com.vector.tol.emvp.service.CircleService;
import com.vector.tol.ui.image.Image;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class CirclePublishPresenter extends BasePresenter {
    /**
     * Next index handed to an upload. It is reset to 1 before each publish, so the first image of
     * a post gets 1.
     */
    int mImageCount = 1;
    private final CircleService mCircleService;
    /**
     * Sent with create; it stays null until setTypeId is called.
     */
    private String mTypeId;

    @Inject
    public CirclePublishPresenter(CircleService service) {
        mCircleService = service;
    }

    public void setTypeId(String typeId) {
        mTypeId = typeId;
    }

    @Override
    public void request(EtpEvent event) {
        switch (event.getEventId()) {
            case 122: {
                List<Image> images = event.getBody(List.class);
                String content = event.getBody(String.class);
                resetImageCount();
                // A single placeholder item lets both paths end in the same flatMap to create.
                // Without images, create runs at once.
                Observable<Object> observable = Observable.just(new Object());
                // After the uploads complete, their results are dropped and one placeholder is
                // passed on, so create runs once rather than once per image.
                if (images != null && images.size() > 0) {
                    // compress and upload every image before the post is created
                    observable = observable
                            .flatMap(object -> Observable
                                    .fromIterable(images)
                                    .map(Image::getPath)
                                    .map(path -> Luban.with(App.sInstance).get(path))
                                    .flatMap(file -> {
                                        // The file here is the one Luban wrote from the image
                                        // path. It is sent with the image/jpg media type.
                                        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
                                        // Example: three images upload with indices 1, 2 and 3, in
                                        // the order getImageCount is called.
                                        return mCircleService.uploadImage(
                                                "circle",
                                                getImageCount(),
                                                MultipartBody.Part.createFormData(
                                                        "file",
                                                        file.getName(),
                                                        requestFile
                                                )
                                        );
                                    })
                                    .toList()
                                    .toObservable()
                                    .flatMap(objects -> Observable.just(new Object()))
                            );
                }
                observable.flatMap(object -> mCircleService.create(content, mTypeId))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity -> {
                            success(event, entity.getData(), entity.getMessage());
                        }, e -> fail(event, ResultHelper.parseErrorResult(e).getMessage()));
                break;
            }
        }
    }

    /**
     * Returns the current index, then increments it.
     */
    private int getImageCount() {
        return mImageCount++;
    }

    private void resetImageCount() {
        mImageCount = 1;
    }
}
