/*
 * Binds the report_item layout, a LinearLayout root holding a RadioGroup, a content EditText and
 * two TextViews, cancel_button and conform_button. Whether the view comes from inflate or is
 * passed in already inflated, it goes through bind. bind resolves the four children in order and
 * throws on the first absent one instead of returning a partial binding.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class ReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView conformButton;

  @NonNull
  public final EditText contentText;

  @NonNull
  public final RadioGroup radioGroup;

  private ReportItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView conformButton, @NonNull EditText contentText,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.conformButton = conformButton;
    this.contentText = contentText;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching. The caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the only exit for a missing view: a break skips the constructor and
    // falls through to the throw, with id naming the view not found.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.conform_button;
      TextView conformButton = ViewBindings.findChildViewById(rootView, id);
      if (conformButton == null) {
        break missingId;
      }

      id = R.id.content_text;
      EditText contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // All four references are non-null at this point, which is what the @NonNull fields promise.
      return new ReportItemBinding((LinearLayout) rootView, cancelButton, conformButton,
          contentText, radioGroup);
    }
    // The resource name, not the raw integer id, goes into the message, so the failing view can be
    // found in the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
