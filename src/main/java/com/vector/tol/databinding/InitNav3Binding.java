/*
 * Wraps the init_nav3 layout, whose root is a LinearLayout, in a ViewBinding that exposes only
 * that root and looks up no children. The one-argument inflate passes no parent, and both inflate
 * paths end in bind.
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

public final class InitNav3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private InitNav3Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitNav3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitNav3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.init_nav3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitNav3Binding bind(@NonNull View rootView) {
    // This null test and the LinearLayout cast below are the only checks, since the binding holds
    // no child views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new InitNav3Binding((LinearLayout) rootView);
  }
}
