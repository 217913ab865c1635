/*
 * Wraps the five_time_one_day_item layout, whose FrameLayout root is the only view it exposes. No
 * children are looked up, so binding cannot fail on a missing id, only on a null or
 * non-FrameLayout root.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vector.tol.R;

public final class FiveTimeOneDayItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FiveTimeOneDayItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiveTimeOneDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiveTimeOneDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only on request, and then a non-null parent is required.
    View root = inflater.inflate(R.layout.five_time_one_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiveTimeOneDayItemBinding bind(@NonNull View rootView) {
    // This explicit check stands in for per-id checks, since the NonNull annotation alone does not
    // stop a null at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a FrameLayout.
    return new FiveTimeOneDayItemBinding((FrameLayout) rootView);
  }
}
