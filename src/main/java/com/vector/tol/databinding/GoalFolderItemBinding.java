/*
 * Binds the goal_folder_item layout, a RelativeLayout holding an icon and two text views, and
 * exposes those three views as public fields. inflate creates the tree and passes it to bind,
 * which looks the views up in the order icon, name_text, time_text and stops at the first one
 * absent.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class GoalFolderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  private GoalFolderItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.icon = icon;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately, so bind receives this
    // layout's root rather than parent.
    View root = inflater.inflate(R.layout.goal_folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalFolderItemBinding bind(@NonNull View rootView) {
    int id;
    // When a view is missing, control skips the return and reaches the throw below, with id still
    // holding the failed lookup's id.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws ClassCastException.
      return new GoalFolderItemBinding((RelativeLayout) rootView, icon, nameText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
