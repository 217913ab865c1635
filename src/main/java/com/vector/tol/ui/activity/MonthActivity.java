/*
 * Shows month statistics as a pager of MonthFragment pages and lets the user hide the date and
 * goal content, export the current month to a spreadsheet, or capture it as an image. onCreate
 * builds thirteen pages around the month offset passed in the intent. A fragment lifecycle
 * callback records each page in mFragments by its pager position once the page's view exists. The
 * hide switches live in public static fields and are persisted through DataPool; showMore updates
 * them and tells every recorded page to refresh. EventBus delivers MonthTitle events between
 * onStart and onStop, and the resulting mTitle is reused in captured image titles and file names.
 */
package com.vector.tol.ui.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.vector.emvp.model.DataPool;
import com.vector.tol.R;
import com.vector.tol.app.App;
import com.vector.tol.app.BaseActivity;
import com.vector.tol.app.SystemInfo;
import com.vector.tol.databinding.WeekActivityBinding;
import com.vector.tol.entity.DaysCoin;
import com.vector.tol.entity.MonthTitle;
import com.vector.tol.manager.CoinCategoryManager;
import com.vector.tol.manager.UserManager;
import com.vector.tol.ui.fragment.MonthFragment;
import com.vector.tol.ui.view.DialogBuilder;
import com.vector.tol.ui.view.MonthMoreDialog;
import com.vector.tol.util.CoinExcel;
import com.vector.tol.util.ExternalFileUtils;
import com.vector.ui.adapter.SimpleFragmentAdapter;
import com.vector.util.AndroidUtils;
import com.vector.util.FileUtils;
import com.vector.util.View2BitmapUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 月统计
 */
public class MonthActivity extends BaseActivity<WeekActivityBinding> implements View.OnClickListener {

    //是否隐藏日期
    public static boolean isHideDate;
    //是否隐藏目标
    public static boolean isHideGoal;


    /**
     * Maps pager position to its MonthFragment, filled only when a page's view is created, so
     * pages whose view has not been created yet are absent.
     */
    private Map<Integer, Fragment> mFragments;
    private ViewPager mViewPager;
    /**
     * Month offset of the page shown first, taken from the key_id extra, 0 when the extra is
     * absent; the pages hold consecutive offsets around it.
     */
    private int mOffset;
    /**
     * Set from the latest MonthTitle event; also used as the suffix of the captured image's title
     * text and file name.
     */
    private String mTitle;
    /**
     * Pixel height of R.dimen.title, added to the page's content height when sizing the captured
     * bitmap.
     */
    private int mTitleHeight;

    private SimpleFragmentAdapter mFragmentAdapter;

