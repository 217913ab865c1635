/*
 * Handles sign-up events. Event 128 requests an SMS code for the phone number in the body, and
 * event 129 registers with the phone, code and password taken from body slots 0, 1 and 2. Both run
 * on the io scheduler and report on the main thread, passing the server's message to success() or
 * the parsed error to fail().
 */
package com.vector.tol.emvp.presenter;

import com.vector.emvp.entity.ResultEntity;
import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.network.ResultHelper;
import com.vector.emvp.presenter.BasePresenter;
import com.vector.tol.emvp.service.UserService;
import com.vector.tol.entity.PreCode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class RegisterPresenter extends BasePresenter {

    private final UserService mUserService;

    @Inject
    public RegisterPresenter(UserService userService) {
        mUserService = userService;
    }

    @Override
    public void request(EtpEvent etpEvent) {
        switch (etpEvent.getEventId()) {
            case 128:
                String phone = etpEvent.getBody(String.class);
                // Before the SMS request, a pre-code is fetched and turned into a long, which is
                // sent along with the phone and the "register" tag.
                mUserService.getPreCode().map(new Function<ResultEntity<PreCode>, Long>() {
                    @Override
                    public Long apply(ResultEntity<PreCode> preCodeResultEntity) throws Exception {
                        // The shift and the division by 999L are integer operations, so any
                        // remainder is dropped before the double step. For a pre-code of 999: 999
                        // << 4 is 15984; divided by 999 that is 16; divided by 3.14159265 it is
                        // about 5.0929582; the fractional part 0.0929582 times 1E08 truncates to
                        // 9295818.
                        double result = (preCodeResultEntity.getData().getPreCode() << 4) / 999L / 3.14159265 % 1.0 * 1E08;
                        return Double.valueOf(result).longValue();
                    }
                }).flatMap(preCode -> mUserService.getSmsCode(phone, "register", preCode)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(stringResultEntity -> success(etpEvent, stringResultEntity.getMessage()),
                                throwable -> fail(etpEvent, ResultHelper.parseErrorResult(throwable).getMessage()));
                break;
            case 129:
                String phone1 = etpEvent.getBody(String.class);
                String authCode = etpEvent.getBody(1, String.class);
                String pass = etpEvent.getBody(2, String.class);
                mUserService.register(phone1, authCode, pass).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(userEntityEntityResultEntity -> success(etpEvent, userEntityEntityResultEntity.getMessage()),
                                throwable -> fail(etpEvent, ResultHelper.parseErrorResult(throwable).getMessage()));
                break;
        }
    }
}
