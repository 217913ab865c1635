/*
 * Handles the password-reset flow against the remote UserService. Event 128 fetches a value from
 * the server, reduces it to a number and asks for an SMS code for the given phone with purpose
 * "forget". Event 130 sends phone, new password and SMS code to reset the password. Both run their
 * network work on the io scheduler and report the server message, or the parsed error message, on
 * the main thread.
 */
package com.vector.tol.emvp.presenter;

import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.network.ResultHelper;
import com.vector.emvp.presenter.BasePresenter;
import com.vector.tol.emvp.service.UserService;
import com.vector.tol.entity.PreCode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ForgetPasswordPresenter extends BasePresenter {

    private final UserService mUserService;

    @Inject
    public ForgetPasswordPresenter(UserService userService) {
        mUserService = userService;
    }

    @Override
    public void request(EtpEvent event) {
        switch (event.getEventId()) {
            case 128: {
                // The phone number is the first body value; the later flatMap captures it.
                String phone = event.getBody(String.class);
                mUserService.getPreCode().map(entity -> {
                    PreCode preCode = entity.getData();
                    //取小数部分乘以1亿，保留 8位小数
                    long s = (long) ((((preCode.getPreCode()) << 4) / 999L / 3.14159265 % 1) * 100000000);
                    return s;
                }).flatMap(pre -> mUserService.getSmsCode(phone, "forget", pre))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity -> success(event, entity.getMessage()),
                                e -> fail(event, ResultHelper.parseErrorResult(e).getMessage()));
            }
            break;
            case 130: {
                String phone = event.getBody(String.class);
                // Password and SMS code sit at body positions 1 and 2 after the phone.
                String password = event.getBody(1, String.class);
                String smsCode = event.getBody(2, String.class);
                mUserService.forgetPassword(phone, password, smsCode).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity -> success(event, entity.getMessage()),
                                e -> fail(event, ResultHelper.parseErrorResult(e).getMessage()));
            }
            break;
        }
    }
}
