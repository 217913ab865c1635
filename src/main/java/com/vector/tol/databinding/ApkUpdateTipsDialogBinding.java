/*
 * Binds the apk_update_tips_dialog layout: a LinearLayout root with the text views cancel,
 * content, download and title and the LinearLayouts failTips and toView. Both inflate overloads
 * feed bind, which resolves the six IDs in order and either returns a binding holding all of them
 * or throws for the first one not found. The fields are final, so each binding stays tied to the
 * view tree it was built from.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

/**
 * A view binding implementation for {@code R.layout.apk_update_tips_dialog} layout file.
 */
public final class ApkUpdateTipsDialogBinding implements ViewBinding {
  /**
   * Private; callers get it through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView download;

  @NonNull
  public final LinearLayout failTips;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toView;

  private ApkUpdateTipsDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView content, @NonNull TextView download, @NonNull LinearLayout failTips,
      @NonNull TextView title, @NonNull LinearLayout toView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.download = download;
    this.failTips = failTips;
    this.title = title;
    this.toView = toView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApkUpdateTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApkUpdateTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout's own top view; attaching, if wanted, is done by the
    // next step.
    View root = inflater.inflate(R.layout.apk_update_tips_dialog, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApkUpdateTipsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the throw
    // with the failing id.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.fail_tips;
      LinearLayout failTips = ViewBindings.findChildViewById(rootView, id);
      if (failTips == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_view;
      LinearLayout toView = ViewBindings.findChildViewById(rootView, id);
      if (toView == null) {
        break missingId;
      }

      return new ApkUpdateTipsDialogBinding((LinearLayout) rootView, cancel, content, download,
          failTips, title, toView);
    }
    // The resource name, not the raw int, appears in the message so the missing view is easy to
    // identify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
