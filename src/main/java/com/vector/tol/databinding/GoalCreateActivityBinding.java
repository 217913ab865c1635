/*
 * Gives typed access to every view in the goal_create_activity layout so callers can use them
 * without findViewById calls or casts. The single-argument inflate delegates to the three-argument
 * one. That method inflates the layout, optionally adds it to a parent and hands the result to
 * bind. bind finds each of the 63 required child views by ID, casts the root to LinearLayout and
 * passes everything to the private constructor. A missing view makes bind throw instead of
 * returning a partly filled object. Once built, an instance only holds final references and does
 * not change afterwards.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

/**
 * Instances exist only through bind, reached directly or through either inflate overload. Every
 * public field is therefore a non-null descendant of rootView found by its layout ID.
 */
public final class GoalCreateActivityBinding implements ViewBinding {
  /**
   * The top-level LinearLayout of the inflated layout, returned by getRoot. It is the only private
   * field; each child view is exposed as a public final field instead.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.add_indicator. Field names follow the IDs in camel case, so this file does not
   * always use the ID text as written.
   */
  @NonNull
  public final ImageView addIndicator;

  @NonNull
  public final TextView affirmText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView coinGoalTips;

  @NonNull
  public final EditText day;

  @NonNull
  public final TextView days;

  @NonNull
  public final CheckBox defCoinGoal;

  @NonNull
  public final TextView defCoinGoalTips;

  @NonNull
  public final RadioButton descRadio;

  @NonNull
  public final TextView endDate;

  /**
   * Bound to R.id.goal_attar. The name is kept exactly as the ID spells it.
   */
  @NonNull
  public final LinearLayout goalAttar;

  @NonNull
  public final EditText goalDesc;

  @NonNull
  public final RadioButton goalRadio;

  @NonNull
  public final EditText goalTips;

  @NonNull
  public final EditText hours;

  /**
   * Only looked up here. Nothing in this class sets an adapter or layout manager, so the caller
   * must do so before the list shows any items.
   */
  @NonNull
  public final RecyclerView indicators;

  @NonNull
  public final LinearLayout indicatorsContainer;

  @NonNull
  public final LinearLayout indicatorsTips;

  @NonNull
  public final CheckBox isCoinGoal;

  @NonNull
  public final RadioButton itemRadio;

  @NonNull
  public final LinearLayout krConfidenceContainer;

  /**
   * Range, progress and listeners are whatever the layout declares. This class reads none of them
   * and attaches no change listener.
   */
  @NonNull
  public final SeekBar krConfidenceSeekbar;

  @NonNull
  public final TextView krConfidenceText;

  @NonNull
  public final LinearLayout krConfidenceTipsContainer;

  @NonNull
  public final LinearLayout krProgressContainer;

  @NonNull
  public final SeekBar krProgressSeekbar;

  @NonNull
  public final TextView krProgressText;

  @NonNull
  public final LinearLayout krProgressTipsContainer;

  @NonNull
  public final RadioButton krRadio;

  @NonNull
  public final RadioButton listRadio;

  @NonNull
  public final EditText minute;

  @NonNull
  public final RadioButton momentRadio;

  @NonNull
  public final RadioButton noteRadio;

  @NonNull
  public final RadioButton objectiveRadio;

  @NonNull
  public final TextView okrDays;

  @NonNull
  public final LinearLayout okrTimeContainer;

  @NonNull
  public final LinearLayout okrTimeTips;

  @NonNull
  public final LinearLayout okrTipsTips;

  @NonNull
  public final LinearLayout okrsContainer;

  @NonNull
  public final LinearLayout quadrant0;

  @NonNull
  public final LinearLayout quadrant1;

  @NonNull
  public final LinearLayout quadrant2;

  @NonNull
  public final LinearLayout quadrant3;

  @NonNull
  public final TextView startDate;

  @NonNull
  public final LinearLayout taskQuadrantContainer;

  @NonNull
  public final TextView taskQuadrantTips;

