/*
 * Holds typed references to the views of the coin_fragment layout, whose root is a RelativeLayout.
 * The inflate overloads build the view tree from the layout and pass its root to bind. bind looks
 * up each child view by resource id and builds the binding only when every required view is found;
 * otherwise it throws. Two fields, contentContainer and pieContainer, are looked up without a null
 * check, so they can be null. Every field is final and set once in the private constructor, so a
 * binding always points at the same view objects.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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

public final class CoinFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final CheckBox checkAll;

  /**
   * Nullable because bind stores whatever the lookup returns without checking it, so callers must
   * test it before use.
   */
  @Nullable
  public final LinearLayout contentContainer;

  @NonNull
  public final TextView copyButton;

  @NonNull
  public final TextView createButton;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SwipeRefreshLayout mRefreshLayout;

  /**
   * Also stored without a null check in bind, so it can be null when the inflated layout has no
   * pie_container.
   */
  @Nullable
  public final FrameLayout pieContainer;

  @NonNull
  public final LinearLayout selectedOperation;

  @NonNull
  public final TextView syncButton;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every
   * parameter marked NonNull.
   */
  private CoinFragmentBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelButton,
      @NonNull CheckBox checkAll, @Nullable LinearLayout contentContainer,
      @NonNull TextView copyButton, @NonNull TextView createButton,
      @NonNull TextView deleteButton, @NonNull RecyclerView mRecyclerView,
      @NonNull SwipeRefreshLayout mRefreshLayout, @Nullable FrameLayout pieContainer,
      @NonNull LinearLayout selectedOperation, @NonNull TextView syncButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.checkAll = checkAll;
    this.contentContainer = contentContainer;
    this.copyButton = copyButton;
    this.createButton = createButton;
    this.deleteButton = deleteButton;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.pieContainer = pieContainer;
    this.selectedOperation = selectedOperation;
    this.syncButton = syncButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params and
    // attaching is done by hand below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.coin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path. id still holds
    // the id that was just tried, so the error names the first missing view in this order.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.check_all;
      CheckBox checkAll = ViewBindings.findChildViewById(rootView, id);
      if (checkAll == null) {
        break missingId;
      }

      // No null check here, so a missing content_container is allowed and stored as null.
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.copy_button;
      TextView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.create_button;
      TextView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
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

      id = R.id.pie_container;
      FrameLayout pieContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.selected_operation;
      LinearLayout selectedOperation = ViewBindings.findChildViewById(rootView, id);
      if (selectedOperation == null) {
        break missingId;
      }

      id = R.id.sync_button;
      TextView syncButton = ViewBindings.findChildViewById(rootView, id);
      if (syncButton == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a root of any other type throws ClassCastException.
      return new CoinFragmentBinding((RelativeLayout) rootView, cancelButton, checkAll,
          contentContainer, copyButton, createButton, deleteButton, mRecyclerView, mRefreshLayout,
          pieContainer, selectedOperation, syncButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into a resource name, so
    // a missing sync_button is reported with a name ending in id/sync_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
