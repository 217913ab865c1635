/*
 * Binds the week_fragment layout: a required RecyclerView and SwipeRefreshLayout, and a
 * pie_container FrameLayout that may be absent. bind tolerates a missing pie_container by storing
 * null, but throws naming the id if either required view is absent. Both inflate overloads inflate
 * the layout and go through bind.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class WeekFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Null when the bound layout has no pie_container. bind stores whatever the lookup returns
   * without checking, so callers must test it before use.
   */
  @Nullable
  public final FrameLayout pieContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private WeekFragmentBinding(@NonNull LinearLayout rootView, @Nullable FrameLayout pieContainer,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.pieContainer = pieContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.week_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pie_container;
      // No null check follows, so absence here never triggers the throw. id is overwritten by the
      // next assignment, so it cannot be the id in the error message.
      FrameLayout pieContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new WeekFragmentBinding((LinearLayout) rootView, pieContainer, recyclerView,
          refreshLayout);
    }
    // Only recycler_view or refresh_layout can reach this point, through a break with id left at
    // the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
