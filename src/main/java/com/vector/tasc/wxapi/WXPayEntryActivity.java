/*
 * Receives payment results from the WeChat SDK and rebroadcasts them on EventBus. It uses the API
 * helper from WXEntryActivity to parse each incoming intent, and it closes the activity after
 * every response.
 */
package com.vector.tasc.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.vector.tol.app.BaseActivity;
import com.vector.tol.event.WXPayEvent;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXEntryActivity.getWxApi(this, "YOUR_WECHAT_APP_ID").handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The new intent is parsed directly. Unlike WXEntryActivity, it does not call setIntent,
        // so getIntent still returns the original intent.
        WXEntryActivity.getWxApi(this, "YOUR_WECHAT_APP_ID").handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {

        // Pay responses are posted whatever their error code, so subscribers must check errCode
        // and errStr themselves. Responses of other types post nothing.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WXPayEvent evt = new WXPayEvent();
            evt.setErrCode(resp.errCode);
            evt.setErrStr(resp.errStr);
            EventBus.getDefault().post(evt);
        }
        WXPayEntryActivity.this.finish();

    }
}
