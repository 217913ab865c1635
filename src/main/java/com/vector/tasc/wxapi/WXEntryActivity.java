/*
 * Handles WeChat SDK callbacks for login and also hosts the shared helpers that build the SDK API
 * and start a payment. The SDK delivers results as intents to this activity; handleIntent turns
 * them into onReq or onResp calls. onResp posts the login code on EventBus for the rest of the app
 * and then closes the activity.
 */
package com.vector.tasc.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vector.tol.app.BaseActivity;
import com.vector.tol.entity.WxCodeEvent;
import com.vector.tol.entity.WxPayInfo;

import org.greenrobot.eventbus.EventBus;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    public static IWXAPI getWxApi(Context context, String appId) {
        // The false argument turns off the SDK's signature check. The API is registered with the
        // app id only when the id is non-empty; otherwise the unregistered API is returned.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, appId, false);

        if (appId != null && !appId.isEmpty()) {
            wxApi.registerApp(appId);
        }

        return wxApi;
    }

    public static boolean requestWechatPay(Activity context, WxPayInfo wxPayInfo) {
        PayReq request = new PayReq();
        request.appId = wxPayInfo.getAppId();
        request.partnerId = wxPayInfo.getPartnerId();
        request.prepayId= wxPayInfo.getPrepayId();
        // The package value is the fixed string "Sign=WXPay"; every other field is copied from the
        // server-supplied WxPayInfo.
        request.packageValue = "Sign=WXPay";
        request.nonceStr= wxPayInfo.getNonceStr();
        request.timeStamp = wxPayInfo.getTimeStamp();
        request.sign= wxPayInfo.getSign();
        // Returns whether the SDK accepted the request for sending; the payment result arrives
        // later through WXPayEntryActivity.onResp.
        return WXEntryActivity.getWxApi(context, wxPayInfo.getAppId()).sendReq(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWxApi(this, "YOUR_WECHAT_APP_ID").handleIntent(this.getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This makes later getIntent calls return the newest intent instead of the one that
        // created the activity.
        setIntent(intent);
        getWxApi(this, "YOUR_WECHAT_APP_ID").handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Any non-zero error code closes the activity without posting, so subscribers get no event
        // on failure or cancellation.
        if (baseResp.errCode != 0) {
            finish();
            return;
        }
        // Only responses of type 1 are cast to SendAuth.Resp, and only their code is forwarded as
        // a WxCodeEvent; other successful types just close the activity.
        if (baseResp.getType() == 1) {
            String token = ((SendAuth.Resp) baseResp).code;
            EventBus.getDefault().post(new WxCodeEvent(token));
        }
        finish();
    }
}
