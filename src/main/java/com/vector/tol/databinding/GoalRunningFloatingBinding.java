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

/**
 * Views of goal_running_floating; bind() requires goal_item, name_text and start, and throws on
 * the first one missing.
 */
public final class GoalRunningFloatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout goalItem;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView start;

  private GoalRunningFloatingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout goalItem,
      @NonNull TextView nameText, @NonNull TextView start) {
    this.rootView = rootView;
    this.goalItem = goalItem;
    this.nameText = nameText;
    this.start = start;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalRunningFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalRunningFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflate, because inflate would then return the parent, not the root
    // bind() expects.
    View root = inflater.inflate(R.layout.goal_running_floating, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalRunningFloatingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown; only the first missing view is named.
    missingId: {
      id = R.id.goal_item;
      LinearLayout goalItem = ViewBindings.findChildViewById(rootView, id);
      if (goalItem == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new GoalRunningFloatingBinding((LinearLayout) rootView, goalItem, nameText, start);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
