/*
 * Binds the pie_view_holder_label layout, a LinearLayout row with a plain View named label and a
 * TextView named text. inflate builds the row and passes it to bind, which requires both children
 * and throws naming whichever id it fails to find first.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class PieViewHolderLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View label;

  @NonNull
  public final TextView text;

  private PieViewHolderLabelBinding(@NonNull LinearLayout rootView, @NonNull View label,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.label = label;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieViewHolderLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieViewHolderLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the row itself. The parent, when given, is used
    // only for layout params, and the addView below attaches the row only on request.
    View root = inflater.inflate(R.layout.pie_view_holder_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieViewHolderLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      // Typed as a plain View, so a view of any class under this id is accepted.
      View label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new PieViewHolderLabelBinding((LinearLayout) rootView, label, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
