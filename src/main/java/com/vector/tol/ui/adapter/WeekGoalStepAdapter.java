/*
 * Binds goal step rows, each with a checkbox and content text. Toggling a checkbox sets the item's
 * completed flag and, for items with content, sends the whole list through mEtp.request with code
 * 115. Empty items show a hint chosen by their index in the list.
 */
package com.vector.tol.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vector.emvp.etp.Etp;
import com.vector.tol.R;
import com.vector.tol.entity.GoalStepEntity;

import java.util.List;

public class WeekGoalStepAdapter extends BaseQuickAdapter<GoalStepEntity, BaseViewHolder> {

    private Etp mEtp;

    public WeekGoalStepAdapter(List<GoalStepEntity> data, Etp etp) {
        super(R.layout.coin_goal_step_item, data);
        mEtp = etp;
    }


    @Override
    protected void convert(BaseViewHolder helper, GoalStepEntity item) {
        // The old listener is cleared before setChecked, so a recycled row does not fire the
        // previous item's listener and send a request with stale data.
        helper.setOnCheckedChangeListener(R.id.checkbox, null);

        // Taps on the content text are passed to the adapter's child click listener.
        helper.addOnClickListener(R.id.content_text);


        helper.setChecked(R.id.checkbox, item.isCompleted());

        TextView tv = helper.getView(R.id.content_text);
        if (item.getContent() == null) {
            // Index 1 gets the second-item hint and index 2 the third. Any other index, including
            // 0, gets the first.
            int position = getData().indexOf(item);
            String hint = position == 1 ? "请输入优选第二件事件" : position == 2 ? "请输入优选第三件事件" : "请输入优选第一件事件";
            tv.setHint(hint);

            // Cleared so a recycled row does not keep the previous item's text.
            tv.setText("");
        } else {
            tv.setText(item.getContent());

            // localStatus 0 replaces the content with an encrypted-data label, and -1 with a
            // decryption-failed label. Null or any other value keeps the content.
            if (item.getLocalStatus() != null) {
                switch (item.getLocalStatus()) {
                    case 0:
                        tv.setText("[加密数据]");
                        break;
                    case -1:
                        tv.setText("[加密数据：解密失败]");
                        break;
                }
            }
        }

        helper.setOnCheckedChangeListener(R.id.checkbox, (buttonView, isChecked) -> {
            item.setCompleted(isChecked);

            // Items without content only change their local flag; no request is sent.
            if (item.getContent() != null) {
                mEtp.request(115, getData());
            }

        });

    }
}
