/*
 * Shows the coin records for one date in a scrolling list, with a three-step priority header, a
 * summary footer, a PieViewHolder view and an image grid. Loads, edits and deletes go to the
 * injected CoinPresenter as numbered requests. Results come back through response(), where several
 * event ids fall through into one shared block that rebinds the list, images, goals and pie from
 * the event body. The inner ViewHolder is built in onInit only after the login check, so methods
 * called from outside null-check it. Record screens are opened with waitCoin or waitCoins set, and
 * onResume reads those flags and matching sticky EventBus events to send the follow-up request.
 */
package com.vector.tol.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.vector.emvp.etp.EtpErrorHandler;
import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.network.ImageLoader;
import com.vector.tol.R;
import com.vector.tol.app.App;
import com.vector.tol.app.BaseEmvpFragment;
import com.vector.tol.constant.CoinParserTmp;
import com.vector.tol.constant.NetworkConfig;
import com.vector.tol.databinding.CoinFragmentBinding;
import com.vector.tol.databinding.CoinFragmentImageItemBinding;
import com.vector.tol.databinding.CoinGoalItemBinding;
import com.vector.tol.databinding.CoinGoalSummaryItemBinding;
import com.vector.tol.databinding.CoinImageShowItemBinding;
import com.vector.tol.display.Display;
import com.vector.tol.emvp.event.WeekEvent;
import com.vector.tol.emvp.presenter.CoinPresenter;
import com.vector.tol.entity.CoinParser;
import com.vector.tol.event.CoinRecord;
import com.vector.tol.event.Coins;
import com.vector.tol.event.CoinsUpdateFromDbEvent;
import com.vector.tol.event.CoinsUpdateFromDbEvent2;
import com.vector.tol.greendao.model.Coin;
import com.vector.tol.greendao.model.CoinImage;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.greendao.model.GoalStep;
import com.vector.tol.manager.UserManager;
import com.vector.tol.ui.activity.LoginActivity;
import com.vector.tol.ui.activity.PayActivity;
import com.vector.tol.ui.adapter.CoinAdapter;
import com.vector.tol.ui.adapter.CoinGoalStepAdapter;
import com.vector.tol.ui.adapter.entity.CustomMultiItem;
import com.vector.tol.ui.view.DialogBuilder;
import com.vector.tol.ui.view.EditViewSimpleDialog;
import com.vector.tol.ui.viewholder.PieViewHolder;
import com.vector.tol.util.ClipboardUtils;
import com.vector.tol.util.CoinUtils;
import com.vector.util.View2BitmapUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 记录碎片
 *
 */
public class CoinFragment extends BaseEmvpFragment<CoinFragmentBinding> implements EtpErrorHandler {
    /**
     * Receives this fragment as handler and error handler in onInit; select mode is kept here and
     * mirrored into the adapter.
     */
    @Inject
    CoinPresenter mPresenter;
    /**
     * Date key read from the "coinDate" argument; it is sent with the initial and refresh requests
     * and matched against sticky update events in onResume.
     */
    private int mCoinDate;
    /**
     * Images from the latest successful response; ImagesViewHolder and ImageViewHolder read this
     * field rather than their own parameter.
     */
    private List<CoinImage> mCoinImages;
    private ViewHolder mViewHolder;
    /**
     * Set through setWaitCoins before another screen opens; onResume clears it and then looks for
     * a sticky ArrayList of coins.
     */
    private boolean waitCoins;
    /**
     * Only read while waitCoins is set: true sends the sticky list as request 7, false as request
     * 6.
     */
    private boolean waitCoinsAdd;
    /**
     * Set by toRecord just before the record screen opens, so the next onResume sends request 159
     * to reload.
     */
    private boolean waitCoin;
    /**
     * Created on first use by showEditTextDialog and reused by both the header steps and the
     * footer text.
     */
    private EditViewSimpleDialog mEditViewSimpleDialog;
    /**
     * Taken from the "index" argument and only handed back through getIndex.
     */
    private int mIndex;
    /**
     * Static, so a coin copied from one date's fragment can be pasted in another fragment
     * instance; holds the same Coin object, not a snapshot.
     */
    public static Coin sCopyCoins;

    @Override
    protected CoinFragmentBinding initBinding() {
        return CoinFragmentBinding.inflate(LayoutInflater.from(mContext));
    }

    /**
     * When no user is logged in, it opens LoginActivity, finishes the host activity and returns
     * before the ViewHolder exists. Later calls then see a null mViewHolder, which getMaxHeight,
     * setSelectMode and error check for.
     */
    @Override
    protected void onInit() {
        super.onInit();
        if (!UserManager.sInstance.isLogin()) {
            Display.startActivity(mContext, LoginActivity.class);
            mContext.finish();
            return;
        }
        // Must come before the first request, because response() writes into mViewHolder and its
        // child holders without a null check.
        mViewHolder = new ViewHolder(mParent);
        mPresenter.addHandler(this);
        mPresenter.setErrorHandler(this);
        // getArguments() is expected to be non-null here; a missing key yields 0 for both values.
        mCoinDate = getArguments().getInt("coinDate");
        mIndex = getArguments().getInt("index");
        // Request 1 carries the date; its result takes the final branch of the fall-through block
        // in response().
        mPresenter.request(1, mCoinDate);
    }


