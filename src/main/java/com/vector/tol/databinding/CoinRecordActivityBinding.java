/*
 * Holds typed references to the views of the coin_record_activity layout, whose root is a
 * DrawerLayout. Callers either inflate the layout through one of the inflate overloads or hand an
 * already inflated root to bind. Both paths end in bind. It looks up each required child by
 * resource ID, fails on the first one that is absent, and only then calls the private constructor.
 * Once built, the binding cannot change: every field is final and points into the same view tree
 * that getRoot returns.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

/**
 * Instances can only come from bind, since the constructor is private, so every instance has
 * passed the full required-ID check.
 */
public final class CoinRecordActivityBinding implements ViewBinding {
  /**
   * The root of the layout. It is kept private and exposed through getRoot, and it is typed as
   * DrawerLayout because bind casts the root to that class.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView affirmText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout coinGoalButton;

  @NonNull
  public final LinearLayout coinGoalContainer;

  @NonNull
  public final EditText content;

  @NonNull
  public final ScrollView contentContainer;

  @NonNull
  public final EditText contentThink;

  /**
   * Same object as rootView, since bind fills it from the cast root rather than from a child
   * lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView editTime;

  @NonNull
  public final LinearLayout end;

  @NonNull
  public final TextView endPlus;

  /**
   * Typed as plain View, so callers get only the View API here. The same holds for the six time
   * fields below.
   */
  @NonNull
  public final View endReduce;

  @NonNull
  public final LinearLayout fiveTimeContentContainer;

  @NonNull
  public final TextView goalName;

  @NonNull
  public final GridLayout imageSelectorLayout;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SwipeRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView max;

  @NonNull
  public final TextView min;

  @NonNull
  public final TextView now;

  @NonNull
  public final LinearLayout plusSection;

  @NonNull
  public final ImageView remove;

  @NonNull
  public final FrameLayout saveButton;

  @NonNull
  public final CheckBox showAll;

  @NonNull
  public final LinearLayout start;

  @NonNull
  public final TextView startPlus;

  @NonNull
  public final TextView startReduce;

  @NonNull
  public final TextView syncButton;

  @NonNull
  public final TextView tempLayout;

  @NonNull
  public final TextView time;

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

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContainer;

  /**
   * The only nullable field. Bind does not require this view, so callers must null-check it before
   * use.
   */
  @Nullable
  public final TextView titleDesc;

  @NonNull
  public final LinearLayout typeButtonContainer;

  @NonNull
  public final HorizontalScrollView typeButtonScrollView;

  @NonNull
  public final CardView typeContainer;

