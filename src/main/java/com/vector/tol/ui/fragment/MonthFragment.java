/*
 * Shows one month of coin data: a seven-column grid of day cells, followed by footers holding two
 * line charts (days 1 to 15, then day 16 onward), a pie chart, and an editable one-line monthly
 * summary. onInit works out the month from the "offset" argument, builds the ViewHolder tree,
 * registers with the presenter and asks for event 1. Both event 1 (first load) and event 2
 * (pull-to-refresh) come back through response and are spread by ViewHolder.bindData to the
 * adapter and each chart holder. Event 114 saves the summary. onVisible publishes the month title
 * on the EventBus. The parent activity reads the results back through getDaysCoin, getMaxHeight
 * and the hide-goal toggle.
 */
package com.vector.tol.ui.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.vector.tol.databinding.CoinGoalSummaryItemBinding;
import com.vector.tol.databinding.MonthLineViewHolderBinding;
import com.vector.tol.databinding.WeekFragmentBinding;
import com.vector.tol.dto.PieEntryDto;
import com.vector.tol.emvp.event.WeekEvent;
import com.vector.tol.emvp.presenter.MonthPresenter;
import com.vector.tol.entity.DaysCoin;
import com.vector.tol.entity.Month;
import com.vector.tol.entity.MonthTitle;
import com.vector.tol.greendao.model.CoinCategory;
import com.vector.tol.manager.CoinCategoryManager;
import com.vector.tol.ui.activity.CoinActivity;
import com.vector.tol.ui.activity.MonthActivity;
import com.vector.tol.ui.adapter.MonthAdapter;
import com.vector.tol.ui.adapter.entity.CustomMultiItem;
import com.vector.tol.ui.view.EditViewSimpleDialog;
import com.vector.tol.ui.viewholder.PieViewHolder;
import com.vector.tol.util.CoinUtils;
import com.vector.util.View2BitmapUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class MonthFragment extends BaseEmvpFragment<WeekFragmentBinding> {
    @Inject
    MonthPresenter mPresenter;
    /**
     * Month shown by this fragment, fixed once in onInit and read by the title, the pie holder
     * (its day count) and the placeholder line entries.
     */
    private Month mMeDate;
    private boolean isThisMonth;
    private ViewHolder mViewHolder;
    private EditViewSimpleDialog mEditViewSimpleDialog;

    @Override
    protected WeekFragmentBinding initBinding() {
        return WeekFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onInit() {
        super.onInit();
        // getArguments() must be non-null here. A missing "offset" falls back to 1, and only an
        // offset of 0 marks the current month.
        int offset = getArguments().getInt("offset", 1);
        mMeDate = CoinUtils.getMonthDate(offset);
        isThisMonth = offset == 0;
        // The ViewHolder must exist before the request below, because response writes straight
        // into it.
        mViewHolder = new ViewHolder(mParent);
        mPresenter.addHandler(this);
        mPresenter.request(1, mMeDate, isThisMonth);
    }

    @Override
    protected void onVisible() {
        MonthTitle monthTitle = new MonthTitle();
        StringBuilder title = new StringBuilder();
        // Builds a year-month title padded to two month digits: month 3 becomes "-03", while month
        // 11 stays "-11".
        title.append(mMeDate.getYear()).append('-');
        if (mMeDate.getMonth() < 10) {
            title.append(0);
        }
        title.append(mMeDate.getMonth());
        monthTitle.setTitle(title.toString());
        EventBus.getDefault().post(monthTitle);
    }

    @Override
    public void response(EtpEvent event) {
        switch (event.getEventId()) {
            // A refresh result first stops the spinner and then falls through, so it is bound
            // exactly like the first load.
            case 2:
                if (mViewHolder.mRefreshLayout.isRefreshing()) {
                    mViewHolder.mRefreshLayout.setRefreshing(false);
                }
                // fall through
            case 1:
                if (event.isSuccess()) {
                    // The same event is read twice by type, once as the item list for the grid and
                    // once as the WeekEvent carrying chart and summary data.
                    List<CustomMultiItem> data = event.getBody(List.class);
                    WeekEvent weekEvent = event.getBody(WeekEvent.class);
                    mViewHolder.bindData(data, weekEvent.getEntriesDto(), weekEvent.getGetCoinTotal(), weekEvent.getLineEntries(), weekEvent.getWeekSummary(), weekEvent.getWeekSummaryLocalStatus());
                } else {
                    toast(event.getBody(String.class));
                }
                break;
            // Result of saving the summary. It closes the progress dialog opened in
            // FooterViewHolder.onClick and toasts the message whether or not the save succeeded.
            case 114:
                hideDialog();
                toast(event.getBody(String.class));
                break;
        }
    }

    /**
     * 显示文本编辑器对话框
     */
    private void showEditTextDialog(String text, String hint, Consumer<String> action) {
        // One dialog is created on first use and reused for every later edit.
        if (this.mEditViewSimpleDialog == null) {
            this.mEditViewSimpleDialog = new EditViewSimpleDialog(mContext);
        }
        this.mEditViewSimpleDialog.show(text, hint, action);
    }

    /**
     * Returns null before onInit and while the grid is empty. Otherwise it collects every item of
     * type 1, relying on those items holding DaysCoin objects for the cast.
     */
    public List<DaysCoin> getDaysCoin() {
        if (mViewHolder == null) {
            return null;
        }
        List<CustomMultiItem> data = mViewHolder.mAdapter.getData();
        if (data.isEmpty()) {
            return null;
        }
        return data.stream().filter(customMultiItem -> customMultiItem.getItemType() == 1)
                .map(customMultiItem -> (DaysCoin) customMultiItem.getObject())
                .collect(Collectors.toList());
    }

    /**
     * Rebinds every row so cells can redraw for the new hide setting, then adds or removes the
     * summary footer to match MonthActivity.isHideGoal.
     */
    public void onCheckedHideContent() {
        if (mViewHolder != null && mViewHolder.mAdapter != null) {
            mViewHolder.mAdapter.notifyDataSetChanged();
            mViewHolder.updateHideGoal();
        }
    }

    /**
     * Requires onInit to have run. It scrolls to the last position the adapter reports.
     */
    public void smoothScrollToBottom() {
        mViewHolder.mRecyclerView.smoothScrollToPosition(mViewHolder.mAdapter.getItemCount() - 1);
    }

    /**
     * Returns 0 before the view holder exists. Otherwise the height comes from View2BitmapUtil
     * measuring the RecyclerView.
     */
    public int getMaxHeight() {
        if(mViewHolder == null) {
            return 0;
        }
        return View2BitmapUtil.getMaxHeight(mViewHolder.mRecyclerView);
    }

    /**
     * Owns the list, its adapter and the three footer holders, and keeps the order in which
     * footers are inserted.
     */
    class ViewHolder {
        private final SwipeRefreshLayout mRefreshLayout;
        private final RecyclerView mRecyclerView;
        private MonthAdapter mAdapter;

        private LineViewHolder mLineViewHolder;
        private FooterViewHolder mFooterViewHolder;
        private PieViewHolder mPieViewHolder;

        private final int mTitleDimen;
        private final int mSubTitleDimen;

        /**
         * Index for the next footer. It goes up on each insert, so the footers keep the order line
         * charts, pie (when it is in the list), summary. It goes down when the summary is removed.
         */
        private int mFooterSize;
        /**
         * Whether the summary footer is currently in the adapter. It keeps updateHideGoal from
         * adding or removing it twice.
         */
        private boolean addGoal;


        public ViewHolder(View view) {
            mRefreshLayout = mBinding.refreshLayout;
            mRecyclerView = mBinding.recyclerView;
            Resources resources = getResources();
            mTitleDimen = resources.getDimensionPixelSize(R.dimen.title);
            mSubTitleDimen = resources.getDimensionPixelSize(R.dimen.sub_title);

            // Each cell is a seventh of the screen width to match the seven columns, with integer
            // division: a 1080 px screen gives 154 px cells.
            int width = App.sScreenWidth / 7;
            int height = App.sScreenHeight / 5;
            mAdapter = new MonthAdapter(CoinUtils.getMonthItems(), height, width);
            mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(7,  StaggeredGridLayoutManager.VERTICAL));
            mRecyclerView.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener((adapter, view1, position) -> {
                CustomMultiItem item = mAdapter.getItem(position);
                // Only items carrying a DaysCoin open CoinActivity for that day. Taps on other
                // items do nothing.
                if (item.getObject() instanceof DaysCoin) {
                    DaysCoin daysCoin = (DaysCoin) item.getObject();
                    Intent intent = new Intent(mContext, CoinActivity.class);
                    intent.putExtra("coinDate", daysCoin.getCoinDate());
                    startActivity(intent);
                }
            });
            // Refresh calls request(2) without the month arguments, and its result arrives as
            // event 2.
            mRefreshLayout.setOnRefreshListener(() -> mPresenter.request(2));
            mLineViewHolder = new LineViewHolder(mRecyclerView);
            // The line charts become footer 0 and mFooterSize becomes 1.
            mAdapter.addFooterView(mLineViewHolder.mView, mFooterSize++);

            mPieViewHolder = new PieViewHolder(mContext, mRecyclerView, mMeDate.getMaxDay());
            // Layouts that have a pie container show the pie outside the list. Otherwise it
            // becomes the next footer.
            if (mBinding.pieContainer != null) {
                mBinding.pieContainer.addView(mPieViewHolder.getRoot());
            } else {
                mAdapter.addFooterView(mPieViewHolder.getRoot(), mFooterSize++);
            }

            // Created here but only inserted by updateHideGoal, depending on the hide flag.
            mFooterViewHolder = new FooterViewHolder(mRecyclerView);

            updateHideGoal();
        }

        private void bindData(List<CustomMultiItem> data, List<PieEntryDto> entriesDto, float getCoinTotal, List<Entry> lineEntries, String weekSummary, Integer weekSummaryLocalStatus) {
            mAdapter.setNewData(data);
            // BigDecimal(float) takes the exact binary value, so a total of 0.1f arrives as
            // 0.100000001490116119384765625.
            mPieViewHolder.bindData(entriesDto, new BigDecimal(getCoinTotal));
            mLineViewHolder.bindData(lineEntries);
            mFooterViewHolder.bindData(weekSummary, weekSummaryLocalStatus);
        }
        public void updateHideGoal() {
            if (MonthActivity.isHideGoal) {
                if (addGoal) {
                    mAdapter.removeFooterView(mFooterViewHolder.mView);
                    addGoal = false;
                    mFooterSize--;
                }
            } else {
                if (!addGoal) {
                    // Inserts at the current footer count, which puts the summary after the charts
                    // (and the pie, if it is in the list).
                    mAdapter.setFooterView(mFooterViewHolder.mView, mFooterSize++);
                    addGoal = true;
                }
            }
        }
    }

    /**
     * Two line charts of daily coins, split so that days 1 to 15 go to the first chart and the
     * remaining days to the second.
     */
    class LineViewHolder {
        private final LineChart mLineChart1;
        private final LineChart mLineChart2;
        private final MonthLineViewHolderBinding mBinding;
        private View mView;
        private CoinCategory mCoinCategory;

        public LineViewHolder(ViewGroup parent) {
            mBinding = MonthLineViewHolderBinding.inflate(getLayoutInflater(), parent, false);
            this.mView = mBinding.getRoot();
            mLineChart1 = mBinding.lineChart;
            mLineChart2 = mBinding.lineChart2;

            // Category key 2L must be present in the map by now, because its colour is read
            // whenever a chart's data set is first built.
            mCoinCategory = CoinCategoryManager.mCoinCategories.get(2L);

            initLineChart(mLineChart1);
            initLineChart(mLineChart2);

            // initLineChart turns legends on, so only the second chart keeps its legend after this
            // line.
            mLineChart1.getLegend().setEnabled(false);

            // Zero-valued placeholders: a 30-day month gives 15 entries per chart, and a 28-day
            // month gives 15 and 13. Both charts therefore already have a data set before any
            // presenter data arrives.
            List<Entry> entries = new ArrayList<>(15);
            for(int i = 0;i < mMeDate.getMaxDay();i++) {
                if (i >= 15) {
                    break;
                }
                entries.add(new Entry(i + 1, 0));
            }
            bindData(mLineChart1, entries);

            entries = new ArrayList<>(15);
            for(int i = 15;i < mMeDate.getMaxDay();i++) {
                entries.add(new Entry(i + 1, 0));
            }

            bindData(mLineChart2, entries);
        }

        /**
         * Strips the chart down to the plotted line and its value labels: the X axis, right axis,
         * left-axis lines and labels and the description are hidden, and touch and drag are off.
         */
        private void initLineChart(LineChart lineChart) {
            lineChart.getXAxis().setEnabled(false);
            lineChart.getAxisRight().setEnabled(false);
            YAxis yAxisLeft = lineChart.getAxisLeft();
            yAxisLeft.setDrawAxisLine(false);
            yAxisLeft.setDrawZeroLine(false);
            yAxisLeft.setDrawGridLines(false);
            yAxisLeft.setDrawLabels(false);
            lineChart.getDescription().setEnabled(false);
            lineChart.setDragEnabled(false);
            lineChart.setTouchEnabled(false);
            lineChart.getLegend().setEnabled(true);
            lineChart.getLegend().setTextSize(10);
        }

        private void bindData(List<Entry> entries) {
            // Expects at least 15 entries. The second range runs to the final entry, so 31
            // entries put days 16 to 31 into the second chart.
            List<Entry> entries1 = entries.subList(0, 15);
            // subList returns views, so the renumbering below also changes the caller's Entry
            // objects: day 16 becomes x 1 in the second chart.
            List<Entry> entries2 = entries.subList(15, entries.size());
            bindData(mLineChart1, entries1);
            bindData(mLineChart2, entries2);
        }

        private void bindData(LineChart lineChart, List<Entry> entries) {
            // X is renumbered from 1 within each chart, whatever value the entry arrived with.
            for(int i = 0;i < entries.size();i++) {
                entries.get(i).setX(i + 1);
            }
            // After the constructor has run this branch is always taken, and only the values of
            // the existing first data set are replaced.
            if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
                ((LineDataSet) lineChart.getData().getDataSetByIndex(0)).setValues(entries);
                lineChart.getData().notifyDataChanged();
                lineChart.notifyDataSetChanged();
            } else {
                LineDataSet lineDataSet = new LineDataSet(entries,"获得金币走势");

                lineDataSet.setLineWidth(2f);
                // OR-ing in 0xff000000 forces full opacity whatever alpha the category colour
                // stores.
                lineDataSet.setColor(mCoinCategory.getColor() | 0xff000000);

                lineDataSet.setCircleRadius(3f);
                lineDataSet.setDrawCircleHole(true);

                lineDataSet.setValueTextSize(10f);
                lineDataSet.setValueTextColor(Color.BLACK);
                lineDataSet.setDrawValues(true);
                lineDataSet.setValueFormatter(new LineCustomValueFormatter(3));

                lineDataSet.setDrawFilled(false);

                List<ILineDataSet> iLineDataSets = new ArrayList<>();
                iLineDataSets.add(lineDataSet);

                LineData lineData = new LineData(iLineDataSets);
                lineData.setDrawValues(true);

                lineChart.setData(lineData);
            }
        }
    }

    /**
     * Footer holding the month's one-line summary. Tapping it edits the text, unless the stored
     * status marks it as encrypted.
     */
    class FooterViewHolder {
        private final CoinGoalSummaryItemBinding mBinding;
        private View mView;
        private final TextView mContentText;
        /**
         * Null or 1 allows editing. Any other status blocks it with a toast.
         */
        private Integer mLocalStatus;

        private FooterViewHolder(ViewGroup parent) {
            mBinding = CoinGoalSummaryItemBinding.inflate(getLayoutInflater(), parent, false);
            this.mView = mBinding.getRoot();
            mContentText = mBinding.contentText;
            mBinding.contentText.setOnClickListener(this::onClick);
            mContentText.setHint("请用一句话总结这个月过的怎么样");
        }

        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.content_text:
                    if (mLocalStatus != null && mLocalStatus != 1) {
                        toast("加密数据不可修改");
                        return;
                    }
                    // On confirm, the new text is shown at once, sent as request 114, and a
                    // progress dialog stays up until response handles 114.
                    showEditTextDialog(mContentText.getText().toString(), mContentText.getHint().toString(), new Consumer<String>() {
                        @Override
                        public void accept(String text) {
                            mContentText.setText(text);
                            mPresenter.request(114, text);
                            showDialog();
                        }
                    });
                    break;
            }
        }

        private void bindData(String weekSummary, Integer localStatus) {
            this.mLocalStatus = localStatus;
            // The summary text is set first. Statuses 0 and -1 then replace it with fixed
            // placeholder labels, and other statuses keep it.
            this.mContentText.setText(weekSummary);
            if (localStatus != null) {
                switch (localStatus) {
                    case 0:
                        mContentText.setText("[加密数据]");
                        break;
                    case -1:
                        mContentText.setText("[加密数据：解密失败]");
                        break;
                }
            }
        }
    }
}