    /**
     * Sends request 162 with no date attached; this fragment handles no response for it.
     */
    public void resetCoinsToServerData() {
        mPresenter.request(162);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    public int getCoinDate() {
        return mCoinDate;
    }

    public int getIndex() {
        return mIndex;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Handles events pushed to this fragment: 150 is answered by sending request 149, whose result
     * is toasted in response(), and 116 toggles the sync button.
     */
    @Override
    public void request(EtpEvent event) {
        switch (event.getEventId()) {
            case 150:
                mPresenter.request(149);
                break;
            case 116:
                // The body is unboxed into a primitive boolean, so event 116 needs a non-null
                // Boolean body.
                boolean show = event.getBody(Boolean.class);
                if (show)
                    mViewHolder.mSyncButton.setVisibility(View.VISIBLE);
                else
                    mViewHolder.mSyncButton.setVisibility(View.GONE);
                break;
        }
    }

    public boolean isSelectMode() {
        return mPresenter.isSelectMode();
    }

    /**
     * The presenter flag is the source of truth; the adapter gets the same value and a full redraw
     * so every row can show or hide its selection state.
     */
    public void setSelectMode(boolean selectMode) {
        // A repeat of the current mode does nothing, which keeps the panel animations from
        // restarting; a null mViewHolder means onInit stopped at the login check.
        if (isSelectMode() == selectMode) return;
        if (mViewHolder == null) return;
        mPresenter.setSelectMode(selectMode);
        mViewHolder.mAdapter.setSelectMode(selectMode);
        mViewHolder.mAdapter.notifyDataSetChanged();
        // Leaving select mode clears the selected flag on each Coin in the adapter so a later
        // selection starts empty; header and footer items are skipped by the instanceof check.
        if (!selectMode) {
            for (CustomMultiItem customMultiItem : mViewHolder.mAdapter.getData()) {
                if (!(customMultiItem.getObject() instanceof Coin)) continue;
                ((Coin) customMultiItem.getObject()).setSelected(false);
            }
            mViewHolder.hideSelectOperation();
        } else {
            mViewHolder.showSelectOperation();
        }
    }

    public void smoothScrollToBottom() {
        mViewHolder.mRecyclerView.smoothScrollToPosition(mViewHolder.mAdapter.getItemCount() - 1);
    }

    /**
     * Returns 0 before the ViewHolder exists; otherwise View2BitmapUtil measures the RecyclerView.
     */
    public int getMaxHeight() {
        if (mViewHolder == null) return 0;
        return View2BitmapUtil.getMaxHeight(mViewHolder.mRecyclerView);
    }

    /**
     * Turns the presenter's current coin list into template text with CoinParserTmp and puts it on
     * the clipboard. A null or empty list shows a message that depends on select mode: "nothing
     * selected" or "nothing recorded today".
     */
    public void copyCoins() {
        List<CoinParser> coins = mPresenter.getCoins();
        if (coins == null || coins.isEmpty()) {
            toast(mPresenter.isSelectMode() ? "没有选择内容" : "今天未记录内容");
            return;
        }
        // Read before setSelectMode(false) resets the flag, so the success toast still reflects
        // the mode the copy was made in.
        boolean selectMode = mPresenter.isSelectMode();
        setSelectMode(false);
        String tmp = CoinParserTmp.toTmp(coins);
        ClipboardUtils.copyText(mContext, tmp);
        toast(selectMode ? "复制选中内容为模板成功" : "复制当天内容为模板成功");
    }

    /**
     * Cases fall through on purpose: 5, 6 and 7 toast "saved" on success, then join 2 and 159 in
     * stopping the refresh spinner, then join 1, 153, 154 and 160 in rebinding. For example event
     * 6 on success toasts, stops any spinner and rebinds the list.
     */
    @Override
    public void response(EtpEvent event) {
        switch (event.getEventId()) {
            case 5:
            case 6:
            case 7:
                if (event.isSuccess()) {
                    toast("保存成功");
                }
                // fall through
            case 2:
            case 159:
                // Only cases 5, 6, 7, 2 and 159 reach this check; the other load results leave the
                // spinner as it is.
                if (mViewHolder.mRefreshLayout.isRefreshing()) {
                    mViewHolder.mRefreshLayout.setRefreshing(false);
                }
                // fall through
            case 1:
            case 153:
            case 154:
            case 160:
                // A failed event carries a String body, which is toasted instead of rebinding.
                if (event.isSuccess()) {
                    // One body yields several objects, each fetched by type: the item list, Coins
                    // for images, WeekEvent, BigDecimal, a Goal for the header and a second Goal
                    // via getBody(1, Goal.class) for the footer.
                    List<CustomMultiItem> parserList = event.getBody(List.class);
                    // Stored before binding because ImagesViewHolder.bindData iterates
                    // mCoinImages, not its argument.
                    List<CoinImage> coinImages = event.getBody(Coins.class).getCoinImages();
                    mCoinImages = coinImages;
                    mViewHolder.bindImage(coinImages);
                    WeekEvent weekEvent = event.getBody(WeekEvent.class);
                    BigDecimal weekTodo = event.getBody(BigDecimal.class);
                    // Goes through ViewHolder.bindData, which applies the category filter chosen
                    // in the pie view.
                    mViewHolder.bindData(parserList);
                    Goal goal = event.getBody(Goal.class);
                    if (goal != null)
                        mViewHolder.mHeaderViewHolder.bindData(goal.getGoalStepsSorted());
                    // Each goal is checked for null separately, so a result without goals keeps
                    // the previous header or footer content.
                    Goal coinGoal = event.getBody(1, Goal.class);
                    if (coinGoal != null)
                        mViewHolder.mFooterViewHolder.bindData(coinGoal.getGoalStepsSorted());
                    // weekEvent is dereferenced without a null check, so these result events need
                    // a WeekEvent in their body.
                    mViewHolder.mPieViewHolder.bindData(weekEvent.getEntriesDto(), weekTodo);
                } else {
                    toast(event.getBody(String.class));
                }
                break;
            case 115:
                Goal priorityGoal = event.getBody(Goal.class);
                mViewHolder.mHeaderViewHolder.bindData(priorityGoal.getGoalStepsSorted());
                break;
            case 148:
                // Clears the debounce flag that HeaderViewHolder.onClick sets before sending
                // request 148, even if its one-second timer has not fired yet.
                mViewHolder.mHeaderViewHolder.clicking = false;
                if (event.isSuccess()) {
                    Goal goalYesterday = event.getBody(Goal.class);
                    // A successful result with no Goal means yesterday had no priority steps; the
                    // header keeps what it shows.
                    if (goalYesterday == null) {
                        toast("未找到昨天的优先三件事");
                        return;
                    }
                    mViewHolder.mHeaderViewHolder.bindData(goalYesterday.getGoalStepsSorted());
                } else {
                    toast(event.getBody(String.class));
                }
                break;
            case 149:
                if (event.isSuccess()) {
                    toast("已同步数据：" + event.getBody(String.class));
                } else {
                    toast("同步数据失败：" + event.getBody(String.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CoinsUpdateFromDbEvent coinsUpdateFromDbEvent = EventBus.getDefault().getStickyEvent(CoinsUpdateFromDbEvent.class);
        // A sticky update is consumed only by the fragment with the same date, so fragments for
        // other dates leave it for their own page. Either event type triggers reload request 2.
        if (coinsUpdateFromDbEvent != null && coinsUpdateFromDbEvent.getCoinDate() == mCoinDate) {
            EventBus.getDefault().removeStickyEvent(coinsUpdateFromDbEvent);
            mPresenter.request(2, mCoinDate);
        }
        CoinsUpdateFromDbEvent2 coinsUpdateFromDbEvent2 = EventBus.getDefault().getStickyEvent(CoinsUpdateFromDbEvent2.class);
        if (coinsUpdateFromDbEvent2 != null && coinsUpdateFromDbEvent2.getCoinDate() == mCoinDate) {
            EventBus.getDefault().removeStickyEvent(coinsUpdateFromDbEvent2);
            mPresenter.request(2, mCoinDate);
        }
        // The flag is cleared first so a later resume does not resend the same list.
        if (waitCoins) {
            waitCoins = false;
            // The sticky key is ArrayList, so whichever screen posted it must post an ArrayList;
            // it is removed once read, and an empty list sends nothing.
            List<Coin> events = EventBus.getDefault().getStickyEvent(ArrayList.class);
            if (events != null) {
                EventBus.getDefault().removeStickyEvent(events);
                if (events.isEmpty()) return;
                // waitCoinsAdd picks request 7 and is cleared; otherwise request 6 is sent.
                if (waitCoinsAdd) {
                    waitCoinsAdd = false;
                    mPresenter.request(7, events);
                } else {
                    mPresenter.request(6, events);
                }
            }
        }
        // Set by toRecord, so returning from the record screen reloads through request 159, whose
        // result stops the spinner and rebinds.
        if (waitCoin) {
            waitCoin = false;
            mPresenter.request(159);
        }
    }

    /**
     * The dialog is built once and then reconfigured on each call; showMask is passed to
     * setCanClear, and the callback gets the entered text.
     */
    private void showEditTextDialog(boolean showMask, String text, String hint, Consumer<String> callback) {
        if (mEditViewSimpleDialog == null) {
            mEditViewSimpleDialog = new EditViewSimpleDialog(mContext);
        }
        mEditViewSimpleDialog.setCanClear(showMask);
        mEditViewSimpleDialog.show(text, hint, callback);
    }

    /**
     * Leaving the page drops select mode, which clears selections and hides the operation panel.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (mPresenter.isSelectMode()) {
            setSelectMode(false);
        }
    }

    /**
     * Called before launching a screen that posts a sticky ArrayList of coins; the flags are only
     * read in the next onResume.
     */
    public void setWaitCoins(boolean waitCoins, boolean waitCoinsAdd) {
        this.waitCoins = waitCoins;
        this.waitCoinsAdd = waitCoinsAdd;
    }

    /**
     * Redraws the list, then adds or removes the header and summary footer to match
     * CoinsFragment.isHideSummary.
     */
    public void onCheckedHideNotifyDataSetChanged() {
        if (mViewHolder != null) {
            mViewHolder.mAdapter.notifyDataSetChanged();
            mViewHolder.updateHideGoal();
        }
    }

    /**
     * Stops the spinner when the ViewHolder exists, then toasts the exception message after an
     * "internal error" prefix.
     */
    @Override
    public void error(EtpEvent event, Exception e) {
        if (mViewHolder != null) {
            if (mViewHolder.mRefreshLayout.isRefreshing()) {
                mViewHolder.mRefreshLayout.setRefreshing(false);
            }
        }
        toast("内部错误：" + e.getMessage());
    }

    /**
     * Owns the list, its adapter and the smaller header, footer, pie and image holders, and wires
     * every button in mBinding.
     */
    class ViewHolder {
        private final SwipeRefreshLayout mRefreshLayout;
        private final RecyclerView mRecyclerView;
        private final TextView mSyncButton;
        private CoinAdapter mAdapter;
        private HeaderViewHolder mHeaderViewHolder;
        private PieViewHolder mPieViewHolder;
        private FooterViewHolder mFooterViewHolder;
        private ImagesViewHolder mImagesViewHolder;
        /**
         * Category ids picked in the pie view; bindData hides coins in these categories.
         */
        private Set<Long> mSelectedCoinCategoryIds;
        /**
         * The unfiltered list from the last bindData, kept so a new pie selection can refilter
         * from the full data.
         */
        private List<CustomMultiItem> mCoins;

        public ViewHolder(View root) {
            mRefreshLayout = mBinding.mRefreshLayout;
            mRecyclerView = mBinding.mRecyclerView;
            mSyncButton = mBinding.syncButton;
            mSyncButton.setOnClickListener(this::onClick);
            mBinding.cancelButton.setOnClickListener(this::onClick);
            mBinding.deleteButton.setOnClickListener(this::onClick);
            mBinding.copyButton.setOnClickListener(this::onClick);
            mBinding.createButton.setOnClickListener(this::onClick);
            // Turns a vertical fling on the create button into a jump: upward to the top of the
            // list, downward to the bottom.
            final GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    if (e1 == null || e2 == null) return false;
                    // Only more than 50 pixels of vertical travel counts. A positive e1.y minus
                    // e2.y means the finger moved up: start 600, end 400 gives 200, so the list
                    // goes to position 0.
                    if (Math.abs(e1.getY() - e2.getY()) > 50) {
                        if ((e1.getY() - e2.getY()) > 0) {
                            // Smooth scrolling is used only when the list can still move that way;
                            // otherwise an immediate scrollToPosition is used.
                            if (mRecyclerView.canScrollVertically(-1)) {
                                mRecyclerView.smoothScrollToPosition(0);
                            } else {
                                mRecyclerView.scrollToPosition(0);
                            }
                            return true;
                        } else {
                            if (mRecyclerView.canScrollVertically(1)) {
                                mRecyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
                            } else {
                                mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                            }
                            return true;
                        }
                    }
                    return false;
                }

            });
            // The detector's return value is returned, so a recognised fling is consumed; other
            // touches fall through to the normal click that calls toRecord(-1).
            mBinding.createButton.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));
            // Applies the check-all state only to items of type 1 that hold a Coin, then redraws
            // the whole list.
            mBinding.checkAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
                for (CustomMultiItem customMultiItem : mAdapter.getData()) {
                    if (customMultiItem.getItemType() != 1 || !(customMultiItem.getObject() instanceof Coin))
                        continue;
                    ((Coin) customMultiItem.getObject()).setSelected(isChecked);
                }
                mAdapter.notifyDataSetChanged();
            });
            mAdapter = new CoinAdapter();
            // In select mode a long press is consumed with no menu. Otherwise coins with a
            // category id above 0 get a menu for multi-select, copy, paste and delete, and others
            // get only a paste menu when sCopyCoins is set.
            mAdapter.setOnItemLongClickListener((adapter, view12, position) -> {
                if (mPresenter.isSelectMode())
                    return true;
                Coin coin = (Coin) mAdapter.getData().get(position).getObject();
                // getCategoryId() is compared as a number here, so it must not be null for a
                // long-pressed coin.
                if (coin.getCategoryId() > 0) {
                    DialogBuilder.showListMenu(CoinFragment.this.mContext, new String[]{"多选", "复制", "粘贴", "RED-删除"}, which -> {
                        switch (which) {
                            case 0:
                                CoinFragment.this.setSelectMode(true);
                                break;
                            case 1:
                                // A non-null local status other than 1 marks encrypted data; copy,
                                // paste and delete all refuse such coins.
                                if (coin.getLocalStatus() != null && coin.getLocalStatus() != 1) {
                                    toast("[加密数据]不可复制");
                                    return;
                                }
                                // The copy is the content, plus the think text under a "###思考与感悟"
                                // heading when that text is not empty.
                                String text = coin.getContent();
                                if (!StringUtils.isEmpty(coin.getThink())) {
                                    text += "\n\n###思考与感悟\n" + coin.getThink();
                                }
                                ClipboardUtils.copyText(mContext, text);
                                toast("复制成功");
                                // Stores the Coin object itself; later edits to that coin show up
                                // in what is pasted.
                                sCopyCoins = coin;
                                break;
                            case 2:
                                // Paste replaces content, think, goal and category and stamps
                                // updated with the current time; the coin's own times are kept.
                                DialogBuilder.showConfirm(CoinFragment.this.mContext, "\n确定粘贴吗？（覆盖当前内容）\n", () -> {
                                    if (coin.getLocalStatus() != null && coin.getLocalStatus() != 1) {
                                        toast("[加密数据]不可修改");
                                        return;
                                    }
                                    if (sCopyCoins == null) {
                                        toast("请先复制内容");
                                        return;
                                    }
                                    coin.setContent(sCopyCoins.getContent());
                                    coin.setThink(sCopyCoins.getThink());
                                    coin.setGoalId(sCopyCoins.getGoalId());
                                    coin.setCategoryId(sCopyCoins.getCategoryId());
                                    coin.setUpdated(System.currentTimeMillis());
                                    // Request 5 saves the change; its result toasts "saved" and
                                    // falls through to stop the spinner and rebind.
                                    mPresenter.request(5, new CoinRecord(coin, null));
                                });
                                break;
                            case 3:
                                DialogBuilder.showConfirm(CoinFragment.this.mContext, "\n确定删除吗？\n", () -> {
                                    if (coin.getLocalStatus() != null && coin.getLocalStatus() != 1) {
                                        toast("[加密数据]不可删除");
                                        return;
                                    }
                                    mPresenter.request(153, coin);
                                });
                                break;
                        }
                    });
                } else {
                    // Uncategorized entries take only a paste, and only when something was copied;
                    // the paste also clamps the copied times into the entry's range.
                    if (sCopyCoins != null) {
                        DialogBuilder.showListMenu(CoinFragment.this.mContext, new String[]{"粘贴"}, which -> {
                            switch (which) {
                                case 0:
                                    DialogBuilder.showConfirm(CoinFragment.this.mContext, "\n确定粘贴吗？\n", () -> {
                                        coin.setContent(sCopyCoins.getContent());
                                        coin.setThink(sCopyCoins.getThink());
                                        coin.setGoalId(sCopyCoins.getGoalId());
                                        coin.setCategoryId(sCopyCoins.getCategoryId());
                                        Integer coinStartTime = coin.getStartTime();
                                        Integer coinEndTime = coin.getEndTime();
                                        Integer startTime = sCopyCoins.getStartTime();
                                        // Each copied time is used only when it lies strictly
                                        // inside the target's range. Target 800 to 1200 with copy
                                        // 900 to 1000 becomes 900 to 1000; copy 700 to 1000 keeps
                                        // 800 and takes 1000.
                                        if (startTime > coinStartTime && startTime < coinEndTime)
                                            coinStartTime = startTime;
                                        Integer endTime = sCopyCoins.getEndTime();
                                        // The end is checked against the start as possibly updated
                                        // above, so copy 900 to 850 gives start 900 and leaves end
                                        // 1200.
                                        if (endTime > coinStartTime && endTime < coinEndTime)
                                            coinEndTime = endTime;
                                        coin.setStartTime(coinStartTime);
                                        coin.setEndTime(coinEndTime);
                                        coin.setUpdated(System.currentTimeMillis());
                                        // Runs after both times are set so the minute value
                                        // matches the new range before request 5 saves it.
                                        CoinUtils.updateMinutes(coin);
                                        mPresenter.request(5, new CoinRecord(coin, null));
                                    });
                                    break;
                            }
                        });
                    }
                }
                return true;
            });
            // A tap opens the record screen, or toggles selection in select mode; toRecord decides
            // which.
            mAdapter.setOnItemClickListener((adapter, view1, position) -> toRecord(position));
            // A child-view click sends request 154 with the tapped item's object.
            mAdapter.setOnItemChildClickListener((adapter, view13, position) -> mPresenter.request(154, ((CustomMultiItem) adapter.getData().get(position)).getObject()));
            // A one-column vertical staggered grid, so the list scrolls as a single column.
            mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            mRecyclerView.setAdapter(mAdapter);
            // When UserManager.uselessCoins() is true, pulling opens PayActivity and stops the
            // spinner instead of sending reload request 2.
            mRefreshLayout.setOnRefreshListener(() -> {
                if (UserManager.uselessCoins()) {
                    Display.startActivity(mContext, PayActivity.class);
                    if (mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.setRefreshing(false);
                    }
                    return;
                }
                mPresenter.request(2);
            });
            mHeaderViewHolder = new HeaderViewHolder(mRecyclerView);
            mPieViewHolder = new PieViewHolder(mContext, mRecyclerView, 1);
            // A new pie selection keeps the ids and rebinds from mCoins, the unfiltered list, so
            // earlier filtering is undone.
            mPieViewHolder.setOnSelectedChangedListener(selectedIds -> {
                mSelectedCoinCategoryIds = selectedIds;
                bindData(mCoins);
            });
            // Without a pieContainer in this layout, the pie becomes adapter footer 1 and the
            // summary footer index 2; with one, the pie goes into the container and the summary
            // footer takes index 1.
            if (mBinding.pieContainer == null) {
                mFooterViewHolder = new FooterViewHolder(mRecyclerView);
                mAdapter.addFooterView(mPieViewHolder.getRoot(), 1);
            } else {
                mFooterViewHolder = new FooterViewHolder(mBinding.pieContainer);
                mBinding.pieContainer.addView(mPieViewHolder.getRoot());
            }
            // The goal header and summary footer are attached only when the summary is not hidden;
            // updateHideGoal handles later changes.
            if (!CoinsFragment.isHideSummary) {
                mAdapter.addHeaderView(mHeaderViewHolder.mView);
                mAdapter.addFooterView(mFooterViewHolder.mView, mBinding.pieContainer == null ? 2 : 1);
            }
            // Hidden at start; event 116 in request() shows it.
            mSyncButton.setVisibility(View.GONE);
        }

