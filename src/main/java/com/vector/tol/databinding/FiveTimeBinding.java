/*
 * Binds the five_time layout, whose LinearLayout root holds five ImageView children reached by id.
 * Each inflate method routes into bind. bind checks charming_time, flow_time, fun_time,
 * survival_time and value_time in that order, and the constructor runs only when all of them are
 * present. fiveTimeContainer is the root itself rather than a separate child.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class FiveTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView charmingTime;

  @NonNull
  public final LinearLayout fiveTimeContainer;

  @NonNull
  public final ImageView flowTime;

  @NonNull
  public final ImageView funTime;

  @NonNull
  public final ImageView survivalTime;

  @NonNull
  public final ImageView valueTime;

  /**
   * Receives views that bind has already resolved and stores them without further checks.
   */
  private FiveTimeBinding(@NonNull LinearLayout rootView, @NonNull ImageView charmingTime,
      @NonNull LinearLayout fiveTimeContainer, @NonNull ImageView flowTime,
      @NonNull ImageView funTime, @NonNull ImageView survivalTime, @NonNull ImageView valueTime) {
    this.rootView = rootView;
    this.charmingTime = charmingTime;
    this.fiveTimeContainer = fiveTimeContainer;
    this.flowTime = flowTime;
    this.funTime = funTime;
    this.survivalTime = survivalTime;
    this.valueTime = valueTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiveTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiveTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. It must be non-null when attachToParent is true,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.five_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiveTimeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception can name the missing view.
    int id;
    // A break carries the failing id out of the block. For example, if only survival_time is
    // missing, three lookups pass and the error names survival_time while value_time is left
    // unchecked.
    missingId: {
      id = R.id.charming_time;
      // The type comes from the declared variable, so if the layout places a non-ImageView under
      // this id, the assignment throws ClassCastException.
      ImageView charmingTime = ViewBindings.findChildViewById(rootView, id);
      if (charmingTime == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so this reference and getRoot() return the same
      // LinearLayout, and no id is recorded.
      LinearLayout fiveTimeContainer = (LinearLayout) rootView;

      id = R.id.flow_time;
      ImageView flowTime = ViewBindings.findChildViewById(rootView, id);
      if (flowTime == null) {
        break missingId;
      }

      id = R.id.fun_time;
      ImageView funTime = ViewBindings.findChildViewById(rootView, id);
      if (funTime == null) {
        break missingId;
      }

      id = R.id.survival_time;
      ImageView survivalTime = ViewBindings.findChildViewById(rootView, id);
      if (survivalTime == null) {
        break missingId;
      }

      id = R.id.value_time;
      ImageView valueTime = ViewBindings.findChildViewById(rootView, id);
      if (valueTime == null) {
        break missingId;
      }

      // The root goes in twice, as the private root and as fiveTimeContainer.
      return new FiveTimeBinding((LinearLayout) rootView, charmingTime, fiveTimeContainer, flowTime,
          funTime, survivalTime, valueTime);
    }
    // The id from the failing lookup becomes a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
