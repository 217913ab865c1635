package com.vector.tol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;


import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.vector.emvp.model.DataPool;
import com.vector.tol.app.App;
import com.vector.tol.constant.NetworkConfig;
import com.vector.tol.constant.Platform;
import com.vector.tol.greendao.DBManager;
import com.vector.tol.manager.UserManager;
import com.vector.tol.ui.activity.AboutActivity;
import com.vector.tol.ui.activity.AgentWebViewActivity;
import com.vector.tol.ui.activity.ForgetPasswordActivity;
import com.vector.tol.ui.activity.HomeActivity;
import com.vector.tol.ui.activity.LoginActivity;
import com.vector.tol.ui.activity.PayActivity;
import com.vector.tol.ui.activity.ProfileActivity;
import com.vector.tol.ui.activity.RegisterActivity;
import com.vector.tol.ui.activity.SettingActivity;
import com.vector.tol.ui.image.Image;
import com.vector.tol.ui.image.ImageSelectorActivity;
import com.vector.tol.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Account jobs: agreement, login, WeChat login, register, forgotten password, web pages, settings, about, profile. */
public class AccountJobsTest extends AppTest {

    private static final String REFUSED = "需同意用户协议与隐私政策才能获取服务";

    @Test
    public void agreementGatesLoginRegisterAndItsLinks() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        TextView content = agreement.findViewById(R.id.content);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        assertWebPage(login, NetworkConfig.getPrivacyAgreement(), "《34枚金币》隐私政策");
        agreement.findViewById(R.id.refuse).performClick();
        login.findViewById(R.id.checkbox).performClick();
        assertFalse(((android.widget.CheckBox) login.findViewById(R.id.checkbox)).isChecked());
        assertTrue(ShadowDialog.getLatestDialog() != agreement && ShadowDialog.getLatestDialog().isShowing());
        login.findViewById(R.id.login_button).performClick();
        login.findViewById(R.id.wx_login).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.register_button).performClick();
        RegisterActivity register = follow(login, RegisterActivity.class);
        ((EditText) register.findViewById(R.id.phone_txt)).setText("13900000010");
        register.findViewById(R.id.send_button).performClick();
        assertEquals(REFUSED, ShadowToast.getTextOfLatestToast());
        assertNull(sServer.lastSmsCode("13900000010"));
    }

    @Test
    public void loginWithPasswordStoresUserAndOpensHome() {
        sServer.addAccount("13900000001", "secret01");
        LoginActivity login = agreedLogin();
        ((EditText) login.findViewById(R.id.phone_txt)).setText("13900000001");
        ((EditText) login.findViewById(R.id.password_txt)).setText("wrong");
        login.findViewById(R.id.login_button).performClick();
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        ((EditText) login.findViewById(R.id.password_txt)).setText("secret01");
        login.findViewById(R.id.login_button).performClick();
        waitFor(login::isFinishing);
        follow(login, HomeActivity.class);
        assertEquals("用户0001", UserManager.sInstance.getUser().getNickname());
        assertTrue(UserManager.sInstance.isLogin());
        assertTrue(DBManager.getDaoSession(App.sInstance).getCoinCategoryDao().count() > 0);
        DataPool pool = new DataPool(App.sInstance);
        assertEquals(UserManager.sUserId + ",", pool.getString("user_id_list"));
        // agreed once: the next login screen asks no more
        int dialogs = ShadowDialog.getShownDialogs().size();
        launch(LoginActivity.class, new Intent());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void weChatLoginBindsThroughTheMiniProgram() throws Exception {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        login.findViewById(R.id.checkbox).performClick();
        login.findViewById(R.id.wx_login).performClick();
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // From here on this device has WeChat, which answers the sign-in with a code.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(login.getPackageManager()).installPackage(weChat);
        weChatAnswers("wx-13900000003");
        // the unknown WeChat account is bound in the mini-program; back in the app it logs in
        waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("loading") == null);
        controller.pause().resume();
        waitFor(login::isFinishing);
        HomeActivity home = follow(login, HomeActivity.class);
        assertEquals("微信用户", UserManager.sInstance.getUser().getNickname());
        // a WeChat login also records the paid modules: Me offers membership, whose page links the VIP terms
        home.findViewById(R.id.tab_me).performClick();
        assertTrue(home.findViewById(R.id.pay_button).isShown());
        home.findViewById(R.id.pay_button).performClick();
        PayActivity pay = follow(home, PayActivity.class);
        pay.findViewById(R.id.vip).performClick();
        assertWebPage(pay, NetworkConfig.VIP, "34枚金币会员服务协议");

        // signing in again with the now bound WeChat account logs straight in
        long userId = UserManager.sUserId;
        controller.destroy();
        LoginActivity again = launch(LoginActivity.class, new Intent());
        again.findViewById(R.id.checkbox).performClick();
        weChatAnswers("wx-13900000003");
        waitFor(again::isFinishing);
        follow(again, HomeActivity.class);
        assertEquals(userId, UserManager.sUserId);
    }

    /** WeChat hands its sign-in answer (an auth code) to the app's WXEntryActivity, as WeChat's SDK sends it. */
    private static void weChatAnswers(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = "com.vector.tol";
        args.token = "com.tencent.mm.openapi.token";
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(App.sInstance, args);
        WXEntryActivity entry = launch(WXEntryActivity.class,
                shadowOf(App.sInstance).getNextStartedActivity().putExtra("wx_token_key", args.token));
        assertTrue(entry.isFinishing());
    }

    @Test
    public void registerWithSmsCodeThenLogIn() {
        LoginActivity login = agreedLogin();
        login.findViewById(R.id.register_button).performClick();
        RegisterActivity register = follow(login, RegisterActivity.class);
        register.findViewById(R.id.checkbox).performClick();
        ((EditText) register.findViewById(R.id.phone_txt)).setText("13900000004");
        register.findViewById(R.id.send_button).performClick();
        waitFor(() -> sServer.lastSmsCode("13900000004") != null && ShadowToast.shownToastCount() == 1);
        ((EditText) register.findViewById(R.id.password_txt)).setText("secret04");
        ((EditText) register.findViewById(R.id.code_txt)).setText("000000");
        register.findViewById(R.id.register_button).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) register.findViewById(R.id.code_txt)).setText(sServer.lastSmsCode("13900000004"));
        register.findViewById(R.id.register_button).performClick();
        waitFor(register::isFinishing);
        login("13900000004", "secret04");
        assertEquals("用户0004", UserManager.sNickname);
    }

    @Test
    public void forgottenPasswordIsResetByCode() {
        sServer.addAccount("13900000005", "old05");
        LoginActivity login = agreedLogin();
        login.findViewById(R.id.forget_button).performClick();
        ForgetPasswordActivity forget = follow(login, ForgetPasswordActivity.class);
        ((EditText) forget.findViewById(R.id.phone_txt)).setText("13900000005");
        forget.findViewById(R.id.send_button).performClick();
        waitFor(() -> sServer.lastSmsCode("13900000005") != null && ShadowToast.shownToastCount() == 1);
        ((EditText) forget.findViewById(R.id.password_txt)).setText("new05");
        ((EditText) forget.findViewById(R.id.code_txt)).setText("000000");
        forget.findViewById(R.id.conform_button).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) forget.findViewById(R.id.code_txt)).setText(sServer.lastSmsCode("13900000005"));
        forget.findViewById(R.id.conform_button).performClick();
        waitFor(forget::isFinishing);
        login("13900000005", "new05");
    }

    @Test
    public void webPagesAndContactsFromMe() {
        HomeActivity home = login("13900000007", "secret07");
        home.findViewById(R.id.tab_me).performClick();
        home.findViewById(R.id.message_button).performClick();
        assertWebPage(home, NetworkConfig.GUIDES, "《34枚金币》使用教程");
        home.findViewById(R.id.user_agreement).performClick();
        assertWebPage(home, NetworkConfig.getUserAgreement(), "《34枚金币》用户协议");
        home.findViewById(R.id.icp).performClick();
        assertEquals(Platform.icp(), clip());
        assertEquals("https://beian.miit.gov.cn", shadowOf(home).getNextStartedActivity().getDataString());
        home.findViewById(R.id.service_button).performClick();
        assertEquals("service_example", clip());
        assertEquals("客服微信号已复制，可以粘贴查询", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsStoreChoicesLogOutAndDeleteAccount() {
        HomeActivity home = login("13900000008", "secret08");
        home.findViewById(R.id.tab_me).performClick();
        home.findViewById(R.id.setting_button).performClick();
        SettingActivity setting = follow(home, SettingActivity.class);
        setting.findViewById(R.id.floating_update).performClick();
        setting.findViewById(R.id.notification_update).performClick();
        setting.findViewById(R.id.five).performClick();
        DataPool pool = new DataPool(App.sInstance);
        assertFalse(pool.getBoolean("can_show_floating", true));
        assertEquals(-1, pool.getInt("can_show_notify_type"));
        assertEquals(5, pool.getInt("min_minute" + UserManager.sUserId));
        setting.findViewById(R.id.check_update).performClick();
        waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        setting.findViewById(R.id.logout_button).performClick();
        confirm();
        waitFor(setting::isFinishing);
        assertFalse(UserManager.sInstance.isLogin());
        follow(setting, LoginActivity.class);

        home = login("13900000008", "secret08");
        home.findViewById(R.id.tab_me).performClick();
        home.findViewById(R.id.setting_button).performClick();
        SettingActivity again = follow(home, SettingActivity.class);
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.five)).isChecked());
        again.findViewById(R.id.destroy_button).performClick();
        confirm();
        waitFor(again::isFinishing);
        LoginActivity login = follow(again, LoginActivity.class);
        ((EditText) login.findViewById(R.id.phone_txt)).setText("13900000008");
        ((EditText) login.findViewById(R.id.password_txt)).setText("secret08");
        login.findViewById(R.id.checkbox).performClick();
        login.findViewById(R.id.login_button).performClick();
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aboutShowsVersionAndLinks() {
        HomeActivity home = login("13900000009", "secret09");
        home.findViewById(R.id.tab_me).performClick();
        home.findViewById(R.id.about_button).performClick();
        AboutActivity about = follow(home, AboutActivity.class);
        assertEquals(BuildConfig.APP_CN_NAME + " v" + BuildConfig.VERSION_NAME, ((TextView) about.findViewById(R.id.version)).getText().toString());
        about.findViewById(R.id.help).performClick();
        assertWebPage(about, NetworkConfig.GUIDES, "《34枚金币》使用教程");
        about.findViewById(R.id.privacy_agreement).performClick();
        assertWebPage(about, NetworkConfig.getPrivacyAgreement(), "《34枚金币》隐私政策");
        about.findViewById(R.id.score).performClick();
        assertEquals("market://details?id=com.vector.tol", shadowOf(about).getNextStartedActivity().getDataString());
    }

    @Test
    public void profileEditsShowInMe() throws Exception {
        login("13900000006", "secret06");
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.tab_me).performClick();
        home.get().findViewById(R.id.user_button).performClick();
        ProfileActivity profile = follow(home.get(), ProfileActivity.class);
        edit(profile, R.id.nick_name_button, "  ");
        waitFor(() -> true);
        assertEquals("用户0006", text(profile, R.id.nick_name));
        edit(profile, R.id.nick_name_button, "小明");
        waitFor(() -> "小明".equals(text(profile, R.id.nick_name)));
        edit(profile, R.id.sex_button, "猫");
        assertEquals("只支持男或女", ShadowToast.getTextOfLatestToast());
        edit(profile, R.id.year_button, "1990");
        waitFor(() -> "1990".equals(text(profile, R.id.year)));

        profile.findViewById(R.id.avatar).performClick();
        Intent selector = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectorActivity.class.getName(), selector.getComponent().getClassName());
        File png = new File(profile.getExternalFilesDir(null), "me.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Image> picked = new ArrayList<>();
        picked.add(new Image(png.getPath(), "me.png", 0, 0));
        shadowOf(profile).receiveResult(selector, Activity.RESULT_OK,
                new Intent().putExtra("key_selected_image", picked));
        waitFor(() -> UserManager.sInstance.getUser().getAvatar() != null);
        assertTrue(UserManager.sInstance.getUser().getAvatar().startsWith("/img/"));

        profile.finish();
        home.pause().resume();
        assertEquals("小明", text(home.get(), R.id.nick_name));
        assertEquals(1990, (int) UserManager.sInstance.getUser().getBirthday());
    }

    /** The login screen with the agreement accepted and its checkbox ticked. */
    private static LoginActivity agreedLogin() {
        LoginActivity login = launch(LoginActivity.class, new Intent());
        ShadowDialog.getLatestDialog().findViewById(R.id.agree).performClick();
        login.findViewById(R.id.checkbox).performClick();
        return login;
    }

    private static void assertWebPage(Activity from, String url, String title) {
        AgentWebViewActivity page = follow(from, AgentWebViewActivity.class);
        assertEquals(title, text(page, R.id.title));
        WebView web = findWebView(page.findViewById(R.id.web_view_container));
        // the agreement links carry a cache-busting time after '?'
        assertEquals(url.split("\\?")[0], shadowOf(web).getLastLoadedUrl().split("\\?")[0]);
    }

    private static WebView findWebView(android.view.View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void edit(ProfileActivity profile, int button, String value) {
        profile.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.content_text)).setText(value);
        dialog.findViewById(R.id.conform_button).performClick();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
