/*
 * Shows coin records for a goal, with type 1 coin rows and type 3 date rows; type 4 has a layout
 * but no binding. Coin rows display content and reflection text only when decrypted. Otherwise
 * they show a placeholder. The background and label come from the category in CoinCategoryManager.
 */
package com.vector.tol.ui.adapter;

import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vector.tol.R;
import com.vector.tol.greendao.model.Coin;
import com.vector.tol.greendao.model.CoinCategory;
import com.vector.tol.manager.CoinCategoryManager;
import com.vector.tol.ui.adapter.entity.CustomMultiItem;
import com.vector.tol.util.CoinUtils;

public class GoalCoinAdapter extends BaseMultiItemQuickAdapter<CustomMultiItem, BaseViewHolder> {

  public GoalCoinAdapter() {
    super(null);
    addItemType(1, R.layout.coin_fragment_item);
    addItemType(3, R.layout.goal_coin_time_item);
    addItemType(4, R.layout.coin_goal_summary_item);
  }

  @Override
  protected void convert(BaseViewHolder helper, CustomMultiItem item) {
    switch (item.getItemType()) {
      case 1:
        Coin coin = (Coin) item.getObject();
        helper.setText(R.id.timeCoins, CoinUtils.showTime(coin));
        // A null or 1 local status counts as readable. Any other status hides the reflection
        // views; -1 gets the failure placeholder and the rest get the generic one.
        if (coin.getLocalStatus() == null || coin.getLocalStatus() == 1) {
          helper.setText(R.id.content, coin.getContent());

          // Whitespace-only reflections count as absent, so the text and its tip are hidden.
          boolean hasThink = !StringUtils.isTrimEmpty(coin.getThink());
          helper.setGone(R.id.content_think, hasThink);
          helper.setGone(R.id.content_think_tips, hasThink);

          if (hasThink) {
            helper.setText(R.id.content_think, coin.getThink());
          }
        } else {
          helper.setGone(R.id.content_think, false);
          helper.setGone(R.id.content_think_tips, false);

          if (coin.getLocalStatus() == -1) {
            helper.setText(R.id.content, "[加密数据：解密失败]");
          } else {
            helper.setText(R.id.content, "[加密数据]");
          }
        }
        // The goal link area is always hidden in this list.
        helper.setGone(R.id.goal_container, false);
        CoinCategory coinCategory = CoinCategoryManager.mCoinCategories.get(coin.getCategoryId());
        CardView typeContainer = helper.getView(R.id.typeContainer);
        if (coinCategory != null) {
          // Combines the category alpha into the top byte. For example, alpha 0x80 with color
          // 0x3366cc gives 0x803366cc.
          typeContainer.setCardBackgroundColor(coinCategory.getAlpha() << 24 | coinCategory.getColor());
          helper.setText(R.id.info, coinCategory.getDescription());
        } else {
          // With no category, the info text and background are reset explicitly so that a recycled
          // row keeps nothing from its previous coin.
          helper.setText(R.id.info, "");
          typeContainer.setCardBackgroundColor(0xffe4e4e4);
        }
        break;
      case 3:
        // The object for date rows is an Integer, which CoinUtils.showDate formats.
        helper.setText(R.id.parent_layout, CoinUtils.showDate((Integer) item.getObject()));
        helper.addOnClickListener(R.id.show_day);
        break;
      default:
        break;
    }
  }
}
