/*
 * Binds a layout whose only bound view is its RelativeLayout root, exposed both through getRoot
 * and as goalItemContainer. bind performs no child lookups, so it cannot fail for a missing view.
 * It fails only for a null root or a root of another type.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vector.tol.R;

public final class GoalItemFooterItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout goalItemContainer;

  private GoalItemFooterItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout goalItemContainer) {
    this.rootView = rootView;
    this.goalItemContainer = goalItemContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalItemFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalItemFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goal_item_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalItemFooterItemBinding bind(@NonNull View rootView) {
    // This explicit guard is needed because the NonNull annotation is not enforced at run time.
    // The exception message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root, so goalItemContainer and getRoot() always refer to one view.
    RelativeLayout goalItemContainer = (RelativeLayout) rootView;

    return new GoalItemFooterItemBinding((RelativeLayout) rootView, goalItemContainer);
  }
}
