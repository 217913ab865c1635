/*
 * Binds the month_none_item layout, a LinearLayout root with no required children. Bind checks the
 * root for null, casts it, and stores it both as the private root and as the public parentLayout,
 * so the two always refer to one view.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vector.tol.R;

public final class MonthNoneItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout parentLayout;

  private MonthNoneItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout parentLayout) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthNoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthNoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.month_none_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthNoneItemBinding bind(@NonNull View rootView) {
    // A null root would pass the cast without error. This check makes a null root fail at once,
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same reference as rootView. Any other root type throws ClassCastException here.
    LinearLayout parentLayout = (LinearLayout) rootView;

    return new MonthNoneItemBinding((LinearLayout) rootView, parentLayout);
  }
}
