/*
 * Binds goal_fragment_create_item, a LinearLayout holding two GridLayouts,
 * def_sub_type_button_container and sub_type_button_container. An instance comes from inflate for
 * standalone use, or from bind on a view that is already present; GoalFragmentBinding uses the
 * second route on its create_item view. bind checks the default container before the other, so if
 * both are absent the error names def_sub_type_button_container.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class GoalFragmentCreateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout defSubTypeButtonContainer;

  @NonNull
  public final GridLayout subTypeButtonContainer;

  /**
   * Private: bind is the only path that creates instances, and it checks both grids first.
   */
  private GoalFragmentCreateItemBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout defSubTypeButtonContainer, @NonNull GridLayout subTypeButtonContainer) {
    this.rootView = rootView;
    this.defSubTypeButtonContainer = defSubTypeButtonContainer;
    this.subTypeButtonContainer = subTypeButtonContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalFragmentCreateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static GoalFragmentCreateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.goal_fragment_create_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalFragmentCreateItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, skipping the return and leaving id set to the failed
    // id for the error message.
    missingId: {
      id = R.id.def_sub_type_button_container;
      GridLayout defSubTypeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (defSubTypeButtonContainer == null) {
        break missingId;
      }

      id = R.id.sub_type_button_container;
      GridLayout subTypeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (subTypeButtonContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new GoalFragmentCreateItemBinding((LinearLayout) rootView, defSubTypeButtonContainer,
          subTypeButtonContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
