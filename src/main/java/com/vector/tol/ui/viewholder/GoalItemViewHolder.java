/*
 * Fills one goal row from a Goal. bindData stores the goal and calls convertGoal, which picks the
 * OKR section by sub type and shows either an icon or a status checkbox. It then sets the category
 * label, planned and actual time, the status label and the start button. While the goal has a
 * start time, the elapsed-time text is refreshed every 10 seconds by a runnable posted on the
 * row's root view. mUpdateTimeRunning blocks a second post while one is pending, and removeUpdate
 * cancels it.
 */
package com.vector.tol.ui.viewholder;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.vector.tol.R;
import com.vector.tol.constant.GoalSubType;
import com.vector.tol.constant.GoalSubTypeMap;
import com.vector.tol.databinding.GoalItemBinding;
import com.vector.tol.greendao.model.CoinCategory;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.greendao.model.GoalOkrInfo;
import com.vector.tol.manager.CoinCategoryManager;
import com.vector.tol.ui.adapter.listener.OnGoalStatusChangeListener;
import com.vector.tol.util.GoalUtils;
import com.vector.tol.util.OkrsUtils;
import com.vector.util.TimeUtils;

public class GoalItemViewHolder {
    private final View.OnClickListener mOnStartImageListener;
    private final GoalItemBinding mBinding;
    private final Context mContext;
    private Goal mGoal;

    /**
     * True while the refresh runnable is posted and has not run yet; startUpdateTimeRunnable
     * returns early on true, so repeated binds do not stack posts.
     */
    private boolean mUpdateTimeRunning;

    /**
     * Created once and reused, so removeCallbacks in removeUpdate matches the same instance that
     * was posted.
     */
    private Runnable mUpdateTimeRunnable;
    private OnGoalStatusChangeListener mOnGoalStatusChangeListener;
    private int mPosition;

    public GoalItemViewHolder(Context context, GoalItemBinding binding, View.OnClickListener listener) {
        mContext = context;
        mBinding = binding;
        mOnStartImageListener = listener;
    }

    public void setOnGoalStatusChangeListener(OnGoalStatusChangeListener listener) {
        this.mOnGoalStatusChangeListener = listener;
    }

    public void bindData(Goal goal, int position) {
        mGoal = goal;
        mPosition = position;
        convertGoal(goal, position);
    }

    /**
     * Returns false without posting again when no goal is bound or it has no start time; that is
     * what ends the 10-second loop.
     */
    private boolean updateStart() {
        if (mGoal == null ||  mContext == null) {
            return false;
        }
        if(mGoal.getStartTime() == null){
            return false;
        }
        mBinding.start.setText(TimeUtils.getGoalStartTime(mGoal.getStartTime()) + "开始，已执行" + TimeUtils.getGoalShowTime(mGoal.getStartTime()));
        startUpdateTimeRunnable();
        return true;
    }

    public void startUpdateTimeRunnable() {
        if (mUpdateTimeRunning) {
            return;
        }
        mUpdateTimeRunning = true;
        if (mUpdateTimeRunnable == null) {
            // The flag is cleared before updateStart, so that its own call to
            // startUpdateTimeRunnable may post again, giving one refresh every 10000 ms.
            mUpdateTimeRunnable = () -> {
                mUpdateTimeRunning = false;
                updateStart();
            };
        }
        mBinding.getRoot().postDelayed(mUpdateTimeRunnable, 10000);
    }

    /**
     * Clearing the flag as well as removing the callback lets a later startUpdateTimeRunnable post
     * again.
     */
    public void removeUpdate() {
        mUpdateTimeRunning = false;
        if (mUpdateTimeRunnable != null){
            mBinding.getRoot().removeCallbacks(mUpdateTimeRunnable);
        }
    }


