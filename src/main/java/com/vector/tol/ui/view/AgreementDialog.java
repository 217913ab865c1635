/*
 * Shows a privacy-consent dialog whose text carries two tappable links, and reports the user's
 * choice through the two callbacks passed in. After inflating its layout it sizes its window to
 * the screen width minus a margin. It puts clickable spans on the bracketed policy titles; each
 * span opens AgentWebViewActivity with a URL from NetworkConfig.
 */
package com.vector.tol.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.vector.tol.R;
import com.vector.tol.app.App;
import com.vector.tol.constant.NetworkConfig;
import com.vector.tol.databinding.AgreementDialogBinding;
import com.vector.tol.ui.activity.AgentWebViewActivity;
import com.vector.util.DimenUtils;

public class AgreementDialog extends Dialog implements View.OnClickListener {
    TextView mContent;
    private AgreementDialogBinding mBinding;
    /**
     * Run when the agree button is tapped, just before the dialog closes.
     */
    private final Runnable mAgreeRunnable;
    /**
     * Run when the refuse button is tapped, just before the dialog closes.
     */
    private final Runnable mRefuseRunnable;

    public AgreementDialog(Context context, Runnable agree, Runnable refuse) {
        super(context, R.style.pretty_dialog);
        this.mAgreeRunnable = agree;
        this.mRefuseRunnable = refuse;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = AgreementDialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initView();
    }

    /**
     * Called from onCreate after setContentView, so the views are already there to look up.
     */
    protected void initView() {
        findViewById(R.id.agree).setOnClickListener(this::onClick);
        findViewById(R.id.refuse).setOnClickListener(this::onClick);

        String text = "我们依据个保法及最新监管要求对《隐私条款》进行了更新，" +
                "且本次更新我们作出了诸多有利于保护用户个人信息的调整，如您希望了解" +
                "我们的隐私条款及用户权利义务，请查阅《隐私条款》及《用户协议》。\n\n" +
                "在您同意《隐私条款》后，我们将进行集成SDK的初始化工作。以保障App正常数据统计和安全风控。\n" +
                "1. 微信SDK\n" +
                "使用目的：根据用户选择，为用户提供第三方账号登录功能\n" +
                "使用场景：在用户每次选择第三方账号登录时使用\n" +
                "第三方名称：深圳市腾讯计算机系统有限公司\n" +
                "收集共享的信息：设备信息（IMEI、IMSI、MAC 地址、AndroidID、OAID）、网络信息、微信账号信息\n" +
                "2. 腾讯Bugly SDK\n" +
                "使用目的：排查崩溃问题,帮助APP提升稳定性\n" +
                "使用场景：APP闪退的时候\n" +
                "第三方名称：深圳市腾讯计算机系统有限公司\n" +
                "收集共享的信息：手机型号、手机品牌、Android系统版本、Android系统API等级、厂商系统版本、CPU架构类型、设备是否root、磁盘空间占用大小、sdcard空间占用大小、内存空间占用大小、网络类型\n\n\n" +
                "为了方便您的查阅，在您同意《隐私条款》后可在APP我的-底部中再行查看相应内容。\n";

        mContent = findViewById(R.id.content);
        mContent = findViewById(R.id.content);
        findViewById(R.id.refuse).setOnClickListener(this);
        findViewById(R.id.agree).setOnClickListener(this);


        // 对整体控件进行设置
        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is App.sScreenWidth less the value DimenUtils.dip2px returns for 60, which
        // leaves a margin at the sides; the height wraps the content.
        params.width = App.sScreenWidth - DimenUtils.dip2px(getContext(), 60);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        // Both titles are 6 characters long, and those lengths become the span end offsets.
        int el = "《隐私条款》".length();
        int eh = "《用户协议》".length();

        // Starting the search at index 25 skips the first 《隐私条款》 at index 15, so the link lands on
        // the one after "请查阅".
        int privacyXiYueStart = text.indexOf("《隐私条款》", 25);
        // Only one 《用户协议》 exists, and starting at 1 finds it.
        int agreementXiYueStart = text.indexOf("《用户协议》", 1);

        // 设置文字
        SpannableString ss = new SpannableString(text);

        // 设置点击超链接
        ClickableSpan clickYinSi = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in opaque blue (52, 111, 182) and underlines it.
                ds.setARGB(255, 52, 111, 182);
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                AgentWebViewActivity.start(getContext(), NetworkConfig.getPrivacyAgreement(), "《34枚金币》隐私政策");
            }

        };

        // SPAN_EXCLUSIVE_EXCLUSIVE covers exactly the 6 title characters, from start to start+6.
        ss.setSpan(clickYinSi, privacyXiYueStart, privacyXiYueStart + el, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickYongHuXieYi = new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setARGB(255, 52, 111, 182);
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                AgentWebViewActivity.start(getContext(), NetworkConfig.getUserAgreement(), "《34枚金币》用户协议");
            }

        };

        ss.setSpan(clickYongHuXieYi, agreementXiYueStart, agreementXiYueStart + eh, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mContent.setText(ss);
        // 需要添加此代码，不然点击超链接，链接文字部分的背景色无法去掉
        mContent.setHighlightColor(0);
        // 点击事件生效
        mContent.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onClick(View v) {
        // Each branch runs its callback before dismiss, so the caller acts while the dialog is
        // still showing; a click on any other view does nothing.
        switch (v.getId()) {
            case R.id.agree:
                mAgreeRunnable.run();
                dismiss();
                break;
            case R.id.refuse:
                mRefuseRunnable.run();
                dismiss();
                break;
        }
    }
}
