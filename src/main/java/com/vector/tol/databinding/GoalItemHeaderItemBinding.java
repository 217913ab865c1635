/*
 * Exposes the views of the goal_item_header_item layout as typed fields. Either inflate overload
 * inflates the layout and calls bind, and bind checks that add_block, arrow, name and total exist
 * under the root before it calls the private constructor. A binding therefore never holds a null
 * view, and goalItemContainer is the very LinearLayout that getRoot returns.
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

/**
 * A view binding class for the layout file {@code goal_item_header_item.xml}.
 */
public final class GoalItemHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addBlock;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout goalItemContainer;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView total;

  private GoalItemHeaderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addBlock,
      @NonNull ImageView arrow, @NonNull LinearLayout goalItemContainer, @NonNull TextView name,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.addBlock = addBlock;
    this.arrow = arrow;
    this.goalItemContainer = goalItemContainer;
    this.name = name;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalItemHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root is built without layout parameters from any
    // ViewGroup and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalItemHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the addView below attaches the root after
    // inflation, so parent must be non-null when attaching.
    View root = inflater.inflate(R.layout.goal_item_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalItemHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.add_block;
      // findChildViewById returns null when no descendant has this id. Its generic result is cast
      // to TextView at this assignment, so a view of another type under this id throws
      // ClassCastException instead.
      TextView addBlock = ViewBindings.findChildViewById(rootView, id);
      if (addBlock == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The container field and rootView are the same object; the cast assumes that the layout's
      // root is a LinearLayout.
      LinearLayout goalItemContainer = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      return new GoalItemHeaderItemBinding((LinearLayout) rootView, addBlock, arrow,
          goalItemContainer, name, total);
    }
    // id still holds whichever lookup failed first, so a layout missing both name and total
    // reports only name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
