/*
 * Binds the month_activity layout: a LinearLayout root holding a ViewPager found by the view_pager
 * id. Inflate creates the layout and hands its root to bind. Bind throws a NullPointerException
 * naming view_pager when the pager is absent.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.vector.tol.R;

public final class MonthActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, exposed under a public name, while getRoot returns the
   * private copy.
   */
  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final ViewPager viewPager;

  private MonthActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout parentLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.parentLayout = parentLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.month_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthActivityBinding bind(@NonNull View rootView) {
    // The root itself serves as the parent layout.
    LinearLayout parentLayout = (LinearLayout) rootView;

    int id;
    // The root cast above has already run, so a root that is not a LinearLayout fails with
    // ClassCastException before the pager lookup starts.
    missingId: {
      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when the pager was found. Both root arguments are the same view.
      return new MonthActivityBinding((LinearLayout) rootView, parentLayout, viewPager);
    }
    // Reached only through the break, so id still holds view_pager when the name is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
