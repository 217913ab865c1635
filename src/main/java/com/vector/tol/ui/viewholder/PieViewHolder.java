/*
 * Shows per-category minutes as a pie chart, with a row of tappable category labels that hide or
 * show categories. bindData stores the entry list and coin total, rebuilds the labels, leaves out
 * entries whose category id is in mSelectedCoinCategoryIds, posts new chart data and writes the
 * center text. Label taps and the hide-all and show-all buttons all edit that shared id set,
 * notify the optional listener, then call bindData again with the stored list, so bindData must
 * run once before any of them. Tapping a slice toasts its label and duration.
 */
package com.vector.tol.ui.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.vector.tol.app.App;
import com.vector.tol.app.BaseActivity;
import com.vector.tol.custom.CustomValueFormatter;
import com.vector.tol.databinding.PieViewHolderBinding;
import com.vector.tol.databinding.PieViewHolderLabelBinding;
import com.vector.tol.dto.PieEntryDto;
import com.vector.tol.greendao.model.CoinCategory;
import com.vector.tol.manager.CoinCategoryManager;
import com.vector.tol.ui.activity.CoinActivity;
import com.vector.tol.ui.activity.HomeActivity;
import com.vector.tol.ui.activity.MonthActivity;
import com.vector.tol.ui.activity.WeekActivity;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class PieViewHolder {

    private final Context mContext;
    private final ViewGroup mLabels;
    private final PieViewHolderBinding mPieViewHolderBinding;
    private final PieChart mPieChart;
    private final List<PieViewHolderLabelViewHolder> mPieViewHolderLabelViewHolders;
    /**
     * Category ids whose entries are left out of the chart and whose labels are dimmed; id 0 marks
     * entries that get the mCoinCategoryNone label. An empty set means every entry is shown.
     */
    private final Set<Long> mSelectedCoinCategoryIds;
    private List<PieEntryDto> mEntriesDto;
    private BigDecimal mGetCoinTotal;
    private PieEntry mSelectedPieEntry;
    /**
     * True when the last entry of the latest non-empty list has category id 0; it adds the extra
     * label and the extra id that hide-all counts.
     */
    private boolean hasNone;
    private Consumer<Set<Long>> mOnSelectedChangedListener;
    /**
     * Number of days the data covers; totals are divided by it for averages, so it must not be
     * zero.
     */
    private final int mDays;
    private PieData mPieData;

    public PieViewHolder(Context context, ViewGroup parent, int days) {
        mContext = context;
        mDays = days;
        mPieViewHolderBinding = PieViewHolderBinding.inflate(LayoutInflater.from(context), parent, false);
        mLabels = mPieViewHolderBinding.labels;
        mPieChart = mPieViewHolderBinding.pieChart;
        int height = 0;
        // The chart is as tall as the screen is wide inside these four activities and 80% of that
        // elsewhere; the labels container gets at least the same height.
        if ((context instanceof HomeActivity) || (context instanceof MonthActivity) || (context instanceof CoinActivity) || (context instanceof WeekActivity)) {
            height = App.sScreenWidth;
        } else {
            height = (int) (App.sScreenWidth * 0.8);
        }
        mPieChart.getLayoutParams().height = height;
        if (mPieViewHolderBinding.labelsContainer != null) {
            mPieViewHolderBinding.labelsContainer.setMinimumHeight(height);
        }
        mPieChart.getLegend().setEnabled(false);
        mPieViewHolderLabelViewHolders = new ArrayList<>();
        mSelectedCoinCategoryIds = new HashSet<>();

        // Placeholder 90/10 slices under a loading label, shown until bindData replaces the data.
        List<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(90));
        entries.add(new PieEntry(10));
        PieDataSet pieDataSet = new PieDataSet(entries, "加载中...");
        pieDataSet.setValueFormatter(new CustomValueFormatter());
        pieDataSet.setValueTextSize(12);
        mPieData = new PieData(pieDataSet);

        mPieChart.getDescription().setEnabled(false);
        mPieChart.getDescription().setText("");
        mPieChart.setRotationEnabled(false);
        mPieChart.setDrawEntryLabels(false);
        mPieChart.setUsePercentValues(true);
        mPieChart.setCenterTextSize(14);
        mPieChart.setData(mPieData);
        mPieChart.getLegend().setWordWrapEnabled(true);
        mPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                mSelectedPieEntry = (PieEntry) e;
                // Entry values are minutes, and the cast drops any fraction. For example 135 gives
                // "2小时15分钟", and with 3 days the average 135 / 3 = 45 adds "，平均每天 45分钟"; a
                // zero-minute part is left out.
                int duration = (int) mSelectedPieEntry.getValue();
                int hour = 0;
                int minute = 0;
                String message = "";
                if (duration >= 60) {
                    hour = duration / 60;
                    minute = duration % 60;
                    message = hour + "小时";
                } else {
                    minute = duration;
                }
                if (minute > 0) {
                    message += minute + "分钟";
                }
                if (mDays > 1) {
                    duration = (int) (mSelectedPieEntry.getValue()) / days;
                    message += "，平均每天 ";
                    if (duration > 60) {
                        hour = duration / 60;
                        minute = duration % 60;
                        message += hour + "小时";
                    } else {
                        minute = duration;
                    }
                    if (minute > 0) {
                        message += minute + "分钟";
                    }
                }
                String label = mSelectedPieEntry.getLabel();
                // The toast is only shown when the host is a BaseActivity; other contexts give no
                // feedback.
                if (mContext instanceof BaseActivity) {
                    ((BaseActivity) mContext).toast(label + " " + message);
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });
        // Hides every slice: all known category ids plus 0 when an id-0 entry exists, so the count
        // matches the hide-all test in bindData. Exceptions from the listener are printed and
        // swallowed so the rebind still runs.
        mPieViewHolderBinding.hideAll.setOnClickListener(v -> {
            mSelectedCoinCategoryIds.clear();
            mSelectedCoinCategoryIds.addAll(CoinCategoryManager.mCoinCategories.keySet());
            if (hasNone) {
                mSelectedCoinCategoryIds.add(0L);
            }
            if (mOnSelectedChangedListener != null) {
                try {
                    mOnSelectedChangedListener.accept(mSelectedCoinCategoryIds);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            bindData(mEntriesDto, mGetCoinTotal);
        });
        // Clears the hidden set so every slice and label shows again.
        mPieViewHolderBinding.showAll.setOnClickListener(v -> {
            mSelectedCoinCategoryIds.clear();
            if (mOnSelectedChangedListener != null) {
                try {
                    mOnSelectedChangedListener.accept(mSelectedCoinCategoryIds);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            bindData(mEntriesDto, mGetCoinTotal);
        });
    }

    public void setOnSelectedChangedListener(Consumer<Set<Long>> onSelectedChangedListener) {
        mOnSelectedChangedListener = onSelectedChangedListener;
    }

    public View getRoot() {
        return mPieViewHolderBinding.getRoot();
    }

    /**
     * Called from a label tap. It hides the category's slice and rebinds with the stored list, and
     * the set is kept because the list reference is unchanged.
     */
    private void addSelectedEntriesDto(CoinCategory coinCategory) {
        mSelectedCoinCategoryIds.add(coinCategory.getId());
        if (mOnSelectedChangedListener != null) {
            try {
                mOnSelectedChangedListener.accept(mSelectedCoinCategoryIds);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        bindData(mEntriesDto, mGetCoinTotal);
    }

    private void removeSelectedEntriesDto(CoinCategory coinCategory) {
        mSelectedCoinCategoryIds.remove(coinCategory.getId());
        if (mOnSelectedChangedListener != null) {
            try {
                mOnSelectedChangedListener.accept(mSelectedCoinCategoryIds);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        bindData(mEntriesDto, mGetCoinTotal);
    }

    /**
     * Needs non-null entriesDto and getCoinTotal and a non-zero day count. Only the last entry is
     * checked for id 0, so an id-0 entry is expected at the end of the list.
     */
    public void bindData(List<PieEntryDto> entriesDto, BigDecimal getCoinTotal) {
        // A different list object, compared by reference, resets the hidden set; rebinds from the
        // label and button handlers pass the same list and keep it.
        if (mEntriesDto != entriesDto) {
            mSelectedCoinCategoryIds.clear();
        }
        // An empty list leaves hasNone as it was.
        if (!entriesDto.isEmpty()) {
            PieEntryDto entryDto = entriesDto.get(entriesDto.size() - 1);
            hasNone = entryDto.getCoinCategoryId() == 0;
        }
        mPieViewHolderBinding.showAllCheckbox.setChecked(mSelectedCoinCategoryIds.isEmpty());
        int size = CoinCategoryManager.mCoinCategories.size();
        int selected = mSelectedCoinCategoryIds.size();
        // Hide-all is checked only when every label is hidden; for example, 5 categories plus an
        // id-0 entry need 6 hidden ids.
        boolean hideAll = hasNone ? selected == size + 1 : selected == size;
        mPieViewHolderBinding.hideAllCheckbox.setChecked(hideAll);
        mEntriesDto = entriesDto;
        mGetCoinTotal = getCoinTotal;
        mPieChart.setSelected(false);
        List<PieEntry> pieEntries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        PieEntry pieEntry;
        int total = 0;
        // The total counts only visible entries, so the center average changes as categories are
        // hidden.
        for (PieEntryDto entryDto : mEntriesDto) {
            if (mSelectedCoinCategoryIds.contains(entryDto.getCoinCategoryId())) {
                continue;
            }
            total += entryDto.getMinutes().intValue();
            pieEntry = new PieEntry(entryDto.getMinutes().intValue(), entryDto.getDescription());
            pieEntries.add(pieEntry);
            colors.add(entryDto.getColor());
        }

        initLabels();
        PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
        pieDataSet.setColors(colors);
        pieDataSet.setValueFormatter(new CustomValueFormatter());
        pieDataSet.setValueTextSize(12);
        // The chart data is swapped in a posted runnable that runs on the chart's UI thread after
        // this method returns, while the center text below is set right away.
        mPieChart.post(() -> {
            mPieData = new PieData(pieDataSet);
            mPieChart.setData(mPieData);
            mPieChart.invalidate();
        });
        // 圆心文字
        String text = "";
        text = mDays > 1 ? "平均每天" : "每天";
        text += "\n";
        int minute = 0;
        // The average minutes per day. For example, 300 minutes over 2 days gives 150, shown as
        // "2小时30分钟".
        int avgMinutes = total / mDays;
        if (avgMinutes >= 60) {
            text += avgMinutes / 60 + "小时";
            minute = avgMinutes % 60;
        } else {
            minute = avgMinutes;
        }
        if (minute > 0) {
            text += minute + "分钟";
        }
        // The coin total is rounded to two places and printed without trailing zeros, so 12.50
        // becomes "12.5".
        text += "\n\n获得金币数\n" + getCoinTotal.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();

        // The coin total is divided by 0.34 and then by the day count, each rounded half-up to two
        // places. For example, 3.4 coins over 2 days gives 10.00 and then 5.00, shown as "5%".
        BigDecimal timeAvailable = new BigDecimal("0.34");
        BigDecimal numberOfTimes = getCoinTotal.divide(timeAvailable, 2, RoundingMode.HALF_UP);
        BigDecimal frequencyOfUse = numberOfTimes.divide(new BigDecimal(mDays), 2, RoundingMode.HALF_UP);

        text += "\n\n时间利用率\n" + frequencyOfUse.stripTrailingZeros().toPlainString() + "%";
        mPieChart.setCenterText(text);
    }

    /**
     * Rebuilds the label row on each bind and reuses holders by position. Labels follow the
     * iteration order of mCoinCategories, with the mCoinCategoryNone label last when hasNone is
     * set.
     */
    private void initLabels() {
        mLabels.removeAllViews();
        AtomicInteger index = new AtomicInteger();
        CoinCategoryManager.mCoinCategories.forEach((aLong, coinCategory) -> addLabel(coinCategory, index));
        if (hasNone) {
            addLabel(CoinCategoryManager.mCoinCategoryNone, index);
        }
    }

    /**
     * The index counter picks the next holder to reuse, and a new holder is created and kept only
     * when the list runs out, so the holder list grows and never shrinks.
     */
    private void addLabel(CoinCategory coinCategory, AtomicInteger index) {
        PieViewHolderLabelViewHolder pieViewHolderLabelViewHolder;
        if (index.get() < mPieViewHolderLabelViewHolders.size()) {
            pieViewHolderLabelViewHolder = mPieViewHolderLabelViewHolders.get(index.get());
        } else {
            pieViewHolderLabelViewHolder = new PieViewHolderLabelViewHolder(mLabels);
            mPieViewHolderLabelViewHolders.add(pieViewHolderLabelViewHolder);
        }
        index.getAndIncrement();
        boolean selected = mSelectedCoinCategoryIds.contains(coinCategory.getId());
        pieViewHolderLabelViewHolder.bindData(mLabels, coinCategory, selected);
    }

    private class PieViewHolderLabelViewHolder implements View.OnClickListener {

        private final PieViewHolderLabelBinding mPieViewHolderLabelBinding;
        private boolean selected;
        private CoinCategory mCoinCategory;

        private PieViewHolderLabelViewHolder(ViewGroup parent) {
            mPieViewHolderLabelBinding = PieViewHolderLabelBinding.inflate(LayoutInflater.from(mContext), parent, false);
            mPieViewHolderLabelBinding.getRoot().setOnClickListener(this);
        }

        private void bindData(ViewGroup parent, CoinCategory coinCategory, boolean selected) {
            parent.addView(mPieViewHolderLabelBinding.getRoot());
            this.selected = selected;
            mCoinCategory = coinCategory;
            // Forces the alpha byte to 0xFF so the swatch is opaque whatever alpha the stored
            // color has.
            mPieViewHolderLabelBinding.label.setBackgroundColor(coinCategory.getColor() | (0xFF << 24));
            mPieViewHolderLabelBinding.text.setText(coinCategory.getDescription());
            // Hidden categories are drawn at 30% opacity.
            if (selected) {
                mPieViewHolderLabelBinding.getRoot().setAlpha(0.3f);
            } else {
                mPieViewHolderLabelBinding.getRoot().setAlpha(1.0f);

            }
        }

        @Override
        public void onClick(View view) {
            // Flips the local flag and dims or restores the label at once. The add or remove call
            // then rebinds, which re-adds this view with the alpha chosen in bindData.
            boolean wasSelected = selected;
            selected = !wasSelected;
            if (!wasSelected) {
                mPieViewHolderLabelBinding.getRoot().setAlpha(0.5f);
                addSelectedEntriesDto(mCoinCategory);
            } else {
                mPieViewHolderLabelBinding.getRoot().setAlpha(1.0f);
                removeSelectedEntriesDto(mCoinCategory);
            }
        }
    }
}
