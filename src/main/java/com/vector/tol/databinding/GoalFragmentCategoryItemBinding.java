/*
 * Binds goal_fragment_category_item, a FrameLayout root with one category_name text view. Because
 * there is only one required view, bind does a single lookup and throws directly, without the
 * labeled block and id variable the multi-view bindings use.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class GoalFragmentCategoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView categoryName;

  /**
   * Private: bind is the only path that creates instances, and it checks categoryName first.
   */
  private GoalFragmentCategoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView categoryName) {
    this.rootView = rootView;
    this.categoryName = categoryName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalFragmentCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalFragmentCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goal_fragment_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalFragmentCategoryItemBinding bind(@NonNull View rootView) {
    // The id is used inline because no later lookup needs to report it.
    TextView categoryName = ViewBindings.findChildViewById(rootView, R.id.category_name);
    if (categoryName == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.category_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new GoalFragmentCategoryItemBinding((FrameLayout) rootView, categoryName);
  }
}
