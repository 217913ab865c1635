/*
 * Builds the personal-center screen. onInit caches views from the binding, sends every button's
 * click to the single onClick dispatcher, then fills the views from static UserManager state
 * through bindData. onClick mostly opens other activities. For the profile button it also stores
 * bindData in mOnResumeRunnable, so the next onResume reruns it once and the shown profile is
 * refreshed after returning. Both the encryption row's text and its click target depend on whether
 * UserManager.sBase64AesKey is blank.
 */
package com.vector.tol.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.vector.emvp.network.ImageLoader;
import com.vector.tol.R;
import com.vector.tol.app.BaseFragment;
import com.vector.tol.constant.NetworkConfig;
import com.vector.tol.constant.Platform;
import com.vector.tol.databinding.MeFragmentBinding;
import com.vector.tol.display.Display;
import com.vector.tol.manager.UserManager;
import com.vector.tol.ui.activity.AboutActivity;
import com.vector.tol.ui.activity.AesActivity;
import com.vector.tol.ui.activity.AesSettingActivity;
import com.vector.tol.ui.activity.CallSystem2Activity;
import com.vector.tol.ui.activity.CategoryActivity;
import com.vector.tol.ui.activity.HomeActivity;
import com.vector.tol.ui.activity.MonthActivity;
import com.vector.tol.ui.activity.PayActivity;
import com.vector.tol.ui.activity.ProfileActivity;
import com.vector.tol.ui.activity.SettingActivity;
import com.vector.tol.ui.activity.AgentWebViewActivity;
import com.vector.tol.util.ClipboardUtils;

/**
 * 个人中心片段
 */
public class MeFragment extends BaseFragment<MeFragmentBinding> implements HomeActivity.FragmentIndexGetter {
    /**
     * Cached binding views, set once in onInit and then reused by bindData on every refresh.
     */
    private ImageView mAvatar;
    private TextView mNickname;
    private TextView mAesDesc;
    private TextView mSign;
    private View mPayDivider;
    private View mPay;

