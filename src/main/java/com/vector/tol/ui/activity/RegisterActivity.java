/*
 * Registration screen with a phone field, a code field and a password field. ViewHolder gathers
 * the fields and sends every click to one handler. Both the send-code path and the register path
 * first need the agreement checkbox checked and their fields non-empty, then show the progress
 * dialog and call the presenter. response hides that dialog and shows the returned message for
 * both ids, and it closes the screen only after a successful registration. The remaining buttons
 * open the user agreement or privacy policy page, or copy the ICP filing number and open the
 * lookup page.
 */
package com.vector.tol.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.vector.emvp.etp.EtpEvent;
import com.vector.tol.R;
import com.vector.tol.app.BaseEmvpActivity;
import com.vector.tol.constant.NetworkConfig;
import com.vector.tol.constant.Platform;
import com.vector.tol.databinding.RegisterActivityBinding;
import com.vector.tol.emvp.presenter.RegisterPresenter;
import com.vector.tol.util.ClipboardUtils;

import javax.inject.Inject;

public class RegisterActivity extends BaseEmvpActivity<RegisterActivityBinding> {

    @Inject
    RegisterPresenter mPresenter;
    private ViewHolder mViewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = RegisterActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The holder wires the listeners, so it must be built after mBinding is set; the view
        // passed in is not used.
        mViewHolder = new ViewHolder(getWindow().getDecorView());
        mPresenter.addHandler(this);
    }

    @Override
    public void response(EtpEvent event) {
        switch (event.getEventId()) {
            // The send-code result is only reported, whether it succeeded or failed; the user
            // stays on the screen to enter the code.
            case 128:
                hideDialog();
                toast(event.getBody(String.class));
                break;
            case 129:
                hideDialog();
                toast(event.getBody(String.class));
                // Only a successful registration closes the screen, and a failure keeps the
                // entered values for another try.
                if (event.isSuccess()) {
                    finish();
                }
                break;
            default:
        }
    }

    class ViewHolder {

        private final TextView mPhoneTxt;

        private final TextView mCodeTxt;

        private final TextView mPasswordTxt;

        private ViewHolder(View view) {
            mPhoneTxt = mBinding.phoneTxt;
            mCodeTxt = mBinding.codeTxt;
            mPasswordTxt = mBinding.passwordTxt;
            mBinding.sendButton.setOnClickListener(this::onClick);
            mBinding.registerButton.setOnClickListener(this::onClick);
            mBinding.userAgreement.setOnClickListener(this::onClick);
            mBinding.privacyAgreement.setOnClickListener(this::onClick);
            mBinding.icp.setOnClickListener(this::onClick);
        }

        /**
         * Each request path checks in a fixed order: checkbox, then phone, then code, then
         * password. The first failing check shows its own toast and stops.
         */
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.register_button: {
                    if (!mBinding.checkbox.isChecked()) {
                        toast("需同意用户协议与隐私政策才能获取服务");
                        return;
                    }
                    // Field text is not trimmed, so a value of only spaces passes the empty
                    // checks.
                    String phone = mPhoneTxt.getText().toString();
                    if (phone.isEmpty()) {
                        toast("请输入电话号码");
                        return;
                    }
                    String code = mCodeTxt.getText().toString();
                    if (code.isEmpty()) {
                        toast("请输入验证码");
                        return;
                    }
                    String password = mPasswordTxt.getText().toString();
                    if (password.isEmpty()) {
                        toast("请输入密码");
                        return;
                    }
                    showDialog();
                    // The phone is the request's main body, and the password and code are added
                    // under keys 1 and 2.
                    EtpEvent event = EtpEvent.request(129, phone);
                    event.addBody(1, password);
                    event.addBody(2, code);
                    mPresenter.request(event);
                }
                break;
                case R.id.send_button: {

                    if (!mBinding.checkbox.isChecked()) {
                        toast("需同意用户协议与隐私政策才能获取服务");
                        return;
                    }
                    String phone = mPhoneTxt.getText().toString();
                    if (phone.isEmpty()) {
                        toast("请输入电话号码");
                        return;
                    }
                    // Sending a code needs only the checkbox and the phone; the code and password
                    // fields are not read.
                    showDialog();
                    mPresenter.request(128, phone);
                }
                break;
                case R.id.user_agreement:
                    AgentWebViewActivity.start(mContext, NetworkConfig.getUserAgreement(), "《34枚金币》用户协议");
                    break;
                case R.id.privacy_agreement:
                    AgentWebViewActivity.start(mContext, NetworkConfig.getPrivacyAgreement(), "《34枚金币》隐私政策");
                    break;
                case R.id.icp: {
                    // The ICP number is copied before the browser opens, so the user can paste it
                    // on the lookup page.
                    ClipboardUtils.copyText(mContext, Platform.icp());
                    toast("备案号已复制，可以粘贴查询");
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(NetworkConfig.ICP);
                    intent.setData(uri);
                    startActivity(intent);
                }
                break;
                default:
            }
        }
    }
}