    //more 界面
    private MonthMoreDialog mMonthMoreDialog;
    /**
     * Persists the two hide flags under the keys hide_month_date and hide_month_goal.
     */
    private DataPool mDataPool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = WeekActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Only in landscape, and only when App.sScreenHeight divided by App.sScreenWidth exceeds
        // 1.77, does the window extend into the cutout area (API 28 and up) and hide the system
        // bars in sticky immersive mode.
        if (App.sScreenHeight * 1f / App.sScreenWidth > 1.77 && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
            }
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
            // For user id 1 only, the empty view's width becomes sScreenHeight minus
            // sScreenWidth*16/9 in integer math; e.g. 2400 and 1080 give 2400 - 1920 = 480 px.
            if (UserManager.sUserId == 1) {
                mBinding.empty.getLayoutParams().width = App.sScreenHeight - App.sScreenWidth * 16 / 9;
            }
        }
        mDataPool = new DataPool(mContext);
        // Flags are restored before any page is created, and default to false when never saved.
        isHideDate = mDataPool.getBoolean("hide_month_date", false);
        isHideGoal = mDataPool.getBoolean("hide_month_goal", false);
        mViewPager = mBinding.viewPager;
        mOffset = getIntent().getIntExtra("key_id", 0);
        mBinding.title.setText("月统计");
        mBinding.backButton.setOnClickListener((v) -> getOnBackPressedDispatcher().onBackPressed());
        mBinding.moreButton.setOnClickListener(this::showMore);
        mFragments = new HashMap<>();
        // Registered non-recursively, so only fragments directly under this activity's
        // FragmentManager are recorded; the key is the index argument, and a re-created view
        // overwrites the same key.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                super.onFragmentViewCreated(fm, f, v, savedInstanceState);
                if (f instanceof MonthFragment) {
                    mFragments.put(f.getArguments().getInt("index", 0), f);
                }
            }
        }, false);
        // Pages run from offset end+12 down to end, thirteen in all, and position p holds offset
        // start - p. end is mOffset - 6 clamped at 0, and currItem lands on offset mOffset. E.g.
        // mOffset 10 gives offsets 16..4 with currItem 6; mOffset 2 gives offsets 12..0 with
        // currItem 10.
        List<Fragment> list = new ArrayList<>();
        int end = mOffset - 6;
        int position = 0;
        if (end < 0) {
            end = 0;
        }
        int start = end + 12;
        int currItem = start - mOffset;
        while (start >= end) {
            MonthFragment fragment = new MonthFragment();
            Bundle bundle = new Bundle(1);
            bundle.putInt("offset", start);
            // index equals the pager position and is the key the lifecycle callback uses in
            // mFragments.
            bundle.putInt("index", position);
            fragment.setArguments(bundle);
            list.add(fragment);
            position++;
            start--;
        }
        mFragmentAdapter = new SimpleFragmentAdapter(getSupportFragmentManager(), list);
        mViewPager.setAdapter(mFragmentAdapter);
        mViewPager.setCurrentItem(currItem);
        mTitleHeight = getResources().getDimensionPixelSize(R.dimen.title);
    }

    /**
     * The dialog is built once and reused. Each switch callback sets its static flag, persists it,
     * then calls onCheckedHideContent on every page in mFragments, so pages not yet recorded are
     * not notified.
     */
    private void showMore(View v) {
        if (mMonthMoreDialog == null) {
            mMonthMoreDialog = new MonthMoreDialog(mContext, (isHide) -> {
                isHideDate = isHide;
                mDataPool.putBoolean("hide_month_date", isHide);
                for (Fragment fragment : mFragments.values()) {
                    ((MonthFragment) fragment).onCheckedHideContent();
                }
            }, (isHide) -> {
                isHideGoal = isHide;
                mDataPool.putBoolean("hide_month_goal", isHide);
                for (Fragment fragment : mFragments.values()) {
                    ((MonthFragment) fragment).onCheckedHideContent();
                }
            });
        }
        mMonthMoreDialog.show(v);
    }

    /**
     * Runs on the main thread for each MonthTitle posted while registered; the event's title gets
     * a space and 月统计 appended.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateTitle(MonthTitle monthTitle) {
        mTitle = monthTitle.getTitle() + " 月统计";
        mBinding.title.setText(mTitle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregister in onStop, so title events arrive only while the
        // activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Writes the current page's day coins to an xlsx file named after the user id, publishes it,
     * then offers to open or share it.
     */
    private void exportExcel() {
        showDialog();
        // The map step runs on the io scheduler and its result is handled on the main thread. A
        // RuntimeException with the message "1" marks a page whose data is null or empty; the
        // error branch turns it into a please-wait toast instead of a failure dialog.
        Observable.just(1).map(integer -> {
            int currentItem = mViewPager.getCurrentItem();
            List<DaysCoin> daysCoin = ((MonthFragment) mFragments.get(currentItem)).getDaysCoin();
            if (daysCoin == null || daysCoin.isEmpty()) {
                throw new RuntimeException("1");
            }
            // A directory that cannot be created aborts the export with a message that the error
            // branch shows in the failure dialog.
            boolean createResult = com.blankj.utilcode.util.FileUtils.createOrExistsDir(SystemInfo.COIN_FILE_PATH);
            if (!createResult) {
                throw new RuntimeException("无法创建目录，请检查授权");
            }
            String fileName = "第" + UserManager.sUserId + "位用户的34枚金币.xlsx";
            String filePath = SystemInfo.COIN_FILE_PATH + "/" + fileName;
            CoinExcel.coin2Excel(CoinCategoryManager.mCoinCategories, daysCoin, null, null, null, null, filePath);
            return filePath;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(filePath -> {
                    hideDialog();
                    String fileName = "第" + UserManager.sUserId + "位用户的34枚金币.xlsx";
                    // On API 29 and up, a Downloads entry under Download/tol_coin/ is inserted and
                    // the file is copied into it; the saved toast appears only if the insert
                    // returned a URI. Below 29, a media scan broadcast is sent for the file's
                    // path.
                    if (Build.VERSION.SDK_INT >= 29) {
                        ContentResolver contentResolver = getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(MediaStore.Downloads.RELATIVE_PATH, "Download/" + "tol_coin" + "/");
                        contentValues.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
                        contentValues.put(MediaStore.Downloads.MIME_TYPE, "application/vnd.ms-excel");
                        Uri uris = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues);
                        if (uris != null) {
                            FileUtils.copyUri(this, filePath, uris);
                            toast("已经保存到：Download目录");
                        }
                    } else {
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
                        toast("已经保存到：" + filePath);
                    }
                    // Menu index 0 opens the file and index 1 shares it. Both use a FileProvider
                    // URI for filePath under SystemInfo.sFileProvider, not the MediaStore copy.
                    DialogBuilder.showListMenu(mContext, new String[]{"打开(我的文件>文档可查看)", "立即分享(电脑查看有更好效果)"}, (menuIndex) -> {
                        if (menuIndex == 0) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Uri apkUri = FileProvider.getUriForFile(mContext, SystemInfo.sFileProvider, new File(filePath));
                            intent.setDataAndType(apkUri, "application/vnd.ms-excel");
                            startActivity(intent);
                        } else if (menuIndex == 1) {
                            Uri apkUri = FileProvider.getUriForFile(mContext, SystemInfo.sFileProvider, new File(filePath));
                            AndroidUtils.share(mContext, "application/vnd.ms-excel", "34枚金币月统计", "34枚金币月统计", null, apkUri);
                        }
                    });
                }, error -> {
                    hideDialog();
                    String errorMsg = error.getMessage();
                    // Matches the "1" message thrown for an empty page.
                    if ("1".equals(errorMsg)) {
                        toast("内容加载中，请稍后再试");
                    } else {
                        // Any other failure shows its message in a confirm dialog whose action
                        // does nothing.
                        String msg = "\n导出失败，请联系小妹\n" + errorMsg + "\n";
                        DialogBuilder.showConfirm(this, msg, () -> {

                        });
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.circle_button:
            case R.id.share_button:
            // The three capture buttons share one path. The title gets a prefix and the back and
            // more buttons are hidden so they are left out of the bitmap. The current page is
            // asked to scroll to its bottom, and the capture runs 1000 ms later so the scroll has
            // time to take effect.
            case R.id.save_image: {
                mBinding.title.setText("34枚金币月统计" + mTitle);
                mBinding.backButton.setVisibility(View.GONE);
                mBinding.moreButton.setVisibility(View.GONE);
                int currentItem = mViewPager.getCurrentItem();
                MonthFragment currentFragment = (MonthFragment) mFragments.get(currentItem);
                currentFragment.smoothScrollToBottom();
                v.postDelayed(() -> {
                    // Bitmap height is the page's max content height plus the title bar height, so
                    // the whole month fits in one image.
                    int height = currentFragment.getMaxHeight() + mTitleHeight;
                    String fileName = "34枚金币月统计" + mTitle + ".jpg";
                    String filePath = SystemInfo.SAVE_IMAGE_PATH + File.separator;
                    Bitmap allBitmap = View2BitmapUtil.getAllBitmap(mBinding.parentLayout, height);
                    String path = View2BitmapUtil.saveBitmap(this, allBitmap, filePath + fileName);
                    // The bitmap is released once saved; later steps use only the path that
                    // saveBitmap returned.
                    allBitmap.recycle();
                    // Restores the normal title and buttons before the share or save step.
                    mBinding.title.setText(mTitle);
                    mBinding.backButton.setVisibility(View.VISIBLE);
                    mBinding.moreButton.setVisibility(View.VISIBLE);
                    // share_button shares the saved jpg directly, circle_button copies it to
                    // Download and opens CirclePublishActivity with the copy's path in key_1, and
                    // save_image only copies it.
                    if (v.getId() == R.id.share_button) {
                        AndroidUtils.shareImage(mContext, "34枚金币月统计", "34枚金币月统计",
                                null, FileProvider.getUriForFile(mContext, SystemInfo.sFileProvider, new File(path)));
                    } else if (v.getId() == R.id.circle_button) {
                        ExternalFileUtils.requestPermissionAndSaveImageToDownload(mContext, path, fileName, imagePath -> {
                            Intent intent = new Intent(mContext, CirclePublishActivity.class);
                            intent.putExtra("key_1", imagePath);
                            mContext.startActivity(intent);
                        });
                    } else {
                        ExternalFileUtils.requestPermissionAndSaveImageToDownload(mContext, path, fileName, null);
                    }
                }, 1000);
                break;
            }
            case R.id.export_button: {
                exportExcel();
                break;
            }
            default:
                break;
        }
    }
}
