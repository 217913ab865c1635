/*
 * Wraps the root of coin_record_button_item with no child references, so the binding only gives
 * access to that root through getRoot.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vector.tol.R;

public final class CoinRecordButtonItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CoinRecordButtonItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinRecordButtonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinRecordButtonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off and adds the root itself only when asked; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.coin_record_button_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinRecordButtonItemBinding bind(@NonNull View rootView) {
    // Explicit null guard despite the NonNull marking, so a null root fails here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CoinRecordButtonItemBinding(rootView);
  }
}
