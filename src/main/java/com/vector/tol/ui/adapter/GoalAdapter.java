/*
 * Renders a mixed goal list from CustomMultiItem entries. convert dispatches on the item type to
 * headers, goals, user folders, three fixed coin entries and block rows. Footer type 101 has a
 * layout but no binding. convertGoal builds each goal row from its subtype icon, coin category,
 * planned and run times, status and start state. The isChoose flag set through setChoose hides the
 * start button on unfinished goals, so it must be set before the rows are rebound.
 */
package com.vector.tol.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vector.tol.R;
import com.vector.tol.constant.GoalSubType;
import com.vector.tol.constant.GoalSubTypeMap;
import com.vector.tol.greendao.model.CoinCategory;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.greendao.model.GoalFolder;
import com.vector.tol.manager.CoinCategoryManager;
import com.vector.tol.ui.adapter.entity.CustomMultiItem;
import com.vector.tol.ui.adapter.entity.GoalItemHeader;
import com.vector.tol.util.GoalUtils;
import com.vector.util.TimeUtils;

public class GoalAdapter extends BaseMultiItemQuickAdapter<CustomMultiItem, BaseViewHolder> {

  /**
   * Choose mode; when true, convertGoal hides the start container on goals with no finished or
   * abandoned status.
   */
  private boolean isChoose;

  public GoalAdapter() {
    // Starts with no data; items are supplied later. Types -1 to -3 share one layout and differ
    // only in the text and icon set in their convert methods.
    super(null);
    addItemType(1, R.layout.goal_item);
    addItemType(2, R.layout.goal_folder_item);
    addItemType(-1, R.layout.goal_coin_folder_item);
    addItemType(-2, R.layout.goal_coin_folder_item);
    addItemType(-3, R.layout.goal_coin_folder_item);
    addItemType(100, R.layout.goal_item_header_item);
    addItemType(101, R.layout.goal_item_footer_item);
    addItemType(102, R.layout.goal_block_item);
  }


  @Override
  protected void convert(BaseViewHolder helper, CustomMultiItem item) {
    switch (item.getItemType()) {
      case 100:
        Object obj = item.getObject();
        if (obj instanceof GoalItemHeader) {
          GoalItemHeader goalItemHeader = (GoalItemHeader) obj;
          helper.setText(R.id.name, goalItemHeader.getName());
          // Always blanks the total on header rows.
          helper.setText(R.id.total, "");
        }
        break;
      case 1:
        // The item's position is passed on so that item-subtype goals can be numbered.
        convertGoal(helper, (Goal) item.getObject(), item.getPosition());
        break;
      case 2:
        convertFolder(helper, (GoalFolder) item.getObject());
        break;
      case -1:
        convertCoinGoalFolder(helper);
        break;
      case -2:
        convertCoinThink(helper);
        break;
      case -3:
        convertCoinTop3(helper);
        break;
      case 102:
        helper.setText(R.id.content, ((Goal) item.getObject()).getName());
        break;
      default:
        break;
    }
  }

  /**
   * The three fixed entries set their label and icon and always hide the user guide view.
   */
  private void convertCoinGoalFolder(BaseViewHolder helper) {
    helper.setText(R.id.name_text, "目标的记录");
    helper.setImageResource(R.id.icon, R.drawable.ic_project_board);
    helper.setVisible(R.id.user_guide, false);
  }

  private void convertCoinThink(BaseViewHolder helper) {
    helper.setText(R.id.name_text, "思考与感悟");
    helper.setImageResource(R.id.icon, R.drawable.ic_insisting);
    helper.setVisible(R.id.user_guide, false);
  }

  private void convertCoinTop3(BaseViewHolder helper) {
    helper.setText(R.id.name_text, "优选三件事");
    helper.setImageResource(R.id.icon, R.drawable.ic_top_target);
    helper.setVisible(R.id.user_guide, false);
  }

  private void convertFolder(BaseViewHolder helper, GoalFolder folder) {
    helper.setText(R.id.name_text, folder.getName());
    // The name is set first, then local status 0 or -1 overwrites it with a placeholder.
    if (folder.getLocalStatus() != null) {
      switch (folder.getLocalStatus()) {
        case 0:
          helper.setText(R.id.name_text, "[加密数据]");
          break;
        case -1:
          helper.setText(R.id.name_text, "[加密数据：解密失败]");
          break;
      }
    }

    helper.setImageResource(R.id.icon, R.drawable.ic_goal_folder);
    helper.setText(R.id.time_text, TimeUtils.getShowTime(folder.getUpdated()));
  }

