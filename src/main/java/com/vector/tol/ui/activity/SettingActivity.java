package com.vector.tol.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import com.vector.emvp.model.DataPool;
import com.vector.emvp.network.ResultHelper;
import com.vector.emvp.network.SystemDownloader;
import com.vector.tol.BuildConfig;
import com.vector.tol.R;
import com.vector.tol.app.BaseActivity;
import com.vector.tol.databinding.SettingActivityBinding;
import com.vector.tol.emvp.model.AppModel;
import com.vector.tol.emvp.service.UserService;
import com.vector.tol.entity.VersionInfo;
import com.vector.tol.event.LogoutCompletedEvent;
import com.vector.tol.manager.UserManager;
import com.vector.tol.ui.floating.FloatingGoalRunningViewHolder;
import com.vector.tol.ui.view.ApkUpdateTipsDialog;
import com.vector.tol.ui.view.DialogBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Settings screen with the floating view and notification switches, the per-user minimum minutes,
 * the update check, account deletion and logout.
 */
public class SettingActivity extends BaseActivity<SettingActivityBinding> {
    @Inject
    UserManager mUserManager;
    @Inject
    UserService mUserService;
    @Inject
    DataPool mDataPool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = SettingActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.appVersion.setText("v" + BuildConfig.VERSION_NAME);

        // The default is true, so the floating view counts as enabled until the user turns it off.
        mBinding.floatingSwitch.setChecked(mDataPool.getBoolean("can_show_floating", true));
        mBinding.floatingSwitch.setOnCheckedChangeListener((v, checked) -> {
            mDataPool.putBoolean("can_show_floating", checked);
            // The choice is stored before the permission screen opens. It stays stored even if the
            // permission is then refused.
            if (checked && !Settings.canDrawOverlays(this)) {
                startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
            }
            FloatingGoalRunningViewHolder.updateFloating(mContext, checked);
        });
        // Tapping the row toggles the switch, which runs the switch listener above.
        mBinding.floatingUpdate.setOnClickListener(v -> mBinding.floatingSwitch.toggle());

        // -1 means refused, as CallSystem2Activity reads it.
        mBinding.notificationSwitch.setChecked(mDataPool.getInt("can_show_notify_type") != -1);
        mBinding.notificationSwitch.setOnCheckedChangeListener((v, checked) -> {
            // Turning the switch on always stores 1, whatever type was stored before.
            mDataPool.putInt("can_show_notify_type", checked ? 1 : -1);
            if (checked) {
                FloatingGoalRunningViewHolder.showNotify(true, mContext);
            } else {
                FloatingGoalRunningViewHolder.hideNotify(mContext);
            }
        });
        mBinding.notificationUpdate.setOnClickListener(v -> mBinding.notificationSwitch.toggle());

        // The key includes the current user id, so each account keeps its own value. Any stored
        // value other than 5, 10 or 30, including an unset one, shows as 1.
        String minuteKey = "min_minute" + UserManager.sUserId;
        switch (mDataPool.getInt(minuteKey)) {
            case 5:
                mBinding.five.setChecked(true);
                break;
            case 10:
                mBinding.ten.setChecked(true);
                break;
            case 30:
                mBinding.thirty.setChecked(true);
                break;
            default:
                mBinding.one.setChecked(true);
                break;
        }
        // Any other radio id stores 1, which matches the default branch above.
        mBinding.timeRadioGroup.setOnCheckedChangeListener((group, id) ->
                mDataPool.putInt(minuteKey, id == R.id.five ? 5 : id == R.id.ten ? 10 : id == R.id.thirty ? 30 : 1));

        mBinding.checkUpdate.setOnClickListener(v -> checkUpdate());
        // Deletion needs a confirmation. On success it takes the same logout path. On failure the
        // progress dialog closes and the parsed server message is shown.
        mBinding.destroyButton.setOnClickListener(v -> DialogBuilder.showConfirm(mContext,
                "\n注销后账号及数据将被删除且无法恢复，确定注销吗？\n", () -> {
                    showDialog();
                    mUserService.destroyUser()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(res -> {
                                hideDialog();
                                logout();
                            }, e -> {
                                hideDialog();
                                toast(ResultHelper.parseErrorResult(e).getMessage());
                            });
                }));
        mBinding.logoutButton.setOnClickListener(v -> DialogBuilder.showConfirm(mContext, "\n确定退出登录吗？\n", this::logout));
    }

    /**
     * Asks the server for the latest version and offers it only when its version code is strictly
     * above BuildConfig.VERSION_CODE.
     */
    private void checkUpdate() {
        showDialog();
        mUserService.checkUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    hideDialog();
                    VersionInfo info = res.getData();
                    // Missing data counts as up to date, the same as an equal or lower version
                    // code.
                    if (info == null || info.getVersion() <= BuildConfig.VERSION_CODE) {
                        toast("已是最新版本");
                        return;
                    }
                    new ApkUpdateTipsDialog(mContext, "发现新版本 v" + info.getVersionName(), info.getContent(), v -> {
                        SystemDownloader downloader = new SystemDownloader(mContext);
                        AppModel appModel = new AppModel();
                        switch (v.getId()) {
                            case R.id.download:
                                // While the stored download id reports status 1, only a toast is
                                // shown, so repeated taps do not queue a second download.
                                if (downloader.getDownloadStatus(appModel.getAPKDownloadId()) == 1) {
                                    toast("正在下载中");
                                    break;
                                }
                                // The returned id is stored so the next tap can check its status.
                                // The file goes under Downloads as APP_NAME_versionName.apk; for
                                // example, versionName 2.1 gives <APP_NAME>_2.1.apk.
                                appModel.setAPKDownloadId(downloader.download(info.getUrl(),
                                        Environment.DIRECTORY_DOWNLOADS + "/" + BuildConfig.APP_NAME + "_" + info.getVersionName() + ".apk",
                                        "application/vnd.android.package-archive"));
                                toast("开始下载，可在通知栏查看进度");
                                break;
                            case R.id.to_view:
                                downloader.openView();
                                break;
                            case R.id.fail_tips:
                                // Opens the download URL with whatever app handles it, apart from
                                // the system downloader.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(info.getUrl())));
                                break;
                        }
                    }).show();
                }, e -> {
                    hideDialog();
                    toast(ResultHelper.parseErrorResult(e).getMessage());
                });
    }

    private void logout() {
        // Removed first: resetUser reloads the static key from DataPool.
        mDataPool.remove("key_base64_aes_key");
        // Passing nulls clears the logged-in user after the key has been removed.
        mUserManager.resetUser(null, null);
        EventBus.getDefault().post(new LogoutCompletedEvent(LogoutCompletedEvent.LOGOUT));
        Intent intent = new Intent(mContext, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK drops every activity in the task, so Back from login
        // cannot reach a logged-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
