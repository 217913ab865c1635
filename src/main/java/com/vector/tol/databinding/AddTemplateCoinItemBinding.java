/*
 * Binds the add_template_coin_item layout, which exposes only its LinearLayout root and no child
 * views. Both inflate overloads end in bind, which checks for null and casts.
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

/**
 * A view binding implementation for {@code R.layout.add_template_coin_item} layout file.
 */
public final class AddTemplateCoinItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AddTemplateCoinItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTemplateCoinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTemplateCoinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, never the parent, and the
    // cast in bind relies on that.
    View root = inflater.inflate(R.layout.add_template_coin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTemplateCoinItemBinding bind(@NonNull View rootView) {
    // With no child IDs to check, a null root is the only failure this method reports.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    return new AddTemplateCoinItemBinding((LinearLayout) rootView);
  }
}
