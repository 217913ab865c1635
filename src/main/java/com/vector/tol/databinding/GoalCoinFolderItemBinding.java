/*
 * Binds goal_coin_folder_item, a RelativeLayout row with an icon, a name label and a
 * UserGuideView, all found by id. Both inflate methods lead to bind, which checks the three
 * children in that order and throws naming the first absent one. getRoot returns the
 * RelativeLayout, which no other field exposes.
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
import com.vector.tol.ui.view.UserGuideView;

public final class GoalCoinFolderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final UserGuideView userGuide;

  /**
   * Stores the three resolved children and the root. Only bind calls it.
   */
  private GoalCoinFolderItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull TextView nameText, @NonNull UserGuideView userGuide) {
    this.rootView = rootView;
    this.icon = icon;
    this.nameText = nameText;
    this.userGuide = userGuide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalCoinFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalCoinFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the LayoutParams only. When attachToParent is true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.goal_coin_folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalCoinFolderItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception can name the missing view.
    int id;
    // Lookups run icon, then name_text, then user_guide, and the first null breaks out with id
    // naming it. For example, if name_text is absent, the error names name_text and user_guide is
    // skipped.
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

      id = R.id.user_guide;
      // The variable's type requires the view under user_guide to be a UserGuideView, otherwise
      // ClassCastException is thrown.
      UserGuideView userGuide = ViewBindings.findChildViewById(rootView, id);
      if (userGuide == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Otherwise ClassCastException
      // follows, even after all three lookups have passed.
      return new GoalCoinFolderItemBinding((RelativeLayout) rootView, icon, nameText, userGuide);
    }
    // Resolves the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
