/*
 * Binds a mixed list of goal rows, folders, fixed shortcut rows, a liveness summary and section
 * headers into a RecyclerView. The constructor maps each item type code to a layout, and convert
 * dispatches on the item's type to a per-type binder. Goal rows get an icon or checkbox, a
 * category label, the name, an OKR block, planned-time text, and status and start controls. Two
 * fields set from outside, the status listener and the choose flag, are read during binding.
 * Ticking a goal's checkbox writes the new status back to the Goal and reports the row's current
 * index to the listener.
 */
package com.vector.tol.ui.adapter;

import android.text.SpannableString;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.vector.tol.R;
import com.vector.tol.constant.GoalSubType;
import com.vector.tol.constant.GoalSubTypeMap;
import com.vector.tol.entity.GoalOkrsImportantIndicator;
import com.vector.tol.greendao.model.CoinCategory;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.greendao.model.GoalFolder;
import com.vector.tol.greendao.model.GoalOkrInfo;
import com.vector.tol.manager.CoinCategoryManager;
import com.vector.tol.ui.activity.AgentWebViewActivity;
import com.vector.tol.ui.adapter.entity.CustomExpandableMultiItem;
import com.vector.tol.ui.adapter.entity.CustomMultiItem;
import com.vector.tol.ui.adapter.entity.GoalItemHeader;
import com.vector.tol.ui.adapter.entity.GoalLivenesItem;
import com.vector.tol.ui.adapter.listener.OnGoalStatusChangeListener;
import com.vector.tol.util.GoalUtils;
import com.vector.tol.util.OkrsUtils;
import com.vector.ui.view.LivenessView;
import com.vector.util.TimeUtils;

import java.util.List;

