/*
 * Binds the circle_fragment layout, whose LinearLayout root has a title bar container with a
 * title, create and notify controls, a red text, and a SwipeRefreshLayout with a RecyclerView.
 * inflate builds the tree and always finishes through bind. bind resolves seven ids one after
 * another and constructs the holder only once all are found. It has the most lookups of the
 * bindings here, so it also has the most ids whose removal from the layout would make bind throw.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class CircleFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createButton;

  @NonNull
  public final ImageView notifyButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView redText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleContainer;

  /**
   * Private, so every instance comes from bind with all seven views non-null.
   */
  private CircleFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView createButton,
      @NonNull ImageView notifyButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView redText, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView title, @NonNull RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.createButton = createButton;
    this.notifyButton = notifyButton;
    this.recyclerView = recyclerView;
    this.redText = redText;
    this.refreshLayout = refreshLayout;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create the root's layout params; attaching is left to the
    // attachToParent check below.
    View root = inflater.inflate(R.layout.circle_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The seven ids are checked alphabetically, from create_button through title_container. If
      // only title_container is missing, six lookups succeed before the block breaks.
      id = R.id.create_button;
      TextView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.notify_button;
      ImageView notifyButton = ViewBindings.findChildViewById(rootView, id);
      if (notifyButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.red_text;
      TextView redText = ViewBindings.findChildViewById(rootView, id);
      if (redText == null) {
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

      id = R.id.title_container;
      // title_container is typed as RelativeLayout, so the view with this id must be one (or a
      // subclass) for the assignment to hold.
      RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException after every lookup has passed.
      return new CircleFragmentBinding((LinearLayout) rootView, createButton, notifyButton,
          recyclerView, redText, refreshLayout, title, titleContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
