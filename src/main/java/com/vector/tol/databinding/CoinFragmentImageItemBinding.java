/*
 * Binds the coin_fragment_image_item layout, which has a LinearLayout root and one required
 * GridLayout child with the id image_selector_layout. inflate creates the views and bind checks
 * that the grid is present, throwing a NullPointerException that names the id if it is not.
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

public final class CoinFragmentImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout imageSelectorLayout;

  private CoinFragmentImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout imageSelectorLayout) {
    this.rootView = rootView;
    this.imageSelectorLayout = imageSelectorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinFragmentImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinFragmentImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. attachToParent then
    // adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.coin_fragment_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinFragmentImageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.image_selector_layout;
      GridLayout imageSelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectorLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new CoinFragmentImageItemBinding((LinearLayout) rootView, imageSelectorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
