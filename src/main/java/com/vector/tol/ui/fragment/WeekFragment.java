/*
 * Shows one week's coin statistics as a single scrolling list: a grid of day cells (8 columns with
 * a time column, 7 without), followed by footer views for a trend line, a pie chart, three chosen
 * goal steps and a week summary. onInit works out the week's dates from the "offset" argument,
 * builds the inner ViewHolder and registers with the presenter. onResume asks for event 1 until
 * data has been bound once, and pull-to-refresh asks for event 2. response routes results to
 * ViewHolder.bindData, which passes them to each section holder. WeekActivity's static isHideTime
 * and isHideGoal flags steer the layout, and onCheckedHideTime and onCheckedHideContent re-apply
 * them.
 */
package com.vector.tol.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.vector.emvp.etp.EtpEvent;
import com.vector.tol.R;
import com.vector.tol.app.App;
import com.vector.tol.app.BaseEmvpFragment;
import com.vector.tol.custom.LineCustomValueFormatter;
import com.vector.tol.databinding.CoinGoalItemBinding;
import com.vector.tol.databinding.CoinGoalSummaryItemBinding;
import com.vector.tol.databinding.LineViewHolderBinding;
import com.vector.tol.databinding.WeekFragmentBinding;
import com.vector.tol.dto.PieEntryDto;
import com.vector.tol.emvp.event.WeekEvent;
import com.vector.tol.emvp.presenter.WeekPresenter;
import com.vector.tol.entity.GoalStepEntity;
import com.vector.tol.greendao.model.CoinCategory;
import com.vector.tol.manager.CoinCategoryManager;
import com.vector.tol.ui.activity.CoinActivity;
import com.vector.tol.ui.activity.WeekActivity;
import com.vector.tol.ui.adapter.WeekAdapter;
import com.vector.tol.ui.adapter.WeekGoalStepAdapter;
import com.vector.tol.ui.adapter.entity.CustomMultiItem;
import com.vector.tol.ui.view.EditViewSimpleDialog;
import com.vector.tol.ui.viewholder.PieViewHolder;
import com.vector.tol.util.CoinUtils;
import com.vector.util.View2BitmapUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.inject.Inject;

/**
 * 周
 * 一个recyclerview，包含：
 * A、折线图
 * B. 圆饼图
 * C. 普通文本条目
 */
public class WeekFragment extends BaseEmvpFragment<WeekFragmentBinding> {
    /**
     * Injected through WeekFragment_MembersInjector; it must be set before onInit, which registers
     * this fragment as the presenter's handler.
     */
    @Inject
    WeekPresenter mPresenter;
    /**
     * Dates of the shown week. getImageName reads indexes 0 and 6 and the day-cell click maps
     * positions onto it, so seven entries are expected.
     */
    private List<Integer> mWeekDate;
    /**
     * True only when the offset argument is 0; it is passed with every event-1 request.
     */
    private boolean isThisWeek;

    /**
     * 是否加载完了每个条目的数据，如果true的话，onResume就不执行请求
     */
    private boolean mLoaded;
    private EditViewSimpleDialog mEditViewSimpleDialog;
    private ViewHolder mViewHolder;
    /**
     * Full unfiltered item list, including the two time-column items at indexes 0 and 8, kept so
     * the time column can be hidden or shown again without a new request.
     */
    private List<CustomMultiItem> mAllData;