  /**
   * Only stores references; all checking happens in bind, which passes the arguments in the same
   * order as the fields. The list is positional, so adding or reordering a view means changing
   * this signature, the assignments below and the call in bind together.
   */
  private CoinRecordActivityBinding(@NonNull DrawerLayout rootView, @NonNull TextView affirmText,
      @NonNull ImageView backButton, @NonNull LinearLayout coinGoalButton,
      @NonNull LinearLayout coinGoalContainer, @NonNull EditText content,
      @NonNull ScrollView contentContainer, @NonNull EditText contentThink,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView editTime, @NonNull LinearLayout end,
      @NonNull TextView endPlus, @NonNull View endReduce,
      @NonNull LinearLayout fiveTimeContentContainer, @NonNull TextView goalName,
      @NonNull GridLayout imageSelectorLayout, @NonNull RecyclerView mRecyclerView,
      @NonNull SwipeRefreshLayout mRefreshLayout, @NonNull TextView max, @NonNull TextView min,
      @NonNull TextView now, @NonNull LinearLayout plusSection, @NonNull ImageView remove,
      @NonNull FrameLayout saveButton, @NonNull CheckBox showAll, @NonNull LinearLayout start,
      @NonNull TextView startPlus, @NonNull TextView startReduce, @NonNull TextView syncButton,
      @NonNull TextView tempLayout, @NonNull TextView time, @NonNull View timeGuiltFreePlay,
      @NonNull View timeMandatoryWork, @NonNull View timeProcrastination,
      @NonNull View timeQualityWork, @NonNull View timeRest, @NonNull View timeSleep,
      @NonNull TextView tips, @NonNull TextView title, @NonNull RelativeLayout titleContainer,
      @Nullable TextView titleDesc, @NonNull LinearLayout typeButtonContainer,
      @NonNull HorizontalScrollView typeButtonScrollView, @NonNull CardView typeContainer) {
    this.rootView = rootView;
    this.affirmText = affirmText;
    this.backButton = backButton;
    this.coinGoalButton = coinGoalButton;
    this.coinGoalContainer = coinGoalContainer;
    this.content = content;
    this.contentContainer = contentContainer;
    this.contentThink = contentThink;
    this.drawerLayout = drawerLayout;
    this.editTime = editTime;
    this.end = end;
    this.endPlus = endPlus;
    this.endReduce = endReduce;
    this.fiveTimeContentContainer = fiveTimeContentContainer;
    this.goalName = goalName;
    this.imageSelectorLayout = imageSelectorLayout;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.max = max;
    this.min = min;
    this.now = now;
    this.plusSection = plusSection;
    this.remove = remove;
    this.saveButton = saveButton;
    this.showAll = showAll;
    this.start = start;
    this.startPlus = startPlus;
    this.startReduce = startReduce;
    this.syncButton = syncButton;
    this.tempLayout = tempLayout;
    this.time = time;
    this.timeGuiltFreePlay = timeGuiltFreePlay;
    this.timeMandatoryWork = timeMandatoryWork;
    this.timeProcrastination = timeProcrastination;
    this.timeQualityWork = timeQualityWork;
    this.timeRest = timeRest;
    this.timeSleep = timeSleep;
    this.tips = tips;
    this.title = title;
    this.titleContainer = titleContainer;
    this.titleDesc = titleDesc;
    this.typeButtonContainer = typeButtonContainer;
    this.typeButtonScrollView = typeButtonScrollView;
    this.typeContainer = typeContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the same DrawerLayout object as the drawerLayout field.
    return rootView;
  }

  @NonNull
  public static CoinRecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinRecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching. The inflater can then use parent to build the
    // root's layout params, while attaching stays under this method's control. The returned View
    // is the layout root, not the parent.
    View root = inflater.inflate(R.layout.coin_record_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookup and validation is left to bind, so an inflated layout that lacks a required ID
    // fails here too.
    return bind(root);
  }

