/*
 * Edits one time record passed in as JSON under the intent extra "key_object", working on mCoin, a
 * copy of the parsed Coin, so the original is left alone until a save succeeds. The user changes
 * start and end times inside the minStartTime to maxEndTime range from the intent, using buttons,
 * vertical drags, a time dialog or a template from the right drawer, and also picks categories, a
 * goal and images. Saving validates mCoin, then either uploads image changes first (request 146,
 * whose response then calls submit) or submits straight away (request 5). All presenter work is
 * started with numbered request ids and answered in response(), which switches on the same ids.
 * The static sCoins and sNeedSync keep the template list after this activity finishes.
 */
package com.vector.tol.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.model.DataPool;
import com.vector.emvp.network.ImageLoader;
import com.vector.tol.R;
import com.vector.tol.app.App;
import com.vector.tol.app.BaseEmvpActivity;
import com.vector.tol.constant.Key;
import com.vector.tol.constant.NetworkConfig;
import com.vector.tol.constant.Type;
import com.vector.tol.databinding.AddTemplateCoinItemBinding;
import com.vector.tol.databinding.CoinImageItemBinding;
import com.vector.tol.databinding.CoinRecordActivityBinding;
import com.vector.tol.display.Display;
import com.vector.tol.emvp.presenter.CoinRecordPresenter;
import com.vector.tol.entity.CoinImages;
import com.vector.tol.event.CoinRecord;
import com.vector.tol.greendao.model.Coin;
import com.vector.tol.greendao.model.CoinCategory;
import com.vector.tol.greendao.model.CoinImage;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.manager.CoinCategoryManager;
import com.vector.tol.manager.UserManager;
import com.vector.tol.ui.adapter.CoinAdapter;
import com.vector.tol.ui.adapter.entity.CustomMultiItem;
import com.vector.tol.ui.image.Image;
import com.vector.tol.ui.view.DialogBuilder;
import com.vector.tol.ui.view.FiveTimeViewHolder;
import com.vector.tol.ui.view.SelectTimeDialog;
import com.vector.tol.util.CoinUtils;
import com.vector.tol.util.GoalUtils;
import com.vector.tol.util.ListUtils;
import com.vector.tol.util.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CoinRecordActivity extends BaseEmvpActivity<CoinRecordActivityBinding> {
    @Inject
    DataPool mDataPool;
    @Inject
    CoinCategoryManager mCoinCategoryManager;
    @Inject
    CoinRecordPresenter mPresenter;
    /**
     * Times are HHMM integers, as the "now" case builds them, so 2400 as a default end covers the
     * whole day; onCreate replaces both bounds with the intent extras.
     */
    private int minStartTime = 0;
    private int maxEndTime = 2400;
    /**
     * Passed to the presenter and stamped on each CoinImage made from freshly uploaded URLs.
     */
    private int coinDate = 0;

    /**
     * Step size in minutes for every time change; onCreate reads a per-user value and turns 0 into
     * 1, so a step never collapses to nothing.
     */
    private int mMinMinute = 1;

    /**
     * mCoin is the working copy the screen edits and saves; mCacheCoin is the parsed record it was
     * copied from.
     */
    private Coin mCoin;
    private Coin mCacheCoin;
    private long mCategoryId = 0;
    private ViewHolder mViewHolder;
    /**
     * Static, so the template list outlives this activity; a later instance binds it at once in
     * TemplateViewHolder and the drawer skips request 134.
     */
    private static List<Coin> sCoins;
    private static boolean sNeedSync;
    private Goal mCoinGoal;
    private List<Long> mCategoryIds;
    private FiveTimeViewHolder mFiveTimeViewHolder;
    /**
     * Local pictures chosen but not yet uploaded; onActivityResult replaces the whole list, and
     * ImageViewHolder removes from it on delete.
     */
    private List<Image> mSelectedImages;
    /**
     * mCoinImages is the image list the record had when opened; mCopyCoinImages is what the user
     * still keeps plus images added after upload. saveImages compares the two to find removed
     * images.
     */
    private List<CoinImage> mCoinImages;
    private List<CoinImage> mCopyCoinImages;
    /**
     * Deferred action run once by onResume, used to pick up the goal chosen in CoinGoalActivity
     * when the user comes back.
     */
    private Runnable mRunnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = CoinRecordActivityBinding.inflate(this.getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The key includes the user id, so each user keeps their own minimum step.
        mMinMinute = mDataPool.getInt("min_minute" + UserManager.sUserId);
        if (mMinMinute == 0) {
            mMinMinute = 1;
        }

        // finish() does not stop this method, so each bad-input branch returns before any view or
        // presenter setup.
        final String key = getIntent().getStringExtra("key_object");
        if (key == null) {
            finish();
            return;
        }
        final CoinRecord coinRecord = JSON.parseObject(key, CoinRecord.class);
        if (coinRecord == null) {
            finish();
            return;
        }
        mCacheCoin = coinRecord.getCoin();
        mCoinImages = coinRecord.getCoinImages();
        // A null image list becomes empty so the copy below and the size comparison in saveImages
        // never meet null.
        if (mCoinImages == null) {
            mCoinImages = new ArrayList<>();
        }
        mCopyCoinImages = new ArrayList<>(mCoinImages);
        if (mCacheCoin == null) {
            finish();
            return;
        }
        // Copying field by field keeps edits off mCacheCoin; the updated time is stamped with the
        // current time.
        mCoin = new Coin(mCacheCoin.getId(), mCacheCoin.getUserId(), mCacheCoin.getCoinDate(), mCacheCoin.getStartTime(), mCacheCoin.getEndTime(), mCacheCoin.getMinutes(),
                mCacheCoin.getCategoryId(), mCacheCoin.getGoalId(), mCacheCoin.getContent(), mCacheCoin.getStatus(), System.currentTimeMillis(), mCacheCoin.getThink());
        // Only a non-empty list is copied; otherwise mCategoryIds stays null here and is replaced
        // by an empty list further down.
        final List<Long> categoryIds = mCacheCoin.getCategoryIds();
        if (categoryIds != null && !categoryIds.isEmpty()) {
            mCategoryIds = new ArrayList<>(categoryIds);
        }
        mCoin.setCategoryIds(mCategoryIds);
        // A record with no category yet starts as a single-step span: the end is set one
        // mMinMinute step after the start.
        if (mCoin.getCategoryId() == 0) {
            mCoin.setEndTime(CoinUtils.timePlus(mCoin.getStartTime(), mMinMinute));
            mCoin.setMinutes(mMinMinute);
        }

        // Missing extras fall back to 0, 2400 and 0, the full day.
        minStartTime = getIntent().getIntExtra("minStartTime", 0);
        maxEndTime = getIntent().getIntExtra("maxEndTime", 2400);
        coinDate = getIntent().getIntExtra("coinDate", 0);
        mCategoryId = mCoin.getCategoryId();
        // Created only after mCoin and mCategoryId are set, because the ViewHolder constructor
        // shows mCoin's time and its category callback looks up mCategoryId.
        mViewHolder = new ViewHolder(getWindow().getDecorView());
        // Called with null, this shows only the kept images from mCopyCoinImages, plus the add
        // tile if there is room.
        mViewHolder.setImages(null);

        // The handler is registered before request 1 so the goal lookup answer reaches response().
        mPresenter.addHandler(this);
        mPresenter.setCoinDate(coinDate);
        final Long goalId = mCoin.getGoalId();
        if (goalId != null && goalId > 0) {
            mPresenter.request(1, mCoin.getGoalId());
        }

        mCategoryIds = mCoin.getCategoryIds();
        if (mCategoryIds == null) {
            mCategoryIds = new ArrayList<>();
        }
        // A record that has only a single category id seeds the list with it, so the category tip
        // and colour show it.
        if (mCategoryIds.isEmpty() && mCategoryId > 0) {
            mCategoryIds.add(mCategoryId);
        }
        // This also writes mCategoryId back into mCoin.
        mViewHolder.updateCoinCategoryView();

        GoalUtils.addTextChangedListener(mBinding.content);
        GoalUtils.addTextChangedListener(mBinding.contentThink);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes bring back the full selection under "key_selected_image", so it
        // replaces mSelectedImages as a whole and the image grid is rebuilt from scratch.
        if (resultCode == RESULT_OK && (requestCode == 1 || requestCode == 0)) {
            mSelectedImages = (List<Image>) data.getSerializableExtra("key_selected_image");
            mViewHolder.setImages(mSelectedImages);
        }
    }

    private void submit(boolean syncCloud) {
        // With syncCloud false no image list is sent; only the upload success path in response()
        // passes true with the kept plus new images.
        final Object[] params = {new CoinRecord(mCoin, syncCloud ? mCopyCoinImages : null)};
        mPresenter.request(5, params);
    }

    @Override
    public void response(EtpEvent event) {
        final int eventId = event.getEventId();
        switch (eventId) {
            // The template list calls (fetch on drawer open, add, refresh and sync, delete) share
            // one handler: stop the dialog and pull spinner, then rebind the list and the
            // needs-sync flag, both read from the same event body.
            case 134:
            case 135:
            case 136:
            case 153:
                hideDialog();
                if (mViewHolder.mTemplateViewHolder.mRefreshLayout.isRefreshing()) {
                    mViewHolder.mTemplateViewHolder.mRefreshLayout.setRefreshing(false);
                }
                if (event.isSuccess()) {
                    final List<Coin> coins = event.getBody(List.class);
                    boolean needSync = event.getBody(Boolean.class);
                    mViewHolder.mTemplateViewHolder.bindData(coins, needSync);
                } else {
                    toast(event.getBody(String.class));
                }
                break;
            case 5:
                // The screen closes only on success, so a failed save keeps the user's edits for
                // another try.
                if (event.isSuccess()) {
                    toast("保存成功");
                    finish();
                } else {
                    toast(event.getBody(String.class));
                }
                break;
            case 146:
                // Each returned URL becomes a new CoinImage with a null id, the current user and
                // coinDate. It is appended to mCopyCoinImages, and then the record is submitted
                // with that full list.
                hideDialog();
                if (event.isSuccess()) {
                    toast("保存图片成功");
                    final CoinImages coinImages = event.getBody(CoinImages.class);
                    List<CoinImage> collect = coinImages.getImageUrls().stream()
                            .map(url -> new CoinImage(null, UserManager.sUserId, coinDate, url))
                            .collect(Collectors.toList());
                    if (mCopyCoinImages == null) {
                        mCopyCoinImages = new ArrayList<>();
                    }
                    mCopyCoinImages.addAll(collect);
                    submit(true);
                } else {
                    toast(event.getBody(String.class));
                }
                break;
            // Goal lookup by id, sent from onCreate or after a template is applied; mCoinGoal set
            // here is what save() reads the goal server id from.
            case 1:
                if (event.isSuccess()) {
                    mCoinGoal = event.getBody(Goal.class);
                    mViewHolder.mGoalName.setText(mCoinGoal.getName());
                    mBinding.remove.setVisibility(View.VISIBLE);
                } else {
                    toast(event.getBody(String.class));
                }
                break;
        }

    }


    @Override
    public void request(EtpEvent event) {
        // Only event 8 shows a dialog here; the image upload opens its own in saveImages.
        if (event.getEventId() == 8) {
            showDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // The order matters: an open template drawer is closed first, then unsaved text triggers a
        // confirmation whose OK calls finish() directly.
        if (mViewHolder.mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mViewHolder.mDrawerLayout.closeDrawer(Gravity.RIGHT);
            return;
        }
        if (mViewHolder.contentChanged()) {
            DialogBuilder.showConfirm(this, "内容已修改，确定返回？", this::finish);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The runnable is cleared after it runs, so a returned goal is applied once and not on
        // every later resume.
        if (mRunnable != null) {
            mRunnable.run();
            mRunnable = null;
        }
    }

    private void saveImages() {
        // An upload is needed when local pictures are waiting or when the kept list no longer
        // matches the opened list in size. For example, if the record had 3 images and one was
        // deleted, 2 differs from 3 and request 146 is sent.
        if ((mSelectedImages != null && !mSelectedImages.isEmpty()) || mCopyCoinImages.size() != mCoinImages.size()) {
            // The anonymous list copies the original images and removes the kept ones, leaving
            // exactly the removed images; they go to the presenter with the new local pictures.
            final Object[] params = {new CoinRecord(new ArrayList<CoinImage>(mCoinImages) {{
                removeAll(mCopyCoinImages);
            }}, mSelectedImages)};
            mPresenter.request(146, params);
            showDialog();
        } else {
            submit(false);
        }
    }

    /**
     * Field initializers read mBinding and run before the constructor body, so this holder can
     * only be built after onCreate has inflated the binding.
     */
    class ViewHolder {
        private int mTouchSize = getResources().getDimensionPixelSize(R.dimen.touch_size);
        private DrawerLayout mDrawerLayout = mBinding.drawerLayout;
        private TextView mTipsText = mBinding.tips;
        private TextView mContentText = mBinding.content;
        private TextView mContentThinkText = mBinding.contentThink;
        private TextView mTimeText = mBinding.time;
        private CardView mCardView = mBinding.typeContainer;
        private LinearLayout mButtonContainer = mBinding.typeButtonContainer;
        private TextView mGoalName = mBinding.goalName;
        private GridLayout mImageSelectorLayout = mBinding.imageSelectorLayout;

        private View mStart = mBinding.start;
        private View mEnd = mBinding.end;
        /**
         * Index order is relied on below: 0 and 1 move the start time, 2 and 3 move the end time.
         */
        private View[] mTimePlusReduce2Views = new View[]{
                mBinding.startPlus, mBinding.startReduce, mBinding.endPlus, mBinding.endReduce
        };
        private TemplateViewHolder mTemplateViewHolder;
        private SelectTimeDialog mSelectTimeDialog;
        private ViewGroup mFiveTimeContentContainer = mBinding.fiveTimeContentContainer;

        public ViewHolder(View view) {
            mBinding.min.setOnClickListener(this::onClick);
            mBinding.max.setOnClickListener(this::onClick);
            mBinding.now.setOnClickListener(this::onClick);
            mBinding.startPlus.setOnClickListener(this::onClick);
            mBinding.startReduce.setOnClickListener(this::onClick);
            mBinding.endPlus.setOnClickListener(this::onClick);
            mBinding.endReduce.setOnClickListener(this::onClick);
            mBinding.backButton.setOnClickListener(this::onClick);
            mBinding.affirmText.setOnClickListener(this::onClick);
            mBinding.coinGoalButton.setOnClickListener(this::onClick);
            mBinding.remove.setOnClickListener(this::onClick);
            mBinding.tempLayout.setOnClickListener(this::onClick);
            mBinding.time.setOnClickListener(this::onClick);
            mBinding.editTime.setOnClickListener(this::onClick);
            mBinding.saveButton.setOnClickListener(this::onClick);

            // The touch listeners are fields declared further down, but all field initializers run
            // before this body, so they are already set here.
            mTimePlusReduce2Views[0].setOnTouchListener(mLeftTouch);
            mTimePlusReduce2Views[1].setOnTouchListener(mLeftTouch);
            mTimePlusReduce2Views[2].setOnTouchListener(mRightTouch);
            mTimePlusReduce2Views[3].setOnTouchListener(mRightTouch);

            mButtonContainer.removeAllViews();
            // The callback adds one button per category, skipping those with status 1, then shows
            // the tip and colour for the current mCategoryId. Content texts are filled only when
            // that category is found.
            mCoinCategoryManager.init(false, loaded -> {
                CoinCategoryManager.mCoinCategories.forEach((id, coinCategory) -> {
                    Integer integer = coinCategory.getStatus();
                    if (integer != null && integer == 1) {
                        return;
                    }
                    View view1 = LayoutInflater.from(mContext).inflate(R.layout.coin_record_button_item, mButtonContainer, false);
                    new ButtonViewHolder(view1, coinCategory);
                    mButtonContainer.addView(view1);
                });
                final CoinCategory coinCategory = CoinCategoryManager.mCoinCategories.get(mCategoryId);
                if (coinCategory == null) {
                    mTipsText.setText(R.string.time_none);
                    int noneColor = 0xFFE4E4E4;
                    mCardView.setCardBackgroundColor(noneColor);
                } else {
                    mTipsText.setText(coinCategory.getDescription());
                    final int c = coinCategory.getColor();
                    // The alpha goes into the top byte and is ORed with the colour; for example,
                    // alpha 0xFF and colour 0x336699 give 0xFF336699.
                    int color = coinCategory.getAlpha() << 24 | c;
                    mCardView.setCardBackgroundColor(color);
                    mContentText.setText(mCoin.getContent());
                    mContentThinkText.setText(mCoin.getThink());
                }
            });
            mTimeText.setText(CoinUtils.showTime(mCoin));

            mTemplateViewHolder = new TemplateViewHolder(mDrawerLayout);
            mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
                @Override
                public void onDrawerSlide(View drawerView, float slideOffset) {

                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    // Templates are fetched on the first drawer open only while nothing is cached;
                    // after that, refresh is done by pull or the sync button.
                    if (sCoins == null) {
                        mPresenter.request(134);
                    }
                }

                @Override
                public void onDrawerClosed(View drawerView) {

                }

                @Override
                public void onDrawerStateChanged(int newState) {

                }
            });

            // Shows just the add tile; onCreate calls setImages(null) right after construction,
            // which rebuilds the grid.
            mImageSelectorLayout.removeAllViews();
            final ImageViewHolder holder = new ImageViewHolder(mImageSelectorLayout);
            holder.bindData(null);
            mImageSelectorLayout.addView(holder.mView);
        }

        /**
         * Only the two texts are compared, with a null field counted as an empty string; time,
         * category, goal and image changes do not count as edits for the back confirmation.
         */
        private boolean contentChanged() {
            final String text = mViewHolder.mContentThinkText.getText().toString();
            String think = mCoin.getThink();
            if (think == null) {
                think = "";
            }
            if (!text.equals(think)) {
                return true;
            }
            final String text1 = mContentText.getText().toString();
            String content = mCoin.getContent();
            if (content == null) {
                content = "";
            }
            return !text1.equals(content);
        }

        private void save() {
            final String content = mContentText.getText().toString();
            // Checks run in order: a category must be chosen, then the end must be strictly after
            // the start, so an equal start and end are rejected.
            if (mCoin.getCategoryId() == 0) {
                CoinRecordActivity.this.toast("消费类型还没有选择呢！");
                return;
            }

            if (mCoin.getEndTime() <= mCoin.getStartTime()) {
                CoinRecordActivity.this.toast("结束时间不能小于开始时间");
                return;
            }

            final String think = mViewHolder.mContentThinkText.getText().toString();
            mCoin.setThink(think);

            // The goal comes only from mCoinGoal, so a goal id set earlier on mCoin without a
            // loaded goal is cleared here.
            if (mCoinGoal != null) {
                mCoin.setGoalId(mCoinGoal.getServerId());
            } else {
                mCoin.setGoalId(null);
            }
            mCoin.setContent(content);
            mCoin.setUpdated(System.currentTimeMillis());
            // Minutes are recomputed from the final times before saveImages decides between upload
            // and direct submit.
            CoinUtils.updateMinutes(mCoin);
            saveImages();
        }

        private void updateView() {
            mTimeText.setText(CoinUtils.showTime(mCoin));
        }

        /**
         * Used after a template is applied. The category is looked up from mCoin alone; if it is
         * unknown, the previous tip and colour stay.
         */
        private void updateData() {
            updateView();
            final Long categoryId = mCoin.getCategoryId();
            final CoinCategory coinCategory = CoinCategoryManager.mCoinCategories.get(categoryId);
            if (coinCategory != null) {
                mTipsText.setText(coinCategory.getDescription());
                final int c = coinCategory.getColor();
                int color = coinCategory.getAlpha() << 24 | c;
                mCardView.setCardBackgroundColor(color);
            }
            mContentText.setText(mCoin.getContent());
            mContentThinkText.setText(mCoin.getThink());
        }

        /**
         * Writes mCategoryId into mCoin, then builds the tip by walking mCategoryIds from last to
         * first. Descriptions are joined with " + ", and the card takes the colour of the first
         * known category met in that walk. For ids [5, 3] the tip reads description 3 +
         * description 5, coloured by 3.
         */
        private void updateCoinCategoryView() {
            if (mFiveTimeViewHolder != null) {
                mFiveTimeViewHolder.update();
            }
            mCoin.setCategoryId(mCategoryId);
            if (mCategoryId == 0) {
                mTipsText.setText(R.string.time_none);
                int noneColor = 0xFFE4E4E4;
                mCardView.setCardBackgroundColor(noneColor);
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                boolean isUpdateColor = false;
                for (int i = mCategoryIds.size() - 1; i >= 0; --i) {
                    Long id = mCategoryIds.get(i);
                    final CoinCategory coinCategory = CoinCategoryManager.mCoinCategories.get(id);
                    if (coinCategory != null) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append(" + ");
                        }
                        stringBuilder.append(coinCategory.getDescription());
                        if (!isUpdateColor) {
                            isUpdateColor = true;
                            int color = coinCategory.getAlpha() << 24 | coinCategory.getColor();
                            mCardView.setCardBackgroundColor(color);
                        }
                    }
                }
                mTipsText.setText(stringBuilder);
            }
        }

        /**
         * Dragging on the start buttons: DOWN stores the y position in the view tag, and each MOVE
         * turns the distance from that y into steps of mTouchSize / 6 pixels. For example, with a
         * touch size of 48 px the divisor is 8, so a 20 px drag upward gives step 2 and moves the
         * start 2 steps later. The tag is then reset to the current y, and returning false lets
         * the normal click still reach onClick.
         */
        private View.OnTouchListener mLeftTouch = (view, event) -> {
            int y = 0;
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                view.setTag(null);
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                y = (int) event.getY();
                view.setTag(y);
                return false;
            }
            if (event.getAction() != MotionEvent.ACTION_MOVE) {
                return false;
            }
            if (event != null) {
                y = (int) event.getY();
            }
            int tagY;
            if (view.getTag() != null) {
                tagY = (Integer) view.getTag();
            } else {
                tagY = y;
                view.setTag(tagY);
            }
            final int offsetY = y - tagY;
            final int step = Math.abs(offsetY) / (mTouchSize / 6);

            if (step >= 1) {
                if (offsetY < 0) {
                    CoinUtils.startTimePlus(mCoin, mMinMinute, step, minStartTime);
                } else {
                    CoinUtils.startTimeReduce(mCoin, mMinMinute, step, minStartTime);
                }
                view.setTag(y);
                updateView();
            }
            return false;
        };
        /**
         * Same drag logic as mLeftTouch, but it moves the end time and is bounded by maxEndTime.
         */
        private View.OnTouchListener mRightTouch = (view, event) -> {
            int y = 0;
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                view.setTag(null);
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                y = (int) event.getY();
                view.setTag(y);
                return false;
            }
            if (event.getAction() != MotionEvent.ACTION_MOVE) {
                return false;
            }
            if (event != null) {
                y = (int) event.getY();
            }
            int tagY;
            if (view.getTag() != null) {
                tagY = (Integer) view.getTag();
            } else {
                tagY = y;
                view.setTag(tagY);
            }
            final int offsetY = y - tagY;
            final int step = Math.abs(offsetY) / (mTouchSize / 6);

            if (step >= 1) {
                if (offsetY < 0) {
                    CoinUtils.endTimePlus(mCoin, mMinMinute, step, maxEndTime);
                } else {
                    CoinUtils.endTimeReduce(mCoin, mMinMinute, step, maxEndTime);
                }
                view.setTag(y);
                updateView();
            }
            return false;
        };

        public void onClick(View view) {
            switch (view.getId()) {
                // A sticky true is posted before CoinGoalActivity opens, and the runnable picks up
                // a sticky Goal on return. It removes the Goal so it is not applied twice, and a
                // goal with a category replaces the whole category selection.
                case R.id.coin_goal_button:
                    EventBus.getDefault().postSticky(true);
                    mRunnable = () -> {
                        Goal objectEvent = EventBus.getDefault().getStickyEvent(Goal.class);
                        if (objectEvent != null) {
                            mCoinGoal = objectEvent;
                            EventBus.getDefault().removeStickyEvent(objectEvent);
                            mGoalName.setText(objectEvent.getName());
                            mBinding.remove.setVisibility(View.VISIBLE);
                            final Long coinCategoryId = mCoinGoal.getCoinCategoryId();
                            if (coinCategoryId != null && coinCategoryId > 0) {
                                mCategoryId = coinCategoryId;
                                mCategoryIds.clear();
                                mCategoryIds.add(mCategoryId);
                                updateCoinCategoryView();
                            }
                        }
                    };
                    Display.startActivity(mContext, CoinGoalActivity.class);
                    break;
                case R.id.temp_layout:
                    mDrawerLayout.openDrawer(Gravity.RIGHT);
                    break;
                case R.id.time:
                case R.id.edit_time:
                    // The dialog is created on first use and reused; its callback sets both times
                    // and recomputes minutes.
                    if (mSelectTimeDialog == null) {
                        mSelectTimeDialog = new SelectTimeDialog(mContext);
                    }
                    mSelectTimeDialog.show(mCoin.getCoinDate(), minStartTime, maxEndTime, mCoin.getStartTime(), mCoin.getEndTime(), (startTime, endTime) -> {
                        mCoin.setStartTime(startTime);
                        mCoin.setEndTime(endTime);
                        CoinUtils.updateMinutes(mCoin);
                        updateView();
                    });
                    break;
                case R.id.backButton:
                    CoinRecordActivity.this.onBackPressed();
                    break;
                case R.id.affirmText:
                case R.id.save_button:
                    save();
                    break;
                case R.id.start_plus:
                    // The start can only move later while it stays below the end minus one step,
                    // so a span never shrinks under mMinMinute. These early returns skip the time
                    // refresh at the end because nothing changed.
                    int startReduceTime = CoinUtils.timeReduce(mCoin.getEndTime(), mMinMinute);
                    if (mCoin.getStartTime() >= startReduceTime) {
                        return;
                    }
                    CoinUtils.startTimePlus(mCoin, mMinMinute, 1, minStartTime);
                    break;
                case R.id.start_reduce:
                    if (mCoin.getStartTime() <= minStartTime) {
                        return;
                    }
                    CoinUtils.startTimeReduce(mCoin, mMinMinute, 1, minStartTime);
                    break;
                case R.id.end_plus:
                    if (mCoin.getEndTime() >= maxEndTime) {
                        return;
                    }
                    CoinUtils.endTimePlus(mCoin, mMinMinute, 1, maxEndTime);
                    break;
                case R.id.end_reduce:
                    // Same guard as start_plus: the end cannot move back to within one step of the
                    // start.
                    int endReduceTime = CoinUtils.timeReduce(mCoin.getEndTime(), mMinMinute);
                    if (mCoin.getStartTime() >= endReduceTime) {
                        return;
                    }
                    CoinUtils.endTimeReduce(mCoin, mMinMinute, 1, maxEndTime);
                    break;
                case R.id.now:
                    final Calendar instance = Calendar.getInstance();
                    // The clock is read as HHMM, so 14:35 gives 1435. It is capped at maxEndTime,
                    // and if it is not after the start, the end becomes the start plus one step.
                    final int now = instance.get(Calendar.HOUR_OF_DAY) * 100 + instance.get(Calendar.MINUTE);
                    int noeTime = now > maxEndTime ? maxEndTime : now;
                    if (noeTime <= mCoin.getStartTime()) {
                        noeTime = CoinUtils.timePlus(mCoin.getStartTime(), mMinMinute);
                    }
                    mCoin.setEndTime(noeTime);
                    CoinUtils.updateMinutes(mCoin);
                    updateView();
                    break;
                case R.id.min:
                    // Measured from minStartTime, not from the current start, so this sets the
                    // shortest span from the lower bound.
                    final int timePlus = CoinUtils.timePlus(minStartTime, mMinMinute);
                    mCoin.setEndTime(timePlus);
                    CoinUtils.updateMinutes(mCoin);
                    updateView();
                    break;
                case R.id.max:
                    mCoin.setEndTime(maxEndTime);
                    CoinUtils.updateMinutes(mCoin);
                    updateView();
                    break;
                case R.id.remove:
                    if (mCoinGoal != null) {
                        mCoinGoal = null;
                        mGoalName.setText("");
                        mBinding.remove.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
            // The time text is refreshed after every click that reaches here, including ones that
            // changed nothing.
            mTimeText.setText(CoinUtils.showTime(mCoin));
        }

        /**
         * The grid is rebuilt in order: kept remote images, then local picks from the argument,
         * then the add tile only while the total is below Key.COIN_IMAGE_MAX_SIZE.
         */
        public void setImages(List<Image> mSelectedImages) {
            mImageSelectorLayout.removeAllViews();
            if (mCopyCoinImages != null) {
                for (CoinImage coinImage : mCopyCoinImages) {
                    final ImageViewHolder holder = new ImageViewHolder(mImageSelectorLayout);
                    holder.bindCoinImage(coinImage);
                    mImageSelectorLayout.addView(holder.mView);
                }
            }
            final int size = mSelectedImages == null ? 0 : mSelectedImages.size();
            for (int i = 0; i < size; i++) {
                final Image image = mSelectedImages.get(i);
                final ImageViewHolder holder = new ImageViewHolder(mImageSelectorLayout);
                holder.bindData(image);
                mImageSelectorLayout.addView(holder.mView);
            }
            final int imageCount = mCopyCoinImages != null ? size + mCopyCoinImages.size() : size;
            if (imageCount < Key.COIN_IMAGE_MAX_SIZE) {
                final ImageViewHolder holder = new ImageViewHolder(mImageSelectorLayout);
                holder.bindData(null);
                mImageSelectorLayout.addView(holder.mView);
            }
        }
    }

    class ButtonViewHolder implements View.OnClickListener {
        private View mView;
        private CoinCategory mCoinCategory;

        public ButtonViewHolder(View itemView, CoinCategory coinCategory) {
            mView = itemView;
            mCoinCategory = coinCategory;
            // Each category button is tinted in its category colour with alpha, built as in the
            // ViewHolder callback.
            int color = coinCategory.getAlpha() << 24 | coinCategory.getColor();
            mView.setBackgroundTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{color}));
            mView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The list is cleared first, so the tapped category always ends up as the only
            // selected id, and mCategoryId takes it.
            mCategoryIds.clear();
            final Long categoryId = mCoinCategory.getId();
            if (!mCategoryIds.remove(categoryId)) {
                mCategoryIds.add(categoryId);
                ListUtils.sort(mCategoryIds, (id1, id2) -> (int) (id2 - id1));
            }
            if (mCategoryIds.isEmpty()) {
                mCategoryId = 0L;
            } else {
                mCategoryId = mCategoryIds.get(0);
            }
            mViewHolder.updateCoinCategoryView();
        }
    }

    class TemplateViewHolder implements CompoundButton.OnCheckedChangeListener {
        private SwipeRefreshLayout mRefreshLayout = mBinding.mRefreshLayout;
        private RecyclerView mRecyclerView = mBinding.mRecyclerView;
        private CoinAdapter mAdapter;
        private TextView mSyncButton = mBinding.syncButton;
        private CheckBox mShowAll = mBinding.showAll;
        private boolean showAll;
        private AddTemplateViewHolder mAddTemplateViewHolder;

        public TemplateViewHolder(View parent) {
            mBinding.syncButton.setOnClickListener(this::onClick);
            // showAll is restored from the presenter before any list is bound, so the first filter
            // uses it.
            mShowAll.setChecked(showAll = mPresenter.getShowAll());
            mAdapter = new CoinAdapter();
            // Long press asks for confirmation, then deletes through request 153; items whose
            // local status is set to something other than 1 are refused.
            mAdapter.setOnItemLongClickListener((adapter, view, position) -> {
                final Coin coin = (Coin) mAdapter.getData().get(position).getObject();
                DialogBuilder.showConfirm(mContext, "\n确定删除吗？\n", () -> {
                    final Integer status = coin.getLocalStatus();
                    if (status != null && status != 1) {
                        toast("[加密数据]不可删除");
                        return;
                    }
                    mPresenter.request(153, coin);
                });
                return true;
            });
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                final Coin coin = (Coin) mAdapter.getData().get(position).getObject();
                final Integer status = coin.getLocalStatus();
                if (status != null && status != 1) {
                    toast("[加密数据]不可选择");
                    return;
                }
                // Template times are fitted into the allowed range. A start below the minimum
                // becomes the minimum, and a start at or after the maximum becomes the maximum
                // minus one step. An end past the maximum is capped, and an end not after the
                // start becomes the start plus one step. For example, with a minimum of 900, a
                // template 830 to 1000 becomes 900 to 1000.
                int startTime = coin.getStartTime();
                if (startTime < minStartTime) {
                    startTime = minStartTime;
                } else if (startTime >= maxEndTime) {
                    startTime = CoinUtils.timeReduce(maxEndTime, mMinMinute);
                }
                mCoin.setStartTime(startTime);
                int endTime = coin.getEndTime();
                if (endTime > maxEndTime) {
                    endTime = maxEndTime;
                } else if (endTime <= startTime) {
                    endTime = CoinUtils.timePlus(startTime, mMinMinute);
                }
                mCoin.setEndTime(endTime);
                mCoin.setGoalId(coin.getGoalId());
                // The goal on screen is cleared; if the template has a goal, request 1 loads it
                // again and its response sets mCoinGoal.
                mCoinGoal = null;
                mViewHolder.mGoalName.setText("");
                mBinding.remove.setVisibility(View.GONE);
                if (coin.getGoalId() != null && coin.getGoalId() > 0) {
                    mPresenter.request(1, coin.getGoalId());
                }
                mCoin.setContent(coin.getContent());
                // Only mCoin's category id changes here; mCategoryId and mCategoryIds keep the
                // previous selection.
                mCoin.setCategoryId(coin.getCategoryId());
                CoinUtils.updateMinutes(mCoin);
                mViewHolder.updateData();
                mViewHolder.mDrawerLayout.closeDrawer(Gravity.RIGHT);

            });

            mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            mRecyclerView.setAdapter(mAdapter);
            // Pull-to-refresh sends request 136, the same request as the sync button.
            mRefreshLayout.setOnRefreshListener(() -> mPresenter.request(136));
            mAddTemplateViewHolder = new AddTemplateViewHolder(mRecyclerView);
            // The add-template item is a footer, so it always sits below the template rows.
            mAdapter.addFooterView(mAddTemplateViewHolder.mView);
            mSyncButton.setVisibility(View.GONE);
            mShowAll.setOnCheckedChangeListener(this);
            if (sCoins != null) {
                bindData(sCoins, sNeedSync);
            }
        }

        public void bindData(List<Coin> coins, boolean needSync) {
            // A null list is ignored, so toggling showAll before anything has loaded does nothing.
            // Unless showAll is on, templates ending at or before minStartTime are hidden; with a
            // minimum of 1200, a template from 1000 to 1130 is hidden and one from 1100 to 1300 is
            // shown.
            if (coins != null) {
                sCoins = coins;
                sNeedSync = needSync;
                List<CustomMultiItem> coinList = coins.stream().filter(coin -> showAll || coin.getEndTime() > minStartTime)
                        .map(coin -> new CustomMultiItem(coin, 1)).collect(Collectors.toList());
                mAdapter.setNewData(coinList);
                if (needSync) {
                    mSyncButton.setVisibility(View.VISIBLE);
                } else {
                    mSyncButton.setVisibility(View.GONE);
                }
            }
        }

        public void onClick(View view) {
            if (view.getId() == R.id.sync_button) {
                mRefreshLayout.setRefreshing(true);
                mPresenter.request(136);
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The choice is saved through the presenter, and the cached list is filtered again
            // without a network call.
            showAll = isChecked;
            mPresenter.updateShowAll(showAll);
            bindData(sCoins, sNeedSync);
        }
    }

    class AddTemplateViewHolder implements View.OnClickListener {
        private final AddTemplateCoinItemBinding mBinding;
        private View mView;

        public AddTemplateViewHolder(ViewGroup parent) {
            mBinding = AddTemplateCoinItemBinding.inflate(CoinRecordActivity.this.getLayoutInflater(), parent, false);
            mView = mBinding.getRoot();
            mView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            final String content = mViewHolder.mContentText.getText().toString();
            // Like save(), this needs a chosen category; unlike save(), it does not check the time
            // order.
            if (mCoin.getCategoryId() == 0) {
                CoinRecordActivity.this.toast("消费类型还没有选择呢！");
                return;
            }
            // Templates use the fixed template coin date and carry no think text.
            final Coin coin = new Coin(null, UserManager.sUserId, Type.SYNC_TEMPLATE_DATE, mCoin.getStartTime(),
                    mCoin.getEndTime(), 0, mCoin.getCategoryId(), null, content, 0, System.currentTimeMillis(), "");
            if (mCoinGoal != null) {
                coin.setGoalId(mCoinGoal.getServerId());
            } else {
                coin.setGoalId(null);
            }
            CoinUtils.updateMinutes(coin);
            // A template matching an existing one in start, end, category, content and goal (both
            // null or equal ids) is refused; otherwise it is sent as request 135.
            if (sCoins != null) {
                for (Coin coin1 : sCoins) {
                    if (coin1.getStartTime().equals(coin.getStartTime())
                            && coin1.getEndTime().equals(coin.getEndTime())
                            && coin1.getCategoryId().equals(coin.getCategoryId())
                            && coin1.getContent().equals(coin.getContent())) {
                        if (coin1.getGoalId() == null && coin.getGoalId() == null) {
                            toast("不可添加一摸一样的模板");
                            return;
                        } else if (coin1.getGoalId() != null && coin1.getGoalId().equals(coin.getGoalId())) {
                            toast("不可添加一摸一样的模板");
                            return;
                        }
                    }
                }
            }
            mPresenter.request(135, coin);
        }
    }

    class ImageViewHolder {
        private final int mImageDivider;
        private final CoinImageItemBinding mBinding;
        private View mView;
        private ImageView mImageView;
        private ImageView mDeleteIcon;
        private View mDeleteButton;
        private Image mImage;
        private CoinImage mCoinImage;
        private int mImageSize;

        public ImageViewHolder(ViewGroup parent) {
            mBinding = CoinImageItemBinding.inflate(CoinRecordActivity.this.getLayoutInflater(), parent, false);
            mView = mBinding.getRoot();
            mImageView = mBinding.imageView;
            mDeleteIcon = mBinding.deleteIcon;
            mDeleteButton = mBinding.deleteButton;

            mBinding.deleteButton.setOnClickListener(this::onClick);
            mBinding.imageView.setOnClickListener(this::onClick);
            mImageDivider = getResources().getDimensionPixelSize(R.dimen.content_margin);
            // Five square tiles share the screen width after eight divider gaps; for example, 1080
            // px with a 24 px divider gives (1080 - 192) / 5 = 177 px.
            mImageSize = (App.sScreenWidth - mImageDivider * 8) / 5;
            mImageView.setLayoutParams(new FrameLayout.LayoutParams(mImageSize, mImageSize));
        }

        public void bindData(Image image) {
            mImage = image;
            // A null image makes this the add tile: the delete controls are hidden and the select
            // icon is shown.
            if (mImage == null) {
                mDeleteButton.setVisibility(View.GONE);
                mDeleteIcon.setVisibility(View.GONE);
                mImageView.setImageResource(R.drawable.ic_select_file);
                return;
            }
            String path = mImage.getPath();
            Uri imageContentUri = UriUtils.getImageContentUri(mContext, new File(path));
            ImageLoader.display(mContext, imageContentUri, mImageView);
        }

        /**
         * A remote image shows the default drawable while its URL, resolved through NetworkConfig,
         * loads.
         */
        public void bindCoinImage(CoinImage coinImage) {
            mCoinImage = coinImage;
            final String url = coinImage.getUrl();
            ImageLoader.display(mContext, R.drawable.ic_default_1_1, NetworkConfig.getImageUrl(url), mImageView);
        }

        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.delete_button:
                    // The count is taken before the lists change, so it is the size the grid was
                    // built with.
                    final int size = mSelectedImages != null ? mSelectedImages.size() : 0;
                    int imageCount = mCopyCoinImages != null ? size + mCopyCoinImages.size() : size;
                    mViewHolder.mImageSelectorLayout.removeView(mView);
                    // Removing a tile from a full grid brings the add tile back, because setImages
                    // left it out at that size.
                    if (imageCount == Key.COIN_IMAGE_MAX_SIZE) {
                        final ImageViewHolder holder = new ImageViewHolder(mViewHolder.mImageSelectorLayout);
                        holder.bindData(null);
                        mViewHolder.mImageSelectorLayout.addView(holder.mView);
                    }
                    // The tile is removed from whichever list it came from, so the views and the
                    // lists stay in step without a rebuild.
                    if (mImage != null) {
                        mSelectedImages.remove(mImage);
                    }
                    if (mCoinImage != null) {
                        mCopyCoinImages.remove(mCoinImage);
                    }
                    break;
                case R.id.image_view:
                    // The add tile opens the selector with the slots left after kept remote images
                    // and passes the current selection. A local tile previews the selection from
                    // its own index. A remote tile opens the large viewer with "&s" appended to
                    // each URL for display and the plain URLs as originals.
                    if (mImage == null && mCoinImage == null) {
                        int count = mCopyCoinImages != null
                                ? Key.COIN_IMAGE_MAX_SIZE - mCopyCoinImages.size() : Key.COIN_IMAGE_MAX_SIZE;
                        Display.showImageSelector(mContext, count, mSelectedImages);
                    } else if (mCoinImage == null) {
                        Display.showPreviewImageSelector(mContext, mSelectedImages.indexOf(mImage), mSelectedImages);
                    } else {
                        String[] urls = new String[mCopyCoinImages.size()];
                        String[] orignUrls = new String[mCopyCoinImages.size()];
                        for (int i = 0, size2 = mCopyCoinImages.size(); i < size2; i++) {
                            final CoinImage coinImage = mCopyCoinImages.get(i);
                            urls[i] = coinImage.getUrl() + "&s";
                            orignUrls[i] = coinImage.getUrl();
                        }
                        Display.showLargeImage(mContext, urls, orignUrls, mCopyCoinImages.indexOf(mCoinImage), mImageSize, mImageSize);
                    }
                    break;
            }
        }


    }
}
