/*
 * Binds goal_coin_activity: a LinearLayout root exposing a back ImageView, a RecyclerView, a
 * SwipeRefreshLayout, and the title and totalMinutes TextViews. inflate hands its result to bind,
 * which resolves those five children by id in order and throws on the first missing one.
 * parentLayout is the root itself rather than a child. Instances are immutable holders of these
 * references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class GoalCoinActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalMinutes;

  /**
   * Reached only from bind. The references are stored as given.
   */
  private GoalCoinActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout parentLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView title,
      @NonNull TextView totalMinutes) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.parentLayout = parentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.totalMinutes = totalMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalCoinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no LayoutParams from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalCoinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is decided only by the flag below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.goal_coin_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalCoinActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception can name the missing view.
    int id;
    // A break exits with id set to the view that failed. For example, if refresh_layout is
    // missing, backButton and recycler_view pass, and title and total_minutes are not searched.
    missingId: {
      // Ids match exactly, so this camel-case id must stay backButton in the layout, unlike the
      // snake-case ids that follow.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Cast, not looked up, so parentLayout and getRoot() return the same LinearLayout and no id
      // is recorded for it.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.recycler_view;
      // The inferred type requires the androidx RecyclerView. Any other class under this id throws
      // ClassCastException here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_minutes;
      TextView totalMinutes = ViewBindings.findChildViewById(rootView, id);
      if (totalMinutes == null) {
        break missingId;
      }

      // All five lookups passed, and the root fills both the private field and parentLayout.
      return new GoalCoinActivityBinding((LinearLayout) rootView, backButton, parentLayout,
          recyclerView, refreshLayout, title, totalMinutes);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
