/*
 * Gives typed access to the views of the finder_item layout, whose root is a LinearLayout. Callers
 * either inflate the layout through one of the two inflate methods or pass an already inflated
 * root to bind. Both routes end in bind, which looks up fifteen child views by id and stops at the
 * first one that is absent. Only a fully resolved set reaches the private constructor, so every
 * public field holds a non-null view once an instance exists. The instance keeps only these final
 * references and does no further work after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;
import com.vector.tol.ui.view.LatticePalaceLayout;

public final class FinderItemBinding implements ViewBinding {
  /**
   * Holds the layout's root. bind casts it to LinearLayout only after every lookup has passed, so
   * a root of another type fails with ClassCastException rather than a missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView circleTime;

  @NonNull
  public final LinearLayout commentButton;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout imageClickContainer;

  @NonNull
  public final LatticePalaceLayout imageContainer;

  @NonNull
  public final LinearLayout likeButton;

  @NonNull
  public final ImageView likeImage;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout nickNameContainer;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by an
   * id lookup, so changes made through either reference reach one view.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView topTips;

  @NonNull
  public final TextView userType;

  /**
   * Private, so instances come only from bind, which passes the views in declared field order. The
   * assignments copy references and create or check no views.
   */
  private FinderItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView circleTime, @NonNull LinearLayout commentButton,
      @NonNull TextView commentText, @NonNull TextView content,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout imageClickContainer,
      @NonNull LatticePalaceLayout imageContainer, @NonNull LinearLayout likeButton,
      @NonNull ImageView likeImage, @NonNull TextView likeText, @NonNull TextView nickName,
      @NonNull LinearLayout nickNameContainer, @NonNull LinearLayout parentLayout,
      @NonNull TextView topTips, @NonNull TextView userType) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.circleTime = circleTime;
    this.commentButton = commentButton;
    this.commentText = commentText;
    this.content = content;
    this.contentLayout = contentLayout;
    this.imageClickContainer = imageClickContainer;
    this.imageContainer = imageContainer;
    this.likeButton = likeButton;
    this.likeImage = likeImage;
    this.likeText = likeText;
    this.nickName = nickName;
    this.nickNameContainer = nickNameContainer;
    this.parentLayout = parentLayout;
    this.topTips = topTips;
    this.userType = userType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the inflater has no container from which to build LayoutParams
   * for the root. Use the three-argument form when the row is headed for a known ViewGroup.
   */
  @NonNull
  public static FinderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's LayoutParams from
    // parent without adding the view. Adding happens only on request below, and then parent must
    // be non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.finder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any add, so a missing id throws even though the root may already sit inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FinderItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception can name the missing view.
    int id;
    // Each break skips the return and lands at the throw after the block, with id still holding
    // the view that failed. Lookups run in a fixed order, so only the first absent view is
    // reported. For example, with circle_time and like_text both absent, avatar passes,
    // circle_time breaks, and like_text is never searched.
    missingId: {
      id = R.id.avatar;
      // findChildViewById is generic, so its target type is inferred from the variable. A view
      // with this id but of another class fails here with ClassCastException, not with the
      // NullPointerException below.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.circle_time;
      TextView circleTime = ViewBindings.findChildViewById(rootView, id);
      if (circleTime == null) {
        break missingId;
      }

      id = R.id.comment_button;
      LinearLayout commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.image_click_container;
      RelativeLayout imageClickContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageClickContainer == null) {
        break missingId;
      }

      id = R.id.image_container;
      LatticePalaceLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.like_button;
      LinearLayout likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.like_image;
      ImageView likeImage = ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.like_text;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.nick_name_container;
      LinearLayout nickNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nickNameContainer == null) {
        break missingId;
      }

      // This step stores no id, so a later break still reports the lookup that failed and never
      // names the root.
      LinearLayout parentLayout = (LinearLayout) rootView;

      id = R.id.top_tips;
      TextView topTips = ViewBindings.findChildViewById(rootView, id);
      if (topTips == null) {
        break missingId;
      }

      id = R.id.user_type;
      TextView userType = ViewBindings.findChildViewById(rootView, id);
      if (userType == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found views. The root is cast again to fill the
      // private field.
      return new FinderItemBinding((LinearLayout) rootView, avatar, circleTime, commentButton,
          commentText, content, contentLayout, imageClickContainer, imageContainer, likeButton,
          likeImage, likeText, nickName, nickNameContainer, parentLayout, topTips, userType);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. An id
    // unknown to these resources would make it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the view's name surfaces a layout mismatch at bind time instead of at the
    // first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
