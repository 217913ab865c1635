/*
 * Shows a swipeable pager of weekly statistics pages around a requested week offset, and lets the
 * user save, share or post an image of the visible page. onCreate loads three display flags from
 * DataPool into static fields and builds the WeekFragment pages. As each page's view is created,
 * its fragment is recorded in mFragments. onClick uses that map to reach the visible page for
 * capture, and to push flag changes from the more dialog to every page created so far.
 */
package com.vector.tol.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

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
import com.vector.tol.display.Display;
import com.vector.tol.manager.UserManager;
import com.vector.tol.ui.fragment.WeekFragment;
import com.vector.tol.ui.view.WeekMoreDialog;
import com.vector.tol.util.ExternalFileUtils;
import com.vector.ui.adapter.SimpleFragmentAdapter;
import com.vector.util.AndroidUtils;
import com.vector.util.View2BitmapUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeekActivity extends BaseActivity<WeekActivityBinding> implements View.OnClickListener {
    private ViewPager mViewPager;
    private View mMoreButton;
    private View mBackButton;
    private TextView mTitle;
    private int mTitleHeight;
    private View mParentLayout;
    private WeekMoreDialog mWeekMoreDialog;
    private int mOffset;
    private DataPool mDataPool;

    /**
     * Keyed by page position (the "index" argument). Pages whose view has not been created yet are
     * absent, and a recreated view overwrites the earlier entry.
     */
    private Map<Integer, Fragment> mFragments;

    /**
     * Static, so every instance shares these values and they outlive the activity. onCreate
     * reloads them from DataPool, and the more-dialog callbacks update and persist them.
     */
    public static boolean isHideTime;
    public static boolean isHideContent;
    public static boolean isHideGoal;
    private SimpleFragmentAdapter mFragmentAdapter;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mBinding = WeekActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The landscape full-screen setup runs only when the height/width ratio exceeds 1.77, just
        // above 16:9, and the device is in landscape.
        if (App.sScreenHeight * 1.0f / App.sScreenWidth > 1.77 && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // On API 28 and later, this lets the window extend into the display cutout on the
                // short edges.
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
            }
            View decorView = getWindow().getDecorView();
            // Sticky immersive mode hides the status and navigation bars; a swipe shows them
            // briefly before they hide again.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            if (UserManager.sUserId == 1) {
                // Only when UserManager.sUserId is 1, the empty view is widened by the excess of
                // sScreenHeight over a 16:9 size of sScreenWidth; for example, 2340 and 1080 give
                // 2340 - 1920 = 420.
                mBinding.empty.getLayoutParams().width = App.sScreenHeight - App.sScreenWidth * 16 / 9;
            }
        }
        mDataPool = new DataPool(mContext);
        // These keys match the ones written by the more-dialog callbacks, so the user's choices
        // carry across launches.
        isHideGoal = mDataPool.getBoolean("hide_week_goal", false);
        isHideContent = mDataPool.getBoolean("hide_week_content", false);
        isHideTime = mDataPool.getBoolean("hide_week_time", false);
        mTitle = mBinding.title;
        mBackButton = mBinding.backButton;
        mMoreButton = mBinding.moreButton;
        mViewPager = mBinding.viewPager;
        mParentLayout = mBinding.parentLayout;
        mBinding.backButton.setOnClickListener(this::onClick);
        mBinding.moreButton.setOnClickListener(this::onClick);
        mTitleHeight = getResources().getDimensionPixelSize(R.dimen.title);


        mOffset = getIntent().getIntExtra("key_id", 0);
        mFragments = new HashMap<>();
        // Registered before the adapter is set, so the pager's pages are reported as they are
        // created. Passing false limits the callbacks to fragments directly managed by this
        // FragmentManager.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                super.onFragmentViewCreated(fm, f, v, savedInstanceState);
                if (f instanceof WeekFragment) {
                    mFragments.put(f.getArguments().getInt("index", 0), f);
                }
            }
        }, false);

        List<Fragment> fragments = new ArrayList<>();
        // Builds a window of 21 pages: start is mOffset - 10 clamped to 0, and end is start + 20.
        // Near offset 0 the window therefore shifts forward instead of shrinking.
        int startOffset = mOffset - 10;
        if (startOffset < 0) {
            startOffset = 0;
        }
        int endOffset = startOffset + 20;
        int index = 0;
        // Pages run from the highest offset down, so page i shows offset endOffset - i, and
        // currentItem selects the page for mOffset. For mOffset 3: start 0, end 20, currentItem
        // 17. For mOffset 15: start 5, end 25, currentItem 10.
        int currentItem = endOffset - mOffset;
        while (endOffset >= startOffset) {
            WeekFragment weekFragment = new WeekFragment();
            Bundle bundle1 = new Bundle(1);
            bundle1.putInt("offset", endOffset);
            // index equals the page position, which the lifecycle callback uses as the mFragments
            // key.
            bundle1.putInt("index", index);
            weekFragment.setArguments(bundle1);
            fragments.add(weekFragment);
            endOffset--;
            index++;
        }

        mFragmentAdapter = new SimpleFragmentAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(mFragmentAdapter);
        mViewPager.setCurrentItem(currentItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.month_button:
                Display.startActivity(mContext, MonthActivity.class);
                break;
            case R.id.goal_button:
                Display.startActivityAndType(mContext, CoinGoalActivity.class, 1);
                break;
            case R.id.share_button:
            case R.id.circle_button:
            case R.id.save_image: {
                int item = mViewPager.getCurrentItem();
                WeekFragment weekFragment = (WeekFragment) mFragments.get(item);
                // The page scrolls to its end first; the capture runs 1000 ms later, after that
                // smooth scroll.
                weekFragment.smoothScrollToBottom();
                view.postDelayed(() -> {
                    // For the capture only, the title is swapped and the back and more buttons are
                    // hidden, so the image carries the share title and no controls. Both are
                    // restored right after saving.
                    mTitle.setText("34枚金币周统计");
                    mBackButton.setVisibility(View.GONE);
                    mMoreButton.setVisibility(View.GONE);
                    // The capture height is the page's full content height plus the R.dimen.title
                    // height, so the bitmap covers the whole page and not just the visible part.
                    int maxHeight = weekFragment.getMaxHeight() + mTitleHeight;
                    String imageName = weekFragment.getImageName();
                    String savePath = SystemInfo.SAVE_IMAGE_PATH + File.separator;
                    Bitmap bitmap = View2BitmapUtil.getAllBitmap(mParentLayout, maxHeight);
                    String imagePath = View2BitmapUtil.saveBitmap(this, bitmap, savePath + imageName);
                    bitmap.recycle();
                    mTitle.setText("周统计");
                    mBackButton.setVisibility(View.VISIBLE);
                    mMoreButton.setVisibility(View.VISIBLE);
                    // view is the clicked button, so its id picks the action. The share button
                    // shares a FileProvider URI. The circle button saves to downloads, then opens
                    // CirclePublishActivity with the returned path under key_1. Otherwise the
                    // image is only saved to downloads.
                    if (view.getId() == R.id.share_button) {
                        AndroidUtils.shareImage(mContext, "34枚金币周统计", "34枚金币周统计", null,
                                FileProvider.getUriForFile(mContext, SystemInfo.sFileProvider, new File(imagePath)));
                    } else if (view.getId() == R.id.circle_button) {
                        ExternalFileUtils.requestPermissionAndSaveImageToDownload(mContext, imagePath, imageName, path -> {
                            Intent intent = new Intent(mContext, CirclePublishActivity.class);
                            intent.putExtra("key_1", path);
                            mContext.startActivity(intent);
                        });
                    } else {
                        ExternalFileUtils.requestPermissionAndSaveImageToDownload(mContext, imagePath, imageName, null);
                    }
                }, 1000);
            }
            break;
            case R.id.more_button:
                // The dialog is built once and reused. Each of its three callbacks stores the new
                // flag, persists it under the key read in onCreate, and notifies every page
                // currently in mFragments.
                if (mWeekMoreDialog == null) {
                    mWeekMoreDialog = new WeekMoreDialog(mContext, hide -> {
                        // hide content
                        isHideContent = hide;
                        mDataPool.putBoolean("hide_week_content", hide);
                        for (Fragment value : mFragments.values()) {
                            WeekFragment weekFragment = (WeekFragment) value;
                            weekFragment.onCheckedHideContent();
                        }
                    }, hide -> {
                        // hide goal
                        isHideGoal = hide;
                        mDataPool.putBoolean("hide_week_goal", hide);
                        for (Fragment value : mFragments.values()) {
                            WeekFragment weekFragment = (WeekFragment) value;
                            weekFragment.onCheckedHideContent();
                        }
                    }, hide -> {
                        // hide time
                        isHideTime = hide;
                        mDataPool.putBoolean("hide_week_time", hide);
                        for (Fragment value : mFragments.values()) {
                            WeekFragment weekFragment = (WeekFragment) value;
                            weekFragment.onCheckedHideTime();
                        }
                    });
                }
                mWeekMoreDialog.show(view);
                break;
        }
    }
}
