/*
 * Binds the month_content_item layout, whose root is itself a TextView, so no child lookup is
 * needed. Inflate creates the view and bind wraps it. The single view is exposed both by getRoot
 * and by the text field.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vector.tol.R;

public final class MonthContentItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private MonthContentItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.month_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthContentItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would give a binding whose
    // fields are null. Instead it fails here with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView. A root that is not a TextView throws ClassCastException here.
    TextView text = (TextView) rootView;

    return new MonthContentItemBinding((TextView) rootView, text);
  }
}
