/*
 * Binds the profile_activity layout: an avatar ImageView and four pairs of a TextView with a
 * LinearLayout, for nick name, sex, sign and year. bind checks the nine views in a fixed order,
 * avatar first and year_button last. It stops at the first missing one by throwing a
 * NullPointerException with that view's resource name; otherwise it returns a binding whose fields
 * are all non-null. The inflate overloads only create the view tree and hand it to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class ProfileActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout nickNameButton;

  @NonNull
  public final TextView sex;

  @NonNull
  public final LinearLayout sexButton;

  @NonNull
  public final TextView sign;

  @NonNull
  public final LinearLayout signButton;

  @NonNull
  public final TextView year;

  @NonNull
  public final LinearLayout yearButton;

  private ProfileActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull TextView nickName, @NonNull LinearLayout nickNameButton, @NonNull TextView sex,
      @NonNull LinearLayout sexButton, @NonNull TextView sign, @NonNull LinearLayout signButton,
      @NonNull TextView year, @NonNull LinearLayout yearButton) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nickName = nickName;
    this.nickNameButton = nickNameButton;
    this.sex = sex;
    this.sexButton = sexButton;
    this.sign = sign;
    this.signButton = signButton;
    this.year = year;
    this.yearButton = yearButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id pointing at the failed view. For example,
    // with avatar and nick_name present but nick_name_button absent, the block exits at the third
    // check and the message names nick_name_button.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nick_name;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.nick_name_button;
      LinearLayout nickNameButton = ViewBindings.findChildViewById(rootView, id);
      if (nickNameButton == null) {
        break missingId;
      }

      id = R.id.sex;
      TextView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.sex_button;
      LinearLayout sexButton = ViewBindings.findChildViewById(rootView, id);
      if (sexButton == null) {
        break missingId;
      }

      id = R.id.sign;
      TextView sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }

      id = R.id.sign_button;
      LinearLayout signButton = ViewBindings.findChildViewById(rootView, id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.year_button;
      LinearLayout yearButton = ViewBindings.findChildViewById(rootView, id);
      if (yearButton == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups pass. A root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ProfileActivityBinding((LinearLayout) rootView, avatar, nickName, nickNameButton,
          sex, sexButton, sign, signButton, year, yearButton);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the error reads like
    // "...:id/year_button" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
