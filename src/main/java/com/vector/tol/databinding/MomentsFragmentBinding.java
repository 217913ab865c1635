/*
 * Holds typed references to the fourteen child views of the moments_fragment layout, whose root is
 * a RelativeLayout. Each inflate overload creates the layout and passes its root to bind. Bind
 * looks up every required child by id and builds the object only when all of them are found. The
 * first id that cannot be found ends the lookup with a NullPointerException that names that
 * resource. The fields never change after construction, so callers read views from them instead of
 * searching the tree again.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class MomentsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RelativeLayout createButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final EditText keyword;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View searchBg;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final TextView syncButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * The constructor is private, so instances come only from bind, and every field has been checked
   * as non-null before it is stored.
   */
  private MomentsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView cancel, @NonNull RelativeLayout createButton, @NonNull EditText editText,
      @NonNull EditText keyword, @NonNull ImageView moreButton, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull View searchBg,
      @NonNull ImageView searchButton, @NonNull TextView sendButton, @NonNull TextView syncButton,
      @NonNull TextView title, @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cancel = cancel;
    this.createButton = createButton;
    this.editText = editText;
    this.keyword = keyword;
    this.moreButton = moreButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchBg = searchBg;
    this.searchButton = searchButton;
    this.sendButton = sendButton;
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
  public static MomentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root attributes are not resolved against any
    // container and the view is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets layout params that suit it, but never attaches
    // here. Attaching happens only through the explicit addView below, when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.moments_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so the returned binding refers to the same views that now sit in
    // parent.
    return bind(root);
  }

  @NonNull
  public static MomentsFragmentBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and the block exits at the first null. If both cancel and
    // keyword were absent, only cancel's id would be reported.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.create_button;
      RelativeLayout createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.keyword;
      EditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_bg;
      View searchBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBg == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.send_button;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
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

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. A root that is not a RelativeLayout fails
      // this cast with ClassCastException instead of the missing-view error.
      return new MomentsFragmentBinding((RelativeLayout) rootView, backButton, cancel, createButton,
          editText, keyword, moreButton, recyclerView, refreshLayout, searchBg, searchButton,
          sendButton, syncButton, title, titleContainer);
    }
    // getResourceName turns the numeric id into its full package:type/name form, for example a
    // name ending in id/create_button, so the message shows the readable id and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
