/*
 * Lists indicators in the goal-creation screen, coloring each name by its type. The three colors
 * are read once in the constructor and reused for every row. Taps on the remove control go to the
 * adapter's child-click listener.
 */
package com.vector.tol.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vector.tol.R;
import com.vector.tol.entity.GoalOkrsImportantIndicator;

public class GoalCreateIndicatorsAdapter extends BaseQuickAdapter<GoalOkrsImportantIndicator, BaseViewHolder> {

  private int mColorIndicator0;
  private int mColorIndicator1;
  private int mColorIndicator2;


  public GoalCreateIndicatorsAdapter(Context context) {
    // Starts with no data; indicators are added later.
    super(R.layout.okrs_indicators_item, null);
    mColorIndicator0 = context.getResources().getColor(R.color.indicator0, null);
    mColorIndicator1 = context.getResources().getColor(R.color.indicator1, null);
    mColorIndicator2 = context.getResources().getColor(R.color.indicator2, null);
  }

  @Override
  protected void convert(BaseViewHolder helper, GoalOkrsImportantIndicator item) {
    helper.addOnClickListener(R.id.remove);
    helper.setText(R.id.name, item.getName());
    // Types 0, 1 and 2 map to the cached colors; any other type sets no color.
    switch (item.getType()) {
      case 0:
        helper.setTextColor(R.id.name, mColorIndicator0);
        break;
      case 1:
        helper.setTextColor(R.id.name, mColorIndicator1);
        break;
      case 2:
        helper.setTextColor(R.id.name, mColorIndicator2);
        break;
    }
  }
}
