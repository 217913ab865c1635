/*
 * Wraps the image_selector_show_large_image_fragment layout, whose root view is a HackyViewPager,
 * in a ViewBinding that exposes that pager as its root. Inflation through either overload ends in
 * bind, which checks only the root.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vector.tol.R;
import com.vector.tol.ui.image.HackyViewPager;

public final class ImageSelectorShowLargeImageFragmentBinding implements ViewBinding {
  @NonNull
  private final HackyViewPager rootView;

  private ImageSelectorShowLargeImageFragmentBinding(@NonNull HackyViewPager rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HackyViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSelectorShowLargeImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectorShowLargeImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_selector_show_large_image_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectorShowLargeImageFragmentBinding bind(@NonNull View rootView) {
    // A null root fails here, with a message naming rootView, rather than on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than HackyViewPager or a subclass throws ClassCastException here
    // instead of producing a binding.
    return new ImageSelectorShowLargeImageFragmentBinding((HackyViewPager) rootView);
  }
}
