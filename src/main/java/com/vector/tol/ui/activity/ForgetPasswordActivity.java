/*
 * Resets a forgotten password in two round trips through the injected presenter. The send button
 * requests event 128 with the phone number, and the confirm button builds event 130 carrying
 * phone, new password and code. Replies reach response, which closes the progress dialog and
 * toasts the body text, and finishes the activity only after a successful 130. Each click checks
 * its fields before showing the dialog, so an empty field stops at a toast and nothing is sent.
 */
package com.vector.tol.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.vector.emvp.etp.EtpEvent;
import com.vector.tol.R;
import com.vector.tol.app.BaseEmvpActivity;
import com.vector.tol.databinding.ForgetPasswordActivityBinding;
import com.vector.tol.emvp.presenter.ForgetPasswordPresenter;

import javax.inject.Inject;

public class ForgetPasswordActivity extends BaseEmvpActivity<ForgetPasswordActivityBinding> {

    /**
     * Built in onCreate only after mBinding is assigned, because its field initialisers read the
     * binding.
     */
    private ViewHolder mViewHolder;

    @Inject
    ForgetPasswordPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ForgetPasswordActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mViewHolder = new ViewHolder(getWindow().getDecorView());
        // Registers this activity with the presenter before any click can send a request.
        mPresenter.addHandler(this);
    }

    @Override
    public void response(EtpEvent event) {
        switch (event.getEventId()) {
            case 128: { // 发送手机验证码
                hideDialog();
                String body = event.getBody(String.class);
                toast(body);
            }
            break;
            case 130: { // 修改密码
                hideDialog();
                String body = event.getBody(String.class);
                toast(body);
                // On failure the screen stays open with the typed fields intact, so the user can
                // correct them and confirm again.
                if (event.isSuccess()) {
                    finish();
                }
            }
            break;
        }
    }

    /**
     * Inner class so it can reach the outer mBinding, mPresenter, toast and dialog methods;
     * creating it before mBinding is set would throw in the field initialisers.
     */
    class ViewHolder {

        private final TextView mPhoneTxt = mBinding.phoneTxt;
        private final TextView mCodeTxt = mBinding.codeTxt;
        private final TextView mPasswordTxt = mBinding.passwordTxt;

        private ViewHolder(View decorView) {
            mBinding.sendButton.setOnClickListener(v -> onClick(v));
            mBinding.conformButton.setOnClickListener(v -> onClick(v));
        }

        /**
         * Both buttons share this handler and are told apart by view id.
         */
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.send_button: {
                    String value = mPhoneTxt.getText().toString();
                    if (value.isEmpty()) {
                        toast("请输入电话号码");
                        return;
                    } else {
                        showDialog();
                        mPresenter.request(128, value);
                    }
                }
                break;
                case R.id.conform_button: {
                    // Checks run in order phone, code, password, and the first empty one stops the
                    // request with its own prompt.
                    String phone = mPhoneTxt.getText().toString();
                    if (phone.isEmpty()) {
                        toast("请输入电话号码");
                        return;
                    } else {
                        String code = mCodeTxt.getText().toString();
                        if (code.isEmpty()) {
                            toast("请输入验证码");
                            return;
                        } else {
                            String password = mPasswordTxt.getText().toString();
                            if (password.isEmpty()) {
                                toast("请输入密码");
                                return;
                            } else {
                                showDialog();
                                // The phone is the request's main body, and password and code are
                                // added at body indices 1 and 2, which is where whatever reads
                                // event 130 finds them.
                                EtpEvent event = EtpEvent.request(130, phone);
                                event.addBody(1, password);
                                event.addBody(2, code);
                                mPresenter.request(event);
                            }
                        }
                    }
                }
                break;
            }
        }
    }
}