    private void convertGoal(Goal goal, int layoutPosition) {
        // Status 2 counts as abandoned: it disables the checkbox, strikes through the name and
        // picks the "已放弃" label below.
        boolean isAbandoned = goal.getStatus() != null && goal.getStatus() == 2;
        String subType = goal.getSubType();
        String type = goal.getType();

        // A starGoal type overrides any sub type, and a null sub type becomes the plain goal code,
        // so the comparisons below have a code to test; e.g. type starGoal with sub type kr is
        // shown as a star goal.
        if (GoalSubType.starGoal.getCode().equals(type)) {
            subType = GoalSubType.starGoal.getCode();
        } else if (subType == null) {
            subType = GoalSubType.goal.getCode();
        }
        if (subType.equals(GoalSubType.objective.getCode())) {
            GoalOkrInfo goalOkrInfo = goal.getGoalOkrInfo();
            // A missing GoalOkrInfo is replaced by an empty one so the getters below can run;
            // whenever either date is null, the title gets no suffix.
            if (goalOkrInfo == null) {
                goalOkrInfo = new GoalOkrInfo();
            }
            mBinding.okrsContainer.setVisibility(View.VISIBLE);
            mBinding.krProgressContainer.setVisibility(View.GONE);
            mBinding.krConfidenceContainer.setVisibility(View.GONE);
            mBinding.okrDesc.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(goalOkrInfo.getTips())) {
                mBinding.okrTips.setVisibility(View.VISIBLE);
                mBinding.okrTips.setText(goalOkrInfo.getTips());
            } else {
                mBinding.okrTips.setVisibility(View.GONE);
            }
            String okrTitle = "周期：" + TimeUtils.getOkrDate(goalOkrInfo.getStartDate(), "") + "~" + TimeUtils.getOkrDate(goalOkrInfo.getEndDate(), "");
            long ct = System.currentTimeMillis();
            // An ended period gets "（已结束）". A started one gets the remaining whole days plus one;
            // e.g. an end 36 hours away gives 36/24 = 1, then 2 days. A period that has not
            // started gets no suffix.
            if (goalOkrInfo.getEndDate() != null && goalOkrInfo.getStartDate() != null) {
                if (goalOkrInfo.getEndDate() < ct) {
                    okrTitle += "（已结束）";
                } else if (goalOkrInfo.getStartDate() < ct) {
                    long end = (goalOkrInfo.getEndDate() - ct) / 1000 / 60 / 60 / 24 + 1;
                    okrTitle += "（还剩下" + end + "天）";
                }
            }

            SpannableString okrsDesc = OkrsUtils.getOkrsDesc(okrTitle, goalOkrInfo.getIndicatorsList());
            mBinding.okrDesc.setText(okrsDesc);
        } else if (subType.equals(GoalSubType.kr.getCode())) {

            GoalOkrInfo goalOkrInfo = goal.getGoalOkrInfo();
            if (goalOkrInfo == null) {
                goalOkrInfo = new GoalOkrInfo();
            }
            mBinding.okrsContainer.setVisibility(View.GONE);
            mBinding.krProgressContainer.setVisibility(View.VISIBLE);
            mBinding.krConfidenceContainer.setVisibility(View.VISIBLE);
            // Both seek bars are disabled, so a KR row only shows progress and confidence, each
            // also written as a percentage.
            SeekBar seekBar = mBinding.krProgressSeekbar;
            seekBar.setEnabled(false);
            seekBar.setProgress(goalOkrInfo.getCurrentValue());
            goalOkrInfo.getCurrentValue().intValue();
            SeekBar seekBarConfidence = mBinding.krConfidenceSeekbar;
            seekBarConfidence.setEnabled(false);
            seekBarConfidence.setProgress(goalOkrInfo.getConfidence());

            mBinding.okrDesc.setVisibility(View.GONE);
            mBinding.okrTips.setVisibility(View.GONE);
            mBinding.krProgressText.setText(goalOkrInfo.getCurrentValue() + "%");
            mBinding.krConfidenceText.setText(goalOkrInfo.getConfidence() + "%");
        } else {
            mBinding.okrsContainer.setVisibility(View.GONE);
        }

        // Sub types with an entry in SUB_ICON_MAP show that text icon; every other sub type shows
        // the status checkbox instead.
        String icon = GoalSubTypeMap.SUB_ICON_MAP.get(subType);
        mBinding.icon.setVisibility(icon != null ? View.VISIBLE : View.GONE);
        mBinding.checkbox.setVisibility(icon == null ? View.VISIBLE : View.GONE);
        if (icon != null) {
            mBinding.icon.setText(icon);
        } else {
            mBinding.checkbox.setEnabled(!isAbandoned);
            CheckBox mCheckBoxView = mBinding.checkbox;
            // The listener is removed before setChecked, so binding a reused row does not fire a
            // status change for the new goal; it is attached again afterwards.
            mCheckBoxView.setOnCheckedChangeListener(null);
            mCheckBoxView.setChecked(goal.getStatus() != null && goal.getStatus() == 1);
            mCheckBoxView.setOnCheckedChangeListener((checkBox, isChecked) -> {
                // A tap writes status 1 (done) or 0 on the goal itself, then notifies with 0 as
                // the second argument.
                goal.setStatus(isChecked ? 1 : 0);
                if (mOnGoalStatusChangeListener != null) {
                    mOnGoalStatusChangeListener.onGoalStatusChange(goal, 0);
                }
            });
        }

        // Set to true by any of category, planned time or run time; timeLayout is hidden only when
        // none of them shows.
        boolean showTimeLayout = false;
        CoinCategory category = null;
        if (goal.getCoinCategoryId() != null) {
            // The category comes from CoinCategoryManager's in-memory map; an unknown id hides the
            // label just as a null id does.
            category = CoinCategoryManager.mCoinCategories.get(goal.getCoinCategoryId());
            if (category != null) {
                mBinding.categoryDescription.setText(category.getDescription());
                // The OR forces full alpha; e.g. a stored 0x3366CC becomes 0xFF3366CC, so a color
                // saved without an alpha byte is not drawn transparent.
                int color = category.getColor() | 0xff000000;
                mBinding.categoryDescription.setTextColor(color);
                showTimeLayout = true;
            }
        }
        mBinding.categoryDescription.setVisibility(category != null ? View.VISIBLE : View.GONE);

