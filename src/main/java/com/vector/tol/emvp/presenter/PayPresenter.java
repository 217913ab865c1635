/*
 * Handles payment screen events by event id. Ids 1 and 2 both load the subsystem list, and id 5
 * creates an order from the UserPayDto in the event body. Each request runs on the RxJava io
 * scheduler and reports back on the Android main thread through success() or fail(), with errors
 * turned into a message by ResultHelper. Any other id is ignored.
 */
package com.vector.tol.emvp.presenter;

import com.vector.emvp.entity.ResultEntity;
import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.network.ResultHelper;
import com.vector.emvp.presenter.BasePresenter;
import com.vector.tol.dto.UserPayDto;
import com.vector.tol.emvp.service.PayService;
import com.vector.tol.entity.SubSystemVo;
import com.vector.tol.entity.SubSystemVos;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class PayPresenter extends BasePresenter {

    private final PayService mPayService;

    @Inject
    public PayPresenter(PayService payService) {
        mPayService = payService;
    }

    @Override
    public void request(EtpEvent etpEvent) {
        switch (etpEvent.getEventId()) {
            case 1:
            case 2:
                Observable<ResultEntity<SubSystemVos>> subSystemList = mPayService.getSubSystemList();
                subSystemList
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        subSystemVosResultEntity -> {
                            // Every returned subsystem is marked checked before delivery, so the
                            // screen starts with all of them selected. A null list is skipped, and
                            // the data object is still delivered.
                            SubSystemVos data = subSystemVosResultEntity.getData();
                            List<SubSystemVo> list = data.getList();
                            if (list != null) {
                                for (SubSystemVo subSystemVo : list) {
                                    subSystemVo.setChecked(true);
                                }
                            }
                            success(etpEvent, data);
                        },
                        throwable -> fail(etpEvent, ResultHelper.parseErrorResult(throwable).getMessage()));
                break;
            case 5:
                UserPayDto userPayDto = etpEvent.getBody(UserPayDto.class);
                // The data of the order response is passed on unchanged as the success body.
                mPayService.createOrder(userPayDto)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        payInfoVoResultEntity ->
                                success(etpEvent, payInfoVoResultEntity.getData()),
                        throwable ->
                                fail(etpEvent, ResultHelper.parseErrorResult(throwable).getMessage()));
                break;
        }
    }
}
