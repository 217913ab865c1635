/*
 * Runs sign-in: password login and WeChat authorization go to the injected presenter as numbered
 * request events, and its replies come back through response, which opens the home screen, opens
 * encryption setup or sends a further request. onWxLogin takes the code from a WxCodeEvent posted
 * on EventBus. A reply that carries user data launches a WeChat mini program and stores a bind
 * request in mBindRunnable, which onResume runs when the user returns. The agreement checkbox
 * gates both login paths, and mAgree records that the user accepted the agreement dialog.
 */
package com.vector.tol.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.vector.emvp.etp.EtpEvent;
import com.vector.tol.R;
import com.vector.tol.app.App;
import com.vector.tol.app.BaseEmvpActivity;
import com.vector.tol.constant.NetworkConfig;
import com.vector.tol.constant.Platform;
import com.vector.tol.databinding.LoginActivityBinding;
import com.vector.tol.display.Display;
import com.vector.tol.emvp.presenter.LoginPresenter;
import com.vector.tol.entity.UserEntity;
import com.vector.tol.entity.WxCodeEvent;
import com.vector.tol.event.LoginCompletedEvent;
import com.vector.tol.manager.UserManager;
import com.vector.tol.ui.view.AgreementDialog;
import com.vector.tol.util.ClipboardUtils;
import com.vector.tol.util.GoalUtils;
import com.vector.tol.wxapi.WXEntryActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户登录模块
 */
public class LoginActivity extends BaseEmvpActivity<LoginActivityBinding> {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Built in onCreate before showAgreementDialog can run, because the dialog callbacks read its
     * checkbox.
     */
    private ViewHolder mViewHolder;
    @Inject
    LoginPresenter mPresenter;
    /**
     * Set only by the dialog's first callback; while it is false, onCheckedChanged undoes any tick
     * and reopens the dialog.
     */
    private boolean mAgree;
    /**
     * Holds a pending bind request; onResume runs it once and clears it, so it fires on the first
     * return and not on every resume.
     */
    private Runnable mBindRunnable;
    /**
     * The user data from the WeChat-code reply, kept so the pending runnable can read its bind
     * token; the runnable clears it after publishing.
     */
    private UserEntity mUserEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before ViewHolder is built, since its constructor reads the
        // mBinding views.
        mBinding = LoginActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mViewHolder = new ViewHolder(getWindow().getDecorView());
        mPresenter.clearData();
        // Registers this activity with the presenter after its data is cleared.
        mPresenter.addHandler(this);
        mBinding.icp.setText(Platform.icp());
        // Needed for onWxLogin to receive WxCodeEvent; onDestroy unregisters.
        EventBus.getDefault().register(this);

        // Shows the agreement dialog on every create while the presenter's check returns false.
        if (!mPresenter.loginCheck()) {
            showAgreementDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        GoalUtils.reset();
        if (mBindRunnable != null) {
            mBindRunnable.run();
            mBindRunnable = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Sends every clickable view to one onClick switch and also acts as the checkbox listener, but
     * only the dialog's second callback attaches it to the checkbox.
     */
    class ViewHolder implements CompoundButton.OnCheckedChangeListener {

        private final EditText mPhoneText;
        private final EditText mPasswordText;
        private final CheckBox mCheckBox;
        private final View mDevEnvContainer;

        private ViewHolder(View view) {
            mPhoneText = mBinding.phoneTxt;
            mPasswordText = mBinding.passwordTxt;
            mCheckBox = mBinding.checkbox;
            mDevEnvContainer = mBinding.devEnvContainer;

            mBinding.forgetButton.setOnClickListener(this::onClick);
            mBinding.wxLogin.setOnClickListener(this::onClick);
            mBinding.loginButton.setOnClickListener(this::onClick);
            mBinding.checkboxContainer.setOnClickListener(this::onClick);
            mBinding.userAgreement.setOnClickListener(this::onClick);
            mBinding.privacyAgreement.setOnClickListener(this::onClick);
            mBinding.icp.setOnClickListener(this::onClick);
            mBinding.devEnv.setOnClickListener(this::onClick);
            mBinding.prodEnv.setOnClickListener(this::onClick);
            mBinding.serviceButton.setOnClickListener(this::onClick);
            mBinding.registerButton.setOnClickListener(this::onClick);

            mDevEnvContainer.setVisibility(View.GONE);
        }

        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.wx_login:
                    // Both login paths stop with a toast until the agreement box is checked.
                    if (!mCheckBox.isChecked()) {
                        toast("需同意用户协议与隐私政策才能获取服务");
                        return;
                    }

                    IWXAPI api = WXEntryActivity.getWxApi(mContext, WX_APP_ID);
                    if (!api.isWXAppInstalled()) {
                        toast("您的设备未安装微信客户端");
                    } else {
                        SendAuth.Req req = new SendAuth.Req();
                        //授权读取用户信息
                        req.scope = "snsapi_userinfo";
                        //自定义信息
                        req.state = "我是一个随机数，用于防伪";
                        api.sendReq(req);
                    }
                    break;
                case R.id.login_button:
                    if (!mCheckBox.isChecked()) {
                        toast("需同意用户协议与隐私政策才能获取服务");
                        return;
                    }

                    String userName = mPhoneText.getText().toString();
                    String userPass = mPasswordText.getText().toString();
                    // Event 5 carries the phone text as its first value and the password as body
                    // 1, both sent exactly as typed, empty strings included.
                    EtpEvent request = EtpEvent.request(5, userName);
                    request.addBody(1, userPass);
                    mPresenter.request(request);
                    // The progress dialog stays up until response handles the reply.
                    showDialog();
                    break;
                case R.id.register_button:
                    Display.startActivity(mContext, RegisterActivity.class);
                    break;
                case R.id.forget_button:
                    Display.startActivity(mContext, ForgetPasswordActivity.class);
                    break;
                case R.id.user_agreement:
                    AgentWebViewActivity.start(mContext, NetworkConfig.getUserAgreement(), "《34枚金币》用户协议");
                    break;
                case R.id.privacy_agreement:
                    AgentWebViewActivity.start(mContext, NetworkConfig.getPrivacyAgreement(), "《34枚金币》隐私政策");
                    break;
                case R.id.icp:
                    // Copies the ICP number and then opens NetworkConfig.ICP with an ACTION_VIEW
                    // intent.
                    ClipboardUtils.copyText(mContext, Platform.icp());
                    toast("备案号已复制，可以粘贴查询");

                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(NetworkConfig.ICP));
                    startActivity(intent);
                    break;
                case R.id.dev_env:
                    // The dev_env button sends event 4 with true and prod_env with false; response
                    // only shows a restart notice.
                    mPresenter.request(4, true);
                    break;
                case R.id.prod_env:
                    mPresenter.request(4, false);
                    break;
                case R.id.service_button:
                    ClipboardUtils.copyText(mContext, "demo_service");
                    toast("客服微信号已复制，可以粘贴查询");
                    break;
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Until the user agrees, the tick is undone. The listener is detached while unchecking
            // so setChecked(false) does not call back into this method, then it is attached again.
            if (!mAgree) {
                LoginActivity.this.showAgreementDialog();
                mCheckBox.setOnCheckedChangeListener(null);
                mCheckBox.setChecked(false);
                mCheckBox.setOnCheckedChangeListener(this);
            }
        }
    }