        /**
         * Opens the record screen for one coin, with start and end limits drawn from its
         * neighbours. An index of -1 or below means the last data item, used by the create button.
         */
        private void toRecord(int index) {
            if (index <= -1) {
                index = mAdapter.getData().size() - 1;
            }
            Coin coin = (Coin) mAdapter.getData().get(index).getObject();
            // Encrypted coins are not opened; the warning is toasted only outside select mode, so
            // a tap in select mode does nothing.
            if (coin.getLocalStatus() != null && coin.getLocalStatus() != 1) {
                if (!mPresenter.isSelectMode())
                    toast("[加密数据]不可修改");
                return;
            }
            // In select mode the tap toggles selection and redraws just that row, offset by the
            // header count because adapter positions include header views.
            if (mPresenter.isSelectMode()) {
                coin.setSelected(!coin.isSelected());
                int headerCount = mAdapter.getHeaderLayoutCount();
                mAdapter.notifyItemChanged(index + headerCount);
                return;
            }
            // Time range is bounded by the nearest categorized records before and after
            Integer startTime = 0;
            Integer endTime = 2400;
            CustomMultiItem item;
            Coin coin1;
            // Default limits are 0 and 2400. Categorized records ending at 930 before the tapped
            // index and starting at 1100 after it give a range of 930 to 1100; uncategorized
            // neighbours are skipped.
            for (int i = index - 1; i >= 0; i--) {
                item = mAdapter.getData().get(i);
                coin1 = (Coin) item.getObject();
                if (coin1.getCategoryId() > 0) {
                    startTime = coin1.getEndTime();
                    break;
                }
            }
            for (int i = index + 1; i < mAdapter.getData().size(); i++) {
                item = mAdapter.getData().get(i);
                coin1 = (Coin) item.getObject();
                if (coin1.getCategoryId() > 0) {
                    endTime = coin1.getStartTime();
                    break;
                }
            }
            // Set before leaving, so onResume reloads with request 159 on return.
            waitCoin = true;
            Display.showCoinRecordActivity(mContext, coin, mCoinImages, startTime, endTime, mCoinDate);
        }

