/*
 * Wraps the circle_comment_child_comment_item layout in one object with a final field per child
 * view. inflate builds the view tree and always ends by passing its root to bind, which looks up
 * each required child by id, in a fixed order, before the constructor runs. Callers then use
 * avatar, nickName, contentText, timeText and divider directly instead of searching the tree
 * again. If a required view is absent, bind stops at the first one and throws.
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

public final class CircleCommentChildCommentItemBinding implements ViewBinding {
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
   * Private, so instances come only from bind, which passes a non-null view for every field.
   */
  private CircleCommentChildCommentItemBinding(@NonNull RelativeLayout rootView,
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
  public static CircleCommentChildCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleCommentChildCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets the parent build the root's layout
    // params, and the root is then handed to bind either way.
    View root = inflater.inflate(R.layout.circle_comment_child_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleCommentChildCommentItemBinding bind(@NonNull View rootView) {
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

      // parentLayout is rootView itself, cast rather than looked up, so parentLayout and getRoot()
      // return the same object. A root that is not a RelativeLayout throws ClassCastException
      // here, once the first four lookups have passed.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new CircleCommentChildCommentItemBinding((RelativeLayout) rootView, avatar,
          contentText, divider, nickName, parentLayout, timeText);
    }
    // Only one id is ever reported. For example, if both avatar and time_text are absent, avatar
    // is checked first, so only avatar's name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
