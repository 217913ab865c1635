/*
 * Binds the rows of a fixed-height week grid. Header cells show either a plain string or a
 * two-line label. The footer column lists 48 half-hour slots. Each main cell stacks one block per
 * recorded entry for a day, with each block weighted by its minutes. Row height and text sizes
 * come from the height and width passed to the constructor. Main cells read the static
 * WeekActivity.isHideContent flag and the CoinCategoryManager.mCoinCategories map each time they
 * bind, so a change to either shows only after rows are rebound.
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

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vector.tol.R;
import com.vector.tol.app.App;
import com.vector.tol.entity.DaysCoin;
import com.vector.tol.greendao.model.CoinCategory;
import com.vector.tol.manager.CoinCategoryManager;
import com.vector.tol.ui.activity.WeekActivity;
import com.vector.tol.ui.adapter.entity.CustomMultiItem;
import com.vector.tol.ui.adapter.entity.MultiType;
import com.vector.tol.util.CoinUtils;
import com.vector.util.DimenUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class WeekAdapter extends BaseMultiItemQuickAdapter<CustomMultiItem, BaseViewHolder> {

    /**
     * Height in pixels applied to the footer and main rows: the given height plus 1dp converted to
     * pixels.
     */
    private int mHeight;
    /**
     * Width in pixels used to scale text. Footer and main text use one seventh of it, and header
     * text uses width / 3.7.
     */
    private int mWidth;

    public WeekAdapter(List<CustomMultiItem> data, int height, int width) {
        super(data);
        mHeight = height + DimenUtils.dip2px(App.sInstance, 1);
        mWidth = width;

        // Footer and main rows share coin_item because both fill the same parent_layout container.
        // Headers have their own layout.
        addItemType(MultiType.TYPE_MAIN, R.layout.coin_item);
        addItemType(MultiType.TYPE_FOOTER, R.layout.coin_item);
        addItemType(MultiType.TYPE_HEADER, R.layout.week_header_item);
    }


    @Override
    protected void convert(BaseViewHolder helper, CustomMultiItem item) {

        int type = item.getItemType();
        if (type == MultiType.TYPE_FOOTER) {// 底部时间轴
            LinearLayout parentLayout = helper.getView(R.id.parent_layout);
            ViewGroup.LayoutParams layoutParams = parentLayout.getLayoutParams();
            layoutParams.height = mHeight;
            parentLayout.setLayoutParams(layoutParams);
            // Rows are recycled, so old children are removed first; otherwise each rebind would
            // append another 48 slots.
            parentLayout.removeAllViews();


            // time starts at 0 and timePlus advances it by 30 on each of the 48 passes, covering
            // 48 × 30 = 1440 minutes. Each label runs from the slot's start to its end.
            int time = 0;
            for (int i = 1; i <= 48; i++) {
                View coinItem = LayoutInflater.from(mContext).inflate(R.layout.week_content_item, parentLayout, false);
                parentLayout.addView(coinItem);
                TextView tv = coinItem.findViewById(R.id.text);
                // mWidth / 7 is integer division here, so a width of 100 gives 14px. The main
                // branch divides by 7F and keeps the fraction (about 14.29px).
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mWidth / 7);
                String start = CoinUtils.showTime(time);
                time = CoinUtils.timePlus(time, 30);
                tv.setText( start + "-" + CoinUtils.showTime(time));
            }

        } else if (item.getItemType() == MultiType.TYPE_MAIN) {
            DaysCoin daysCoin = (DaysCoin) item.getObject();
            LinearLayout parentLayout = helper.getView(R.id.parent_layout);
            ViewGroup.LayoutParams layoutParams = parentLayout.getLayoutParams();
            layoutParams.height = mHeight;
            parentLayout.setLayoutParams(layoutParams);
            parentLayout.removeAllViews();


            List<DaysCoin.DayCoin> coins = daysCoin.getCoins();
            if (coins != null) {

                // A lambda cannot assign a local int, so an AtomicInteger holds the running
                // character count across entries.
                AtomicInteger count = new AtomicInteger();
                coins.forEach(coin -> {
                    View coinItem = LayoutInflater.from(mContext).inflate(R.layout.week_content_item, parentLayout, false);
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) coinItem.getLayoutParams();
                    // The LinearLayout splits space among children in proportion to weight, so
                    // entries of 30 and 90 minutes share the row 1:3.
                    linearParams.weight = coin.getMinutes();
                    coinItem.setLayoutParams(linearParams);
                    parentLayout.addView(coinItem);
                    TextView tv = coinItem.findViewById(R.id.text);
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mWidth / 7F);

                    // When content is hidden, the text is left empty here; the first block may get
                    // a character total after the loop.
                    if (!WeekActivity.isHideContent) tv.setText(CoinUtils.getContentAndThink(coin));
                    CoinCategory coinCategory = CoinCategoryManager.mCoinCategories.get(coin.getCategoryId());
                    if (coinCategory != null) {
                        // OR-ing with 0xFF000000 forces the alpha byte to full, so a stored color
                        // without alpha still draws opaque.
                        tv.setBackgroundColor(coinCategory.getColor() | 0xFF000000);
                        // Characters are counted only for entries whose category is found: the
                        // content length, plus the think length when think is not blank.
                        count.addAndGet(coin.getContent().length());
                        if (!StringUtils.isTrimEmpty(coin.getThink())) {
                            count.addAndGet(coin.getThink().length());
                        }
                    } else {
                        tv.setBackgroundResource(R.color.time_none);
                    }
                });


                int count2 = count.get();
                // Shown only when hiding content and the total is positive. A positive total
                // implies at least one child, so getChildAt(0) exists; for example, 120 counted
                // characters show as "120 个字".
                if (WeekActivity.isHideContent && count2 > 0) {
                    TextView tv = parentLayout.getChildAt(0).findViewById(R.id.text);
                    tv.setText(count2 +" 个字");
                }

            } else {
                // When the coin list is null, one full-height placeholder block asks whether the
                // user remembers what was done in this period.
                View coinItem = LayoutInflater.from(mContext).inflate(R.layout.week_content_item, parentLayout, false);
                parentLayout.addView(coinItem);
                TextView tv = coinItem.findViewById(R.id.text);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mWidth / 7);
                tv.setText("你还记得这个时间段做过什么了吗？");
                tv.setBackgroundResource(R.color.time_none);
            }


        } else {
            // In the header branch the payload is either a String or a String[] with at least two
            // elements.
            TextView tv = helper.getView(R.id.text);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mWidth / 3.7F);
            Object obj = item.getObject();
            if (obj instanceof String) {
                helper.setText(R.id.text, ((String) obj));
            } else {
                String[] strs = (String[]) obj;
                // The first element goes on line one and the second on line two, shrunk to 0.8 and
                // grayed. end marks where the second part starts; for {"A","BC"} the builder is
                // "A\nBC", end is 2, and both spans cover 2 to 4.
                SpannableStringBuilder builder = new SpannableStringBuilder(strs[0]);
                builder.append("\n");
                int end = builder.length();
                builder.append(strs[1]);

                RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.8f);
                builder.setSpan(sizeSpan, end, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.GRAY);
                builder.setSpan(colorSpan, end, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                helper.setText(R.id.text, builder);
            }
        }
    }
}
