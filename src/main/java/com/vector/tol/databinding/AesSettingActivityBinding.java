/*
 * Binds the aes_setting_activity layout: a LinearLayout root with an EditText, a TextView named
 * start and a LinearLayout named step1. Both inflate paths finish in bind, which requires all
 * three children and throws if any lookup comes back null.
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

/**
 * A view binding implementation for {@code R.layout.aes_setting_activity} layout file.
 */
public final class AesSettingActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view with ID edit_text of some other type makes bind throw ClassCastException at its lookup.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView start;

  @NonNull
  public final LinearLayout step1;

  private AesSettingActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull TextView start, @NonNull LinearLayout step1) {
    this.rootView = rootView;
    this.editText = editText;
    this.start = start;
    this.step1 = step1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AesSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AesSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so that root is the inflated layout, ready for
    // bind.
    View root = inflater.inflate(R.layout.aes_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AesSettingActivityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path below knows which view was missing.
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.step1;
      LinearLayout step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      return new AesSettingActivityBinding((LinearLayout) rootView, editText, start, step1);
    }
    // Converts the int ID to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