    @Override
    protected MeFragmentBinding initBinding() {
        return MeFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onInit() {
        super.onInit();

        // 头像
        mAvatar = mBinding.avatar;
        // 昵称
        mNickname = mBinding.nickName;
        // 加密
        mAesDesc = mBinding.aesDesc;
        // 签名
        mSign = mBinding.sign;

        // 支付分割线
        mPayDivider = mBinding.payButtonDivider;
        // 支付
        mPay = mBinding.payButton;
        mBinding.payButton.setOnClickListener(MeFragment.this::onClick);

        // All of these buttons share onClick, which switches on the view id, so a new button needs
        // both a listener here and a matching case there.
        mBinding.messageButton.setOnClickListener(MeFragment.this::onClick);
        mBinding.aboutButton.setOnClickListener(MeFragment.this::onClick);
        mBinding.categoryButton.setOnClickListener(MeFragment.this::onClick);
        mBinding.settingButton.setOnClickListener(MeFragment.this::onClick);
        mBinding.userButton.setOnClickListener(MeFragment.this::onClick);
        mBinding.exportButton.setOnClickListener(MeFragment.this::onClick);
        mBinding.callSystemButton.setOnClickListener(MeFragment.this::onClick);
        mBinding.aesButton.setOnClickListener(MeFragment.this::onClick);
        mBinding.userAgreement.setOnClickListener(MeFragment.this::onClick);
        mBinding.privacyAgreement.setOnClickListener(MeFragment.this::onClick);
        mBinding.icp.setOnClickListener(MeFragment.this::onClick);
        // The same Platform.icp() text is copied to the clipboard when this view is clicked.
        mBinding.icp.setText(Platform.icp());
        mBinding.serviceButton.setOnClickListener(MeFragment.this::onClick);

        // 绑定数据
        bindData();
    }


    /**
     * Reads UserManager state afresh on each call and caches nothing, so it can be rerun later to
     * redraw the current values.
     */
    private void bindData() {
        // 加载头像
        ImageLoader.displayAvatar(mContext, NetworkConfig.getImageUrl(UserManager.sAvatar), mAvatar);

        // 昵称
        mNickname.setText(UserManager.sNickname);
        // 用户ID
        mBinding.userId.setText("用户ID：" + UserManager.sUserId);

        // Any exception from getUser() or getSign() skips the rest of this block, so the sign text
        // and the pay row keep their previous state; the encryption text below is still set.
        try {
            // 个性签名
            String sign = UserManager.sInstance.getUser().getSign();
            mSign.setText(sign);
            // 支付
            if (UserManager.hasPay()) {
                // The button and its divider are always toggled together, and GONE also frees
                // their space, so no stray divider is left when the button is hidden.
                mPay.setVisibility(View.VISIBLE);
                mPayDivider.setVisibility(View.VISIBLE);
            } else {
                mPay.setVisibility(View.GONE);
                mPayDivider.setVisibility(View.GONE);
            }
        } catch (Exception ignore) {
        }

        // isTrimEmpty counts null, empty and whitespace-only keys as no key loaded.
        if (StringUtils.isTrimEmpty(UserManager.sBase64AesKey)) {
            mAesDesc.setText("加密（未加密）");
        } else {
            mAesDesc.setText("加密（AES-256加密保护中）");
        }
    }

    /**
     * One-shot action set by onClick and run by the next onResume, then cleared.
     */
    private Runnable mOnResumeRunnable;

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the action after it runs means later resumes do not rebind until a new action
        // is set.
        if (mOnResumeRunnable != null) {
            mOnResumeRunnable.run();
            mOnResumeRunnable = null;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message_button:
                AgentWebViewActivity.start(mContext, NetworkConfig.GUIDES, "《34枚金币》使用教程");
                break;
            case R.id.category_button:
                Display.startActivity(mContext, CategoryActivity.class);
                break;
            case R.id.about_button:
                Display.startActivity(mContext, AboutActivity.class);
                break;
            case R.id.setting_button:
                Display.startActivity(mContext, SettingActivity.class);
                break;
            case R.id.user_button:
                Display.startActivity(mContext, ProfileActivity.class);
                // 返回时刷新资料
                mOnResumeRunnable = MeFragment.this::bindData;
                break;
            case R.id.pay_button:
                Display.startActivity(mContext, PayActivity.class);
                break;
            case R.id.export_button:
                // 导出数据
                Display.startActivity(mContext, MonthActivity.class);
                break;
            case R.id.call_system_button:
                Display.startActivity(mContext, CallSystem2Activity.class);
                break;
            case R.id.aes_button:
                // With no key loaded and a blank AES encrypt-check value, AesActivity opens; with
                // no key but a check value present, AesSettingActivity opens; with a key loaded,
                // AesActivity opens with the flag true and a toast is shown.
                if (StringUtils.isTrimEmpty(UserManager.sBase64AesKey)) {
                    // 未加载密钥：未设置过加密则去设置，否则去输入密码
                    if (StringUtils.isTrimEmpty(UserManager.sInstance.getUser().getAesEncryptCheck())) {
                        Display.startActivity(mContext, AesActivity.class);
                    } else {
                        Display.startActivity(mContext, AesSettingActivity.class);
                    }
                } else {
                    Display.startActivityAndBool(mContext, AesActivity.class, true);
                    toast("AES-256加密保护中");
                }
                break;
            case R.id.user_agreement:
                AgentWebViewActivity.start(mContext, NetworkConfig.getUserAgreement(), "《34枚金币》用户协议");
                break;
            case R.id.privacy_agreement:
                AgentWebViewActivity.start(mContext, NetworkConfig.getPrivacyAgreement(), "《34枚金币》隐私政策");
                break;
            // Copies the Platform.icp() text first, then opens NetworkConfig.ICP through an
            // ACTION_VIEW intent, using the fragment's own startActivity.
            case R.id.icp:
                ClipboardUtils.copyText(mContext, Platform.icp());
                toast("备案号已复制，可以粘贴查询");
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(NetworkConfig.ICP);
                intent.setData(content_url);
                startActivity(intent);
                break;
            case R.id.service_button:
                // Only copies a fixed string and shows a toast; no screen is opened.
                ClipboardUtils.copyText(mContext, "service_example");
                toast("客服微信号已复制，可以粘贴查询");
                break;
            default:
                break;
        }
    }

    /**
     * Position reported to HomeActivity through FragmentIndexGetter.
     */
    @Override
    public int getIndex() {
        return 4;
    }
}