  /**
   * Expects the root of coin_record_activity. It returns a fully populated binding or throws, and
   * never returns null.
   */
  @NonNull
  public static CoinRecordActivityBinding bind(@NonNull View rootView) {
    // Holds the ID being checked. When a lookup fails, the block is left with id still set to that
    // view's ID, which the code after the block turns into the error message.
    int id;
    // Labeled block used as a jump target: any break skips the return and falls through to the
    // throw below. Checks run in field order and stop at the first missing view. For example, if
    // affirmText is found but backButton is not, id equals R.id.backButton and only that name
    // appears in the exception.
    missingId: {
      id = R.id.affirmText;
      // Each lookup is typed by the variable it is assigned to. A view of the wrong class under an
      // ID therefore surfaces as ClassCastException, not as the missing-view error.
      TextView affirmText = ViewBindings.findChildViewById(rootView, id);
      if (affirmText == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.coin_goal_button;
      LinearLayout coinGoalButton = ViewBindings.findChildViewById(rootView, id);
      if (coinGoalButton == null) {
        break missingId;
      }

      id = R.id.coin_goal_container;
      LinearLayout coinGoalContainer = ViewBindings.findChildViewById(rootView, id);
      if (coinGoalContainer == null) {
        break missingId;
      }

      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_container;
      ScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_think;
      EditText contentThink = ViewBindings.findChildViewById(rootView, id);
      if (contentThink == null) {
        break missingId;
      }

      // Not looked up: the root itself is cast. A root that is not a DrawerLayout throws
      // ClassCastException here instead of the missing-view error, and the remaining IDs are never
      // checked.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.edit_time;
      ImageView editTime = ViewBindings.findChildViewById(rootView, id);
      if (editTime == null) {
        break missingId;
      }

      id = R.id.end;
      LinearLayout end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.end_plus;
      TextView endPlus = ViewBindings.findChildViewById(rootView, id);
      if (endPlus == null) {
        break missingId;
      }

      id = R.id.end_reduce;
      View endReduce = ViewBindings.findChildViewById(rootView, id);
      if (endReduce == null) {
        break missingId;
      }

      id = R.id.five_time_content_container;
      LinearLayout fiveTimeContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fiveTimeContentContainer == null) {
        break missingId;
      }

      id = R.id.goal_name;
      TextView goalName = ViewBindings.findChildViewById(rootView, id);
      if (goalName == null) {
        break missingId;
      }

      id = R.id.image_selector_layout;
      GridLayout imageSelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectorLayout == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SwipeRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.max;
      TextView max = ViewBindings.findChildViewById(rootView, id);
      if (max == null) {
        break missingId;
      }

      id = R.id.min;
      TextView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.now;
      TextView now = ViewBindings.findChildViewById(rootView, id);
      if (now == null) {
        break missingId;
      }

      id = R.id.plus_section;
      LinearLayout plusSection = ViewBindings.findChildViewById(rootView, id);
      if (plusSection == null) {
        break missingId;
      }

      id = R.id.remove;
      ImageView remove = ViewBindings.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.save_button;
      FrameLayout saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.show_all;
      CheckBox showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      id = R.id.start;
      LinearLayout start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start_plus;
      TextView startPlus = ViewBindings.findChildViewById(rootView, id);
      if (startPlus == null) {
        break missingId;
      }

      id = R.id.start_reduce;
      TextView startReduce = ViewBindings.findChildViewById(rootView, id);
      if (startReduce == null) {
        break missingId;
      }

      id = R.id.sync_button;
      TextView syncButton = ViewBindings.findChildViewById(rootView, id);
      if (syncButton == null) {
        break missingId;
      }

      id = R.id.temp_layout;
      TextView tempLayout = ViewBindings.findChildViewById(rootView, id);
      if (tempLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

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

      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      TextView titleDesc = ViewBindings.findChildViewById(rootView, R.id.title_desc);

      // Required checks resume here. The optional lookup above used its ID directly and left id
      // unchanged, so it cannot change what the error path reports.
      id = R.id.typeButtonContainer;
      LinearLayout typeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeButtonContainer == null) {
        break missingId;
      }

      id = R.id.typeButtonScrollView;
      HorizontalScrollView typeButtonScrollView = ViewBindings.findChildViewById(rootView, id);
      if (typeButtonScrollView == null) {
        break missingId;
      }

      id = R.id.typeContainer;
      CardView typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The second cast of the root cannot
      // fail, since the same cast already succeeded above.
      return new CoinRecordActivityBinding((DrawerLayout) rootView, affirmText, backButton,
          coinGoalButton, coinGoalContainer, content, contentContainer, contentThink, drawerLayout,
          editTime, end, endPlus, endReduce, fiveTimeContentContainer, goalName,
          imageSelectorLayout, mRecyclerView, mRefreshLayout, max, min, now, plusSection, remove,
          saveButton, showAll, start, startPlus, startReduce, syncButton, tempLayout, time,
          timeGuiltFreePlay, timeMandatoryWork, timeProcrastination, timeQualityWork, timeRest,
          timeSleep, tips, title, titleContainer, titleDesc, typeButtonContainer,
          typeButtonScrollView, typeContainer);
    }
    // Turns the numeric ID into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers have no dedicated exception
    // type to catch for this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
