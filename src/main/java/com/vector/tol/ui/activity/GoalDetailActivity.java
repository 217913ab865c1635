/*
 * Shows one goal and its ordered steps, with an edit toggle in the title bar. onCreate asks the
 * presenter for the goal by the "key_id" extra and response stores the result in mGoal. The later
 * replies adjust the step list: 104 inserts, 105 redraws one row, 106 removes, and 155 and 156
 * move a row to the top or to the bottom. Whenever the list is rebuilt it is mGoal's sorted steps
 * plus one trailing placeholder step with a null id, so the adapter always ends with that extra
 * row.
 */
package com.vector.tol.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vector.emvp.etp.EtpEvent;
import com.vector.tol.R;
import com.vector.tol.app.BaseEmvpActivity;
import com.vector.tol.databinding.GoalDetailActivityBinding;
import com.vector.tol.emvp.presenter.GoalDetailPresenter;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.greendao.model.GoalStep;
import com.vector.tol.ui.adapter.GoalStepAdapter;
import com.vector.tol.ui.fragment.TitleFragment;
import com.vector.util.TimeUtils;

import java.util.List;

import javax.inject.Inject;

public class GoalDetailActivity extends BaseEmvpActivity<GoalDetailActivityBinding> {

    private ViewHolder mViewHolder;
    /**
     * Flipped by the title button and passed to the adapter's setEdit.
     */
    private boolean isEdit;
    /**
     * Null until the first successful event 1; the holder methods that read it would throw before
     * then.
     */
    private Goal mGoal;
    private TitleFragment mTitleFragment;

    @Inject
    GoalDetailPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = GoalDetailActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mViewHolder = new ViewHolder(getWindow().getDecorView());
        mPresenter.addHandler(this);
        // Sends 0 when the intent carries no key_id.
        mPresenter.request(1, getIntent().getLongExtra("key_id", 0));

