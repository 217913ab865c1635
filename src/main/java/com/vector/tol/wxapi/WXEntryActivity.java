/*
 * Connects the app to the WeChat SDK. Static helpers build a registered IWXAPI and send payment
 * requests. The activity receives the intent WeChat returns: onCreate and onNewIntent pass it to
 * handleIntent, which calls onResp on this handler. A successful login response is posted as a
 * WxCodeEvent on the default EventBus, and the activity finishes in every case.
 */
package com.vector.tol.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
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

/**
 * <p>
 * 微信入口活动
 * </p>
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Creates the SDK handle; registerApp is skipped for a null or empty appId, so that handle is
     * returned unregistered.
     */
    public static IWXAPI getWxApi(Context context, String appId) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, appId, false);

        if (appId != null && !appId.isEmpty()) wxApi.registerApp(appId);

        return wxApi;
    }

    /**
     * Copies the payment fields onto a PayReq and returns sendReq's result, so false means the
     * request was not dispatched.
     */
    public static boolean requestWechatPay(Activity activity, WxPayInfo payInfo) {
        PayReq request = new PayReq();

        request.appId = payInfo.getAppId();
        request.partnerId = payInfo.getPartnerId();
        request.prepayId = payInfo.getPrepayId();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = payInfo.getNonceStr();
        request.timeStamp = payInfo.getTimeStamp();
        request.sign = payInfo.getSign();

        IWXAPI iwxapi = getWxApi(activity, payInfo.getAppId());

        return iwxapi.sendReq(request);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IWXAPI api = getWxApi(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this callback instead of the intent that
        // first started the activity.
        setIntent(intent);
        IWXAPI api = getWxApi(this, "YOUR_WX_APP_ID");

        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // An error or cancel code finishes without posting anything, so subscribers hear nothing
        // on failure.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK) {
            finish();
            return;
        }

        // Only auth responses carry a code; other successful types just reach finish.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            String code = ((SendAuth.Resp) resp).code;

            EventBus.getDefault().post(new WxCodeEvent(code));
        }

        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }
}