    @Override
    protected WeekFragmentBinding initBinding() {
        return WeekFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onInit() {
        super.onInit();
        // A missing argument gives 1, not the current week; only 0 selects the current week.
        int offset = getArguments().getInt("offset", 1);
        mWeekDate = CoinUtils.getOneWeekDate(System.currentTimeMillis(), offset);
        isThisWeek = offset == 0;
        // Must come after mWeekDate is set, because the ViewHolder constructor builds the initial
        // grid from it.
        mViewHolder = new ViewHolder(mParent);
        mPresenter.addHandler(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the first successful bind mLoaded stays true, so coming back to the fragment does
        // not reload; a failed load leaves it false and retries on each resume.
        if (!mLoaded) {
            mPresenter.request(1, mWeekDate, isThisWeek);
        }
    }

    @Override
    public void response(EtpEvent etpEvent) {
        switch (etpEvent.getEventId()) {
            case 1: {
                if (etpEvent.isSuccess()) {
                    // The item list and the WeekEvent are both read from the same event body.
                    List<CustomMultiItem> body = etpEvent.getBody(List.class);
                    WeekEvent weekEvent = etpEvent.getBody(WeekEvent.class);
                    mViewHolder.bindData(body, weekEvent.getEntriesDto(), weekEvent.getGetCoinTotal(),
                            weekEvent.getLineEntries(), weekEvent.getGoalStepEntities(),
                            weekEvent.getWeekSummary(), weekEvent.getWeekSummaryLocalStatus());
                } else {
                    toast(etpEvent.getBody(String.class));
                }
            }
            break;
            // Refresh result: the spinner is stopped first, so it clears on success and on failure
            // alike; the data is then bound as for event 1.
            case 2: {
                if (mViewHolder.mRefreshLayout.isRefreshing()) {
                    mViewHolder.mRefreshLayout.setRefreshing(false);
                }
                if (etpEvent.isSuccess()) {
                    List<CustomMultiItem> body = etpEvent.getBody(List.class);
                    WeekEvent weekEvent = etpEvent.getBody(WeekEvent.class);
                    mViewHolder.bindData(body, weekEvent.getEntriesDto(), weekEvent.getGetCoinTotal(),
                            weekEvent.getLineEntries(), weekEvent.getGoalStepEntities(),
                            weekEvent.getWeekSummary(), weekEvent.getWeekSummaryLocalStatus());
                } else {
                    toast(etpEvent.getBody(String.class));
                }
            }
            break;

            // Results of saving the week summary (114) or the goal steps (115): the progress
            // dialog opened on submit is closed and the returned message is shown, whether or not
            // the save succeeded.
            case 114:
            case 115: {
                hideDialog();
                toast(etpEvent.getBody(String.class));
            }
            break;
        }
    }

    /**
     * 供外部使用时使用
     */
    public int getMaxHeight() {
        // Returns 0 before onInit has created the ViewHolder.
        return mViewHolder == null ? 0 : View2BitmapUtil.getMaxHeight(mViewHolder.mRecyclerView);
    }

    /**
     * 供外部使用时使用
     */
    public String getImageName() {
        // The name holds the first and last date of the week plus the current time in
        // milliseconds, so repeated exports get different names.
        return "34枚金币周统计-" + mWeekDate.get(0) + "到" + mWeekDate.get(6) + "_" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * 滚动到最后一个条目
     */
    public void smoothScrollToBottom() {
        mViewHolder.mRecyclerView.smoothScrollToPosition(mViewHolder.mAdapter.getItemCount() - 1);
    }

    /**
     * Owns the list, its adapter and the section holders placed as footers; mFooterSize counts the
     * footers currently attached and is the index where the next one goes.
     */
    class ViewHolder {
        private final SwipeRefreshLayout mRefreshLayout;
        private final RecyclerView mRecyclerView;
        private WeekAdapter mAdapter;
        private LineViewHolder mLineViewHolder;
        /**
         * Example: with no pie container the constructor adds line, pie, goal steps and summary at
         * indexes 0 to 3, ending at 4; with a pie container the pie is no footer and it ends at 3.
         */
        private int mFooterSize;
        private PieViewHolder mPieViewHolder;
        private HeaderViewHolder mHeaderViewHolder;
        private FooterViewHolder mFooterViewHolder;

        public ViewHolder(View view) {
            mRefreshLayout = mBinding.refreshLayout;
            mRecyclerView = mBinding.recyclerView;
            // Integer division: on a 1080 by 2400 screen a cell is 135 wide and the height is 2400
            // / 3 * 2 = 1600.
            int itemWidth = App.sScreenWidth / 8;
            int itemHeight = App.sScreenHeight / 3 * 2;
            // Initial items for the week, shown until the presenter's data arrives.
            mAllData = CoinUtils.getItems(mWeekDate);
            List<CustomMultiItem> data = mAllData;
            // With the time column hidden, the items at indexes 0 and 8 are dropped, so every
            // later item moves up in adapter position.
            if (WeekActivity.isHideTime) {
                data = new ArrayList<>();
                for (int i = 0; i < mAllData.size(); i++) {
                    //隐藏时间时跳过时间栏条目
                    if (i == 0 || i == 8) {
                        continue;
                    }
                    data.add(mAllData.get(i));
                }
            }

            mAdapter = new WeekAdapter(data, itemHeight, itemWidth);
            // The span count has to match the filtered list: 8 columns with the time column, 7
            // without.
            mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(WeekActivity.isHideTime ? 7 : 8,
                    StaggeredGridLayoutManager.VERTICAL));
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener((adapter, view1, position) -> {
                // Positions below the offset are not treated as day cells; the offset opens the first
                // date of the week, so with 7 dates the next 7 positions map to indexes 0 to 6. The
                // offset is 9, or 7 when the time column is hidden and two items are dropped.
                int dayOffset = WeekActivity.isHideTime ? 7 : 9;
                if (position < dayOffset) {
                    return;
                }
                Intent intent = new Intent(mContext, CoinActivity.class);
                intent.putExtra("coinDate", (Serializable) mWeekDate.get(position - dayOffset));
                startActivity(intent);
            });
            // The refresh request sends only the event id.
            mRefreshLayout.setOnRefreshListener(() -> mPresenter.request(2));

            mLineViewHolder = new LineViewHolder(mRecyclerView);
            // Post-increment: the line chart goes in at index 0 and mFooterSize becomes 1.
            mAdapter.addFooterView(mLineViewHolder.mView, mFooterSize++);

            mPieViewHolder = new PieViewHolder(mContext, mRecyclerView, 7);
            // If the layout has a separate pie container, the chart sits outside the list and
            // mFooterSize is not raised for it.
            if (mBinding.pieContainer != null) {
                mBinding.pieContainer.addView(mPieViewHolder.getRoot());
            } else {
                mAdapter.addFooterView(mPieViewHolder.getRoot(), mFooterSize++);
            }
            mHeaderViewHolder = new HeaderViewHolder(mRecyclerView);
            mAdapter.addFooterView(mHeaderViewHolder.mView, mFooterSize++);
            mFooterViewHolder = new FooterViewHolder(mRecyclerView);
            mAdapter.addFooterView(mFooterViewHolder.mView, mFooterSize++);

            // Runs once at construction so that an already set goal-hiding flag takes effect; if
            // the flag is off, the counter is already above 2 and nothing changes.
            updateHideGoal();
        }

        /**
         * show hide other content
         */
        private void updateHideGoal() {
            // Removing the two footers lowers the counter by two, e.g. from 4 to 2, or from 3 to 1
            // with a pie container.
            if (WeekActivity.isHideGoal) {
                mAdapter.removeFooterView(mHeaderViewHolder.mView);
                --mFooterSize;
                mAdapter.removeFooterView(mFooterViewHolder.mView);
                --mFooterSize;
            } else {
                // A count above 2 means both views are still attached, so they are not placed
                // again; after hiding, the count is 2 or 1 and the two views go back at the next
                // indexes.
                if (mFooterSize > 2) {
                    return;
                }
                mAdapter.setFooterView(mHeaderViewHolder.mView, mFooterSize++);
                mAdapter.setFooterView(mFooterViewHolder.mView, mFooterSize++);
            }
        }

        private void bindData(List<CustomMultiItem> data, List<PieEntryDto> dto, float coinTotal, List<Entry> lineEntries,
                              List<GoalStepEntity> entities, String weekSummary, Integer weekSummaryLocalStatus) {
            // Marks the data as loaded, so later onResume calls skip the request.
            mLoaded = true;
            // Keeps the unfiltered list so onCheckedHideTime can filter it again later.
            mAllData = data;
            if (WeekActivity.isHideTime) {
                data = new ArrayList<>();
                for (int i = 0; i < mAllData.size(); i++) {
                    //隐藏时间时跳过时间栏条目
                    if (i == 0 || i == 8) {
                        continue;
                    }
                    data.add(mAllData.get(i));
                }
            }

            mAdapter.setNewData(data);
            // coinTotal is a float widened to double, and new BigDecimal keeps that exact binary
            // value, e.g. 0.1f becomes 0.100000001490116119384765625.
            mPieViewHolder.bindData(dto, new BigDecimal(coinTotal));
            // lineEntries needs at least seven entries, because LineViewHolder.bindData rewrites
            // their x values.
            mLineViewHolder.bindData(lineEntries);
            mHeaderViewHolder.bindData(entities);
            mFooterViewHolder.bindData(weekSummary, weekSummaryLocalStatus);
        }

        /**
         * Filters a stored list again after the time-column flag changes, without touching the
         * sections; null is ignored and the current items stay.
         */
        private void bindData(List<CustomMultiItem> data) {
            if (data == null) {
                return;
            }
            mAllData = data;
            if (WeekActivity.isHideTime) {
                data = new ArrayList<>();
                for (int i = 0; i < mAllData.size(); i++) {
                    //隐藏时间时跳过时间栏条目
                    if (i == 0 || i == 8) {
                        continue;
                    }
                    data.add(mAllData.get(i));
                }
            }
            mAdapter.setNewData(data);
        }
    }

    /**
     * 周总结
     */
    class FooterViewHolder {
        private final CoinGoalSummaryItemBinding mBinding;
        private View mView;
        private final TextView mContentText;
        /**
         * null or 1 allows editing and any other value blocks it; set by bindData.
         */
        private Integer mLocalStatus;

        private FooterViewHolder(ViewGroup parent) {
            mBinding = CoinGoalSummaryItemBinding.inflate(getLayoutInflater(), parent, false);
            mView = mBinding.getRoot();
            mContentText = mBinding.contentText;
            mBinding.contentText.setOnClickListener(this::onClick);
            mContentText.setHint("请用一句话总结这周过的怎么样");
        }

        public void onClick(View view) {
            if (view.getId() == R.id.content_text) {
                // Encrypted summaries (0) and ones that failed to decrypt (-1) cannot be edited;
                // the check reads the status saved by the last bindData.
                if (mLocalStatus != null && mLocalStatus != 1) {
                    toast("加密数据不可修改");
                    return;
                }
                // The dialog opens with the shown text and the hint. On confirm the text is
                // displayed at once, sent as event 114, and a progress dialog stays up until
                // response handles 114; empty text is sent too.
                showEditTextDialog(mContentText.getText().toString(), mContentText.getHint().toString(), content -> {
                    mContentText.setText(content);
                    mPresenter.request(114, content);
                    showDialog();
                });
            }
        }

        /**
         * @param localStatus -1:解密失败 0:加密数据 1或null:可修改
         */
        private void bindData(String content, Integer localStatus) {
            mLocalStatus = localStatus;
            // The raw content is set first and then replaced by a label for statuses -1 and 0; any
            // other status keeps the raw content.
            mContentText.setText(content);
            if (localStatus != null) {
                switch (localStatus) {
                    case -1: {
                        mContentText.setText("[加密数据：解密失败]");
                    }
                    break;
                    case 0: {
                        mContentText.setText("[加密数据]");
                    }
                    break;
                }
            }
        }
    }

    /**
     * 本周优选三项事
     */
    class HeaderViewHolder {
        private final CoinGoalItemBinding mBinding;
        private View mView;
        private final RecyclerView mRecyclerView;
        private WeekGoalStepAdapter mAdapter;
        /**
         * Always exactly three entries. The step adapter is built on this same list, so bindData
         * replaces entries in place instead of swapping the list.
         */
        private List<GoalStepEntity> mStepList;
        private final TextView mNameText;

        private HeaderViewHolder(ViewGroup parent) {
            mBinding = CoinGoalItemBinding.inflate(getLayoutInflater(), parent, false);
            mView = mBinding.getRoot();
            mNameText = mBinding.nameText;
            mRecyclerView = mBinding.recyclerView;
            mStepList = new ArrayList<>(3);
            mStepList.add(new GoalStepEntity());
            mStepList.add(new GoalStepEntity());
            mStepList.add(new GoalStepEntity());

            mNameText.setText("优选三件事");
            mAdapter = new WeekGoalStepAdapter(mStepList, mPresenter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                GoalStepEntity step = mStepList.get(position);
                // Same editing rule as the summary: only status null or 1 may be edited.
                if (step.getLocalStatus() != null && step.getLocalStatus() != 1) {
                    toast("加密数据不可修改");
                    return;
                }
                String hint = "";
                // default covers position 0 and any position past 2, so only positions 1 and 2 get
                // their own hints.
                switch (position) {
                    default: {
                        hint = "请输入优选第一件事件";
                    }
                    break;
                    case 1: {
                        hint = "请输入优选第二件事件";
                    }
                    break;
                    case 2: {
                        hint = "请输入优选第三件事件";
                    }
                    break;
                }
                showEditTextDialog(step.getContent(), hint, content -> {
                    // Empty input is discarded, so a step's text cannot be cleared here.
                    if (content.isEmpty()) {
                        return;
                    }
                    step.setContent(content);
                    mAdapter.notifyDataSetChanged();
                    showDialog();
                    // The whole step list, not just the changed step, is sent as event 115.
                    mPresenter.request(115, mAdapter.getData());
                });
            });
        }

        /**
         * Example: with one entity, index 0 takes it and indexes 1 and 2 are reset to new empty
         * steps. Entities past the third are ignored, and null acts like an empty list and clears
         * all three.
         */
        private void bindData(List<GoalStepEntity> entities) {
            if (entities == null) {
                entities = new ArrayList<>();
            }
            int i = 0;
            for (; i < 3 && i < entities.size(); i++) {
                // Removing and then adding at the same index keeps the list at three entries
                // throughout.
                mStepList.remove(i);
                mStepList.add(i, entities.get(i));
            }
            for (; i < 3; i++) {
                mStepList.remove(i);
                mStepList.add(i, new GoalStepEntity());
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 趋势折线
     */
    class LineViewHolder {
        private final LineViewHolderBinding mBinding;
        private View mView;
        private final LineChart mLineChart;
        /**
         * Category with key 2L from the manager's map; only its colour is used, for the line.
         */
        private CoinCategory mCoinCategory;

        public LineViewHolder(ViewGroup parent) {
            mBinding = LineViewHolderBinding.inflate(getLayoutInflater(), parent, false);
            mView = mBinding.getRoot();
            mLineChart = mBinding.lineChart;

            mCoinCategory = CoinCategoryManager.mCoinCategories.get(2L);

            mLineChart.getXAxis().setEnabled(false);

            mLineChart.getAxisRight().setEnabled(false);
            YAxis leftAxis = mLineChart.getAxisLeft();
            leftAxis.setDrawAxisLine(false);
            leftAxis.setDrawZeroLine(false);
            leftAxis.setDrawGridLines(false);
            leftAxis.setDrawLabels(false);

            mLineChart.getDescription().setEnabled(false);
            mLineChart.setDragEnabled(false);
            mLineChart.setTouchEnabled(false);

            //图例
            mLineChart.getLegend().setEnabled(true);
            mLineChart.getLegend().setTextSize(10);

            // Seven zero-valued points give the chart a data set before real data arrives; this
            // first call goes through the branch of bindData that creates the set.
            List<Entry> entries = new ArrayList<>(7);
            for (int i = 0; i < 7; i++) {
                entries.add(new Entry(i + 1, 0));
            }
            bindData(entries);
        }

        private void bindData(List<Entry> entries) {
            // Overwrites x with 1 to 7 by index, so the caller's x values are ignored, and a list
            // shorter than seven throws IndexOutOfBoundsException.
            for (int i = 0; i < 7; i++) {
                entries.get(i).setX(i + 1);
            }

            // Later binds reuse data set 0, swap its values, and tell both the data and the chart
            // to recalculate; otherwise the set and its style are built once.
            if (mLineChart.getData() != null && mLineChart.getData().getDataSetCount() > 0) {
                ((LineDataSet) mLineChart.getData().getDataSetByIndex(0)).setValues(entries);
                mLineChart.getData().notifyDataChanged();
                mLineChart.notifyDataSetChanged();
            } else {
                LineDataSet set = new LineDataSet(entries, "获得金币走势");
                set.setLineWidth(2f);
                //颜色设为完全不透明
                set.setColor(mCoinCategory.getColor() | 0xff000000);

                set.setCircleRadius(3f);
                //为true，圆圈内部为白色，反0，圆圈完全被折线颜色填满
                set.setDrawCircleHole(true);

                set.setValueTextSize(10f);
                set.setValueTextColor(Color.BLACK);
                set.setDrawValues(true);
                set.setValueFormatter(new LineCustomValueFormatter(3));

                set.setDrawFilled(false);
                List<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set);
                LineData lineData = new LineData(dataSets);
                lineData.setDrawValues(true);
                mLineChart.setData(lineData);
            }
        }
    }

    /**
     * 点击编辑
     */
    private void showEditTextDialog(String content, String hint, Consumer<String> consumer) {
        // Created on first use and reused for every edit, for both the summary and the goal steps.
        if (mEditViewSimpleDialog == null) {
            mEditViewSimpleDialog = new EditViewSimpleDialog(mContext);
        }
        mEditViewSimpleDialog.show(content, hint, consumer);
    }

    /**
     * 隐藏本周优选三件事、本周总结
     */
    public void onCheckedHideContent() {
        // Does nothing before onInit; otherwise the adapter is refreshed and updateHideGoal
        // detaches or re-attaches the goal-step and summary footers according to the current flag.
        if (mViewHolder != null) {
            mViewHolder.mAdapter.notifyDataSetChanged();
            mViewHolder.updateHideGoal();
        }
    }

    /**
     * 隐藏时间栏
     */
    public void onCheckedHideTime() {
        if (mViewHolder != null) {
            // The layout manager is replaced first, so its span count matches the list that
            // bindData then filters from the stored full list.
            mViewHolder.mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(WeekActivity.isHideTime ? 7 : 8, StaggeredGridLayoutManager.VERTICAL));
            mViewHolder.bindData(mAllData);
            mViewHolder.mAdapter.notifyDataSetChanged();
        }
    }
}
