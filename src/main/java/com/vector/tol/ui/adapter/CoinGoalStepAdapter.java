/*
 * Binds each goal step to a row that has a checkbox and a text field, and shows a position-based
 * hint when the step has no content yet. The row's placement in the adapter's own data decides
 * which hint is used. When an Etp is supplied, ticking the box updates the step and forwards it
 * through mEtp. Without an Etp, the checkbox is read-only.
 */
package com.vector.tol.ui.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vector.emvp.etp.Etp;
import com.vector.tol.R;
import com.vector.tol.greendao.model.GoalStep;

import java.util.List;

public class CoinGoalStepAdapter extends BaseQuickAdapter<GoalStep, BaseViewHolder> {

  /**
   * Receives step updates when a box is toggled; null makes every checkbox unclickable.
   */
  private Etp mEtp;

  public CoinGoalStepAdapter(List<GoalStep> data, Etp etp) {
    super(R.layout.coin_goal_step_item, data);
    mEtp = etp;
  }

  @Override
  protected void convert(BaseViewHolder helper, GoalStep item) {
    // Clears the listener left on a recycled row first, so that setChecked below cannot fire it
    // and mark a different step completed.
    helper.setOnCheckedChangeListener(R.id.checkbox, null);
    helper.addOnClickListener(R.id.content_text);
    helper.setChecked(R.id.checkbox, item.getCompleted());
    TextView textView = helper.getView(R.id.content_text);
    if (item.getContent() == null) {
      // indexOf matches by equals, so a duplicate step takes the first matching index. For
      // example, index 1 gets the second hint, index 2 the third, and 0 or any other index the
      // first.
      int index = getData().indexOf(item);
      if (index == 1) {
        helper.setText(R.id.content_text, "");
        textView.setHint("请输入优选第二件事件");
      } else if (index == 2) {
        helper.setText(R.id.content_text, "");
        textView.setHint("请输入优选第三件事件");
      } else {
        helper.setText(R.id.content_text, "");
        textView.setHint("请输入优选第一件事件");
      }
    } else {
      helper.setText(R.id.content_text, item.getContent());
      // After the content is set, local status -1 or 0 replaces it with a placeholder; other
      // statuses keep the content.
      if (item.getLocalStatus() != null) {
        switch (item.getLocalStatus()) {
          case -1:
            helper.setText(R.id.content_text, "[加密数据：解密失败]");
            break;
          case 0:
            helper.setText(R.id.content_text, "[加密数据]");
            break;
        }
      }
    }

    if (mEtp != null) {
      helper.setOnCheckedChangeListener(R.id.checkbox, (compoundButton, b) -> {
        item.setCompleted(b);
        // The step is always marked, but it is forwarded only once it has content, using request
        // code 115.
        if (item.getContent() != null) {
          mEtp.request(115, item);
        }
      });
    } else {
      ((CheckBox) helper.getView(R.id.checkbox)).setClickable(false);
    }
  }
}
