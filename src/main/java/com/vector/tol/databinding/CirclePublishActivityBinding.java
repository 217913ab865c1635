/*
 * Wraps the circle_publish_activity layout, a LinearLayout root with an EditText and a GridLayout,
 * in an object exposing both views. inflate builds the tree and delegates to bind, which finds the
 * two children by id and throws naming the first one missing.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class CirclePublishActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final GridLayout imageSelectorLayout;

  /**
   * Reached only from bind, so both fields always hold found views.
   */
  private CirclePublishActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText contentEdit, @NonNull GridLayout imageSelectorLayout) {
    this.rootView = rootView;
    this.contentEdit = contentEdit;
    this.imageSelectorLayout = imageSelectorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CirclePublishActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CirclePublishActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attachToParent alone decides whether addView runs.
    View root = inflater.inflate(R.layout.circle_publish_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CirclePublishActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_edit;
      EditText contentEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentEdit == null) {
        break missingId;
      }

      // Reached only when content_edit was found. If both ids are missing, the exception names
      // content_edit.
      id = R.id.image_selector_layout;
      GridLayout imageSelectorLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectorLayout == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new CirclePublishActivityBinding((LinearLayout) rootView, contentEdit,
          imageSelectorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
