/*
 * Wraps the circle_detail_child_comment_item layout: a RelativeLayout root with an avatar,
 * nickname, content text, time text and divider. inflate produces the tree and passes its root to
 * bind. bind resolves the five children by id, takes the root itself as parentLayout, and only
 * then constructs the holder, so no half-filled instance can exist. A missing view produces a
 * NullPointerException carrying that view's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class CircleDetailChildCommentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView timeText;

  /**
   * Called only from bind, with every argument already checked for null.
   */
  private CircleDetailChildCommentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView contentText, @NonNull View divider,
      @NonNull TextView nickName, @NonNull RelativeLayout parentLayout,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentText = contentText;
    this.divider = divider;
    this.nickName = nickName;
    this.parentLayout = parentLayout;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleDetailChildCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is built with no parent, so it has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleDetailChildCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching happens in the next step and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.circle_detail_child_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleDetailChildCommentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // Cast, not looked up: parentLayout is the root view, identical to what getRoot() returns. A
      // root of another type throws ClassCastException after the nick_name check.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new CircleDetailChildCommentItemBinding((RelativeLayout) rootView, avatar, contentText,
          divider, nickName, parentLayout, timeText);
    }
    // Reports just the first gap found. With divider and time_text both missing, the message names
    // divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
