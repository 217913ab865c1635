/*
 * Wraps the init_nav4 layout, whose root is a LinearLayout, in a ViewBinding that exposes only
 * that root and looks up no children. Both inflate overloads end in bind, and the one-argument
 * form passes no parent.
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

public final class InitNav4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private InitNav4Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InitNav4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InitNav4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.init_nav4, parent, false);
    // The view is attached only here, and only when asked; a null parent with attachToParent true
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InitNav4Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new InitNav4Binding((LinearLayout) rootView);
  }
}