  @NonNull
  public final RadioButton taskRadio;

  @NonNull
  public final RadioButton thinkRadio;

  @NonNull
  public final LinearLayout timeContainer;

  /**
   * Declared as plain View, like the five fields after it. Only View methods are available on
   * these without a cast, and bind accepts any widget type carrying this ID.
   */
  @NonNull
  public final View timeGuiltFreePlay;

  @NonNull
  public final View timeMandatoryWork;

  @NonNull
  public final View timeProcrastination;

  @NonNull
  public final View timeQualityWork;

  @NonNull
  public final View timeRest;

  @NonNull
  public final View timeSleep;

  /**
   * Bound to R.id.timeTips. timeTips1 below is bound to the separate ID R.id.time_tips, so these
   * are two different views despite the similar names.
   */
  @NonNull
  public final TextView timeTips;

  /**
   * Bound to R.id.time_tips, not R.id.timeTips. The trailing 1 keeps this field apart from
   * timeTips.
   */
  @NonNull
  public final TextView timeTips1;

  @NonNull
  public final ImageView timeTipsIcon;

  @NonNull
  public final LinearLayout timeTypeContainer;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout typeButtonContainer;

  @NonNull
  public final HorizontalScrollView typeButtonScrollView;

  private GoalCreateActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIndicator,
      @NonNull TextView affirmText, @NonNull ImageView backButton, @NonNull TextView coinGoalTips,
      @NonNull EditText day, @NonNull TextView days, @NonNull CheckBox defCoinGoal,
      @NonNull TextView defCoinGoalTips, @NonNull RadioButton descRadio, @NonNull TextView endDate,
      @NonNull LinearLayout goalAttar, @NonNull EditText goalDesc, @NonNull RadioButton goalRadio,
      @NonNull EditText goalTips, @NonNull EditText hours, @NonNull RecyclerView indicators,
      @NonNull LinearLayout indicatorsContainer, @NonNull LinearLayout indicatorsTips,
      @NonNull CheckBox isCoinGoal, @NonNull RadioButton itemRadio,
      @NonNull LinearLayout krConfidenceContainer, @NonNull SeekBar krConfidenceSeekbar,
      @NonNull TextView krConfidenceText, @NonNull LinearLayout krConfidenceTipsContainer,
      @NonNull LinearLayout krProgressContainer, @NonNull SeekBar krProgressSeekbar,
      @NonNull TextView krProgressText, @NonNull LinearLayout krProgressTipsContainer,
      @NonNull RadioButton krRadio, @NonNull RadioButton listRadio, @NonNull EditText minute,
      @NonNull RadioButton momentRadio, @NonNull RadioButton noteRadio,
      @NonNull RadioButton objectiveRadio, @NonNull TextView okrDays,
      @NonNull LinearLayout okrTimeContainer, @NonNull LinearLayout okrTimeTips,
      @NonNull LinearLayout okrTipsTips, @NonNull LinearLayout okrsContainer,
      @NonNull LinearLayout quadrant0, @NonNull LinearLayout quadrant1,
      @NonNull LinearLayout quadrant2, @NonNull LinearLayout quadrant3, @NonNull TextView startDate,
      @NonNull LinearLayout taskQuadrantContainer, @NonNull TextView taskQuadrantTips,
      @NonNull RadioButton taskRadio, @NonNull RadioButton thinkRadio,
      @NonNull LinearLayout timeContainer, @NonNull View timeGuiltFreePlay,
      @NonNull View timeMandatoryWork, @NonNull View timeProcrastination,
      @NonNull View timeQualityWork, @NonNull View timeRest, @NonNull View timeSleep,
      @NonNull TextView timeTips, @NonNull TextView timeTips1, @NonNull ImageView timeTipsIcon,
      @NonNull LinearLayout timeTypeContainer, @NonNull TextView tips, @NonNull TextView title,
      @NonNull LinearLayout typeButtonContainer,
      @NonNull HorizontalScrollView typeButtonScrollView) {
    // Each field is assigned exactly once from the matching parameter. The object has no other
    // setup, so the order of these assignments has no effect.
    this.rootView = rootView;
    this.addIndicator = addIndicator;
    this.affirmText = affirmText;
    this.backButton = backButton;
    this.coinGoalTips = coinGoalTips;
    this.day = day;
    this.days = days;
    this.defCoinGoal = defCoinGoal;
    this.defCoinGoalTips = defCoinGoalTips;
    this.descRadio = descRadio;
    this.endDate = endDate;
    this.goalAttar = goalAttar;
    this.goalDesc = goalDesc;
    this.goalRadio = goalRadio;
    this.goalTips = goalTips;
    this.hours = hours;
    this.indicators = indicators;
    this.indicatorsContainer = indicatorsContainer;
    this.indicatorsTips = indicatorsTips;
    this.isCoinGoal = isCoinGoal;
    this.itemRadio = itemRadio;
    this.krConfidenceContainer = krConfidenceContainer;
    this.krConfidenceSeekbar = krConfidenceSeekbar;
    this.krConfidenceText = krConfidenceText;
    this.krConfidenceTipsContainer = krConfidenceTipsContainer;
    this.krProgressContainer = krProgressContainer;
    this.krProgressSeekbar = krProgressSeekbar;
    this.krProgressText = krProgressText;
    this.krProgressTipsContainer = krProgressTipsContainer;
    this.krRadio = krRadio;
    this.listRadio = listRadio;
    this.minute = minute;
    this.momentRadio = momentRadio;
    this.noteRadio = noteRadio;
    this.objectiveRadio = objectiveRadio;
    this.okrDays = okrDays;
    this.okrTimeContainer = okrTimeContainer;
    this.okrTimeTips = okrTimeTips;
    this.okrTipsTips = okrTipsTips;
    this.okrsContainer = okrsContainer;
    this.quadrant0 = quadrant0;
    this.quadrant1 = quadrant1;
    this.quadrant2 = quadrant2;
    this.quadrant3 = quadrant3;
    this.startDate = startDate;
    this.taskQuadrantContainer = taskQuadrantContainer;
    this.taskQuadrantTips = taskQuadrantTips;
    this.taskRadio = taskRadio;
    this.thinkRadio = thinkRadio;
    this.timeContainer = timeContainer;
    this.timeGuiltFreePlay = timeGuiltFreePlay;
    this.timeMandatoryWork = timeMandatoryWork;
    this.timeProcrastination = timeProcrastination;
    this.timeQualityWork = timeQualityWork;
    this.timeRest = timeRest;
    this.timeSleep = timeSleep;
    this.timeTips = timeTips;
    this.timeTips1 = timeTips1;
    this.timeTipsIcon = timeTipsIcon;
    this.timeTypeContainer = timeTypeContainer;
    this.tips = tips;
    this.title = title;
    this.typeButtonContainer = typeButtonContainer;
    this.typeButtonScrollView = typeButtonScrollView;
  }

  /**
   * Narrows the View return type of ViewBinding to LinearLayout, so callers get the root's real
   * type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root is created without parent layout params, so any
   * layout_ attributes on the XML root element are not applied by LayoutInflater.
   */
  @NonNull
  public static GoalCreateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; otherwise the addView call below fails
   * with a NullPointerException. With a parent and false, the parent only supplies layout params
   * and the view is not attached.
   */
  @NonNull
  public static GoalCreateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller wants the view attached.
    // LayoutInflater returns the parent rather than the new view when asked to attach, and bind
    // needs the layout's own root so it can cast it to LinearLayout. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.goal_create_activity, parent, false);
    // The view is added as the last child of parent. It is added before bind runs, so if a view is
    // missing, the exception comes after the root is already in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups only search below root. The result is the same whether or not root was just added to
    // a parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, or a view with the same descendants and a
   * LinearLayout root. If every ID is found but the root is some other ViewGroup, the cast in the
   * return statement throws ClassCastException. Calling bind twice on one root yields two bindings
   * referring to the same view objects.
   */
  @NonNull
  public static GoalCreateActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labelled block. The return at its end is the only
    // normal way out. After a break, id still holds the ID that was searched last. For example, if
    // add_indicator and affirmText are found but backButton is not, id equals R.id.backButton when
    // control reaches the error message.
    missingId: {
      // id is set before each lookup, never after. A break therefore always leaves the ID of the
      // view that was not found.
      id = R.id.add_indicator;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. The result is cast to the declared type, so a view of another class with this ID
      // raises ClassCastException instead of taking the missing-view path.
      ImageView addIndicator = ViewBindings.findChildViewById(rootView, id);
      if (addIndicator == null) {
        break missingId;
      }

      id = R.id.affirmText;
      TextView affirmText = ViewBindings.findChildViewById(rootView, id);
      if (affirmText == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.coin_goal_tips;
      TextView coinGoalTips = ViewBindings.findChildViewById(rootView, id);
      if (coinGoalTips == null) {
        break missingId;
      }

      id = R.id.day;
      EditText day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.days;
      TextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.def_coin_goal;
      CheckBox defCoinGoal = ViewBindings.findChildViewById(rootView, id);
      if (defCoinGoal == null) {
        break missingId;
      }

      id = R.id.def_coin_goal_tips;
      TextView defCoinGoalTips = ViewBindings.findChildViewById(rootView, id);
      if (defCoinGoalTips == null) {
        break missingId;
      }

      id = R.id.desc_radio;
      RadioButton descRadio = ViewBindings.findChildViewById(rootView, id);
      if (descRadio == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.goal_attar;
      LinearLayout goalAttar = ViewBindings.findChildViewById(rootView, id);
      if (goalAttar == null) {
        break missingId;
      }

      id = R.id.goal_desc;
      EditText goalDesc = ViewBindings.findChildViewById(rootView, id);
      if (goalDesc == null) {
        break missingId;
      }

      id = R.id.goal_radio;
      RadioButton goalRadio = ViewBindings.findChildViewById(rootView, id);
      if (goalRadio == null) {
        break missingId;
      }

      id = R.id.goal_tips;
      EditText goalTips = ViewBindings.findChildViewById(rootView, id);
      if (goalTips == null) {
        break missingId;
      }

      id = R.id.hours;
      EditText hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      // The ID and field share a name here, as they do for most single-word IDs such as day, hours
      // and minute.
      id = R.id.indicators;
      RecyclerView indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      id = R.id.indicators_container;
      LinearLayout indicatorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsContainer == null) {
        break missingId;
      }

      id = R.id.indicators_tips;
      LinearLayout indicatorsTips = ViewBindings.findChildViewById(rootView, id);
      if (indicatorsTips == null) {
        break missingId;
      }

      id = R.id.is_coin_goal;
      CheckBox isCoinGoal = ViewBindings.findChildViewById(rootView, id);
      if (isCoinGoal == null) {
        break missingId;
      }

      id = R.id.item_radio;
      RadioButton itemRadio = ViewBindings.findChildViewById(rootView, id);
      if (itemRadio == null) {
        break missingId;
      }

      id = R.id.kr_confidence_container;
      LinearLayout krConfidenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (krConfidenceContainer == null) {
        break missingId;
      }

      id = R.id.kr_confidence_seekbar;
      SeekBar krConfidenceSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (krConfidenceSeekbar == null) {
        break missingId;
      }

      id = R.id.kr_confidence_text;
      TextView krConfidenceText = ViewBindings.findChildViewById(rootView, id);
      if (krConfidenceText == null) {
        break missingId;
      }

      id = R.id.kr_confidence_tips_container;
      LinearLayout krConfidenceTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (krConfidenceTipsContainer == null) {
        break missingId;
      }

      id = R.id.kr_progress_container;
      LinearLayout krProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (krProgressContainer == null) {
        break missingId;
      }

      id = R.id.kr_progress_seekbar;
      SeekBar krProgressSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (krProgressSeekbar == null) {
        break missingId;
      }

      id = R.id.kr_progress_text;
      TextView krProgressText = ViewBindings.findChildViewById(rootView, id);
      if (krProgressText == null) {
        break missingId;
      }

      id = R.id.kr_progress_tips_container;
      LinearLayout krProgressTipsContainer = ViewBindings.findChildViewById(rootView, id);
      if (krProgressTipsContainer == null) {
        break missingId;
      }

      id = R.id.kr_radio;
      RadioButton krRadio = ViewBindings.findChildViewById(rootView, id);
      if (krRadio == null) {
        break missingId;
      }

      id = R.id.list_radio;
      RadioButton listRadio = ViewBindings.findChildViewById(rootView, id);
      if (listRadio == null) {
        break missingId;
      }

      id = R.id.minute;
      EditText minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.moment_radio;
      RadioButton momentRadio = ViewBindings.findChildViewById(rootView, id);
      if (momentRadio == null) {
        break missingId;
      }

      id = R.id.note_radio;
      RadioButton noteRadio = ViewBindings.findChildViewById(rootView, id);
      if (noteRadio == null) {
        break missingId;
      }

      id = R.id.objective_radio;
      RadioButton objectiveRadio = ViewBindings.findChildViewById(rootView, id);
      if (objectiveRadio == null) {
        break missingId;
      }

      id = R.id.okr_days;
      TextView okrDays = ViewBindings.findChildViewById(rootView, id);
      if (okrDays == null) {
        break missingId;
      }

      id = R.id.okr_time_container;
      LinearLayout okrTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (okrTimeContainer == null) {
        break missingId;
      }

      id = R.id.okr_time_tips;
      LinearLayout okrTimeTips = ViewBindings.findChildViewById(rootView, id);
      if (okrTimeTips == null) {
        break missingId;
      }

      id = R.id.okr_tips_tips;
      LinearLayout okrTipsTips = ViewBindings.findChildViewById(rootView, id);
      if (okrTipsTips == null) {
        break missingId;
      }

      id = R.id.okrs_container;
      LinearLayout okrsContainer = ViewBindings.findChildViewById(rootView, id);
      if (okrsContainer == null) {
        break missingId;
      }

      id = R.id.quadrant0;
      LinearLayout quadrant0 = ViewBindings.findChildViewById(rootView, id);
      if (quadrant0 == null) {
        break missingId;
      }

      id = R.id.quadrant1;
      LinearLayout quadrant1 = ViewBindings.findChildViewById(rootView, id);
      if (quadrant1 == null) {
        break missingId;
      }

      id = R.id.quadrant2;
      LinearLayout quadrant2 = ViewBindings.findChildViewById(rootView, id);
      if (quadrant2 == null) {
        break missingId;
      }

      id = R.id.quadrant3;
      LinearLayout quadrant3 = ViewBindings.findChildViewById(rootView, id);
      if (quadrant3 == null) {
        break missingId;
      }

      id = R.id.start_date;
      TextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      // This ID is written in camel case in the layout, unlike the snake_case task_quadrant_tips
      // that follows. The field names come out the same shape either way.
      id = R.id.taskQuadrantContainer;
      LinearLayout taskQuadrantContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskQuadrantContainer == null) {
        break missingId;
      }

      id = R.id.task_quadrant_tips;
      TextView taskQuadrantTips = ViewBindings.findChildViewById(rootView, id);
      if (taskQuadrantTips == null) {
        break missingId;
      }

      id = R.id.task_radio;
      RadioButton taskRadio = ViewBindings.findChildViewById(rootView, id);
      if (taskRadio == null) {
        break missingId;
      }

      id = R.id.think_radio;
      RadioButton thinkRadio = ViewBindings.findChildViewById(rootView, id);
      if (thinkRadio == null) {
        break missingId;
      }

      id = R.id.time_container;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      // Typed as View, so this check passes for whatever widget the layout places under this ID.
      // It only fails when the ID is absent below the root.
      id = R.id.timeGuiltFreePlay;
      View timeGuiltFreePlay = ViewBindings.findChildViewById(rootView, id);
      if (timeGuiltFreePlay == null) {
        break missingId;
      }

      id = R.id.timeMandatoryWork;
      View timeMandatoryWork = ViewBindings.findChildViewById(rootView, id);
      if (timeMandatoryWork == null) {
        break missingId;
      }

      id = R.id.timeProcrastination;
      View timeProcrastination = ViewBindings.findChildViewById(rootView, id);
      if (timeProcrastination == null) {
        break missingId;
      }

      id = R.id.timeQualityWork;
      View timeQualityWork = ViewBindings.findChildViewById(rootView, id);
      if (timeQualityWork == null) {
        break missingId;
      }

      id = R.id.timeRest;
      View timeRest = ViewBindings.findChildViewById(rootView, id);
      if (timeRest == null) {
        break missingId;
      }

      id = R.id.timeSleep;
      View timeSleep = ViewBindings.findChildViewById(rootView, id);
      if (timeSleep == null) {
        break missingId;
      }

      // The camel-case ID, assigned to field timeTips. It is looked up just before R.id.time_tips,
      // which goes to timeTips1.
      id = R.id.timeTips;
      TextView timeTips = ViewBindings.findChildViewById(rootView, id);
      if (timeTips == null) {
        break missingId;
      }

      // A different resource from R.id.timeTips above, and checked on its own. A layout with only
      // one of the two still fails here.
      id = R.id.time_tips;
      TextView timeTips1 = ViewBindings.findChildViewById(rootView, id);
      if (timeTips1 == null) {
        break missingId;
      }

      id = R.id.time_tips_icon;
      ImageView timeTipsIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeTipsIcon == null) {
        break missingId;
      }

      id = R.id.timeTypeContainer;
      LinearLayout timeTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeTypeContainer == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.typeButtonContainer;
      LinearLayout typeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeButtonContainer == null) {
        break missingId;
      }

      // The last of the 63 checks. Reaching the return statement means every lookup above found a
      // view.
      id = R.id.typeButtonScrollView;
      HorizontalScrollView typeButtonScrollView = ViewBindings.findChildViewById(rootView, id);
      if (typeButtonScrollView == null) {
        break missingId;
      }

      // The only place the root is cast. The arguments follow the constructor's parameter order
      // one by one, so any view added to or removed from this list must change both in the same
      // position.
      return new GoalCreateActivityBinding((LinearLayout) rootView, addIndicator, affirmText,
          backButton, coinGoalTips, day, days, defCoinGoal, defCoinGoalTips, descRadio, endDate,
          goalAttar, goalDesc, goalRadio, goalTips, hours, indicators, indicatorsContainer,
          indicatorsTips, isCoinGoal, itemRadio, krConfidenceContainer, krConfidenceSeekbar,
          krConfidenceText, krConfidenceTipsContainer, krProgressContainer, krProgressSeekbar,
          krProgressText, krProgressTipsContainer, krRadio, listRadio, minute, momentRadio,
          noteRadio, objectiveRadio, okrDays, okrTimeContainer, okrTimeTips, okrTipsTips,
          okrsContainer, quadrant0, quadrant1, quadrant2, quadrant3, startDate,
          taskQuadrantContainer, taskQuadrantTips, taskRadio, thinkRadio, timeContainer,
          timeGuiltFreePlay, timeMandatoryWork, timeProcrastination, timeQualityWork, timeRest,
          timeSleep, timeTips, timeTips1, timeTipsIcon, timeTypeContainer, tips, title,
          typeButtonContainer, typeButtonScrollView);
    }
    // Runs only after a break. getResourceName turns the integer ID into a package:type/entry
    // string. For example, a missing back button produces text ending in id/backButton, which
    // names the layout entry directly instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never hold a binding with some fields unset.
    // The exception type is NullPointerException even though nothing was dereferenced, so catch
    // blocks written for this case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
