/*
 * Binds the category_activity layout, whose LinearLayout root holds a back button, a title, a
 * RecyclerView and a SwipeRefreshLayout. The inflate overloads inflate the layout and pass the
 * root to bind. bind finds each view by ID and builds the instance only if all four are present;
 * otherwise it throws with the resource name of the first one missing.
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

public final class CategoryActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  private CategoryActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root parent-derived layout
    // params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.category_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order backButton, recycler_view, refresh_layout, title, so if several are
   * missing, the earliest in that order is the one reported.
   */
  @NonNull
  public static CategoryActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // If the ID exists but holds another view class, the assignment throws ClassCastException
      // rather than reaching the missing-ID branch.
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

      // rootView must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has passed.
      return new CategoryActivityBinding((LinearLayout) rootView, backButton, recyclerView,
          refreshLayout, title);
    }
    // id still holds the value set just before the failed lookup, for example R.id.title, which
    // resolves to a name of the form com.vector.tol:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
