/*
 * Binds the goal_coin_time_item layout by finding its two TextViews by ID and holding them with
 * the FrameLayout root. Callers either inflate the layout, which then goes through bind, or call
 * bind on a view that is already inflated.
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

public final class GoalCoinTimeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView parentLayout;

  @NonNull
  public final TextView showDay;

  private GoalCoinTimeItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView parentLayout, @NonNull TextView showDay) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.showDay = showDay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalCoinTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalCoinTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so the returned root is the layout's
    // own view; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.goal_coin_time_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalCoinTimeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves its ID in id and breaks out of this block, so the exception names
    // the first missing view.
    missingId: {
      id = R.id.parent_layout;
      TextView parentLayout = ViewBindings.findChildViewById(rootView, R.id.parent_layout);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.show_day;
      TextView showDay = ViewBindings.findChildViewById(rootView, R.id.show_day);
      if (showDay == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout, else ClassCastException.
      return new GoalCoinTimeItemBinding((FrameLayout) rootView, parentLayout, showDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
