/*
 * Gives typed access to the edit_text_simple_dialog layout: an EditText, a TextView and three
 * TextView buttons under a LinearLayout root. The inflate overloads pass the new view tree to
 * bind. bind checks the five children in a fixed order and returns a holder only when each is
 * present. Otherwise it throws a NullPointerException naming the first absent id instead of
 * returning a partial holder.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class EditTextSimpleDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final TextView conformButton;

  @NonNull
  public final EditText contentText;

  @NonNull
  public final TextView desc;

  /**
   * Private and unchecked; bind guarantees each argument is non-null before calling it.
   */
  private EditTextSimpleDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView clearButton,
      @NonNull TextView conformButton, @NonNull EditText contentText, @NonNull TextView desc) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.clearButton = clearButton;
    this.conformButton = conformButton;
    this.contentText = contentText;
    this.desc = desc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextSimpleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextSimpleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams for the root here; it is added to the parent in the
    // next step if requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.edit_text_simple_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextSimpleDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the missing view.
    int id;
    // Leaving this block by break goes straight to the exception; only the return inside it
    // produces a holder.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.clear_button;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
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

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      // Reached once all five children are non-null; the cast requires the root to be a
      // LinearLayout.
      return new EditTextSimpleDialogBinding((LinearLayout) rootView, cancelButton, clearButton,
          conformButton, contentText, desc);
    }
    // Example: if only desc is absent, the first four lookups succeed, id ends as R.id.desc, and
    // the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