        // The cast assumes the fragment at title_fragment is a TitleFragment; if none is found,
        // the next line throws.
        mTitleFragment = (TitleFragment) getSupportFragmentManager().findFragmentById(R.id.title_fragment);
        mTitleFragment.setAffirmText("编辑");
        mTitleFragment.setAffirmButtonAction(v -> {
            isEdit = !isEdit;
            if (isEdit) {
                mTitleFragment.setAffirmText("完成");
            } else {
                mTitleFragment.setAffirmText("编辑");
            }
            if (mViewHolder != null) {
                mViewHolder.mAdapter.setEdit(isEdit);
                // notifyDataSetChanged redraws every row, since the edit flag can change each of
                // them.
                mViewHolder.mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void response(EtpEvent event) {
        switch (event.getEventId()) {
            case 1:// 詳情獲取結果
            {
                if (event.isSuccess()) {
                    mGoal = event.getBody(Goal.class);
                    mViewHolder.bindData();
                } else {
                    String error = event.getBody(String.class);
                    toast(error);
                }
            }
            break;
            case 104:// 添加節點結果
            {
                GoalStep goalStep = event.getBody(GoalStep.class);
                mViewHolder.insertStep(goalStep);
            }
            break;
            case 105:// 保存節點結果
            {
                GoalStep goalStep = event.getBody(GoalStep.class);
                mViewHolder.saveStep(goalStep);
            }
            break;
            case 106:// 刪除節點結果
            {
                GoalStep goalStep = event.getBody(GoalStep.class);
                mViewHolder.deleteStep(goalStep);
            }
            break;
            case 155: {
                if (event.isSuccess()) {
                    int position = event.getBody(Integer.class);
                    mViewHolder.toTop(position);
                } else {
                    String error = event.getBody(String.class);
                    toast(error);
                }
            }
            break;
            case 156: {
                if (event.isSuccess()) {
                    int position = event.getBody(Integer.class);
                    mViewHolder.toBottom(position);
                } else {
                    String error = event.getBody(String.class);
                    toast(error);
                }
            }
            break;
        }
    }

    class ViewHolder {

        private final TextView mNameText = mBinding.nameText;
        private final TextView mCreatedText = mBinding.createdText;
        private final TextView mPlanTimeText = mBinding.planTime;
        private final RecyclerView mRecyclerView = mBinding.recyclerView;

        private GoalStepAdapter mAdapter;

        private ViewHolder(View decorView) {
            mNameText.setText("");
            mCreatedText.setText("");
            mPlanTimeText.setText("");

            // Starts with no data; bindData fills it once the goal arrives.
            mAdapter = new GoalStepAdapter(null, mPresenter);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);
        }

        private void bindData() {
            mNameText.setText(mGoal.getName());
            mCreatedText.setText("创建于: " + TimeUtils.getShowTime(mGoal.getCreated()));
            // A goal with no planned time shows an empty label rather than a zero.
            if (mGoal.getPlanTime() == null) {
                mPlanTimeText.setText("");
            } else {
                mPlanTimeText.setText("计划用时: " + TimeUtils.getPlanTime(mGoal.getPlanTime()));
            }
            List<GoalStep> data = mGoal.getGoalStepsSorted();
            // resetGoalSteps clears mGoal's cached step relation, so the next getGoalStepsSorted
            // reads the steps afresh.
            mGoal.resetGoalSteps();
            // Appends the placeholder: a step with null id, this goal's id and zero or false
            // values, always kept as the last row.
            data.add(new GoalStep(null, mGoal.getId(), null, 0, false, 0));
            mAdapter.setNewData(data);

        }

        private void insertStep(GoalStep goalStep) {
            List<GoalStep> data = mGoal.getGoalStepsSorted();
            mGoal.resetGoalSteps();
            data.add(new GoalStep(null, mGoal.getId(), null, 0, false, 0));
            List<GoalStep> list = mAdapter.getData();
            // The adapter's own list is cleared and refilled rather than replaced, so the notify
            // calls below apply to the same list object.
            list.clear();
            list.addAll(data);
            // Example: 2 steps plus placeholder were 3 rows and are now 4; row 3 is announced as
            // inserted and row 2, where the placeholder sat and the new step now sits, as changed.
            mAdapter.notifyItemInserted(mAdapter.getData().size() - 1);
            mAdapter.notifyItemChanged(mAdapter.getData().size() - 2);
        }

        private void saveStep(GoalStep goalStep) {
            // indexOf relies on GoalStep equality; a step not in the list gives -1.
            int position = mAdapter.getData().indexOf(goalStep);
            mAdapter.notifyItemChanged(position);
        }

        public void deleteStep(GoalStep step) {
            int position = mAdapter.getData().indexOf(step);
            // With a position of -1, remove throws IndexOutOfBoundsException.
            mAdapter.getData().remove(position);
            mAdapter.notifyItemRemoved(position);
        }

        public void toTop(int position) {
            // The move is announced first, then the list is refilled from mGoal's re-sorted steps
            // so the data matches the new order; for example 5 rows with position 3 moves row 3 to
            // 0.
            mAdapter.notifyItemMoved(position, 0);
            List<GoalStep> data = mGoal.getGoalStepsSorted();
            mGoal.resetGoalSteps();
            data.add(new GoalStep(null, mGoal.getId(), null, 0, false, 0));
            List<GoalStep> list = mAdapter.getData();
            list.clear();
            list.addAll(data);
        }

        public void toBottom(int position) {
            // size - 2 is the last real step because the placeholder holds size - 1; with 5 rows
            // the target is 3.
            mAdapter.notifyItemMoved(position, mAdapter.getData().size() - 2);
            List<GoalStep> data = mGoal.getGoalStepsSorted();
            mGoal.resetGoalSteps();
            data.add(new GoalStep(null, mGoal.getId(), null, 0, false, 0));
            List<GoalStep> list = mAdapter.getData();
            list.clear();
            list.addAll(data);
        }
    }
}
