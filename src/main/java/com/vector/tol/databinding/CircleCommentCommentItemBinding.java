/*
 * Holds the views of the circle_comment_comment_item layout, a RelativeLayout root with an avatar
 * image, nickname, content and time texts and a divider. inflate creates the tree from the layout
 * and delegates to bind, and bind resolves each child by id before the private constructor stores
 * it. A layout change that removes or renames one of these ids makes bind throw on first use
 * rather than returning a partial object.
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

public final class CircleCommentCommentItemBinding implements ViewBinding {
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
   * Reached only through bind, so every field is set to a found, non-null view.
   */
  private CircleCommentCommentItemBinding(@NonNull RelativeLayout rootView,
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
  public static CircleCommentCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params, which the caller must attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleCommentCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so that the root is added by addView
    // below. The parent still supplies layout params during inflation.
    View root = inflater.inflate(R.layout.circle_comment_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleCommentCommentItemBinding bind(@NonNull View rootView) {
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

      // parentLayout is taken from rootView itself rather than found by id, so it is the same
      // object as getRoot(). The cast requires a RelativeLayout root.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new CircleCommentCommentItemBinding((RelativeLayout) rootView, avatar, contentText,
          divider, nickName, parentLayout, timeText);
    }
    // Only the id that triggered the break is named. If content_text and divider are both missing,
    // the message names content_text, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
