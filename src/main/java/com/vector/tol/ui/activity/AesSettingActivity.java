/*
 * Lets the user set or confirm an AES key. On create it requests event 1, whose reply holds the
 * stored check string and an optional default key. On start, the entered key is trimmed and
 * stripped of a fixed label. It is then matched against the intent key if one was given, turned
 * into a check with AesUtils.encodeCheck, and compared with the stored check. Event 5 is sent with
 * the check and key, after a confirm dialog when no check exists yet. Its reply leads to the home
 * or encryption screen.
 */
package com.vector.tol.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.StringUtils;
import com.vector.emvp.etp.EtpEvent;
import com.vector.tol.R;
import com.vector.tol.app.BaseEmvpActivity;
import com.vector.tol.databinding.AesSettingActivityBinding;
import com.vector.tol.display.Display;
import com.vector.tol.emvp.presenter.AesSettingPresenter;
import com.vector.tol.exception.EncodeException;
import com.vector.tol.ui.view.DialogBuilder;
import com.vector.tol.util.AesUtils;
import com.vector.tol.util.ClipboardUtils;

import javax.inject.Inject;

public class AesSettingActivity extends BaseEmvpActivity<AesSettingActivityBinding> {
    @Inject
    AesSettingPresenter mPresenter;

    /**
     * Check string from event 1. Null or empty means no key is set yet, which sends the start
     * button through the first-time confirm dialog.
     */
    private String mAesEncryptCheck;
    /**
     * Expected key from the intent extra "key_type". When present, the entered key must equal it
     * exactly.
     */
    private String mKey;

    private ViewHolder mViewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = AesSettingActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mKey = getIntent().getStringExtra("key_type");
        mViewHolder = new ViewHolder(getWindow().getDecorView());

        if (mKey != null) {
            // When a key arrives by intent, the clipboard is overwritten with empty text.
            ClipboardUtils.copyText(mContext, "");
        }

        mPresenter.addHandler(this);
        mPresenter.request(1);
    }

    @Override
    public void onBackPressed() {
        // Home is opened only when a check already exists. The back press still goes through super
        // either way.
        if (!StringUtils.isTrimEmpty(mAesEncryptCheck)) {
            Display.startActivity(this, HomeActivity.class);
        }
        super.onBackPressed();
    }

    @Override
    public void response(EtpEvent event) {
        switch (event.getEventId()) {
            case 1:
                mAesEncryptCheck = event.getBody(String.class);

                // 设置默认key
                String key = event.getBody(1, String.class);
                // Only a non-null default key replaces the text field.
                if (key != null) {
                    mViewHolder.mAesKey.setText(key);
                }
                break;
            case 5:
                // Closes the progress dialog opened by showDialog before event 5 was sent.
                hideDialog();
                if (event.isFail()) {
                    toast(event.getBody(String.class));
                } else {
                    Boolean needEncrypt = event.getBody(Boolean.class);
                    // Only an explicit false goes home. True or a missing value leads to
                    // AesEncryptActivity.
                    if (needEncrypt != null && !needEncrypt) {
                        Display.startActivity(this, HomeActivity.class);
                        finish();
                    } else {
                        Display.startActivity(this, AesEncryptActivity.class);
                        finish();
                    }
                }
                break;
        }
    }

    class ViewHolder {
        private final EditText mAesKey;

        public ViewHolder(View docView) {
            mAesKey = mBinding.editText;

            mBinding.start.setOnClickListener(this::onClick);
        }

        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.start) {
                String key = mAesKey.getText().toString().trim();
                // Drops the fixed label prefix, so a pasted labelled key reduces to the bare key.
                if (key.startsWith("34枚金币加密秘钥: ")) {
                    key = key.substring("34枚金币加密秘钥: ".length());
                }

                if (StringUtils.isEmpty(key)) {
                    toast("请输入秘钥");
                    return;
                }

                // Applies only when the intent supplied a key.
                if (mKey != null && !mKey.equals(key)) {
                    toast("秘钥错误，请重新确认");
                    return;
                }

                String check;
                try {
                    // On EncodeException its message is toasted and nothing is sent.
                    check = AesUtils.encodeCheck(key);
                } catch (EncodeException e) {
                    toast(e.getMessage());
                    return;
                }

                // A key whose check differs from the stored one is rejected before any request.
                if (!StringUtils.isEmpty(mAesEncryptCheck) && !check.equals(mAesEncryptCheck)) {
                    toast("秘钥错误，如果秘钥遗失，数据将无法解密");
                    return;
                }

                if (StringUtils.isEmpty(mAesEncryptCheck)) {
                    // key was reassigned above, so it is not effectively final. This copy lets the
                    // lambda capture it.
                    String finalKey = key;
                    DialogBuilder.showConfirm(mContext, "\n请确保已经保存好秘钥，秘钥遗失，数据将无法解密\n", () -> {
                        showDialog();
                        // Event 5 carries the check as its main body and the key in slot 1, with a
                        // boolean appended. The boolean is true on the first-time path and false
                        // on the existing-key path.
                        EtpEvent e = EtpEvent.request(5, check);
                        e.addBody(1, finalKey);
                        e.addBody(true);
                        mPresenter.request(e);
                    });
                } else {
                    showDialog();
                    EtpEvent e = EtpEvent.request(5, check);
                    e.addBody(1, key);
                    e.addBody(false);
                    mPresenter.request(e);
                }
            }
        }

    }
}
