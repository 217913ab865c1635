/*
 * Wraps the image_selector_camera_item layout in a ViewBinding that exposes only its root
 * FrameLayout. Callers either inflate the layout through one of the inflate overloads, which both
 * end in bind, or hand an already inflated view straight to bind.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vector.tol.R;

public final class ImageSelectorCameraItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ImageSelectorCameraItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSelectorCameraItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectorCameraItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params, and
    // the view is added to the parent only below, when asked.
    View root = inflater.inflate(R.layout.image_selector_camera_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectorCameraItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ImageSelectorCameraItemBinding((FrameLayout) rootView);
  }
}