  private void convertGoal(BaseViewHolder helper, Goal goal, int position) {
    String subType = goal.getSubType();
    String type = goal.getType();
    // A starGoal type overrides any subtype, and a null subtype falls back to the plain goal
    // subtype, so subType is non-null below.
    if (GoalSubType.starGoal.getCode().equals(type)) {
      subType = GoalSubType.starGoal.getCode();
    } else if (subType == null) {
      subType = GoalSubType.goal.getCode();
    }

    if (subType.equals(GoalSubType.item.getCode())) {
      // Item-subtype rows show the number instead of an icon, for example position 3 gives "3.",
      // and hide the checkbox.
      String iconStr = position + ".";
      helper.setGone(R.id.icon, true);
      helper.setGone(R.id.checkbox, false);
      helper.setText(R.id.icon, iconStr);
    } else {
      String iconStr = GoalSubTypeMap.SUB_ICON_MAP.get(subType);
      // Either the mapped icon or the checkbox is shown, never both.
      helper.setGone(R.id.icon, iconStr != null);
      helper.setGone(R.id.checkbox, iconStr == null);
      if (iconStr != null) {
        helper.setText(R.id.icon, iconStr);
      }
    }
    // Becomes true when the category, plan text or run time is shown, and decides whether
    // time_layout appears at all.
    boolean hasTimeShow = false;

    CoinCategory coinCategory = null;
    if (goal.getCoinCategoryId() != null) {
       coinCategory = CoinCategoryManager.mCoinCategories.get(goal.getCoinCategoryId());
      if (coinCategory != null) {
        helper.setText(R.id.category_description, coinCategory.getDescription());
        // Forces full opacity onto the stored color.
        helper.setTextColor(R.id.category_description, 0xff000000 | coinCategory.getColor());
        hasTimeShow = true;
      }
    }
    // Hidden when there is no category id or the id is not found in CoinCategoryManager.
    helper.setGone(R.id.category_description, coinCategory != null);



    helper.setText(R.id.name_text, goal.getNameStr(mContext));
    if (goal.getLocalStatus() != null) {
      switch (goal.getLocalStatus()) {
        case 0:
          helper.setText(R.id.name_text, "[加密数据]");
          break;
        case -1:
          helper.setText(R.id.name_text, "[加密数据：解密失败]");
          break;
      }
    }

    int day = 0;
    Integer planMinutes = goal.getPlanMinutes();
    Integer planTime = goal.getPlanTime();
    // planTime is in seconds and is turned into whole days, rounded down but at least 1. For
    // example, 200000 gives 2 and 3600 gives 1.
    if (planTime != null && planTime > 0) {
      day = planTime / 60 / 60 / 24;
      if (day <= 0) {
        day = 1;
      }
    }

    if (planMinutes != null && planMinutes > 0) {
      if (day > 0) {
        // Integer average over the plan days. For example, 600 minutes over 2 days gives 300 per
        // day.
        int everyDay = planMinutes / day;
        helper.setText(R.id.plan_time, "预计纯时间：" + TimeUtils.getGoalShowTime(planMinutes)
            + "(行动日：" + day + "天, 平均每天：" + TimeUtils.getGoalShowTime(everyDay) + ")");
      } else {
        helper.setText(R.id.plan_time, "预计纯时间：" + TimeUtils.getGoalShowTime(planMinutes));
      }
      helper.setGone(R.id.plan_time, true);
      hasTimeShow = true;
    } else if (day > 0) {
      helper.setText(R.id.plan_time, "预估行动日：" + day + "天");
      helper.setGone(R.id.plan_time, true);
      hasTimeShow = true;
    } else {
      helper.setGone(R.id.plan_time, false);
    }

    String userTime = GoalUtils.getRunTimeStr(goal);
    if (userTime != null) {
      helper.setText(R.id.time_text, userTime);
      helper.setGone(R.id.time_text, true);
      hasTimeShow = true;
    } else {
      helper.setGone(R.id.time_text, false);
    }

    helper.setGone(R.id.time_layout, hasTimeShow);

    TextView statusTextView = helper.getView(R.id.status_text);
    // A null status is mapped to -1 before the switch, which avoids unboxing null and sends it to
    // the default branch.
    switch (goal.getStatus() != null ? goal.getStatus() : -1) {
      case 1:
        statusTextView.setVisibility(View.VISIBLE);
        // Status 1 and status 2 each show their label with their own color and hide the start
        // button.
        statusTextView.setTextColor(mContext.getResources().getColor(R.color.time_guilt_free_play, null));
        statusTextView.setText("已完成");
        helper.setGone(R.id.start_container, false);
        break;
      case 2:
        statusTextView.setVisibility(View.VISIBLE);
        statusTextView.setTextColor(mContext.getResources().getColor(R.color.app_theme2, null));
        statusTextView.setText("已放弃");
        helper.setGone(R.id.start_container, false);
        break;
      default:
        statusTextView.setVisibility(View.GONE);
        helper.setGone(R.id.start_container, !isChoose);
        break;
    }

    // A started goal shows the end icon, the start time and the time elapsed since then; otherwise
    // it shows the start icon and label in gray.
    if (goal.getStartTime() != null) {
      helper.setImageResource(R.id.start_image, R.drawable.ic_goal_end);
      helper.setText(R.id.start, TimeUtils.getGoalStartTime(goal.getStartTime()) + "开始，已执行" + TimeUtils.getGoalShowTime(goal.getStartTime()));
      helper.setTextColor(R.id.start, mContext.getResources().getColor(R.color.app_theme2, null));
    } else {
      helper.setImageResource(R.id.start_image, R.drawable.ic_goal_start);
      helper.setText(R.id.start, "开始");
      helper.setTextColor(R.id.start, mContext.getResources().getColor(R.color.gray_dark, null));
    }

    // Start and end taps are reported through the adapter's child-click listener.
    helper.addOnClickListener(R.id.start_image);
  }

  public void setChoose(boolean choose) {
    isChoose = choose;
  }
}
