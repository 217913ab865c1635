/*
 * Binds the goal_liveness_view_item layout. Its LinearLayout root contains two LivenessView
 * instances, six TextViews and four LinearLayouts. inflate builds the tree and calls bind, which
 * resolves all twelve children by id in a fixed order and stops at the first missing one with a
 * NullPointerException that names it. The constructor is private and is reached only after every
 * check passes, so each public field is non-null.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;
import com.vector.ui.view.LivenessView;

/**
 * A view binding class for the layout file {@code goal_liveness_view_item.xml}.
 */
public final class GoalLivenessViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under its own id, separately from livenessView, although both fields have the same
   * type.
   */
  @NonNull
  public final LivenessView emptyLivenessView;

  @NonNull
  public final TextView goalAverageTime;

  @NonNull
  public final TextView goalCompletedTotal;

  @NonNull
  public final LinearLayout goalCompletedTotalLayout;

  @NonNull
  public final TextView goalDays;

  @NonNull
  public final TextView goalLastActionDay;

  /**
   * Unlike rootView, this container is a descendant found by id, so the two fields refer to
   * different views.
   */
  @NonNull
  public final LinearLayout goalLivenessViewItemContainer;

  @NonNull
  public final TextView goalTotal;

  @NonNull
  public final LinearLayout goalTotalLayout;

  @NonNull
  public final TextView goalTotalTime;

  @NonNull
  public final LinearLayout goalTotalTimeContainer;

  @NonNull
  public final LivenessView livenessView;

  /**
   * Runs of parameters share a type; goalDays and goalLastActionDay, for example, are both
   * TextViews. Swapped arguments in bind's call would still compile and store the wrong views, so
   * keep that call's order matched to this list.
   */
  private GoalLivenessViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull LivenessView emptyLivenessView, @NonNull TextView goalAverageTime,
      @NonNull TextView goalCompletedTotal,
      @NonNull LinearLayout goalCompletedTotalLayout, @NonNull TextView goalDays,
      @NonNull TextView goalLastActionDay,
      @NonNull LinearLayout goalLivenessViewItemContainer, @NonNull TextView goalTotal,
      @NonNull LinearLayout goalTotalLayout, @NonNull TextView goalTotalTime,
      @NonNull LinearLayout goalTotalTimeContainer, @NonNull LivenessView livenessView) {
    this.rootView = rootView;
    this.emptyLivenessView = emptyLivenessView;
    this.goalAverageTime = goalAverageTime;
    this.goalCompletedTotal = goalCompletedTotal;
    this.goalCompletedTotalLayout = goalCompletedTotalLayout;
    this.goalDays = goalDays;
    this.goalLastActionDay = goalLastActionDay;
    this.goalLivenessViewItemContainer = goalLivenessViewItemContainer;
    this.goalTotal = goalTotal;
    this.goalTotalLayout = goalTotalLayout;
    this.goalTotalTime = goalTotalTime;
    this.goalTotalTimeContainer = goalTotalTimeContainer;
    this.livenessView = livenessView;
  }

  /**
   * Returns the root typed as LinearLayout, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalLivenessViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and has no layout parameters
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalLivenessViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.goal_liveness_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalLivenessViewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      // The found view is cast to LivenessView through findChildViewById's generic result, so a
      // view of another class under this id throws ClassCastException.
      id = R.id.emptyLivenessView;
      LivenessView emptyLivenessView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLivenessView == null) {
        break missingId;
      }

      id = R.id.goal_average_time;
      TextView goalAverageTime = ViewBindings.findChildViewById(rootView, id);
      if (goalAverageTime == null) {
        break missingId;
      }

      id = R.id.goal_completed_total;
      TextView goalCompletedTotal = ViewBindings.findChildViewById(rootView, id);
      if (goalCompletedTotal == null) {
        break missingId;
      }

      id = R.id.goal_completed_total_layout;
      LinearLayout goalCompletedTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (goalCompletedTotalLayout == null) {
        break missingId;
      }

      id = R.id.goal_days;
      TextView goalDays = ViewBindings.findChildViewById(rootView, id);
      if (goalDays == null) {
        break missingId;
      }

      id = R.id.goal_last_action_day;
      TextView goalLastActionDay = ViewBindings.findChildViewById(rootView, id);
      if (goalLastActionDay == null) {
        break missingId;
      }

      id = R.id.goal_liveness_view_item_container;
      LinearLayout goalLivenessViewItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (goalLivenessViewItemContainer == null) {
        break missingId;
      }

      id = R.id.goal_total;
      TextView goalTotal = ViewBindings.findChildViewById(rootView, id);
      if (goalTotal == null) {
        break missingId;
      }

      id = R.id.goal_total_layout;
      LinearLayout goalTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (goalTotalLayout == null) {
        break missingId;
      }

      id = R.id.goal_total_time;
      TextView goalTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (goalTotalTime == null) {
        break missingId;
      }

      id = R.id.goal_total_time_container;
      LinearLayout goalTotalTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (goalTotalTimeContainer == null) {
        break missingId;
      }

      id = R.id.livenessView;
      LivenessView livenessView = ViewBindings.findChildViewById(rootView, id);
      if (livenessView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views; the root cast assumes the
      // layout's root is a LinearLayout.
      return new GoalLivenessViewItemBinding((LinearLayout) rootView, emptyLivenessView,
          goalAverageTime, goalCompletedTotal, goalCompletedTotalLayout, goalDays,
          goalLastActionDay, goalLivenessViewItemContainer, goalTotal, goalTotalLayout,
          goalTotalTime, goalTotalTimeContainer, livenessView);
    }
    // Example: with goal_days and livenessView both absent, the lookups stop at goal_days. Only
    // that name appears in the message, and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
