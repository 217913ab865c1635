/*
 * Leads the user through making or viewing a key in two steps within one screen. Step 1 makes the
 * key, step 2 hands it on, and the save button copies it to the clipboard. mKey holds whichever
 * key is shown, and both the copy and the hand-off read it.
 */
package com.vector.tol.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.vector.tol.app.BaseActivity;
import com.vector.tol.databinding.AesActivityBinding;
import com.vector.tol.display.Display;
import com.vector.tol.manager.UserManager;
import com.vector.tol.util.Aes;
import com.vector.tol.util.ClipboardUtils;

/**
 * Generates an AES-256 key for AesSettingActivity to confirm; with key_bool it shows the key in use.
 */
public class AesActivity extends BaseActivity<AesActivityBinding> {
    /**
     * In generate mode this stays null until step1Button is clicked, and save and step 2 stay
     * hidden until then, so neither can read it unset.
     */
    private String mKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = AesActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.step2.setVisibility(View.GONE);
        // In view mode step 1 is hidden and step 2 is never shown, so only the key and the save
        // button remain and there is no path on to AesSettingActivity.
        if (getIntent().getBooleanExtra("key_bool", false)) {
            mKey = UserManager.sBase64AesKey;
            mBinding.step1.setVisibility(View.GONE);
            mBinding.keyTips.setText("当前使用的秘钥，请妥善保存");
            mBinding.key.setText(mKey);
        } else {
            mBinding.save.setVisibility(View.GONE);
        }
        mBinding.step1Button.setOnClickListener(v -> {
            // Each click makes a fresh key and replaces any earlier one in mKey.
            mKey = Aes.createKey256();
            mBinding.key.setText(mKey);
            mBinding.keyTips.setText("请复制并妥善保存秘钥，秘钥遗失，数据将无法解密");
            mBinding.step1.setVisibility(View.GONE);
            mBinding.step2.setVisibility(View.VISIBLE);
            mBinding.save.setVisibility(View.VISIBLE);
        });
        // The prefix is the one AesSettingActivity strips from a pasted key.
        mBinding.save.setOnClickListener(v -> {
            ClipboardUtils.copyText(mContext, "34枚金币加密秘钥: " + mKey);
            toast("秘钥已复制，请粘贴到安全的地方保存");
        });
        mBinding.step2Button.setOnClickListener(v -> {
            // The key goes along as the extra, and finish() removes this screen, so pressing back
            // from the next screen does not return here.
            Display.startActivityAndType(mContext, AesSettingActivity.class, mKey);
            finish();
        });
    }
}
