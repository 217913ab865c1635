/*
 * Shows a swipeable day-by-day pager of coin pages around a start date, keeps a header with that
 * page's date and weekday in step with the selection, and routes toolbar and dialog clicks either
 * to the page in view or to other screens. onInit reads four hide flags from DataPool, builds nine
 * CoinFragment pages and opens on the start date. Pages are reached through mFragments, which the
 * child lifecycle callback fills by index only once a page's view exists, so a lookup for a page
 * not yet created gives null. The calendar dialog and the more dialog are built on first use and
 * then reused.
 */
package com.vector.tol.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.haibin.calendarview.Calendar;
import com.vector.emvp.model.DataPool;
import com.vector.tol.R;
import com.vector.tol.app.BaseFragment;
import com.vector.tol.app.SystemInfo;
import com.vector.tol.databinding.CoinsFragmentBinding;
import com.vector.tol.display.Display;
import com.vector.tol.ui.activity.CirclePublishActivity;
import com.vector.tol.ui.activity.CoinActivity;
import com.vector.tol.ui.activity.CoinGoalActivity;
import com.vector.tol.ui.activity.CoinParserActivity;
import com.vector.tol.ui.activity.CoinSearchActivity;
import com.vector.tol.ui.activity.GoalCoinActivity;
import com.vector.tol.ui.activity.GoalTop3Activity;
import com.vector.tol.ui.activity.HomeActivity;
import com.vector.tol.ui.activity.MonthActivity;
import com.vector.tol.ui.activity.WeekActivity;
import com.vector.tol.ui.view.CoinCalendarViewDialog;
import com.vector.tol.ui.view.CoinsMoreDialog;
import com.vector.tol.ui.view.DialogBuilder;
import com.vector.tol.util.ExternalFileUtils;
import com.vector.ui.adapter.SimpleFragmentAdapter;
import com.vector.util.AndroidUtils;
import com.vector.util.TimeUtils;
import com.vector.util.View2BitmapUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoinsFragment extends BaseFragment<CoinsFragmentBinding> implements View.OnClickListener, HomeActivity.FragmentIndexGetter {

    /**
     * Static, so one set of values is shared by every instance; each onInit reloads them from the
     * DataPool keys hide_content, hide_goal, hide_summary and hide_category, defaulting to false.
     */
    public static boolean isHideContent;
    public static boolean isHideGoal;
    public static boolean isHideSummary;
    public static boolean isHideCategory;

    private TextView mTime;
    private TextView mTimeWeek;
    private ViewPager mViewPager;
    private View mTimeContainer;
    private SimpleFragmentAdapter mFragmentAdapter;
    /**
     * Keyed by each page's "index" argument, which equals its pager position, so
     * mViewPager.getCurrentItem() can be used directly as the key.
     */
    private Map<Integer, Fragment> mFragments;
    private CoinCalendarViewDialog mCoinCalendarViewDialog;
    private DataPool mDataPool;
    private View mParentLayout;
    /**
     * Added to the page's content height when capturing the screen, so the header area is included
     * in the image.
     */
    private int mTitleHeight;
    private CoinsMoreDialog mCoinsMoreDialog;

    @Override
    protected CoinsFragmentBinding initBinding() {
        return CoinsFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onInit() {
        mDataPool = new DataPool(mContext);
        isHideContent = mDataPool.getBoolean("hide_content", false);
        isHideGoal = mDataPool.getBoolean("hide_goal",false);
        isHideSummary = mDataPool.getBoolean("hide_summary", false);
        isHideCategory = mDataPool.getBoolean("hide_category", false);

        mTime = mBinding.mTime;
        mTimeWeek = mBinding.mTimeWeek;
        mViewPager = mBinding.mViewPager;
        mTimeContainer = mBinding.timeContainer;
        mParentLayout = mBinding.parentLayout;
        mTitleHeight = getResources().getDimensionPixelSize(R.dimen.button_height_tall);

        mBinding.moreButton.setOnClickListener(this);
        mBinding.searchButton.setOnClickListener(this);
        mBinding.timeContainer.setOnClickListener(this);

        // The start date is now unless the arguments carry a "timestamp", which then wins.
        long time = System.currentTimeMillis();
        Bundle data = getArguments();
        if (data != null) {
            time = data.getLong("timestamp", time);
        }

        mFragments = new HashMap<>();
        List<Fragment> fragments = new ArrayList<>();
        // i runs from -6 to 2 while index runs 0 to 8, so with start day D the pages cover D-6 at
        // index 0, D at index 6 and D+2 at index 8; the largest offset, 6 * 86,400,000 ms, still
        // fits in int before it is added to the long time.
        for (int i = -6, index = 0; i < 3; i++, index++) {
            CoinFragment fragment = new CoinFragment();
            Bundle bundle = new Bundle(1);
            bundle.putInt("coinDate", TimeUtils.getYmdInt(time + i * 24 * 60 * 60 * 1000));
            bundle.putInt("index", index);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

        mTime.setText(TimeUtils.getYmd(time));
        mTimeWeek.setText(TimeUtils.getChinaWeek(time));

        mFragmentAdapter = new SimpleFragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(mFragmentAdapter);
        // Position 6 is the page built with i = 0, the start date itself.
        mViewPager.setCurrentItem(6);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // The header is rebuilt from the page's own coinDate rather than from the
                // position; if that page's view has not been created yet it is missing from
                // mFragments and "..." is shown instead.
                CoinFragment fragment = (CoinFragment) mFragments.get(position);
                if (fragment != null) {
                    long coinDate = TimeUtils.getYmdIntToTime(fragment.getCoinDate());
                    mTime.setText(TimeUtils.getYmd(coinDate));
                    mTimeWeek.setText(TimeUtils.getChinaWeek(coinDate));
                } else {
                    mTime.setText("...");
                    mTimeWeek.setText("...");
                }
            }
        });

        // Child fragments are registered by index once their views exist
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {

            // Registering on view creation means a page whose view is recreated simply overwrites
            // its own entry under the same index; entries are never removed here.
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                if (f instanceof CoinFragment) {
                    mFragments.put(((CoinFragment) f).getIndex(), f);
                }
            }
        }, false);
    }

    /**
     * The chosen target decides the action: 0 opens that day's coins, 1 the week statistics and 2
     * the month statistics, with future weeks or months refused by a toast and no navigation.
     */
    private void showCoinCalendarViewDialog() {
        if (mCoinCalendarViewDialog == null) {
            mCoinCalendarViewDialog = new CoinCalendarViewDialog(mContext);
        }

        mCoinCalendarViewDialog.show(coinCalendar -> {
            switch (coinCalendar.getTo()) {
                case 0:
                    int todayDate = TimeUtils.getYmdInt(coinCalendar.getCalendar().getTimeInMillis());
                    Intent intent = new Intent(mContext, CoinActivity.class);
                    intent.putExtra("coinDate", todayDate);
                    startActivity(intent);
                    break;
                case 1:
                    // Both dates are moved back to their Monday, so the difference is a whole
                    // number of weeks; e.g. a date in the week two weeks ago gives 1,209,600,000 /
                    // 604,800,000 = 2, any date in the current week gives 0, and a later week goes
                    // negative.
                    int week = (int) ((TimeUtils.getMonTimestamp(System.currentTimeMillis())
                            - TimeUtils.getMonTimestamp(coinCalendar.getCalendar().getTimeInMillis()))
                            / (7 * (24 * 60 * 60 * 1000)));
                    if (week < 0) {
                        toast("无法查看未来的周统计");
                        return;
                    }
                    Display.startActivityAndId(mContext, WeekActivity.class, week);
                    break;
                case 2:
                    // A negative offset means a month after the current one, which is rejected
                    // just below.
                    int month = TimeUtils.getMonthOffset(coinCalendar.getCalendar().getTimeInMillis());
                    if (month < 0) {
                        toast("无法查看未来的月统计");
                        return;
                    }
                    Display.startActivityAndId(mContext, MonthActivity.class, month);
                    break;
                default: break;
            }
        });
    }

    /**
     * Puts the page in view into select mode; does nothing if that page is not registered yet, and
     * always returns false.
     */
    public boolean toSelectModel(View view) {
        Fragment fragment = mFragments.get(mViewPager.getCurrentItem());
        if (fragment instanceof CoinFragment) {
            ((CoinFragment) fragment).setSelectMode(true);
        }
        return false;
    }

    /**
     * Asks the page in view to copy its coins; skipped if that page is not registered, and always
     * returns false.
     */
    public boolean onLockClick(View view) {
        Fragment fragment = mFragments.get(mViewPager.getCurrentItem());
        if (fragment instanceof CoinFragment) {
            ((CoinFragment) fragment).copyCoins();
        }
        return false;
    }

    /**
     * One listener serves this fragment's own buttons and the more dialog, which is given this as
     * its click listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.paste_add_button: {
                Fragment fragment = mFragments.get(mViewPager.getCurrentItem());
                if (fragment instanceof CoinFragment) {
                    ((CoinFragment) fragment).setWaitCoins(true, true);
                    // The parser receives the header text, date followed by weekday, as its
                    // description; the boolean differs between the two paste buttons and is passed
                    // both to the page and to the activity.
                    Display.startActivityAndDesc(mContext, CoinParserActivity.class, mTime.getText().toString() + mTimeWeek.getText(), true);
                }
                break;
            }
            case R.id.paste_button: {
                Fragment fragment = mFragments.get(mViewPager.getCurrentItem());
                if (fragment instanceof CoinFragment) {
                    ((CoinFragment) fragment).setWaitCoins(true, false);
                    Display.startActivityAndDesc(mContext, CoinParserActivity.class, mTime.getText().toString() + mTimeWeek.getText(), false);
                }
                break;
            }
            case R.id.select_button: {
                toSelectModel(view);
                break;
            }
            case R.id.calendar_button:
            case R.id.time_container: {
                showCoinCalendarViewDialog();
                break;
            }
            // The page is scrolled to its end, and after one second the whole parent layout is
            // drawn to a bitmap, saved under SAVE_IMAGE_PATH with a timestamped name, and then
            // handed on according to the button pressed.
            case R.id.circle_button:
            case R.id.save_image:
            case R.id.share_button: {
                int index = mViewPager.getCurrentItem();
                CoinFragment fragment = (CoinFragment) mFragments.get(index);
                fragment.smoothScrollToBottom();

                // Wait for the scroll to finish before capturing the whole page
                view.postDelayed(() -> {
                    // Capture height is the page's full content plus the header, e.g. 3000 px of
                    // content and a 144 px header give 3144 px.
                    int maxHeight = fragment.getMaxHeight() + mTitleHeight;
                    String name = "34枚金币" + System.currentTimeMillis() + ".jpg";
                    String path = SystemInfo.SAVE_IMAGE_PATH + File.separator;
                    Bitmap bitmap = View2BitmapUtil.getAllBitmap(mParentLayout, maxHeight);
                    String savePath = View2BitmapUtil.saveBitmap(mContext, bitmap, path + name);
                    // The bitmap is freed once written, since only the saved file path is used
                    // afterwards.
                    bitmap.recycle();

                    // Share sends a FileProvider URI of the saved file; the circle button copies
                    // the file to Download and opens the publish screen with that copy's path;
                    // save only copies it to Download.
                    if (view.getId() == R.id.share_button) {
                        Uri uri = FileProvider.getUriForFile(mContext, SystemInfo.sFileProvider, new File(savePath));
                        AndroidUtils.shareImage(mContext, "34枚金币周统计", "34枚金币周统计", null, uri);
                    } else if (view.getId() == R.id.circle_button) {
                        ExternalFileUtils.requestPermissionAndSaveImageToDownload(mContext, savePath, name, downloadPath -> {
                            Intent intent = new Intent(mContext, CirclePublishActivity.class);
                            intent.putExtra("key_1", downloadPath);
                            mContext.startActivity(intent);
                        });
                    } else {
                        ExternalFileUtils.requestPermissionAndSaveImageToDownload(mContext, savePath, name, null);
                    }
                }, 1000);

                break;
            }
            case R.id.copy_button: {
                onLockClick(view);
                break;
            }
            case R.id.search_button: {
                Display.startActivity(mContext, CoinSearchActivity.class);
                break;
            }
            case R.id.week_button: {
                Display.startActivity(mContext, WeekActivity.class);
                break;
            }
            case R.id.month_button: {
                Display.startActivity(mContext, MonthActivity.class);
                break;
            }
            case R.id.think_button: {
                Display.startActivityAndType(mContext, GoalCoinActivity.class, 1);
                break;
            }
            case R.id.goal_button: {
                Display.startActivityAndType(mContext, CoinGoalActivity.class, 1);
                break;
            }
            case R.id.top3_button: {
                Display.startActivityAndType(mContext, GoalTop3Activity.class, 1);
                break;
            }
            // After a toggle in the dialog, every registered page is told to refresh its list;
            // pages not yet created are not in the map and are skipped.
            case R.id.more_button: {
                if (mCoinsMoreDialog == null) {
                    mCoinsMoreDialog = new CoinsMoreDialog(mContext, this, (v, checked) -> {
                        for (Fragment m : mFragments.values()) {
                            if (m instanceof CoinFragment) {
                                ((CoinFragment) m).onCheckedHideNotifyDataSetChanged();
                            }
                        }
                    });
                }
                mCoinsMoreDialog.show(view);
                break;
            }
            // The page index is read inside the confirm callback, so the reset applies to the page
            // in view when the user confirms, not when the button was pressed.
            case R.id.reset_button: {
                DialogBuilder.showConfirm(mContext, "确定从服务器下载数据来覆盖本地数据吗？", () -> {
                    int index = mViewPager.getCurrentItem();
                    ((CoinFragment) mFragments.get(index)).resetCoinsToServerData();
                });
                break;
            }
            default: break;
        }
    }

    /**
     * Converts epoch milliseconds in the default time zone to the calendar view's date with a
     * 1-based month, e.g. a java.util.Calendar MONTH of 2 (March) becomes 3; only year, month and
     * day are set.
     */
    private Calendar getCoinCalendar(long timestamp) {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);

        Calendar coinCalendar = new Calendar();
        coinCalendar.setYear(calendar.get(java.util.Calendar.YEAR));
        coinCalendar.setMonth(calendar.get(java.util.Calendar.MONTH) + 1);
        coinCalendar.setDay(calendar.get(java.util.Calendar.DAY_OF_MONTH));
        return coinCalendar;
    }

    /**
     * Reports 0 to HomeActivity through the FragmentIndexGetter interface.
     */
    @Override
    public int getIndex() {
        return 0;
    }
}
