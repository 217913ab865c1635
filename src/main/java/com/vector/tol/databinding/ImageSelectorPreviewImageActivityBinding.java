/*
 * Wraps the image_selector_preview_image_activity layout in a ViewBinding: a LinearLayout root
 * with a back_btn image, a delete_button text view and a title text view. The inflate overloads
 * inflate the layout and pass it to bind, which finds the three views under the root and builds
 * the holder only when all are present.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class ImageSelectorPreviewImageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView title;

  private ImageSelectorPreviewImageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView deleteButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.deleteButton = deleteButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSelectorPreviewImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectorPreviewImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets it provide layout params, and attachment happens
    // only through the addView below.
    View root = inflater.inflate(R.layout.image_selector_preview_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectorPreviewImageActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run back_btn, delete_button, title, and the first null one breaks out with id still
    // holding its resource id.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ImageSelectorPreviewImageActivityBinding((LinearLayout) rootView, backBtn,
          deleteButton, title);
    }
    // getResourceName turns that id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
