/*
 * Binds a category_item layout: a LinearLayout root with a color view and three text views, one of
 * them also serving as the delete control. inflate creates the tree and hands it to bind, which
 * resolves all four IDs in order and throws with the first missing resource name instead of
 * returning a partly filled binding.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class CategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under color_view satisfies the lookup.
   */
  @NonNull
  public final View colorView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView top;

  private CategoryItemBinding(@NonNull LinearLayout rootView, @NonNull View colorView,
      @NonNull TextView delete, @NonNull TextView description, @NonNull TextView top) {
    this.rootView = rootView;
    this.colorView = colorView;
    this.delete = delete;
    this.description = description;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The row is added to parent by this method only when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup is what lets the exception below name the exact view that
      // was not found.
      id = R.id.color_view;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Runs only when all four lookups returned non-null; a root that is not a LinearLayout fails
      // at the cast.
      return new CategoryItemBinding((LinearLayout) rootView, colorView, delete, description, top);
    }
    // getResourceName gives the readable package:type/entry name, for example
    // com.vector.tol:id/delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
