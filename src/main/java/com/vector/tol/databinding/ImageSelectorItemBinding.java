/*
 * Wraps the image_selector_item layout in a ViewBinding with one public field per view: a
 * FrameLayout root holding a checkbox, an image, a select_btn FrameLayout and a selected_foregroup
 * view. Both inflate overloads lead into bind, which resolves the four views in a fixed order and
 * fails on the first one not found.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class ImageSelectorItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView image;

  @NonNull
  public final FrameLayout selectBtn;

  @NonNull
  public final View selectedForegroup;

  private ImageSelectorItemBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView image, @NonNull FrameLayout selectBtn, @NonNull View selectedForegroup) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.image = image;
    this.selectBtn = selectBtn;
    this.selectedForegroup = selectedForegroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_selector_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectorItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its resource id in id, so breaking out of this block leaves id
    // naming the missing view. If image is absent, for example, the checkbox lookup has already
    // passed and the message names the image id.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.select_btn;
      FrameLayout selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      id = R.id.selected_foregroup;
      View selectedForegroup = ViewBindings.findChildViewById(rootView, id);
      if (selectedForegroup == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, which throws ClassCastException if the layout's root is
      // another view type.
      return new ImageSelectorItemBinding((FrameLayout) rootView, checkbox, image, selectBtn,
          selectedForegroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