    private void showAgreementDialog() {
        // The first callback records agreement, unchecks the box and detaches the listener, so the
        // user's next tick stays. The second callback unchecks the box and attaches the listener,
        // so a tick reopens this dialog.
        AgreementDialog dialog = new AgreementDialog(this,
                () -> {
                    mAgree = true;
                    mViewHolder.mCheckBox.setOnCheckedChangeListener(null);
                    mViewHolder.mCheckBox.setChecked(false);
                },
                () -> {
                    mViewHolder.mCheckBox.setChecked(false);
                    mViewHolder.mCheckBox.setOnCheckedChangeListener(mViewHolder);
                });
        dialog.show();
    }

    @Override
    public void response(EtpEvent event) {
        // Event 4 confirms an environment switch, 6 answers a WeChat code, and 5 and 7 answer
        // password login and the bind request.
        switch (event.getEventId()) {
            case 4:
                toast("切换成功，重启APP后生效");
                break;
            case 6:
                UserEntity rsp = event.getBody(UserEntity.class);
                mUserEntity = rsp;
                if (rsp != null) {
                    hideDialog();
                    IWXAPI api = WXEntryActivity.getWxApi(mContext, WX_APP_ID);
                    if (!api.isWXAppInstalled()) {
                        LoginActivity.this.toast("您的设备未安装微信客户端");
                    } else {
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = rsp.getMpGh(); // 填写该小程序的原始id
                        req.path = rsp.getPath(); // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                        //可选打开的小程序版本类型 0-正式版本, 1-开发版本, 2-体验版本, 默认正式版本
                        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                        api.sendReq(req);
                        // Deferred to onResume, so it runs after the user comes back from the mini
                        // program. It publishes event 7 with the bind token, and the reply lands
                        // in case 7.
                        mBindRunnable = () -> {
                            EtpEvent request = EtpEvent.request(7, mUserEntity.getBindToken());
                            request.publish(mPresenter);
                            mUserEntity = null;
                            showDialog();
                        };
                    }
                    // This break sits inside the null check, so a null body continues into case 5.
                    break;
                }
                // 无用户信息时按普通登录结果处理
            case 5:
            case 7:
                hideDialog();
                toast(event.getBody(String.class));
                // When the call succeeds, LoginCompletedEvent is posted first; then the Boolean
                // body and the stored AES check value choose the next screen.
                if (event.isSuccess()) {
                    EventBus.getDefault().post(new LoginCompletedEvent());
                    boolean logined = event.getBody(Boolean.class);
                    // Example: logined is false and the check value is non-blank, so the user goes
                    // to AesSettingActivity; if logined is true, or the value is blank or only
                    // whitespace, login setup runs and the home screen opens.
                    if (logined || StringUtils.isTrimEmpty(UserManager.sInstance.getUser().getAesEncryptCheck())) {
                        App.sInstance.initLoginAfter();
                        Display.startActivity(this, HomeActivity.class);
                    } else {
                        Display.startActivity(this, AesSettingActivity.class);
                    }

                    // Recorded before finish; onCreate shows the agreement dialog only while
                    // loginCheck returns false.
                    mPresenter.setLoginCheck();

                    finish();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLogin(WxCodeEvent event) {
        EtpEvent request = EtpEvent.request(6, event.getCode());
        mPresenter.request(request);
        showDialog();
    }
}
