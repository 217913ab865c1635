/*
 * Wraps the image_selector_show_large_image_activity layout in a ViewBinding with a public field
 * for each view: a LinearLayout root holding a back button, an InterceptCheckBox, a submit text
 * view and a title. The inflate overloads produce the view tree and call bind. bind looks up the
 * four children in order and either builds the holder or throws, naming the first missing id.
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
import com.vector.tol.ui.view.InterceptCheckBox;

public final class ImageSelectorShowLargeImageActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * This field is typed as InterceptCheckBox, so the view under the checkbox id must be that class
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final InterceptCheckBox checkbox;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView title;

  private ImageSelectorShowLargeImageActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backBtn, @NonNull InterceptCheckBox checkbox, @NonNull TextView submitBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.checkbox = checkbox;
    this.submitBtn = submitBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSelectorShowLargeImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectorShowLargeImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_selector_show_large_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectorShowLargeImageActivityBinding bind(@NonNull View rootView) {
    int id;
    // The order back_btn, checkbox, submit_btn, title decides which id is reported when several
    // are absent. With both checkbox and title missing, the message names checkbox.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.checkbox;
      InterceptCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ImageSelectorShowLargeImageActivityBinding((LinearLayout) rootView, backBtn,
          checkbox, submitBtn, title);
    }
    // The resource name, not the raw integer id, goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
