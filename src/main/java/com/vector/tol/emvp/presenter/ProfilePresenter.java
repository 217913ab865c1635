/*
 * Edits the signed-in user's profile. Event 123 compresses and uploads a new avatar image, and
 * events 124 to 127 each change one field: nickname, signature, sex or birthday. The server is
 * updated first, on the io scheduler, and only after it succeeds is the locally stored User
 * changed through UserManager and success() reported on the main thread. Any failure in the chain
 * goes to fail() with the message ResultHelper extracts, and the local user is left as it was.
 */
package com.vector.tol.emvp.presenter;

import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.network.ResultHelper;
import com.vector.emvp.presenter.BasePresenter;
import com.vector.tol.app.App;
import com.vector.tol.emvp.service.CircleService;
import com.vector.tol.emvp.service.UserService;
import com.vector.tol.entity.UserEntity;
import com.vector.tol.greendao.model.User;
import com.vector.tol.manager.UserManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;

public class ProfilePresenter extends BasePresenter {

    private final UserService mUserService;
    private final CircleService mCircleService;
    private final UserManager mUserManager;

    @Inject
    public ProfilePresenter(UserService userService, CircleService circleService, UserManager userManager) {
        mUserService = userService;
        mCircleService = circleService;
        mUserManager = userManager;
    }

    @Override
    public void request(EtpEvent etpEvent) {
        switch (etpEvent.getEventId()) {
            case 123:// 头像 返回修改成功
                // The event body is the picked image file. Luban compresses it with the
                // application context, and this runs on the io thread because subscribeOn applies
                // to the whole chain.
                Observable.just(etpEvent.getBody(File.class).getAbsolutePath())
                        // 压缩
                        .map(path -> Luban.with(App.sInstance).get(path))
                        // 上传图片
                        .flatMap(file -> {
                            // The compressed file is sent as a multipart part named "file" with an
                            // image/jpg type, together with the arguments "user" and 1.
                            RequestBody fileRequestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
                            return mCircleService.uploadImage("user", 1, MultipartBody.Part.createFormData("file", file.getName(), fileRequestBody));
                        })
                        // 提交保存
                        .flatMap(fileLocationsResultEntity -> mUserService.updateProfile(1, null, null, null, null))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(userEntityResultEntity -> {
                            // The upload response is not read. The next updateProfile call passes
                            // 1 as its first argument, where update() passes null, and the avatar
                            // from that reply is copied to the local user only when it is
                            // non-null.
                            UserEntity data = userEntityResultEntity.getData();
                            if (data.getAvatar() != null) {
                                User userFromDB = mUserManager.getUser();
                                userFromDB.setAvatar(data.getAvatar());
                                mUserManager.updateUser(userFromDB);
                            }
                            success(etpEvent);
                        }, throwable -> fail(etpEvent, ResultHelper.parseErrorResult(throwable).getMessage()));
                break;
            case 124:// 昵称 返回修改成功
                update(etpEvent, etpEvent.getBody(String.class), null, null, null);
                break;
            case 125:// 签名 返回修改成功
                update(etpEvent, null, etpEvent.getBody(String.class), null, null);
                break;
            case 126:// 性别 返回修改成功
                update(etpEvent, null, null, etpEvent.getBody(Integer.class), null);
                break;
            case 127:// 生日 返回修改成功
                update(etpEvent, null, null, null, etpEvent.getBody(Integer.class));
                break;
        }
    }

    /**
     * Sends the server only the non-null argument, then copies the same non-null values into the
     * stored User and saves it; the reply body is not used. Each caller passes exactly one value,
     * for example event 125 sends only the signature.
     */
    private void update(EtpEvent etpEvent, String nickname, String sign, Integer sex, Integer birthday) {
        mUserService.updateProfile(null, nickname, sign, sex, birthday)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(userEntityResultEntity -> {
                    User userFromDB = mUserManager.getUser();
                    if (nickname != null) {
                        userFromDB.setNickname(nickname);
                    }
                    if (sign != null) {
                        userFromDB.setSign(sign);
                    }
                    if (sex != null) {
                        userFromDB.setSex(sex);
                    }
                    if (birthday != null) {
                        userFromDB.setBirthday(birthday);
                    }
                    mUserManager.updateUser(userFromDB);
                    success(etpEvent);
                }, throwable -> fail(etpEvent, ResultHelper.parseErrorResult(throwable).getMessage()));
    }
}
