/*
 * Binds the goal_item_name layout, whose LinearLayout root holds an all_total_container layout, an
 * arrow image, an editable goal_name field and a total text. inflate creates the tree, and bind
 * resolves the four children by id, throwing with the missing id's name if one is absent. Only
 * bind calls the private constructor, so every field is non-null.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

/**
 * A view binding class for the layout file {@code goal_item_name.xml}.
 */
public final class GoalItemNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found under the root by id, so it is a different view from rootView.
   */
  @NonNull
  public final LinearLayout allTotalContainer;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final EditText goalName;

  @NonNull
  public final TextView total;

  private GoalItemNameBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout allTotalContainer, @NonNull ImageView arrow,
      @NonNull EditText goalName, @NonNull TextView total) {
    this.rootView = rootView;
    this.allTotalContainer = allTotalContainer;
    this.arrow = arrow;
    this.goalName = goalName;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalItemNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalItemNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true; the addView below attaches
    // it, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.goal_item_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalItemNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.all_total_container;
      LinearLayout allTotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (allTotalContainer == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.goal_name;
      EditText goalName = ViewBindings.findChildViewById(rootView, id);
      if (goalName == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups succeed; a root of a
      // different type throws ClassCastException here.
      return new GoalItemNameBinding((LinearLayout) rootView, allTotalContainer, arrow, goalName,
          total);
    }
    // Example: if all_total_container and arrow exist but goal_name does not, id equals
    // R.id.goal_name here and total is left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
