/*
 * Binds the coin_goal_item layout: a LinearLayout root holding two TextViews and a nested
 * RecyclerView. inflate creates the views and passes the root to bind. bind finds the three
 * children by id and throws a NullPointerException naming the first one it cannot find, so every
 * field of a returned binding is non-null.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class CoinGoalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyTodayTargets;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so every instance is built by bind after all three lookups have succeeded.
   */
  private CoinGoalItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView copyTodayTargets, @NonNull TextView nameText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.copyTodayTargets = copyTodayTargets;
    this.nameText = nameText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinGoalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinGoalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is a separate step that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.coin_goal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinGoalItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to that view's id, and the error path reports
    // it.
    missingId: {
      id = R.id.copyTodayTargets;
      TextView copyTodayTargets = ViewBindings.findChildViewById(rootView, id);
      if (copyTodayTargets == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new CoinGoalItemBinding((LinearLayout) rootView, copyTodayTargets, nameText,
          recyclerView);
    }
    // Turns the missing id into its resource name and throws it as a NullPointerException, so a
    // layout that lacks one of these views fails at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