public class GoalExpandableAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Called after a goal checkbox changes; when null, the change only updates the Goal object.
     */
    private OnGoalStatusChangeListener mOnGoalStatusChangeListener;
    /**
     * When true, the start control is hidden on goals whose status is 0 or null; completed and
     * abandoned goals hide it either way.
     */
    private boolean isChoose;

    public GoalExpandableAdapter() {
        // No initial data list is passed; items are supplied to the adapter later.
        super(null);
        // Type 1 is a goal row and 2 a folder; -1 to -4 share one layout but each gets its own
        // label and icon in convert; -5 is the liveness summary.
        addItemType(1, R.layout.goal_item);
        addItemType(2, R.layout.goal_folder_item);
        addItemType(-1, R.layout.goal_coin_folder_item);
        addItemType(-2, R.layout.goal_coin_folder_item);
        addItemType(-3, R.layout.goal_coin_folder_item);
        addItemType(-4, R.layout.goal_coin_folder_item);
        addItemType(-5, R.layout.goal_liveness_view_item);

        // 99 and 100 are section headers that differ only by layout and are bound the same way;
        // 101 is a footer with nothing to bind; 102 is a block showing only a goal name.
        addItemType(99, R.layout.goal_item_header_item0);
        addItemType(100, R.layout.goal_item_header_item);
        addItemType(101, R.layout.goal_item_footer_item);
        addItemType(102, R.layout.goal_block_item);

    }

    @Override
    protected void convert(final BaseViewHolder holder, MultiItemEntity data) {
        // Null entries are skipped, so the holder keeps whatever it showed before.
        if (data == null) return;
        final CustomMultiItem goalItem;
        final Goal goal;
        final CustomExpandableMultiItem expandableItem;
        switch (data.getItemType()) {
            case 2:
                // Type-2 items must be CustomMultiItem wrappers holding a GoalFolder, or the cast
                // fails.
                convertFolder(holder, (GoalFolder) ((CustomMultiItem) data).getObject());
                break;

            case -1:
                convertCoinGoalFolder(holder);
                break;

            case -3:
                convertCoinTop3(holder);
                break;
            case -4:
                convertCoinTop4(holder);
                break;
            case -2:
                convertCoinThink(holder);
                break;
            case -5:
                convertLivenessView(holder, (GoalLivenesItem) ((CustomMultiItem) data).getObject());
                break;


            case 1:
                goalItem = (CustomMultiItem) data;
                goal = (Goal) goalItem.getObject();
                // The wrapper's position is passed along and shown as the row number for goals of
                // the item subtype.
                convertGoal(holder, data, goal, goalItem.getPosition());
                break;
            case 101:
                break;
            case 102:
                goal = (Goal) ((CustomMultiItem) data).getObject();
                holder.setText(R.id.content, goal.getName());
                break;

            case 100:
            case 99:
                // Taps on add_block are delivered through the adapter's child click listener.
                holder.addOnClickListener(R.id.add_block);
                expandableItem = (CustomExpandableMultiItem) data;

                Object item = expandableItem.getObject();
                // Header objects of any other class get only the click registration and no text.
                if (item instanceof GoalItemHeader) {
                    GoalItemHeader header = (GoalItemHeader) item;

                    // In BaseViewHolder a true second argument to setGone means visible; add_block
                    // is hidden and disabled for null, next, kr, objective, livenessView and
                    // parent subtypes, and shown for all others.
                    if (header.getGoalSubType() == null || header.getGoalSubType() == GoalSubType.next
                            || header.getGoalSubType() == GoalSubType.kr || header.getGoalSubType() == GoalSubType.objective
                            || header.getGoalSubType() == GoalSubType.livenessView || header.getGoalSubType() == GoalSubType.parent) {
                        holder.setEnabled(R.id.add_block, false);
                        holder.setGone(R.id.add_block, false);
                    } else {
                        holder.setEnabled(R.id.add_block, true);
                        holder.setGone(R.id.add_block, true);
                    }

                    holder.setText(R.id.name, header.getName());
                    if (header.getGoalSubType() == GoalSubType.livenessView) {
                        holder.setText(R.id.total, "");
                    } else {
                        // The total is the number of child items under this header; the liveness
                        // header leaves it blank.
                        holder.setText(R.id.total, "" + expandableItem.getSubItemSize());
                    }

                    View view = holder.getView(R.id.arrow);
                    // The arrow is animated on every bind, to 90 degrees when expanded and back to
                    // 0 when collapsed.
                    if (expandableItem.isExpanded()) {

                        view.animate().rotation(90);

                    } else {
                        view.animate().rotation(0);
                    }
                }
                break;

            default:
                break;
        }
    }

    private void convertLivenessView(BaseViewHolder holder, GoalLivenesItem goalLivenesItem) {
        // A goal total of -1 hides the container holding the goal and completed counts.
        if (goalLivenesItem.getGoalTotal() == -1) {
            holder.setGone(R.id.goal_liveness_view_item_container, false);
        } else {
            holder.setGone(R.id.goal_liveness_view_item_container, true);
            holder.setText(R.id.goal_total, goalLivenesItem.getGoalTotal() + "");
            holder.setText(R.id.goal_completed_total, goalLivenesItem.getGoalCompletedTotal() + "");
        }

        holder.setText(R.id.goal_total_time, TimeUtils.getGoalShowTime(goalLivenesItem.getTotalMinutes()));
        holder.setText(R.id.goal_days, goalLivenesItem.getTotalDays() + "");
        // Guards the division: 300 minutes over 4 days shows the display form of 75, and zero days
        // shows "0".
        if (goalLivenesItem.getTotalDays() > 0) {
            holder.setText(R.id.goal_average_time, TimeUtils.getGoalShowTime(goalLivenesItem.getTotalMinutes() / goalLivenesItem.getTotalDays()));
        } else {
            holder.setText(R.id.goal_average_time, "0");
        }

        holder.setText(R.id.goal_last_action_day, GoalUtils.getLastActionDayDesc(goalLivenesItem.getLastCoinDate()));
        LivenessView livenessView = holder.getView(R.id.livenessView);
        livenessView.setEntities(goalLivenesItem.getEntities());
    }

    private void convertCoinGoalFolder(BaseViewHolder holder) {
        holder.setText(R.id.name_text, "目标的记录");
        holder.setImageResource(R.id.icon, R.drawable.ic_project_board);
        // setVisible hides the guide icon without removing its space; only the phone-use row shows
        // it.
        holder.setVisible(R.id.user_guide, false);
    }

    private void convertCoinThink(BaseViewHolder holder) {
        holder.setText(R.id.name_text, "思考与感悟");
        holder.setImageResource(R.id.icon, R.drawable.ic_insisting);
        holder.setVisible(R.id.user_guide, false);
    }

    private void convertCoinTop3(BaseViewHolder holder) {
        holder.setText(R.id.name_text, "优选三件事");
        holder.setImageResource(R.id.icon, R.drawable.ic_top_target);
        holder.setVisible(R.id.user_guide, false);
    }

    private void convertCoinTop4(BaseViewHolder holder) {
        holder.setText(R.id.name_text, "有目的地使用手机");
        holder.setImageResource(R.id.icon, R.drawable.ic_top_goal);
        holder.setVisible(R.id.user_guide, true);
    }

    private void convertFolder(BaseViewHolder holder, GoalFolder goalFolder) {

        holder.setText(R.id.name_text, goalFolder.getName());


        // Local status 0 or -1 replaces the folder name with a placeholder label; other values
        // keep the name.
        if (goalFolder.getLocalStatus() != null) {
            switch (goalFolder.getLocalStatus()) {
                case 0:
                    holder.setText(R.id.name_text, "[加密数据]");
                    break;
                case -1:
                    holder.setText(R.id.name_text, "[加密数据：解密失败]");
                    break;
            }
        }

        holder.setImageResource(R.id.icon, R.drawable.ic_goal_folder);

        holder.setText(R.id.time_text, TimeUtils.getShowTime(goalFolder.getUpdated()));

    }

    private void convertGoal(final BaseViewHolder holder, MultiItemEntity data, final Goal goal, int position) {
        String subType;
        String iconStr;

        // Status 2 marks an abandoned goal, which disables its checkbox and strikes through its
        // name.
        boolean isAbandoned = goal.getStatus() != null && goal.getStatus() == 2;

        subType = goal.getSubType();
        String type = goal.getType();

        // A goal of type starGoal is shown with the starGoal subtype unless its subtype is
        // objective or kr; for example, a null subtype becomes starGoal.
        if (GoalSubType.starGoal.getCode().equals(type) && !GoalSubType.objective.getCode().equals(subType) && !GoalSubType.kr.getCode().equals(subType)) {
            subType = GoalSubType.starGoal.getCode();
        }

        // Defaulting to the goal code keeps the subType.equals calls below from failing on null.
        if (subType == null) {
            subType = GoalSubType.goal.getCode();
        }

        // Parent goals show their generation in the icon slot, so generation 2 shows "2.", and
        // never a checkbox.
        if (goal.isParentGoal()) {
            holder.setGone(R.id.icon, true);
            holder.setGone(R.id.checkbox, false);
            holder.setText(R.id.icon, goal.getGeneration() + ".");
        } else if (subType.equals(GoalSubType.item.getCode())) {
            holder.setGone(R.id.icon, true);
            holder.setGone(R.id.checkbox, false);
            holder.setText(R.id.icon, position + ".");
        } else {
            // Subtypes with an entry in the icon map show that string; unmapped subtypes show a
            // checkbox instead.
            iconStr = GoalSubTypeMap.SUB_ICON_MAP.get(subType);
            holder.setGone(R.id.icon, iconStr != null);
            holder.setGone(R.id.checkbox, iconStr == null);

            if (iconStr != null) {
                holder.setText(R.id.icon, iconStr);
            } else {
                holder.setEnabled(R.id.checkbox, !isAbandoned);

                CheckBox checkBox = holder.getView(R.id.checkbox);
                // The old listener is cleared before setChecked, since a recycled view keeps the
                // listener of the goal it showed before and would otherwise fire it.
                checkBox.setOnCheckedChangeListener(null);
                holder.setChecked(R.id.checkbox, goal.getStatus() != null && goal.getStatus() == 1);
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {

                    // Checked maps to status 1 and unchecked to 0; the index is looked up at tap
                    // time, so it reflects the row's current place in the data, or -1 if the item
                    // is gone.
                    goal.setStatus(isChecked ? 1 : 0);

                    if (mOnGoalStatusChangeListener != null) {
                        mOnGoalStatusChangeListener.onGoalStatusChange(goal, getData().indexOf(data));
                    }
                });
            }
        }

        boolean isTimeStat = false;
        CoinCategory coinCategory = null;
        if (goal.getCoinCategoryId() != null) {
            // The category comes from a shared map keyed by id; an unknown id leaves the
            // description hidden.
            coinCategory = CoinCategoryManager.mCoinCategories.get(goal.getCoinCategoryId());
            if (coinCategory != null) {
                holder.setText(R.id.category_description, coinCategory.getDescription());
                // OR-ing 0xff000000 forces an opaque alpha, so a stored 0x3366cc is drawn as
                // 0xff3366cc.
                holder.setTextColor(R.id.category_description, coinCategory.getColor() | 0xff000000);

                isTimeStat = true;
            }
        }
        holder.setGone(R.id.category_description, coinCategory != null);

        SpannableString spanStr = goal.getNameStr(mContext);
        String spannableStringUrl = goal.getSpannableStringUrl();
        TextView textView = holder.getView(R.id.name_text);
        // Only names with a URL open it in the web view, titled with the goal name; otherwise the
        // name is made non-clickable.
        if (spannableStringUrl != null) {
            textView.setOnClickListener(view -> AgentWebViewActivity.start(mContext, goal.getSpannableStringUrl(), goal.getName()));
        } else {
            textView.setClickable(false);
        }
        holder.setText(R.id.name_text, spanStr);
        TextView nameText = holder.getView(R.id.name_text);
        // Strike-through is set on every bind so recycled rows don't keep it from an abandoned
        // goal.
        nameText.getPaint().setStrikeThruText(isAbandoned);

        // Runs after the name is set, so the placeholder label replaces it for local status 0 or
        // -1.
        if (goal.getLocalStatus() != null) {
            switch (goal.getLocalStatus()) {
                case 0:
                    holder.setText(R.id.name_text, "[加密数据]");
                    break;
                case -1:
                    holder.setText(R.id.name_text, "[加密数据：解密失败]");
                    break;
            }
        }

        // Local copy of the status used for the status label; a key result can override it below
        // without changing the Goal.
        Integer integer = goal.getStatus();

        // Objectives show the OKR block with description and tips but hide both key-result bars;
        // the tips line stays hidden when tips are empty.
        if (subType.equals(GoalSubType.objective.getCode())) {
            GoalOkrInfo goalOkrInfo = goal.getGoalOkrInfo();
            if (goalOkrInfo == null) {
                goalOkrInfo = new GoalOkrInfo();
            }
            holder.setGone(R.id.okrs_container, true);
            holder.setGone(R.id.kr_progress_container, false);
            holder.setGone(R.id.kr_confidence_container, false);
            List<GoalOkrsImportantIndicator> indicatorsList = goalOkrInfo.getIndicatorsList();

            holder.setGone(R.id.okr_desc, true);
            holder.setGone(R.id.okr_tips, true);

            holder.setText(R.id.okr_tips, goalOkrInfo.getTips());
            holder.setGone(R.id.okr_tips, !StringUtils.isEmpty(goalOkrInfo.getTips()));
            // The period suffix needs both dates: past the end date it reads as ended; inside the
            // period it counts days left, rounded up by adding one, so 36 hours left gives 1 + 1 =
            // 2 days; before the start there is no suffix.
            String okrDesc = "周期：" + TimeUtils.getOkrDate(goalOkrInfo.getStartDate(), "") + "~" + TimeUtils.getOkrDate(goalOkrInfo.getEndDate(), "");
            long currentTimeMillis = System.currentTimeMillis();
            if (goalOkrInfo.getEndDate() != null && goalOkrInfo.getStartDate() != null) {
                if (goalOkrInfo.getEndDate() < currentTimeMillis) {
                    okrDesc = okrDesc + "（已结束）";
                } else {
                    if (goalOkrInfo.getStartDate() < currentTimeMillis) {
                        okrDesc = okrDesc + "（还剩下" + ((goalOkrInfo.getEndDate() - currentTimeMillis) / 1000 / 60 / 60 / 24 + 1) + "天）";
                    }
                }
            }

            holder.setText(R.id.okr_desc, OkrsUtils.getOkrsDesc(okrDesc, indicatorsList));
        } else if (subType.equals(GoalSubType.kr.getCode())) {
            GoalOkrInfo goalOkrInfo = goal.getGoalOkrInfo();
            if (goalOkrInfo == null) {
                goalOkrInfo = new GoalOkrInfo();
            }
            holder.setGone(R.id.okrs_container, true);
            holder.setGone(R.id.kr_progress_container, true);
            holder.setGone(R.id.kr_confidence_container, true);

            SeekBar seekBar0 = holder.getView(R.id.kr_progress_seekbar);
            seekBar0.setEnabled(false);
            // Both seek bars are disabled and only display the key result's progress and
            // confidence percentages.
            seekBar0.setProgress(goalOkrInfo.getCurrentValue());

            // A progress of 100 shows the key result as completed even if its stored status
            // differs.
            if (goalOkrInfo.getCurrentValue() == 100) {
                //将状态设置为已完成
                integer = 1;
            }

            SeekBar seekBar = holder.getView(R.id.kr_confidence_seekbar);
            seekBar.setEnabled(false);
            seekBar.setProgress(goalOkrInfo.getConfidence());

            holder.setGone(R.id.okr_desc, false);
            holder.setGone(R.id.okr_tips, false);

            holder.setText(R.id.kr_progress_text, goalOkrInfo.getCurrentValue() + "%");
            holder.setText(R.id.kr_confidence_text, goalOkrInfo.getConfidence() + "%");

        } else {
            // Every other subtype hides the whole OKR block.
            holder.setGone(R.id.okrs_container, false);
        }

        Integer planMinutes = goal.getPlanMinutes();
        Integer planTime = goal.getPlanTime();

        int accPlanDays = 0;
        if (planTime != null && planTime > 0) {
            // The plan time is in seconds and truncated to whole days, with a floor of 1: 200000
            // seconds gives 2 days and 3600 seconds gives 1.
            accPlanDays = planTime / 60 / 60 / 24;
            if (accPlanDays == 0) {
                accPlanDays = 1;
            }
        }

        if (planMinutes != null && planMinutes > 0) {


            if (accPlanDays > 0) {
                // Integer division spreads the planned minutes over the action days, so 600
                // minutes over 2 days averages 300.
                int avgPlanMinutes = planMinutes / accPlanDays;

                holder.setText(R.id.plan_time, "预计纯时间：" + TimeUtils.getGoalShowTime(planMinutes) + "(行动日：" + accPlanDays + "天, " + "平均每天：" + TimeUtils.getGoalShowTime(avgPlanMinutes) + ")");
            } else {
                holder.setText(R.id.plan_time, "预计纯时间：" + TimeUtils.getGoalShowTime(planMinutes));
            }
            holder.setGone(R.id.plan_time, true);
            isTimeStat = true;

        } else if (accPlanDays > 0) {

            // With days but no minutes, only the estimated action days are shown.
            holder.setText(R.id.plan_time, "预估行动日：" + accPlanDays + "天");
            holder.setGone(R.id.plan_time, true);
            isTimeStat = true;
        } else {
            holder.setGone(R.id.plan_time, false);
        }

        // A null run-time string hides the time text.
        String timeStr = GoalUtils.getRunTimeStr(goal);
        if (timeStr != null) {
            holder.setText(R.id.time_text, timeStr);
            holder.setGone(R.id.time_text, true);
            isTimeStat = true;
        } else {
            holder.setGone(R.id.time_text, false);
        }
        // The time row appears when any of the category, plan time or run time was filled in.
        holder.setGone(R.id.time_layout, isTimeStat);

        TextView statusTextView = holder.getView(R.id.status_text);
        // integer is the goal status, or 1 when a key result's progress is 100; a null status
        // falls through to the default branch.
        switch (integer == null ? -1 : integer) {
            // Completed goals show a colored label and never the start control, whatever the
            // choose flag.
            case 1:
                statusTextView.setVisibility(View.VISIBLE);
                statusTextView.setTextColor(mContext.getResources().getColor(R.color.time_guilt_free_play, null));
                statusTextView.setText("已完成");
                holder.setGone(R.id.start_container, false);
                break;
            case 0:
                statusTextView.setVisibility(View.GONE);
                holder.setGone(R.id.start_container, !isChoose);
                break;
            case 2:
                statusTextView.setVisibility(View.VISIBLE);
                statusTextView.setTextColor(mContext.getResources().getColor(R.color.app_theme2, null));
                statusTextView.setText("已放弃");
                holder.setGone(R.id.start_container, false);
                break;
            default:
                statusTextView.setVisibility(View.GONE);
                holder.setGone(R.id.start_container, !isChoose);
                break;
        }

        // A started goal shows the end icon and its start time with elapsed time; otherwise the
        // control reads as a plain start prompt.
        if (goal.getStartTime() != null) {
            holder.setImageResource(R.id.start_image, R.drawable.ic_goal_end);
            String goalStartTime = TimeUtils.getGoalStartTime(goal.getStartTime()) + "开始，已执行" + TimeUtils.getGoalShowTime(goal.getStartTime());
            holder.setText(R.id.start, goalStartTime);
            holder.setTextColor(R.id.start, mContext.getResources().getColor(R.color.app_theme2, null));
        } else {
            holder.setImageResource(R.id.start_image, R.drawable.ic_goal_start);
            holder.setText(R.id.start, "开始");
            holder.setTextColor(R.id.start, mContext.getResources().getColor(R.color.gray_dark, null));
        }

        // Click and long-click on the start control are passed to the adapter's child listeners.
        holder.addOnClickListener(R.id.start_container);
        holder.addOnLongClickListener(R.id.start_container);

    }

    /**
     * The adapter is not refreshed here, so rows already bound keep their start control until they
     * are rebound.
     */
    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    /**
     * Replaces any previous listener; passing null stops status callbacks.
     */
    public void setOnGoalStatusChangeListener(OnGoalStatusChangeListener listener) {
        this.mOnGoalStatusChangeListener = listener;
    }

}
