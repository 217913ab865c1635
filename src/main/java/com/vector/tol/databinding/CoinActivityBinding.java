/*
 * Binds the coin_activity layout, a LinearLayout root holding a plain View and a FrameLayout, into
 * an object with a field for each. inflate builds the tree and always finishes through bind, which
 * resolves both ids before construction and throws naming the first one absent.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class CoinActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View empty;

  @NonNull
  public final FrameLayout parentLayout;

  /**
   * Private, so only bind creates an instance, after both lookups succeed.
   */
  private CoinActivityBinding(@NonNull LinearLayout rootView, @NonNull View empty,
      @NonNull FrameLayout parentLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.parentLayout = parentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is handled by the next check.
    View root = inflater.inflate(R.layout.coin_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // empty is typed as a plain View, so any view type with this id satisfies the lookup.
      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // Unlike the comment item bindings, parentLayout here is a separate FrameLayout found by id
      // under the root, not the root itself.
      id = R.id.parent_layout;
      FrameLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      return new CoinActivityBinding((LinearLayout) rootView, empty, parentLayout);
    }
    // Names only the id that ended the block. If both are missing, empty is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
