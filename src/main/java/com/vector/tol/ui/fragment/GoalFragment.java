/*
 * Shows one level of the goal tree (goals, folders and collapsible section headers) and turns
 * every tap, long press, search, filter and quick-create into a numbered request to GoalPresenter.
 * The presenter answers through request(EtpEvent) and response(EtpEvent), since the fragment
 * registers itself as its handler, and most answers end in a reload with request 159 whose list
 * goes through bindData. The running goal lives in FloatingGoalRunningViewHolder's static slot,
 * which the list, the pinned starting row and the floating window all read. Setup happens in
 * onInit only for a logged-in user, and onDestroyView undoes the presenter and EventBus
 * registrations.
 */
package com.vector.tol.ui.fragment;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.model.DataPool;
import com.vector.tol.R;
import com.vector.tol.app.BaseEmvpFragment;
import com.vector.tol.constant.GoalSubType;
import com.vector.tol.databinding.GoalFragmentBinding;
import com.vector.tol.databinding.GoalFragmentCategoryItemBinding;
import com.vector.tol.databinding.GoalFragmentFooterBinding;
import com.vector.tol.databinding.GoalFragmentSendBinding;
import com.vector.tol.display.Display;
import com.vector.tol.dto.GoalFolderDto;
import com.vector.tol.emvp.presenter.GoalPresenter;
import com.vector.tol.event.GoalNeedUpdate;
import com.vector.tol.event.ShowCoin;
import com.vector.tol.event.StopGoalRequest;
import com.vector.tol.event.StopGoalResult;
import com.vector.tol.event.UpdateGoal;
import com.vector.tol.greendao.model.CoinCategory;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.greendao.model.GoalFolder;
import com.vector.tol.manager.CoinCategoryManager;
import com.vector.tol.manager.UserManager;
import com.vector.tol.ui.activity.GoalDetailActivity;
import com.vector.tol.ui.activity.HomeActivity;
import com.vector.tol.ui.adapter.GoalExpandableAdapter;
import com.vector.tol.ui.adapter.entity.CustomExpandableMultiItem;
import com.vector.tol.ui.adapter.entity.CustomMultiItem;
import com.vector.tol.ui.adapter.entity.GoalItemHeader;
import com.vector.tol.ui.floating.FloatingGoalRunningViewHolder;
import com.vector.tol.ui.view.DialogBuilder;
import com.vector.tol.ui.view.GoalMoreDialog;
import com.vector.tol.ui.viewholder.GoalItemViewHolder;
import com.vector.tol.util.GoalUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 目标页面, home index 2. With arguments (key_type, key_bool = choose) it is hosted by
 * CoinGoalActivity, where a click on a goal hands it back as a sticky Goal.
 */
public class GoalFragment extends BaseEmvpFragment<GoalFragmentBinding> implements HomeActivity.FragmentIndexGetter {
    /**
     * Row labels for the priority picker: the chosen index maps to code 4 - which, so index 0
     * gives 4, index 3 gives 1 and the last entry gives 0.
     */
    private static final String[] PRIORITIES = {"P0 重要且紧急", "P1 重要不紧急", "P2 不重要紧急", "P3 不重要不紧急", "无"};
    @Inject
    GoalPresenter mPresenter;
    @Inject
    DataPool mDataPool;
    private GoalExpandableAdapter mAdapter;
    private GoalMoreDialog mMoreDialog;
    /**
     * Binds the pinned row above the list that shows the running goal; it stays hidden while no
     * goal has a start time.
     */
    private GoalItemViewHolder mStartingViewHolder;
    /**
     * Section that quick-create sends into; null means the presenter's default sub type is used at
     * send time.
     */
    private GoalItemHeader mSendHeader;
    /**
     * The layout's own title, kept so updateTitle can restore it when the root level is shown
     * again.
     */
    private CharSequence mTitle;
    /**
     * Priority code picked with the quadrant buttons, 0 when none is picked; it is kept after a
     * send, so the next goal gets the same code.
     */
    private int mPriority;
    /**
     * False until the first list arrives in bindData; onVisible does nothing before that.
     */
    private boolean mLoaded;

