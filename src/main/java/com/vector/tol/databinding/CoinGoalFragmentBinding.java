/*
 * Holds typed references to the views of the coin_goal_fragment layout, whose root is a
 * RelativeLayout. inflate builds the view tree and passes its root to bind. bind checks eight
 * child views by id, including a nested RelativeLayout for the title area, and builds the binding
 * only when all eight are found. If any is missing it throws a NullPointerException naming that
 * id, and every field it sets is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class CoinGoalFragmentBinding implements ViewBinding {
  /**
   * The RelativeLayout root; titleContainer is a different, nested RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView createButton;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SwipeRefreshLayout mRefreshLayout;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final TextView syncButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContainer;

  /**
   * Private, so callers must go through inflate or bind, which reject a null for any of these
   * views.
   */
  private CoinGoalFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView createButton, @NonNull RecyclerView mRecyclerView,
      @NonNull SwipeRefreshLayout mRefreshLayout, @NonNull ImageView moreButton,
      @NonNull TextView syncButton, @NonNull TextView title,
      @NonNull RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.createButton = createButton;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.moreButton = moreButton;
    this.syncButton = syncButton;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinGoalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinGoalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. attachToParent then adds the root by hand, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.coin_goal_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinGoalFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. The first null result breaks out with id pointing at it, so for
    // example a missing title_container is reported only if the seven views before it were found.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.create_button;
      TextView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SwipeRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.sync_button;
      TextView syncButton = ViewBindings.findChildViewById(rootView, id);
      if (syncButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A nested RelativeLayout, not the root; it is found and checked like every other child.
      id = R.id.title_container;
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a different root type throws ClassCastException.
      return new CoinGoalFragmentBinding((RelativeLayout) rootView, backButton, createButton,
          mRecyclerView, mRefreshLayout, moreButton, syncButton, title, titleContainer);
    }
    // Only a break reaches this point. The failing id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
