/*
 * Binds goal_fragment_header_item, a FrameLayout that wraps one included header layout, and
 * exposes the inner layout as a GoalItemHeaderItemBinding. bind finds the included view by
 * goal_item_header and delegates to GoalItemHeaderItemBinding.bind, so this class mostly nests one
 * binding inside another. GoalFragmentBinding in turn binds this layout from its
 * goal_fragment_header view.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class GoalFragmentHeaderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The nested binding; the header's views are reached through it rather than through fields on
   * this class.
   */
  @NonNull
  public final GoalItemHeaderItemBinding goalItemHeader;

  private GoalFragmentHeaderItemBinding(@NonNull FrameLayout rootView,
      @NonNull GoalItemHeaderItemBinding goalItemHeader) {
    this.rootView = rootView;
    this.goalItemHeader = goalItemHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalFragmentHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalFragmentHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goal_fragment_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalFragmentHeaderItemBinding bind(@NonNull View rootView) {
    // Looked up as a plain View, because it only serves as the root handed to the nested bind.
    View goalItemHeader = ViewBindings.findChildViewById(rootView, R.id.goal_item_header);
    if (goalItemHeader == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.goal_item_header);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Checks on views inside the included layout are left to GoalItemHeaderItemBinding.bind.
    GoalItemHeaderItemBinding binding_goalItemHeader = GoalItemHeaderItemBinding.bind(goalItemHeader);

    // The root must be a FrameLayout, or the cast throws ClassCastException.
    return new GoalFragmentHeaderItemBinding((FrameLayout) rootView, binding_goalItemHeader
        );
  }
}
