/*
 * Binds goal_fragment_footer. bind looks up no child views by id, so the binding holds only the
 * root, typed as plain View and returned unchanged by getRoot.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vector.tol.R;

public final class GoalFragmentFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private GoalFragmentFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalFragmentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalFragmentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and the optional addView follow the same rules as the other bindings; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.goal_fragment_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalFragmentFooterBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check bind performs, and it reports a null argument
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GoalFragmentFooterBinding(rootView);
  }
}
