package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

/**
 * Views of goal_step_item: two image buttons, a checkbox, an edit field and three text views. All
 * seven are required.
 */
public final class GoalStepItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomButton;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView topButton;

  private GoalStepItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomButton,
      @NonNull CheckBox checkbox, @NonNull TextView confirmButton, @NonNull TextView contentText,
      @NonNull TextView deleteButton, @NonNull EditText editText, @NonNull ImageView topButton) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.checkbox = checkbox;
    this.confirmButton = confirmButton;
    this.contentText = contentText;
    this.deleteButton = deleteButton;
    this.editText = editText;
    this.topButton = topButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalStepItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflate, because inflate would then return the parent instead of this
    // layout's root.
    View root = inflater.inflate(R.layout.goal_step_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalStepItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order shown and stop at the first failure. If both checkbox and edit_text
    // are missing, only checkbox is named.
    missingId: {
      id = R.id.bottom_button;
      ImageView bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.top_button;
      ImageView topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new GoalStepItemBinding((LinearLayout) rootView, bottomButton, checkbox, confirmButton,
          contentText, deleteButton, editText, topButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
