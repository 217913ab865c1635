/*
 * Lays out a month grid from CustomMultiItem cells of three types. Type 1 is a day whose parent
 * layout is divided into coloured bars, one per DaysCoin.DayCoin, weighted by its minutes. Type 4
 * is an empty placeholder of the same height. Type 3 is a header showing either a plain string or
 * a two-line date. Cell height and text size come from the constructor, and header height follows
 * the static MonthActivity.isHideDate flag at bind time.
 */
package com.vector.tol.ui.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vector.tol.R;
import com.vector.tol.entity.DaysCoin;
import com.vector.tol.greendao.model.CoinCategory;
import com.vector.tol.manager.CoinCategoryManager;
import com.vector.tol.ui.activity.MonthActivity;
import com.vector.tol.ui.adapter.entity.CustomMultiItem;
import com.vector.util.DimenUtils;

import java.util.List;

public class MonthAdapter extends BaseMultiItemQuickAdapter<CustomMultiItem, BaseViewHolder> {

    /**
     * Used only for bar text size, as mWidth / 7 pixels with integer division; for example, 1000
     * gives 142.
     */
    private int mWidth;
    /**
     * Height in pixels applied to the parent_layout of day and placeholder cells.
     */
    private int mHeight;


    public MonthAdapter(List<CustomMultiItem> data,int height,int width) {
        super(data);
        mHeight = height;
        mWidth = width;
        addItemType(1,R.layout.month_item);
        addItemType(4,R.layout.month_none_item);
        addItemType(3,R.layout.month_header_item);
    }

    /**
     * Pixel sizes of 1dp and 18dp, computed on the first header bind that needs them and then
     * cached; 0 means not computed yet.
     */
    private int mOnedp;
    private int m18dp;

    @Override
    protected void convert(BaseViewHolder helper, CustomMultiItem item) {

        if (item.getItemType() == 4) {
            LinearLayout layout = helper.getView(R.id.parent_layout);
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            layoutParams.height = mHeight;
            layout.setLayoutParams(layoutParams);
            // Cleared because a recycled cell may still hold another day's bars.
            layout.removeAllViews();
        } else if (item.getItemType() == 1) {
            DaysCoin daysCoin = (DaysCoin) item.getObject();
            LinearLayout layout = helper.getView(R.id.parent_layout);
            ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
            layoutParams.height = mHeight;
            layout.setLayoutParams(layoutParams);
            layout.removeAllViews();
            List<DaysCoin.DayCoin> coinList = daysCoin.getCoins();
            if (coinList != null) {
                coinList.forEach((coin) -> {
                    TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.month_content_item, layout, false);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mWidth / 7);
                    LinearLayout.LayoutParams textLayoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    // Weight equals minutes, so the bars share the space in proportion; for
                    // example, 30 and 90 minutes split it 1:3.
                    textLayoutParams.weight = coin.getMinutes();
                    textView.setLayoutParams(textLayoutParams);
                    textView.setText("");
                    // Colour comes from the category with the coin's id in
                    // CoinCategoryManager.mCoinCategories; an unknown id falls back to time_none.
                    CoinCategory category = CoinCategoryManager.mCoinCategories.get(coin.getCategoryId());
                    if (category != null) {
                        // OR-ing in a full alpha byte makes a colour stored as plain RGB opaque;
                        // for example, 0x3366cc becomes 0xff3366cc.
                        textView.setBackgroundColor(0xff000000 | category.getColor());
                    } else {
                        textView.setBackgroundResource(R.color.time_none);
                    }
                    layout.addView(textView);
                });
            } else {
                // A day with no coin list gets one bar in time_none, sized like the others.
                TextView textView = (TextView) LayoutInflater.from(mContext).inflate(R.layout.month_content_item, layout, false);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,mWidth / 7);
                textView.setText("");
                textView.setBackgroundResource(R.color.time_none);
                layout.addView(textView);
            }
        } else {
            // The header payload is either a String or a String[] with at least two entries. Entry
            // 0 forms the first line, and entry 1 the second line at 80% size in gray.
            Object object = item.getObject();
            if (object instanceof String) {
                helper.setText(R.id.text, (String)object);
            } else {
                String[] dateString = (String[]) object;
                SpannableStringBuilder sb = new SpannableStringBuilder(dateString[0]);
                sb.append("\n");
                int start = sb.length();
                sb.append(dateString[1]);
                sb.setSpan(new RelativeSizeSpan(0.8f),start,sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.setSpan(new ForegroundColorSpan(Color.GRAY),start,sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.text,sb);
            }
            View text =  helper.getView(R.id.text);
            int dp;
            // Hiding dates shrinks header text to 1dp tall; otherwise it is 18dp.
            if ( MonthActivity.isHideDate ) {
                if (mOnedp == 0) {
                    mOnedp = DimenUtils.dip2px(mContext,1);
                }
                dp = mOnedp;
            } else {
                if ( m18dp == 0) {
                    m18dp = DimenUtils.dip2px(mContext,18);
                }
                dp = m18dp;
            }
            text.getLayoutParams().height = dp;
        }
    };
}
