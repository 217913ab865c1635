/*
 * Binds the week_more_dialog layout, a LinearLayout root holding three CheckBoxes for hide
 * content, hide goal and hide time. It also holds five TextViews with ids circle_button,
 * goal_button, month_button, save_image and share_button. bind looks up all eight children in a
 * fixed order and throws a NullPointerException naming the first absent one, so any binding it
 * returns has every field filled. The inflate overloads inflate the layout, add it to a parent
 * only on request, and then call bind.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class WeekMoreDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxHideContent;

  @NonNull
  public final CheckBox checkboxHideGoal;

  @NonNull
  public final CheckBox checkboxHideTime;

  @NonNull
  public final TextView circleButton;

  @NonNull
  public final TextView goalButton;

  @NonNull
  public final TextView monthButton;

  @NonNull
  public final TextView saveImage;

  @NonNull
  public final TextView shareButton;

  private WeekMoreDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxHideContent, @NonNull CheckBox checkboxHideGoal,
      @NonNull CheckBox checkboxHideTime, @NonNull TextView circleButton,
      @NonNull TextView goalButton, @NonNull TextView monthButton, @NonNull TextView saveImage,
      @NonNull TextView shareButton) {
    this.rootView = rootView;
    this.checkboxHideContent = checkboxHideContent;
    this.checkboxHideGoal = checkboxHideGoal;
    this.checkboxHideTime = checkboxHideTime;
    this.circleButton = circleButton;
    this.goalButton = goalButton;
    this.monthButton = monthButton;
    this.saveImage = saveImage;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekMoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, there is no container to build the root's layout params from and nothing is
    // attached. The returned root stands alone until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekMoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless, so the inflater never attaches. The separate addView attaches
    // only when asked, and throws NullPointerException if asked with a null parent.
    View root = inflater.inflate(R.layout.week_more_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekMoreDialogBinding bind(@NonNull View rootView) {
    int id;
    // All eight lookups share this one exit, and a break at any of them leaves id set to that
    // lookup's id. For example, if checkbox_hide_goal is missing, the block stops at the second
    // check and the message names checkbox_hide_goal.
    missingId: {
      id = R.id.checkbox_hide_content;
      CheckBox checkboxHideContent = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHideContent == null) {
        break missingId;
      }

      id = R.id.checkbox_hide_goal;
      CheckBox checkboxHideGoal = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHideGoal == null) {
        break missingId;
      }

      id = R.id.checkbox_hide_time;
      CheckBox checkboxHideTime = ViewBindings.findChildViewById(rootView, id);
      if (checkboxHideTime == null) {
        break missingId;
      }

      id = R.id.circle_button;
      TextView circleButton = ViewBindings.findChildViewById(rootView, id);
      if (circleButton == null) {
        break missingId;
      }

      id = R.id.goal_button;
      TextView goalButton = ViewBindings.findChildViewById(rootView, id);
      if (goalButton == null) {
        break missingId;
      }

      id = R.id.month_button;
      TextView monthButton = ViewBindings.findChildViewById(rootView, id);
      if (monthButton == null) {
        break missingId;
      }

      id = R.id.save_image;
      TextView saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      id = R.id.share_button;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // All eight views are non-null here. The cast of the root to LinearLayout throws
      // ClassCastException if the view passed to bind has another type.
      return new WeekMoreDialogBinding((LinearLayout) rootView, checkboxHideContent,
          checkboxHideGoal, checkboxHideTime, circleButton, goalButton, monthButton, saveImage,
          shareButton);
    }
    // getResourceName gives a package:type/entry string, so the message carries a readable id name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
