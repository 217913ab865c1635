/*
 * Binds the month_more_dialog layout: a FrameLayout root holding two CheckBox views and three
 * LinearLayout rows. Inflate creates the layout and passes the root to bind. Bind looks up all
 * five children by id in a fixed order and constructs the binding only when each one is present.
 * The first absent child raises a NullPointerException that carries its resource name.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class MonthMoreDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A CheckBox, so its checked state can be read or set directly through this field.
   */
  @NonNull
  public final CheckBox checkboxHideDate;

  @NonNull
  public final CheckBox checkboxHideGoal;

  /**
   * Typed as LinearLayout, not as a Button. Click handling for this row and the two below attaches
   * to the whole container view.
   */
  @NonNull
  public final LinearLayout exportButton;

  @NonNull
  public final LinearLayout saveImage;

  @NonNull
  public final LinearLayout shareButton;

  private MonthMoreDialogBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox checkboxHideDate, @NonNull CheckBox checkboxHideGoal,
      @NonNull LinearLayout exportButton, @NonNull LinearLayout saveImage,
      @NonNull LinearLayout shareButton) {
    this.rootView = rootView;
    this.checkboxHideDate = checkboxHideDate;
    this.checkboxHideGoal = checkboxHideGoal;
    this.exportButton = exportButton;
    this.saveImage = saveImage;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.month_more_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthMoreDialogBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // Order of lookup sets which id is reported. With checkbox_hide_goal and share_button both
    // absent, the message names checkbox_hide_goal.
    missingId: {
      id = R.id.checkbox_hide_date;
      CheckBox checkboxHideDate = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHideDate == null) {
        break missingId;
      }

      id = R.id.checkbox_hide_goal;
      CheckBox checkboxHideGoal = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHideGoal == null) {
        break missingId;
      }

      id = R.id.export_button;
      LinearLayout exportButton = ViewBindings.findChildViewById(rootView, id);
      if (exportButton == null) {
        break missingId;
      }

      id = R.id.save_image;
      LinearLayout saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.share_button;
      LinearLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // Reached after all five lookups succeed. A root that is not a FrameLayout fails this cast
      // with ClassCastException.
      return new MonthMoreDialogBinding((FrameLayout) rootView, checkboxHideDate, checkboxHideGoal,
          exportButton, saveImage, shareButton);
    }
    // id still holds the value assigned just before the failing lookup, so the message names
    // exactly that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
