/*
 * Receives WeChat payment callbacks. onCreate and onNewIntent pass the incoming intent to a handle
 * from WXEntryActivity.getWxApi, which calls onResp. Payment results go out on the default
 * EventBus, and the activity always finishes.
 */
package com.vector.tol.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.vector.tol.app.BaseActivity;
import com.vector.tol.event.WXPayEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>
 * 跳转界面
 * </p>
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        IWXAPI wxapi = WXEntryActivity.getWxApi(this, "YOUR_WX_APP_ID");

        wxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        IWXAPI wxapi = WXEntryActivity.getWxApi(this, "YOUR_WX_APP_ID");

        wxapi.handleIntent(intent, this);
    }

    //接受微信的响应的结果
    @Override
    public void onResp(BaseResp baseResp) {
        // Payment responses are posted whatever their errCode, so subscribers must check it for
        // success, failure or cancel; other response types post nothing.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WXPayEvent wxPayEvent = new WXPayEvent();

            wxPayEvent.setErrCode(baseResp.errCode);
            wxPayEvent.setErrStr(baseResp.errStr);

            EventBus.getDefault().post(wxPayEvent);
        }

        finish();
    }

    public void onReq(BaseReq req) {
    }

}
