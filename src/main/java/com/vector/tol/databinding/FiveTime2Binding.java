/*
 * Binds the five_time2 layout: a LinearLayout root holding five FrameLayout children that are
 * found by id. Both inflate methods end in bind, which resolves the children in a fixed order and
 * throws naming the first absent one, so a constructed instance never has a null field. The root
 * doubles as fiveTimeContainer, giving two references to one view.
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

public final class FiveTime2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout charmingTime;

  @NonNull
  public final LinearLayout fiveTimeContainer;

  @NonNull
  public final FrameLayout flowTime;

  @NonNull
  public final FrameLayout funTime;

  @NonNull
  public final FrameLayout survivalTime;

  @NonNull
  public final FrameLayout valueTime;

  /**
   * Only bind calls this, and it stores the references as given without checking them.
   */
  private FiveTime2Binding(@NonNull LinearLayout rootView, @NonNull FrameLayout charmingTime,
      @NonNull LinearLayout fiveTimeContainer, @NonNull FrameLayout flowTime,
      @NonNull FrameLayout funTime, @NonNull FrameLayout survivalTime,
      @NonNull FrameLayout valueTime) {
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
  public static FiveTime2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiveTime2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for building LayoutParams. Attaching is left to the
    // check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.five_time2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiveTime2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception can name the missing view.
    int id;
    // Any break jumps to the throw with id naming the view that failed. For example, if flow_time
    // is absent, charming_time passes, flow_time breaks, and fun_time through value_time are never
    // searched.
    missingId: {
      id = R.id.charming_time;
      FrameLayout charmingTime = ViewBindings.findChildViewById(rootView, id);
      if (charmingTime == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, so fiveTimeContainer is the same object getRoot returns.
      // No id is stored for it, so it can never appear in the error message.
      LinearLayout fiveTimeContainer = (LinearLayout) rootView;

      id = R.id.flow_time;
      FrameLayout flowTime = ViewBindings.findChildViewById(rootView, id);
      if (flowTime == null) {
        break missingId;
      }

      id = R.id.fun_time;
      FrameLayout funTime = ViewBindings.findChildViewById(rootView, id);
      if (funTime == null) {
        break missingId;
      }

      id = R.id.survival_time;
      FrameLayout survivalTime = ViewBindings.findChildViewById(rootView, id);
      if (survivalTime == null) {
        break missingId;
      }

      id = R.id.value_time;
      FrameLayout valueTime = ViewBindings.findChildViewById(rootView, id);
      if (valueTime == null) {
        break missingId;
      }

      // All four lookups succeeded, and the root is cast once more for the private field.
      return new FiveTime2Binding((LinearLayout) rootView, charmingTime, fiveTimeContainer, flowTime,
          funTime, survivalTime, valueTime);
    }
    // Converts the id left by the failing lookup into its resource name, which the message below
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
