/*
 * Holds the views of circle_detail_comment_item, a RelativeLayout root with an avatar, nickname,
 * content and time texts, a divider and a TextView field named moreButton. inflate creates the
 * tree and hands it to bind, which resolves six children by id in a fixed order and reuses the
 * root as parentLayout before calling the private constructor. It has one more required view than
 * the child comment item bindings, so this layout needs a more_button id that those do not.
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

public final class CircleDetailCommentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView timeText;

  /**
   * Private, so only bind creates instances, and only after every lookup succeeds.
   */
  private CircleDetailCommentItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView avatar, @NonNull TextView contentText, @NonNull View divider,
      @NonNull TextView moreButton, @NonNull TextView nickName,
      @NonNull RelativeLayout parentLayout, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentText = contentText;
    this.divider = divider;
    this.moreButton = moreButton;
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
  public static CircleDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, without a parent, so it gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that attachToParent alone controls the addView call. The
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.circle_detail_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleDetailCommentItemBinding bind(@NonNull View rootView) {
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

      // more_button is checked after divider and before nick_name. For example, if only
      // more_button is absent, three lookups pass and then the block breaks with this id.
      id = R.id.more_button;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      // The root itself serves as parentLayout, so it must be a RelativeLayout or the cast throws
      // ClassCastException.
      RelativeLayout parentLayout = (RelativeLayout) rootView;

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new CircleDetailCommentItemBinding((RelativeLayout) rootView, avatar, contentText,
          divider, moreButton, nickName, parentLayout, timeText);
    }
    // The message carries the resource name of the one id that caused the break, not a list of
    // every missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
