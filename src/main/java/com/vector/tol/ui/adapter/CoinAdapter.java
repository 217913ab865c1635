/*
 * Renders coin records in two row types: type 1 for a full record and type 3 for a goal row with
 * an insert action. Full records show category, goal, content and think text, following hide flags
 * read from static fields of CoinsFragment. A record whose localStatus is neither null nor 1 shows
 * an encrypted placeholder instead. In select mode, each row's checkbox writes its state straight
 * back to the bound Coin through a SelectViewHolder kept as the checkbox tag.
 */
package com.vector.tol.ui.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vector.tol.R;
import com.vector.tol.greendao.model.Coin;
import com.vector.tol.greendao.model.CoinCategory;
import com.vector.tol.manager.CoinCategoryManager;
import com.vector.tol.ui.adapter.entity.CustomMultiItem;
import com.vector.tol.ui.fragment.CoinsFragment;
import com.vector.tol.util.CoinUtils;

public class CoinAdapter extends BaseMultiItemQuickAdapter<CustomMultiItem, BaseViewHolder> {
    /**
     * Read only during binding, so rows must be rebound after a change for the checkboxes to
     * appear or disappear.
     */
    private boolean mSelectMode;

    public CoinAdapter() {
        super(null);
        addItemType(1, R.layout.coin_fragment_item);
        addItemType(3, R.layout.coin_fragment_none_item);
    }

    public boolean isSelectMode() {
        return mSelectMode;
    }

    public void setSelectMode(boolean selectMode) {
        mSelectMode = selectMode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CustomMultiItem customMultiItem) {
        Coin coin = (Coin) customMultiItem.getObject();
        holder.setText(R.id.timeCoins, CoinUtils.showTime(coin));
        switch (customMultiItem.getItemType()) {
            case 1:
                // null or 1 means readable data. -1 shows a decryption-failed placeholder, and any
                // other value shows a plain encrypted placeholder.
                if (coin.getLocalStatus() == null || coin.getLocalStatus() == 1) {
                    CheckBox checkBox = holder.getView(R.id.check);
                    holder.setGone(R.id.check, mSelectMode);
                    if (mSelectMode) {
                        Object tag = checkBox.getTag();
                        // The tag is reused across rebinds. It must point at the new coin before
                        // setChecked runs, because setChecked fires the listener, which would
                        // otherwise write into the previously bound coin.
                        if (tag instanceof SelectViewHolder) {
                            ((SelectViewHolder) tag).mCoin = coin;
                        } else {
                            checkBox.setTag(new SelectViewHolder(coin, checkBox));
                        }
                        checkBox.setChecked(coin.isSelected());
                    }

                    updateCategory(holder, coin);
                    updateGoal(holder, coin);

                    // Content is replaced by character counts. Content of 5 and think of 2 gives
                    // the 5 count, then " + ", then the 2 count, each with the suffix. Blank
                    // content with think shows a 0 count first, and if both are blank the text is
                    // empty and the row is hidden.
                    if (CoinsFragment.isHideContent) {
                        String content = coin.getContent();
                        String contentText = "";
                        if (!StringUtils.isTrimEmpty(content)) {
                            contentText = content.length() + "个字";
                        }

                        String think = coin.getThink();
                        if (!StringUtils.isTrimEmpty(think)) {
                            if (contentText.isEmpty()) {
                                contentText = "0个字";
                            }
                            contentText += " + " + think.length() + "个字";
                        }
                        holder.setText(R.id.content, contentText);
                        holder.setGone(R.id.content, !contentText.isEmpty());
                        holder.setGone(R.id.content_tips, false);
                        holder.setGone(R.id.content_think, false);
                        holder.setGone(R.id.content_think_tips, false);
                    } else {
                        String content = coin.getContent();
                        holder.setGone(R.id.content, !StringUtils.isTrimEmpty(content));
                        holder.setGone(R.id.content_tips, !StringUtils.isTrimEmpty(content));
                        holder.setText(R.id.content, content);
                        boolean think = !StringUtils.isTrimEmpty(coin.getThink());
                        holder.setGone(R.id.content_think, think);
                        holder.setGone(R.id.content_think_tips, think);
                        if (think) {
                            holder.setText(R.id.content_think, coin.getThink());
                        }
                    }
                } else {
                    holder.setText(R.id.info, coin.getLocalStatus() == -1 ? "[加密数据：解密失败]" : "[加密数据]");
                    // Encrypted rows keep the category container visible to show the placeholder
                    // in info, and hide everything else, the checkbox included.
                    holder.setGone(R.id.category_container, true);
                    holder.setGone(R.id.goal_container, false);

                    holder.setGone(R.id.content, false);
                    holder.setGone(R.id.content_tips, false);
                    holder.setGone(R.id.content_think, false);
                    holder.setGone(R.id.content_think_tips, false);
                    holder.setGone(R.id.check, false);
                }
                break;
            case 3:
                holder.setText(R.id.goal_desc, coin.getGoalName());
                holder.addOnClickListener(R.id.insert);
                break;
        }
    }

    /**
     * When not hidden, the goal container shows for any non-null name, an empty one included.
     */
    private void updateGoal(@NonNull BaseViewHolder holder, Coin coin) {
        if (CoinsFragment.isHideGoal) {
            holder.setGone(R.id.goal_container, false);
        } else {
            String goalName = coin.getGoalName();
            holder.setGone(R.id.goal_container, goalName != null);
            holder.setText(R.id.goal_desc, goalName);
        }
    }

    private void updateCategory(@NonNull BaseViewHolder holder, Coin coin) {
        // An unknown category id falls back to a reload hint, a visible container and a fixed
        // opaque card color.
        CoinCategory coinCategory = CoinCategoryManager.mCoinCategories.get(coin.getCategoryId());
        CardView view = holder.getView(R.id.typeContainer);
        if (coinCategory != null) {
            holder.setText(R.id.info, coinCategory.getDescription());
            holder.setGone(R.id.category_container, !CoinsFragment.isHideCategory);
            // Uses the same alpha-over-RGB packing as CategoryAdapter; the container's visibility
            // follows isHideCategory.
            view.setCardBackgroundColor((coinCategory.getAlpha() << 24) | coinCategory.getColor());
        } else {
            holder.setText(R.id.info, "加载分类内容失败，请重新进入APP");
            holder.setGone(R.id.category_container, true);
            view.setCardBackgroundColor(0xFFE4E4E4);
        }
    }

    /**
     * One per checkbox, created on its first select-mode bind and kept as its tag. mCoin is
     * swapped on each rebind, so the listener always updates the currently bound coin.
     */
    private class SelectViewHolder implements CompoundButton.OnCheckedChangeListener {
        private CheckBox mCheckBox;
        private Coin mCoin;

        private SelectViewHolder(Coin coin, CheckBox checkBox) {
            mCoin = coin;
            mCheckBox = checkBox;
            mCheckBox.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            mCoin.setSelected(isChecked);
        }
    }
}