        /**
         * Slides the operation panel one screen width to the left over 1000 ms and sets it GONE
         * when the animation ends or is cancelled.
         */
        public void hideSelectOperation() {
            mBinding.selectedOperation
                    .animate()
                    .translationX(-App.sScreenWidth)
                    .setDuration(1000)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            mBinding.selectedOperation.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mBinding.selectedOperation.setVisibility(View.GONE);
                        }
                    })
                    .start();
        }

        /**
         * Puts the panel one screen width to the right and slides it back to 0. Clearing the
         * listener stops a GONE listener left by hideSelectOperation from hiding the panel again.
         */
        public void showSelectOperation() {
            mBinding.selectedOperation.setVisibility(View.VISIBLE);
            mBinding.selectedOperation.setTranslationX(App.sScreenWidth);
            mBinding.selectedOperation
                    .animate()
                    .translationX(0)
                    .setDuration(1000)
                    .setListener(null)
                    .start();
        }

        /**
         * Hiding removes both summary views. Showing re-attaches them only when the header view
         * has no parent, so a repeated call does not add them twice.
         */
        private void updateHideGoal() {
            if (CoinsFragment.isHideSummary) {
                mAdapter.removeHeaderView(mHeaderViewHolder.mView);
                mAdapter.removeFooterView(mFooterViewHolder.mView);
            } else {
                if (mHeaderViewHolder.mView.getParent() == null) {
                    mAdapter.setHeaderView(mHeaderViewHolder.mView);
                    mAdapter.setFooterView(mFooterViewHolder.mView, mBinding.pieContainer == null ? 2 : 1);
                }
            }
        }

        /**
         * Stores the full list and, when a pieContainer exists and categories are selected, passes
         * on a copy without coins in those categories. Selected ids {3} over coins in categories
         * 3, 5 and 3 leave only the coin in category 5; non-coin items are kept.
         */
        public void bindData(List<CustomMultiItem> data) {
            mCoins = data;
            if (mBinding.pieContainer != null
                    && mSelectedCoinCategoryIds != null
                    && !mSelectedCoinCategoryIds.isEmpty()) {
                List<CustomMultiItem> newData = new ArrayList<>();
                Coin coin;
                for (CustomMultiItem customMultiItem : data) {
                    if (customMultiItem.getObject() instanceof Coin) {
                        coin = (Coin) customMultiItem.getObject();
                        if (!mSelectedCoinCategoryIds.contains(coin.getCategoryId())) {
                            newData.add(customMultiItem);
                        }
                    } else {
                        newData.add(customMultiItem);
                    }
                }
                data = newData;
            }
            mAdapter.setNewData(data);
        }

        /**
         * One click handler serves the sync, cancel, delete, copy and create buttons, picked by
         * view id.
         */
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.delete_button:
                    // After confirmation, the selected coins are gathered; none selected shows a
                    // message and leaves select mode on.
                    DialogBuilder.showConfirm(CoinFragment.this.mContext, "确定删除吗？", () -> {
                        List<CustomMultiItem> data = mAdapter.getData();
                        List<Coin> coins = new ArrayList<>();
                        for (CustomMultiItem customMultiItem : data) {
                            if (!(customMultiItem.getObject() instanceof Coin)) continue;
                            Coin coin = (Coin) customMultiItem.getObject();
                            if (coin.isSelected()) {
                                coins.add(coin);
                            }
                        }
                        if (coins.isEmpty()) {
                            toast("没有选择内容");
                            return;
                        }
                        // Select mode is left before request 160 is sent, which also clears the
                        // selected flags on the adapter's coins.
                        setSelectMode(false);
                        mPresenter.request(160, coins);
                    });
                    break;
                case R.id.copy_button:
                    copyCoins();
                    break;
                case R.id.create_button:
                    // The create button opens the record screen for the last list item.
                    toRecord(-1);
                    break;
                case R.id.cancel_button:
                    setSelectMode(false);
                    break;
                case R.id.sync_button:
                    if (UserManager.uselessCoins()) {
                        Display.startActivity(mContext, PayActivity.class);
                        if (mRefreshLayout.isRefreshing()) {
                            mRefreshLayout.setRefreshing(false);
                        }
                        return;
                    }
                    // Shows the spinner by hand because the click does not come from a pull; the
                    // request 2 result stops it.
                    mRefreshLayout.setRefreshing(true);
                    mPresenter.request(2);
                    break;
                default:
                    break;
            }
        }


        /**
         * A null or empty image list removes the image footer and drops its holder. Otherwise the
         * holder is created once, added as footer index 1, and refilled on each call.
         */
        public void bindImage(List<CoinImage> coinImages) {
            if (coinImages == null || coinImages.isEmpty()) {
                if (mImagesViewHolder != null) {
                    mAdapter.removeFooterView(mImagesViewHolder.mView);
                    mImagesViewHolder = null;
                }
                return;
            }
            if (mImagesViewHolder == null) {
                mImagesViewHolder = new ImagesViewHolder(mRecyclerView);
                mAdapter.addFooterView(mImagesViewHolder.mView, 1);
            }
            mImagesViewHolder.bindData(coinImages);
        }
    }

    /**
     * One square thumbnail in the image grid; a tap opens a large view of every image in
     * mCoinImages, starting at this one.
     */
    class ImageViewHolder {
        private final CoinImageShowItemBinding mCoinImageShowItemBinding;
        private final View mView;
        private final ImageView mImageView;
        private CoinImage mCoinImage;
        private final int mImageSize;
        private final int mImageDivider;

        public ImageViewHolder(ViewGroup parent) {
            mCoinImageShowItemBinding = CoinImageShowItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            mView = mCoinImageShowItemBinding.getRoot();
            mImageView = mCoinImageShowItemBinding.imageView;
            mImageView.setOnClickListener(this::onClick);
            mImageDivider = mContext.getResources().getDimensionPixelSize(R.dimen.content_margin);
            // Three images per row with six dividers of space: a width of 1080 and a divider of 30
            // give (1080 - 180) / 3 = 300 pixels per side.
            mImageSize = (App.sScreenWidth - mImageDivider * 6) / 3;
            ViewGroup.LayoutParams layoutParams = mImageView.getLayoutParams();
            layoutParams.height = mImageSize;
            layoutParams.width = mImageSize;
            mImageView.setLayoutParams(layoutParams);
        }

        public void bindCoinImage(CoinImage coinImage) {
            mCoinImage = coinImage;
            String imageUrl = coinImage.getUrl();
            imageUrl = NetworkConfig.getImageUrl(imageUrl);
            ImageLoader.display(mContext, R.drawable.ic_default_1_1, imageUrl, mImageView);
        }

        public void onClick(View v) {
            // Builds two parallel arrays over mCoinImages: the first holds each URL with "&s"
            // appended, the second the URL unchanged.
            String[] m = new String[mCoinImages.size()];
            String[] objThumb = new String[mCoinImages.size()];

            for (int i = 0; i < mCoinImages.size(); i++) {
                CoinImage image = mCoinImages.get(i);
                m[i] = image.getUrl() + "&s";
                objThumb[i] = image.getUrl();
            }
            // The start index comes from indexOf on the bound image, so it is -1 if mCoinImages
            // has since been replaced by a list without this object.
            Display.showLargeImage(mContext, m, objThumb, mCoinImages.indexOf(mCoinImage), mImageSize, mImageSize);
        }
    }

    class ImagesViewHolder {
        private final CoinFragmentImageItemBinding mCoinFragmentImageItemBinding;
        private final View mView;
        private final GridLayout mImageSelectorLayout;

        private ImagesViewHolder(ViewGroup parent) {
            mCoinFragmentImageItemBinding = CoinFragmentImageItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            mView = mCoinFragmentImageItemBinding.getRoot();
            mImageSelectorLayout = mCoinFragmentImageItemBinding.imageSelectorLayout;
        }

        /**
         * Clears the grid, then adds one ImageViewHolder per entry of mCoinImages; a null or empty
         * argument, or a null field, leaves the grid empty.
         */
        private void bindData(List<CoinImage> coinImages) {
            mImageSelectorLayout.removeAllViews();
            if (coinImages == null || coinImages.isEmpty() || mCoinImages == null)
                return;

            ImageViewHolder imageViewHolder;
            for (CoinImage coinImage : mCoinImages) {
                imageViewHolder = new ImageViewHolder(mImageSelectorLayout);
                imageViewHolder.bindCoinImage(coinImage);
                mImageSelectorLayout.addView(imageViewHolder.mView);
            }
        }
    }

    /**
     * Keeps three priority steps for the day in a fixed list, edits them through the shared text
     * dialog, and copies them out or asks for yesterday's when empty.
     */
    class HeaderViewHolder {
        private final RecyclerView mRecyclerView;
        private final TextView mNameText;
        private final View mView;
        private final TextView mCopyTodayTargets;
        /**
         * True when the last bound goal had no steps; the copy button then reads "paste
         * yesterday's" and asks for request 148.
         */
        private boolean mStepListEmpty;
        /**
         * Debounce flag: set on a "paste yesterday" click and cleared after one second or when
         * response 148 arrives.
         */
        private boolean clicking;
        /**
         * Always holds three GoalStep slots; the adapter keeps this same list, so bindData changes
         * it in place instead of replacing it.
         */
        private List<GoalStep> mStepList;
        private CoinGoalStepAdapter mAdapter;
        private CoinGoalItemBinding mCoinGoalItemBinding;

        private HeaderViewHolder(ViewGroup parent) {
            mCoinGoalItemBinding = CoinGoalItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            mView = mCoinGoalItemBinding.getRoot();
            mNameText = mCoinGoalItemBinding.nameText;
            mRecyclerView = mCoinGoalItemBinding.recyclerView;
            mCopyTodayTargets = mCoinGoalItemBinding.copyTodayTargets;
            mCopyTodayTargets.setOnClickListener(this::onClick);
            mStepList = new ArrayList<>(3);
            mStepList.add(new GoalStep(null, null, null, 0, false, 0));
            mStepList.add(new GoalStep(null, null, null, 0, false, 0));
            mStepList.add(new GoalStep(null, null, null, 0, false, 0));

            mNameText.setText("优选三件事");
            mAdapter = new CoinGoalStepAdapter(mStepList, mPresenter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);
            // Tapping a step opens the edit dialog with a hint naming the first, second or third
            // item by position; encrypted steps (non-null local status other than 1) are refused.
            mAdapter.setOnItemChildClickListener((adapter1, view1, position1) -> {
                final GoalStep step = mStepList.get(position1);
                if (step.getLocalStatus() != null && step.getLocalStatus() != 1) {
                    toast("加密数据不可修改");
                    return;
                }
                String hint = "请输入优选第一件事件";
                if (position1 == 1) {
                    hint = "请输入优选第二件事件";
                } else if (position1 == 2) {
                    hint = "请输入优选第三件事件";
                }
                showEditTextDialog(true, step.getContent(), hint, text -> {
                    // Empty input on a step that is already empty only hides the keyboard and
                    // sends nothing.
                    if (text.isEmpty() && (step.getContent() == null || step.getContent().isEmpty())) {
                        KeyboardUtils.hideSoftInput(mContext);
                        return;
                    }
                    // Text pasted from a full copy fills all three steps at once
                    String[] texts = text.split("\n\n===============\n\n");
                    // Copying all three steps joins them with the same separator, so pasting that
                    // text into any step splits into three parts and sends request 115 for each.
                    // Text that does not split into exactly three parts is saved as this one step.
                    if (texts.length == 3) {
                        for (int i = 0; i < texts.length; i++) {
                            mStepList.get(i).setContent(texts[i]);
                            mPresenter.request(115, mStepList.get(i));
                        }
                        mAdapter.notifyDataSetChanged();
                    } else {
                        step.setContent(text);
                        mAdapter.notifyDataSetChanged();
                        mPresenter.request(115, step);
                    }
                    // After an edit the button reads "copy" again, so the next click copies
                    // instead of asking for yesterday's steps.
                    mStepListEmpty = false;
                    mCopyTodayTargets.setText("复制");
                    KeyboardUtils.hideSoftInput(mContext);
                });
            });
        }

        /**
         * Fills the three slots from the sorted steps and blanks the rest; goalList must not be
         * null. For one step, slot 0 takes it and slots 1 and 2 get new empty GoalSteps.
         */
        private void bindData(List<GoalStep> goalList) {
            mStepListEmpty = goalList.isEmpty();
            if (mStepListEmpty)
                mCopyTodayTargets.setText("粘贴昨天的");
            else
                mCopyTodayTargets.setText("复制");
            int i = 0;
            // Steps beyond the third are ignored; remove then add at the same index swaps a slot
            // without shifting the others.
            for (; i < 3 && i < goalList.size(); i++) {
                mStepList.remove(i);
                mStepList.add(i, goalList.get(i));
            }
            for (; i < 3; i++) {
                mStepList.remove(i);
                mStepList.add(i, new GoalStep(null, null, null, 0, false, 0));
            }
            mAdapter.notifyDataSetChanged();
        }

        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.copyTodayTargets:
                    // With no steps it asks to paste yesterday's steps, at most once per second
                    // while a request is open.
                    if (mStepListEmpty) {
                        if (clicking) return;
                        clicking = true;
                        v.postDelayed(() -> clicking = false, 1000);
                        DialogBuilder.showConfirm(CoinFragment.this.mContext, "粘贴昨天的，确定？", () -> mPresenter.request(148));
                        return;
                    }
                    // Joins the non-null step contents with a blank-line separator made of "="
                    // signs; the step dialog splits pasted text on that same string.
                    StringBuilder goals = null;
                    for (GoalStep step : mStepList) {
                        if (step.getContent() == null) continue;
                        if (goals == null) {
                            goals = new StringBuilder(step.getContent());
                        } else {
                            goals.append("\n\n");
                            goals.append("===============");
                            goals.append("\n\n");
                            goals.append(step.getContent());
                        }
                    }
                    // The "copied" toast appears even when every step was null and nothing went on
                    // the clipboard.
                    if (goals != null) {
                        ClipboardUtils.copyText(mContext, goals.toString());
                    }
                    toast("复制成功");
                    break;
            }
        }
    }

    /**
     * Shows the first step of the day's summary goal as editable text, with placeholders for
     * encrypted steps.
     */
    class FooterViewHolder {
        private final TextView mContentText;
        private View mView;
        /**
         * Null until bindData gets a non-empty list; onClick then skips the encrypted check and
         * allows editing.
         */
        private GoalStep mGoalStep;
        private final CoinGoalSummaryItemBinding mCoinGoalSummaryItemBinding;

        private FooterViewHolder(ViewGroup parent) {
            mCoinGoalSummaryItemBinding = CoinGoalSummaryItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            mView = mCoinGoalSummaryItemBinding.getRoot();
            mContentText = mCoinGoalSummaryItemBinding.contentText;
            mContentText.setOnClickListener(this::onClick);
        }

        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.content_text:
                    if (mGoalStep != null) {
                        if (mGoalStep.getLocalStatus() != null && mGoalStep.getLocalStatus() != 1) {
                            CoinFragment.this.toast("加密数据不可修改");
                            return;
                        }
                    }

                    // The dialog starts from the text and hint now shown; the new text is
                    // displayed at once and sent as request 114.
                    showEditTextDialog(false, mContentText.getText().toString(), mContentText.getHint().toString(), text -> {
                        mContentText.setText(text);
                        mPresenter.request(114, text);
                        KeyboardUtils.hideSoftInput(mContentText);
                    });
                    break;
                default:
                    break;
            }
        }

        /**
         * An empty or null list keeps the previous content. Local status -1 shows a
         * decryption-failed placeholder and 0 an encrypted placeholder, replacing the content just
         * set.
         */
        private void bindData(List<GoalStep> goalSummaryList) {
            if (goalSummaryList == null || goalSummaryList.isEmpty()) return;
            mGoalStep = goalSummaryList.get(0);
            String content = mGoalStep.getContent();
            mContentText.setText(content);
            if (mGoalStep.getLocalStatus() != null) {
                switch (mGoalStep.getLocalStatus()) {
                    case -1:
                        mContentText.setText("[加密数据：解密失败]");
                        break;
                    case 0:
                        mContentText.setText("[加密数据]");
                        break;
                }
            }
        }
    }
}
