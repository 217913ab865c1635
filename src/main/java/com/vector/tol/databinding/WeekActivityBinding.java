/*
 * Binds the week_activity layout: a ViewPager, a title TextView, back and more ImageViews, a
 * nested parent_layout LinearLayout and a plain View named empty. bind requires all six, checked
 * in order, and throws a NullPointerException naming the first id it cannot find. The inflate
 * overloads inflate the layout and pass it through the same bind.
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
import androidx.viewpager.widget.ViewPager;

import com.vector.tol.R;

public final class WeekActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * A plain View, so bind accepts a view of any type under the id empty.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  private WeekActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull View empty, @NonNull ImageView moreButton, @NonNull LinearLayout parentLayout,
      @NonNull TextView title, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.empty = empty;
    this.moreButton = moreButton;
    this.parentLayout = parentLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.week_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is camel case (backButton), unlike the others, so the layout must declare it
      // exactly that way for the lookup to succeed.
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      LinearLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast only here, after the six lookups. A root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view exception.
      return new WeekActivityBinding((LinearLayout) rootView, backButton, empty, moreButton,
          parentLayout, title, viewPager);
    }
    // id still holds the lookup that broke out. For example, a missing view_pager gives a message
    // ending in its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
