/*
 * Shows a list of GoalTop3 entries, each with a formatted date and a nested step list drawn by a
 * CoinGoalStepAdapter. Binding turns each GoalStepEntity into a GoalStep that carries only its
 * content, completion and local status. The copy button joins those contents into one clipboard
 * text, unless the steps are marked as encrypted. The show-day button opens CoinActivity for the
 * entry's date.
 */
package com.vector.tol.ui.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vector.tol.R;
import com.vector.tol.entity.GoalStepEntity;
import com.vector.tol.entity.GoalTop3;
import com.vector.tol.greendao.model.GoalStep;
import com.vector.tol.ui.activity.CoinActivity;
import com.vector.tol.util.ClipboardUtils;
import com.vector.tol.util.CoinUtils;

import java.util.ArrayList;
import java.util.List;

public class GoalTop3Adapter extends BaseQuickAdapter<GoalTop3, GoalTop3Adapter.ViewHolder> {

    class ViewHolder extends BaseViewHolder {

        private TextView mNameText;
        private RecyclerView mRecyclerView;
        private CoinGoalStepAdapter mAdapter;
        /**
         * Entry from the last bind; the show-day handler reads its date.
         */
        private GoalTop3 mGoalTop3;
        private TextView mDate;
        /**
         * One list per holder, shared by reference with the nested adapter and the copy handler;
         * bindData clears and refills it in place, so both always see the same steps.
         */
        private List<GoalStep> mStepList;
        private View mView;

        public ViewHolder(View view) {
            super(view);
            mStepList = new ArrayList<>();
            mView = view;
            mNameText = mView.findViewById(R.id.name_text);
            mRecyclerView = this.mView.findViewById(R.id.recycler_view);
            // The date text is found under the id parent_layout.
            mDate = this.mView.findViewById(R.id.parent_layout);
            TextView textView = this.mView.findViewById(R.id.copyTodayTargets);
            textView.setText("复制");
            textView.setOnClickListener(this::onClick);
            this.mView.findViewById(R.id.show_day).setOnClickListener(this::onClick);
            // Created once per holder over mStepList and reused on every bind.
            mAdapter = new CoinGoalStepAdapter(mStepList, null);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);
        }

        public void bindData(GoalTop3 goalTop3) {
            mGoalTop3 = goalTop3;
            List<GoalStepEntity> steps = goalTop3.getSteps();
            mStepList.clear();
            for (GoalStepEntity goalStepEntity : steps) {
                // These GoalStep objects exist only to feed the nested list: their ids are null
                // and their other numeric fields are 0.
                GoalStep goalStep = new GoalStep(null,null,goalStepEntity.getContent(),0,goalStepEntity.isCompleted(),0);
                goalStep.setLocalStatus(goalStepEntity.getLocalStatus());
                mStepList.add(goalStep);
            }
            // Gives the refilled list to the nested adapter so it redraws.
            mAdapter.setNewData(mStepList);
            mDate.setText(CoinUtils.showDate(goalTop3.getDate()));
        }

        public void onClick(View view) {
            switch (view.getId()){
                case R.id.copyTodayTargets:
                    if (mStepList == null || mStepList.isEmpty()) {
                        Toast.makeText(mContext,"复制成功",Toast.LENGTH_SHORT).show();
                    } else {
                        GoalStep goalStep = mStepList.get(0);
                        // Only the first step's local status is checked. If it is -1 or 0, the
                        // whole copy is refused with a toast saying encrypted data cannot be
                        // copied.
                        if (goalStep.getLocalStatus() == -1 || goalStep.getLocalStatus() == 0) {
                            Toast.makeText(mContext,"加密数据无法复制",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Steps are joined with a separator line between blank lines; for example,
                        // contents "A" and "B" give "A\n\n===============\n\nB".
                        StringBuilder builder = null;
                        for (GoalStep goalStep1 : mStepList) {
                            if (builder == null) {
                                builder = new StringBuilder(goalStep1.getContent());
                            } else {
                                builder.append("\n\n");
                                builder.append("===============");
                                builder.append("\n\n");
                                builder.append(goalStep1.getContent());
                            }
                        }
                        if (builder != null) {
                            ClipboardUtils.copyText(mContext,builder.toString());
                        }
                        Toast.makeText(mContext,"复制成功",Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.show_day:
                    Intent showDayIntent = new Intent(mContext, CoinActivity.class);
                    // The date is passed to CoinActivity under the extra key "coinDate".
                    showDayIntent.putExtra("coinDate",mGoalTop3.getDate());
                    mContext.startActivity(showDayIntent);
                    break;
            }
        }
    }

    /**
     * Rows use the coin_goal_time_item layout, and the goals list becomes the adapter's data.
     */
    public GoalTop3Adapter(List<GoalTop3> goals) {
        super(R.layout.coin_goal_time_item,goals);
    }

    @Override
    protected void convert(ViewHolder helper, GoalTop3 item) {
        helper.bindData(item);
    }

}
