/*
 * Binds the coins_fragment layout and keeps its root as a plain View rather than a specific layout
 * class. The inflate overloads inflate the layout and pass the root to bind. Bind collects the
 * pager, the two time TextViews, the two image buttons and the time container, throwing on the
 * first required one that is absent. The empty view is the only optional reference, and
 * parentLayout is the root itself.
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

public final class CoinsFragmentBinding implements ViewBinding {
  /**
   * Plain View because bind never casts the root, so a root of any class is accepted.
   */
  @NonNull
  private final View rootView;

  /**
   * Null when the inflated layout has no R.id.empty view; callers must check before use.
   */
  @Nullable
  public final View empty;

  @NonNull
  public final TextView mTime;

  @NonNull
  public final TextView mTimeWeek;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final ImageView moreButton;

  /**
   * Same object as rootView and as the value getRoot returns.
   */
  @NonNull
  public final View parentLayout;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final LinearLayout timeContainer;

  private CoinsFragmentBinding(@NonNull View rootView, @Nullable View empty, @NonNull TextView mTime,
      @NonNull TextView mTimeWeek, @NonNull ViewPager mViewPager, @NonNull ImageView moreButton,
      @NonNull View parentLayout, @NonNull ImageView searchButton,
      @NonNull LinearLayout timeContainer) {
    this.rootView = rootView;
    this.empty = empty;
    this.mTime = mTime;
    this.mTimeWeek = mTimeWeek;
    this.mViewPager = mViewPager;
    this.moreButton = moreButton;
    this.parentLayout = parentLayout;
    this.searchButton = searchButton;
    this.timeContainer = timeContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.coins_fragment, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The optional lookup comes first and does not assign id. Every path to the throw below still
    // assigns id first, starting with mTime, so the error message always names a required view.
    missingId: {
      // Optional view: may be absent in some layout variants
      View empty = ViewBindings.findChildViewById(rootView, R.id.empty);
      id = R.id.mTime;
      TextView mTime = ViewBindings.findChildViewById(rootView, id);
      if (mTime == null) {
        break missingId;
      }

      id = R.id.mTimeWeek;
      TextView mTimeWeek = ViewBindings.findChildViewById(rootView, id);
      if (mTimeWeek == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      // No cast and no lookup, so unlike the other bindings this step cannot fail.
      View parentLayout = rootView;

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.time_container;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      // Reached only when all six required lookups succeeded; empty may still be null here.
      return new CoinsFragmentBinding(rootView, empty, mTime, mTimeWeek, mViewPager, moreButton,
          parentLayout, searchButton, timeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
