/*
 * Wraps the inflated goal_detail_activity layout and holds typed references to six of its child
 * views, so callers can use them without repeated id lookups. To get an instance, either call
 * inflate, which builds the view tree and passes it to bind, or call bind directly on a tree that
 * is already inflated. bind resolves every required view up front and throws a
 * NullPointerException naming the first id it cannot find, so every constructed instance has all
 * fields set.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class GoalDetailActivityBinding implements ViewBinding {
  /**
   * The layout root, kept private and returned by getRoot; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createdText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView planTime;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final CardView typeContainer;

  private GoalDetailActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView createdText,
      @NonNull TextView nameText, @NonNull TextView planTime, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout timeContainer, @NonNull CardView typeContainer) {
    this.rootView = rootView;
    this.createdText = createdText;
    this.nameText = nameText;
    this.planTime = planTime;
    this.recyclerView = recyclerView;
    this.timeContainer = timeContainer;
    this.typeContainer = typeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // still returning the layout's own root, which bind needs; attaching here would return parent
    // instead. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.goal_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalDetailActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so when a lookup returns null and breaks out, id
    // still names the missing view. For example, a tree lacking plan_time leaves id at
    // R.id.plan_time.
    missingId: {
      id = R.id.created_text;
      TextView createdText = ViewBindings.findChildViewById(rootView, id);
      if (createdText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.plan_time;
      TextView planTime = ViewBindings.findChildViewById(rootView, id);
      if (planTime == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.time_container;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.typeContainer;
      CardView typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new GoalDetailActivityBinding((LinearLayout) rootView, createdText, nameText, planTime,
          recyclerView, timeContainer, typeContainer);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