        //目标名称
        mBinding.nameText.setText(goal.getNameStr(mContext));
        mBinding.nameText.getPaint().setStrikeThruText(isAbandoned);

        // Local status 1 keeps the real name; 0 and -1 replace it with placeholders for encrypted
        // or undecryptable data, and any other value keeps the name.
        if (goal.getLocalStatus() != null && goal.getLocalStatus() != 1) {
            switch (goal.getLocalStatus()) {
                case 0:
                    mBinding.nameText.setText("[加密数据]");
                    break;
                case -1:
                    mBinding.nameText.setText("[加密数据：解密失败]");
                    break;
            }
        }

        //预计时间显示逻辑
        Integer planMinutes = goal.getPlanMinutes();
        int days = 0;
        Integer planTime = goal.getPlanTime();
        // planTime is divided as seconds into whole days, and anything under a day counts as 1;
        // e.g. 43200 gives 0, which is raised to 1, while 259200 gives 3.
        if (planTime != null && planTime > 0) {
            days = planTime / 60 / 60 / 24;
            if (days == 0) {
                days = 1;
            }
        }
        if (planMinutes != null && planMinutes > 0) {
            if (days > 0) {
                // The per-day share uses integer division; e.g. 300 over 3 days is 100.
                int cellTime = planMinutes / days;
                mBinding.planTime.setText("预计纯时间：" + TimeUtils.getGoalShowTime(planMinutes) + "(行动日：" + days + "天, 平均每天：" + TimeUtils.getGoalShowTime(cellTime) + ")");
            } else {
                mBinding.planTime.setText("预计纯时间：" + TimeUtils.getGoalShowTime(planMinutes));
            }
            mBinding.planTime.setVisibility(View.VISIBLE);
            showTimeLayout = true;
        } else {
            // With no planned minutes the row shows only the action-day count, or hides planTime
            // when there are no days either.
            if (days > 0) {
                mBinding.planTime.setText("预计行动日：" + days + "天");
                mBinding.planTime.setVisibility(View.VISIBLE);
                showTimeLayout = true;
            } else {
                mBinding.planTime.setVisibility(View.GONE);
            }
        }

        //实际时间显示逻辑
        String goalRunTimeStr = GoalUtils.getRunTimeStr(goal);
        // A null run-time string from GoalUtils hides timeText and does not turn on
        // showTimeLayout.
        if (goalRunTimeStr != null) {
            mBinding.timeText.setText(goalRunTimeStr);
            mBinding.timeText.setVisibility(View.VISIBLE);
            showTimeLayout = true;
        } else {
            mBinding.timeText.setVisibility(View.GONE);
        }

        mBinding.timeLayout.setVisibility(showTimeLayout ? View.VISIBLE : View.GONE);

        TextView statusText = mBinding.statusText;
        // A null status falls through to the default branch, matching the earlier null checks.
        switch (goal.getStatus() != null ? goal.getStatus() : -1) {
            // Status 0 and any other value not listed show the start controls; 1 (completed) and 2
            // (abandoned) hide them and show a colored label.
            case 0:
                statusText.setVisibility(View.GONE);
                mBinding.startContainer.setVisibility(View.VISIBLE);
                break;
            case 1:
                statusText.setVisibility(View.VISIBLE);
                statusText.setTextColor(mContext.getResources().getColor(R.color.time_guilt_free_play, null));
                statusText.setText("已完成");
                mBinding.startContainer.setVisibility(View.GONE);
                break;
            case 2:
                statusText.setVisibility(View.VISIBLE);
                statusText.setTextColor(mContext.getResources().getColor(R.color.app_theme2, null));
                statusText.setText("已放弃");
                mBinding.startContainer.setVisibility(View.GONE);
                break;
            default:
                statusText.setVisibility(View.GONE);
                mBinding.startContainer.setVisibility(View.VISIBLE);
                break;
        }
        // A started goal shows the end icon and the elapsed text and starts the 10-second refresh.
        // Otherwise the row shows "开始", and removeUpdate cancels any refresh left over from a goal
        // bound to this holder before.
        if (goal.getStartTime() != null) {
            mBinding.startImage.setImageResource(R.drawable.ic_goal_end);
            mBinding.start.setText(TimeUtils.getGoalStartTime(goal.getStartTime()) + "开始，已执行" + TimeUtils.getGoalShowTime(goal.getStartTime()));
            mBinding.start.setTextColor(mContext.getResources().getColor(R.color.app_theme2, null));
            startUpdateTimeRunnable();
        } else {
            mBinding.startImage.setImageResource(R.drawable.ic_goal_start);
            mBinding.start.setText("开始");
            mBinding.start.setTextColor(mContext.getResources().getColor(R.color.gray_dark, null));
            removeUpdate();
        }
        // The start image gets the listener from the constructor again on every bind; that
        // listener receives only the clicked view.
        mBinding.startImage.setOnClickListener(mOnStartImageListener);
    }
}