    @Override
    protected GoalFragmentBinding initBinding() {
        return GoalFragmentBinding.inflate(getLayoutInflater());
    }

    /**
     * Position of this page among the home screen's pages.
     */
    @Override
    public int getIndex() {
        return 2;
    }

    @Override
    protected void onInit() {
        super.onInit();
        // Without a login nothing is set up: no listeners, no adapter, no presenter handler and no
        // first load.
        if (!UserManager.sInstance.isLogin()) {
            return;
        }
        Bundle args = getArguments();
        // setChoose first: setType restores the saved folder path only outside choose mode.
        mPresenter.setChoose(args != null && args.getBoolean("key_bool"));
        mPresenter.setType(args == null ? 0 : args.getInt("key_type"));
        mTitle = mBinding.title.getText();
        initList();
        initSend();
        // Back leaves the current folder level while the presenter holds a parent; at the root it
        // closes the hosting activity.
        mBinding.backButton.setOnClickListener(v -> {
            if (mPresenter.hasParentId()) {
                mPresenter.request(143);
            } else {
                mContext.finish();
            }
        });
        // New goals are created under the level currently shown, by goal id and folder id.
        mBinding.createButton.setOnClickListener(v -> Display.createdGoal(mContext, mPresenter.getNowParentGoalId(), mPresenter.getNowParentId()));
        mBinding.moreButton.setOnClickListener(v -> {
            if (mMoreDialog != null) {
                mMoreDialog.show(v);
            }
        });
        // Shows the spinner now; the list response turns it off again.
        mBinding.syncButton.setOnClickListener(v -> {
            mBinding.mRefreshLayout.setRefreshing(true);
            mPresenter.request(2);
        });
        mBinding.searchButton.setOnClickListener(v -> showSearch(true));
        // Cancelling search clears the box and the presenter's keyword before reloading, so the
        // reload is unfiltered.
        mBinding.cancel.setOnClickListener(v -> {
            mBinding.keyword.setText("");
            mPresenter.setKeyword(null);
            showSearch(false);
            mPresenter.request(159);
        });
        // A blank or whitespace-only entry becomes a null keyword rather than an empty one.
        mBinding.keyword.setOnEditorActionListener((v, actionId, e) -> {
            String text = v.getText().toString().trim();
            mPresenter.setKeyword(text.isEmpty() ? null : text);
            mPresenter.request(159);
            return true;
        });
        mBinding.allTotalContainer.setOnClickListener(v -> showCategories());
        mBinding.goalFragmentHeader.getRoot().setVisibility(View.GONE);
        // A click on the pinned row sends 152 for the goal in the static running slot, not for a
        // list item.
        mStartingViewHolder = new GoalItemViewHolder(mContext, mBinding.goalStartingItem,
                v -> mPresenter.request(152, FloatingGoalRunningViewHolder.getGoal()));
        mStartingViewHolder.setOnGoalStatusChangeListener((goal, position) -> mPresenter.request(goal.getStatus() == 1 ? 109 : 111, goal, position));
        showStartingGoal(FloatingGoalRunningViewHolder.getGoal());
        showSearch(false);
        updateTitle();
        // Registers for presenter callbacks before the first request below is sent, so its answer
        // reaches response().
        mPresenter.addHandler(this);
        EventBus.getDefault().register(this);
        // The first load (request 1) is sent whether the step-to-check conversion succeeds or
        // fails, always back on the main thread.
        mPresenter.switchGoalStepToGoalCheck()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> mPresenter.request(1), throwable -> mPresenter.request(1));
    }

    private void initList() {
        // The choose flag must already be set on the presenter, as onInit does before calling
        // this.
        mAdapter = new GoalExpandableAdapter();
        mAdapter.setChoose(mPresenter.isChoose());
        // The adapter has already set the new status (1 checked, 0 unchecked).
        mAdapter.setOnGoalStatusChangeListener((goal, position) -> mPresenter.request(goal.getStatus() == 1 ? 109 : 111, goal, position));
        mBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.mRecyclerView.setAdapter(mAdapter);
        mAdapter.addFooterView(GoalFragmentFooterBinding.inflate(getLayoutInflater(), mBinding.mRecyclerView, false).getRoot());
        // Load-more appends pages through request 3, whose response ends or continues paging.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.request(3), mBinding.mRecyclerView);
        // Pull-to-refresh sends 141 and then 2; the spinner is turned off by the list response.
        mBinding.mRefreshLayout.setOnRefreshListener(() -> {
            mPresenter.request(141);
            mPresenter.request(2);
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(view, position));
        mAdapter.setOnItemLongClickListener((adapter, view, position) -> onItemLongClick(position));
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MultiItemEntity item = mAdapter.getData().get(position);
            if (view.getId() == R.id.add_block) {
                // Quick-create goes into this header's section until another one is picked.
                mSendHeader = (GoalItemHeader) ((CustomExpandableMultiItem) item).getObject();
                mBinding.goalFragmentSend.editText.setHint(mSendHeader.getName());
                mBinding.goalFragmentSend.editText.requestFocus();
                return;
            }
            // Any other child view is the start/stop control: 151 for a goal with no start time,
            // 152 for one already running.
            Goal goal = (Goal) ((CustomMultiItem) item).getObject();
            mPresenter.request(goal.getStartTime() == null ? 151 : 152, goal);
        });
        // Long press on start: start from a picked time, or correct the start of the running goal.
        mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
            Goal goal = (Goal) ((CustomMultiItem) mAdapter.getData().get(position)).getObject();
            // Only hour and minute are replaced below, so the date is kept: a goal started
            // yesterday at 23:00 and set to 22:30 becomes yesterday 22:30, and an unstarted goal
            // gets today's date.
            Calendar calendar = Calendar.getInstance();
            if (goal.getStartTime() != null) {
                calendar.setTimeInMillis(goal.getStartTime());
            }
            new TimePickerDialog(mContext, (picker, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                mPresenter.request(goal.getStartTime() == null ? 151 : 171, goal, calendar.getTimeInMillis());
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
            return true;
        });
    }

    /**
     * Builds the quick-create bar: four priority quadrants and a send button that passes text,
     * priority and target section to request 103.
     */
    private void initSend() {
        GoalFragmentSendBinding send = mBinding.goalFragmentSend;
        GoalUtils.addTextChangedListener(send.editText);
        View[] quadrants = {send.quadrant0, send.quadrant1, send.quadrant2, send.quadrant3};
        for (int i = 0; i < quadrants.length; i++) {
            // Same codes as GoalCreateActivity: quadrant0 is P0 (4) down to quadrant3 P3 (1); a
            // second tap clears it to 0.
            int priority = 4 - i;
            // Tapping quadrant1 sets 3 and selects only it; tapping it again sets 0 and deselects
            // all, since selection needs mPriority above 0.
            quadrants[i].setOnClickListener(v -> {
                mPriority = mPriority == priority ? 0 : priority;
                for (View quadrant : quadrants) {
                    quadrant.setSelected(quadrant == v && mPriority > 0);
                }
            });
        }
        send.sendButton.setOnClickListener(v -> {
            String text = send.editText.getText().toString();
            if (text.trim().isEmpty()) {
                toast("请输入目标名称，空一行可以添加多个");
                return;
            }
            GoalItemHeader header = mSendHeader;
            // Without a picked section, a header is built from the presenter's default sub type,
            // falling back to GoalSubType.goal, with an empty name.
            if (header == null) {
                GoalSubType subType = mPresenter.getDefSubType();
                header = new GoalItemHeader(subType == null ? GoalSubType.goal : subType, "");
            }
            mPresenter.request(103, text, mPriority, header);
        });
    }

    /**
     * Dispatches by row type: 1 is a goal, 2 a folder, 99 and 100 are expandable headers; other
     * types are ignored.
     */
    private void onItemClick(View view, int position) {
        MultiItemEntity item = mAdapter.getData().get(position);
        switch (item.getItemType()) {
            case 1: {
                Goal goal = (Goal) ((CustomMultiItem) item).getObject();
                // In choose mode the picked goal is handed back as a sticky event and the screen
                // closes instead of opening the goal.
                if (mPresenter.isChoose()) {
                    EventBus.getDefault().postSticky(goal);
                    mContext.finish();
                    return;
                }
                // The dto records the row's top and position so the list can be scrolled back
                // there when this level is left, plus the current keyword.
                GoalFolderDto dto = new GoalFolderDto(goal.getId(), goal.getServerId(), view.getTop(), position, goal.getName(), mPresenter.getKeyword());
                // The keyword is cleared before the request, so the level opened next is asked for
                // without it.
                mPresenter.setKeyword(null);
                mPresenter.request(142, dto);
                break;
            }
            case 2: {
                GoalFolder folder = (GoalFolder) ((CustomMultiItem) item).getObject();
                mPresenter.request(142, new GoalFolderDto(folder.getId(), view.getTop(), position, folder.getName()));
                break;
            }
            case 99:
            case 100: {
                // Expanded children follow their header directly, as the presenter lists them.
                CustomExpandableMultiItem header = (CustomExpandableMultiItem) item;
                List<MultiItemEntity> subItems = header.getSubItems();
                // Example: a header at position 5 with 3 children inserts them at 6 to 8 when
                // expanding and clears positions 6 to 8 (subList 6 to 9) when collapsing.
                header.setExpanded(!header.isExpanded());
                if (subItems != null) {
                    if (header.isExpanded()) {
                        mAdapter.getData().addAll(position + 1, subItems);
                    } else {
                        mAdapter.getData().subList(position + 1, position + 1 + subItems.size()).clear();
                    }
                }
                mAdapter.notifyDataSetChanged();
                // The new expanded state is passed to the presenter after the list is updated.
                mPresenter.updateExpand(header);
                break;
            }
            default:
                break;
        }
    }

    private boolean onItemLongClick(int position) {
        MultiItemEntity item = mAdapter.getData().get(position);
        // No menus in choose mode, and none for rows that are not CustomMultiItem, such as
        // headers.
        if (mPresenter.isChoose() || !(item instanceof CustomMultiItem)) {
            return false;
        }
        Object object = ((CustomMultiItem) item).getObject();
        // Folders get their own two-entry menu: convert to goal, or delete after confirmation.
        if (item.getItemType() == 2) {
            GoalFolder folder = (GoalFolder) object;
            DialogBuilder.showListMenu(mContext, new String[]{"转为目标", "RED-删除"}, which -> {
                if (which == 0) {
                    mPresenter.request(167, folder);
                } else {
                    DialogBuilder.showConfirm(mContext, "确定删除目标夹「" + folder.getName() + "」？", () -> mPresenter.request(140, folder, position));
                }
            });
            return true;
        }
        if (item.getItemType() != 1) {
            return false;
        }
        Goal goal = (Goal) object;
        // The goal menu is built per goal, so its length and order change with status, next tag
        // and parent link.
        List<String> menus = new ArrayList<>(Arrays.asList("编辑", "步骤", "移动", goal.isHasNextTag() ? "取消下一步" : "设为下一步", "优先级"));
        // A null or 0 status offers complete and abandon; any other status offers restore.
        if (goal.getStatus() == null || goal.getStatus() == 0) {
            menus.add("完成");
            menus.add("放弃");
        } else {
            menus.add("恢复");
        }
        if (goal.isParentGoal()) {
            menus.add("取消关联父目标");
        }
        menus.add("RED-删除");
        menus.add("RED-删除目标及子目标");
        String[] items = menus.toArray(new String[0]);
        // The chosen label, not its index, is dispatched, since indexes shift between goals.
        DialogBuilder.showListMenu(mContext, items, which -> onGoalMenu(items[which], goal, position));
        return true;
    }

    /**
     * Matches the menu label and sends the request that goes with it; confirmation dialogs guard
     * both deletes.
     */
    private void onGoalMenu(String menu, Goal goal, int position) {
        switch (menu) {
            case "编辑":
                Display.updateGoal(mContext, goal.getId());
                break;
            case "步骤":
                Display.startActivityAndId(mContext, GoalDetailActivity.class, goal.getId());
                break;
            case "移动":
                Display.showMoveGoalActivity(mContext, goal.getId(), mPresenter.getNowParentGoalId());
                break;
            case "设为下一步":
                mPresenter.request(163, goal);
                break;
            case "取消下一步":
                mPresenter.request(164, goal);
                break;
            case "优先级":
                DialogBuilder.showListMenu(mContext, PRIORITIES, which -> {
                    // The goal object is changed here before request 169 is sent; for example the
                    // third label yields priority 2.
                    goal.setPriority(4 - which);
                    mPresenter.request(169, goal, position);
                });
                break;
            case "完成":
                mPresenter.request(109, goal, position);
                break;
            case "放弃":
                mPresenter.request(108, goal, position);
                break;
            case "恢复":
                mPresenter.request(111, goal, position);
                break;
            case "取消关联父目标":
                mPresenter.request(165, goal);
                break;
            case "RED-删除":
                DialogBuilder.showConfirm(mContext, "确定删除「" + goal.getName() + "」？", () -> mPresenter.request(107, goal, position));
                break;
            // Reached only by the last label, delete with sub goals, because every other built
            // label has its own case.
            default:
                DialogBuilder.showConfirm(mContext, "确定删除「" + goal.getName() + "」及其子目标？", () -> mPresenter.request(168, goal, position));
                break;
        }
    }

    /**
     * Rebuilds the drawer list each time it opens, so categories added since last time appear.
     */
    private void showCategories() {
        mBinding.categoryContainer.removeAllViews();
        // A null category is the unfiltered entry and is always first.
        addCategory(null);
        for (CoinCategory category : CoinCategoryManager.mCoinCategories.values()) {
            addCategory(category);
        }
        mBinding.drawerLayout.openDrawer(Gravity.END);
    }

    /**
     * Inflates one drawer row attached to the container; a tap sets the presenter's category
     * filter, reloads and closes the drawer.
     */
    private void addCategory(CoinCategory category) {
        GoalFragmentCategoryItemBinding item = GoalFragmentCategoryItemBinding.inflate(getLayoutInflater(), mBinding.categoryContainer, true);
        item.categoryName.setText(category == null ? "全部" : category.getDescription());
        item.getRoot().setOnClickListener(v -> {
            mPresenter.setCoinCategory(category);
            mPresenter.request(159);
            mBinding.drawerLayout.closeDrawers();
        });
    }

    /**
     * The keyword box, its cancel control and its background always share one visibility.
     */
    private void showSearch(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        mBinding.keyword.setVisibility(visibility);
        mBinding.cancel.setVisibility(visibility);
        mBinding.searchBg.setVisibility(visibility);
    }

    /**
     * Inside a folder the folder's name is the title; at the root the saved layout title comes
     * back.
     */
    private void updateTitle() {
        GoalFolderDto parent = mPresenter.getNowParent();
        mBinding.title.setText(parent == null ? mTitle : parent.getName());
        // Back is shown inside a folder, and also at the root when arguments were passed, where it
        // closes the hosting activity.
        mBinding.backButton.setVisibility(parent != null || getArguments() != null ? View.VISIBLE : View.GONE);
    }

    /**
     * A goal counts as running only if it is non-null and has a start time; otherwise the pinned
     * row is hidden and its updates stopped.
     */
    private void showStartingGoal(Goal goal) {
        boolean running = goal != null && goal.getStartTime() != null;
        mBinding.goalStartingItemContainer.setVisibility(running ? View.VISIBLE : View.GONE);
        if (running) {
            mStartingViewHolder.bindData(goal, 0);
        } else {
            mStartingViewHolder.removeUpdate();
        }
    }

    /**
     * Replaces the whole list with a fresh page, resets paging from moreAble and shows the total,
     * then syncs title, search box and running goal.
     */
    private void bindData(int eventId, List<MultiItemEntity> list, GoalFolderDto popGoal, boolean moreAble, Integer total) {
        mLoaded = true;
        List<MultiItemEntity> data = mAdapter.getData();
        data.clear();
        data.addAll(list);
        mAdapter.notifyDataSetChanged();
        mAdapter.setEnableLoadMore(moreAble);
        // Ends any pending load-more state, since the data was replaced rather than appended.
        mAdapter.loadMoreComplete();
        mBinding.allTotal.setText(String.valueOf(total));
        // Entering a level starts at the top; leaving one restores where its entry was.
        if (eventId == 142 || eventId == 143) {
            ((LinearLayoutManager) mBinding.mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(
                    popGoal == null ? 0 : popGoal.getPosition(), popGoal == null ? 0 : popGoal.getVerticalScrollOffset());
            String keyword = mPresenter.getKeyword();
            mBinding.keyword.setText(keyword);
            showSearch(keyword != null);
        }
        updateTitle();
        // Each goal row with a start time is put in the static running slot, so with several the
        // last one wins; with none the previous slot value is kept.
        for (MultiItemEntity item : list) {
            if (item.getItemType() == 1 && ((Goal) ((CustomMultiItem) item).getObject()).getStartTime() != null) {
                FloatingGoalRunningViewHolder.setGoal((Goal) ((CustomMultiItem) item).getObject());
            }
        }
        showStartingGoal(FloatingGoalRunningViewHolder.getGoal());
    }

    /**
     * Handles calls the presenter pushes to the view, as opposed to answers to requests.
     */
    @Override
    public void request(EtpEvent event) {
        switch (event.getEventId()) {
            case 102: {
                // First full download: 0 opens the progress, no body closes it.
                Integer progress = event.getBody(Integer.class);
                // A null body hides the progress dialog and 0 shows it; other values leave it as
                // it is.
                if (progress == null) {
                    hideDialog();
                } else if (progress == 0) {
                    showDialog();
                }
                break;
            }
            case 113: {
                ShowCoin showCoin = event.getBody(ShowCoin.class);
                // Until this event arrives mMoreDialog is null and the more button does nothing.
                mMoreDialog = new GoalMoreDialog(mContext, mPresenter, event.getBody(Boolean.class),
                        event.getBody(String.class), showCoin == null ? null : showCoin.isShowCoin());
                break;
            }
            case 116: {
                // Also sent from the io thread during the first download.
                boolean needSync = event.getBody(Boolean.class);
                mParent.post(() -> mBinding.syncButton.setVisibility(needSync ? View.VISIBLE : View.GONE));
                break;
            }
            // Stores the goal now running, refreshes the floating window and pinned row, and tells
            // other screens through UpdateGoal.
            case 157:
                FloatingGoalRunningViewHolder.setGoal(event.getBody(Goal.class));
                FloatingGoalRunningViewHolder.updateFloating(mContext);
                showStartingGoal(event.getBody(Goal.class));
                EventBus.getDefault().post(new UpdateGoal());
                break;
            // Clears the running goal everywhere it is shown, then reloads the list.
            case 158:
                FloatingGoalRunningViewHolder.hideNotify(mContext);
                FloatingGoalRunningViewHolder.setGoal(null);
                FloatingGoalRunningViewHolder.updateFloating(mContext);
                showStartingGoal(null);
                EventBus.getDefault().post(new UpdateGoal());
                mPresenter.request(159);
                break;
            default:
                break;
        }
    }

    /**
     * Handles the presenter's answers to this fragment's requests.
     */
    @Override
    public void response(EtpEvent event) {
        switch (event.getEventId()) {
            case 1:
            case 2:
            case 112:
            case 142:
            case 143:
            case 151:
            case 159:
            case 171: {
                mBinding.mRefreshLayout.setRefreshing(false);
                List<MultiItemEntity> list = event.getBody(List.class);
                // A null list means the request failed and the body carries the message to show.
                if (list != null) {
                    bindData(event.getEventId(), list, event.getBody(GoalFolderDto.class), event.getBody(Boolean.class), event.getBody(Integer.class));
                } else {
                    toast(event.getBody(String.class));
                }
                break;
            }
            case 3: {
                List<MultiItemEntity> list = event.getBody(List.class);
                if (list != null) {
                    mAdapter.addData(list);
                }
                // Only an explicit TRUE keeps paging on; false or a missing flag ends it.
                if (Boolean.TRUE.equals(event.getBody(Boolean.class))) {
                    mAdapter.loadMoreComplete();
                } else {
                    mAdapter.loadMoreEnd();
                }
                break;
            }
            case 102: {
                // Failed on the io thread; the closing request 102 hides the progress.
                String message = event.getBody(String.class);
                mParent.post(() -> toast(message));
                break;
            }
            case 103:
                if (event.isSuccess()) {
                    mBinding.goalFragmentSend.editText.setText("");
                    mPresenter.request(159);
                } else {
                    toast(event.getBody(String.class));
                }
                break;
            case 152: {
                StopGoalResult result = event.getBody(StopGoalResult.class);
                // A confirmation to force-stop is shown only when stopping failed, the result is
                // not ok and force-stopping is allowed; otherwise its message is toasted.
                if (event.isSuccess() || result.isOk() || !result.isCanForceStop()) {
                    toast(result.getMessage());
                } else {
                    DialogBuilder.showConfirm(mContext, "强制停止", result.getMessage(), () -> {
                        StopGoalRequest request = new StopGoalRequest();
                        request.setForceStop(true);
                        mPresenter.request(152, result.getGoal(), request);
                    });
                }
                break;
            }
            case 107:
            case 108:
            case 109:
            case 111:
            case 140:
            case 163:
            case 164:
            case 165:
            case 167:
            case 168:
            case 169:
                // Each of these changes goals, so success reloads the list and failure toasts the
                // message.
                if (event.isSuccess()) {
                    mPresenter.request(159);
                } else {
                    toast(event.getBody(String.class));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Called each time the page becomes visible again after the first load.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (!mLoaded) {
            return;
        }
        // GoalCreateActivity hands back the goal it saved; in choose mode that goal is the choice.
        Goal goal = EventBus.getDefault().removeStickyEvent(Goal.class);
        // Outside choose mode the sticky goal is removed and discarded and the list is reloaded
        // instead.
        if (goal != null && mPresenter.isChoose()) {
            EventBus.getDefault().postSticky(goal);
            mContext.finish();
            return;
        }
        mPresenter.request(159);
    }

    /**
     * Other screens post GoalNeedUpdate to make this list reload; it runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoalNeedUpdate(GoalNeedUpdate event) {
        mPresenter.request(159);
    }

    /**
     * Unregisters before the view goes away, so no presenter answer or EventBus event touches a
     * released binding.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.removeHandler(this);
        }
        super.onDestroyView();
    }
}
