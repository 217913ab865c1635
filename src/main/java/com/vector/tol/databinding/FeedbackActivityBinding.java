/*
 * Binds the feedback_activity layout, whose LinearLayout root contains a FrameLayout found under
 * the circle_fragment_container id. The inflate overloads create the tree and pass it to bind.
 * With only one lookup, bind either returns the holder or throws a NullPointerException naming
 * that id.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class FeedbackActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound only as a FrameLayout; anything placed inside it later is not tracked by this holder.
   */
  @NonNull
  public final FrameLayout circleFragmentContainer;

  private FeedbackActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout circleFragmentContainer) {
    this.rootView = rootView;
    this.circleFragmentContainer = circleFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams for the root; attaching happens next when requested,
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.feedback_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id can only hold this value when the error path runs, so any failure
      // message names circle_fragment_container.
      id = R.id.circle_fragment_container;
      FrameLayout circleFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (circleFragmentContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child was found, so a wrong root type
      // surfaces here as ClassCastException.
      return new FeedbackActivityBinding((LinearLayout) rootView, circleFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
