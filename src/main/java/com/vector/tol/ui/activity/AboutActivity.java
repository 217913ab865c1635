/*
 * Fills the about screen with the app name and version and wires three taps: two open web pages in
 * AgentWebViewActivity and one sends the user to the app market page for this package. Nothing is
 * loaded or kept apart from the binding.
 */
package com.vector.tol.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.vector.tol.BuildConfig;
import com.vector.tol.app.BaseActivity;
import com.vector.tol.constant.NetworkConfig;
import com.vector.tol.databinding.AboutActivityBinding;

public class AboutActivity extends BaseActivity<AboutActivityBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before any of its views are touched
        // below.
        mBinding = AboutActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.version.setText(BuildConfig.APP_CN_NAME + " v" + BuildConfig.VERSION_NAME);
        mBinding.privacyAgreement.setOnClickListener(v ->
                AgentWebViewActivity.start(mContext, NetworkConfig.getPrivacyAgreement(), "《34枚金币》隐私政策"));
        mBinding.help.setOnClickListener(v ->
                AgentWebViewActivity.start(mContext, NetworkConfig.GUIDES, "《34枚金币》使用教程"));
        mBinding.score.setOnClickListener(v -> {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                toast("没有找到应用市场");
            }
        });
    }
}
