/*
 * Binds the aes_encrypt_activity layout, exposing its LinearLayout root and six children:
 * errorButton and step1 as LinearLayouts, and errorMsg, number, retry and start as text views.
 * Construction always goes through bind, which checks the six IDs in order and throws on the first
 * one missing, so callers never see a partly filled binding.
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

/**
 * A view binding implementation for {@code R.layout.aes_encrypt_activity} layout file.
 */
public final class AesEncryptActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout errorButton;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView retry;

  @NonNull
  public final TextView start;

  @NonNull
  public final LinearLayout step1;

  private AesEncryptActivityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout errorButton, @NonNull TextView errorMsg, @NonNull TextView number,
      @NonNull TextView retry, @NonNull TextView start, @NonNull LinearLayout step1) {
    this.rootView = rootView;
    this.errorButton = errorButton;
    this.errorMsg = errorMsg;
    this.number = number;
    this.retry = retry;
    this.start = start;
    this.step1 = step1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AesEncryptActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AesEncryptActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; passing false keeps the result as the layout root
    // itself.
    View root = inflater.inflate(R.layout.aes_encrypt_activity, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AesEncryptActivityBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, break exits this block and control falls to the throw below, with id
    // naming the absent view.
    missingId: {
      id = R.id.error_button;
      LinearLayout errorButton = ViewBindings.findChildViewById(rootView, id);
      if (errorButton == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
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

      // Casting rootView assumes the layout's top-level element is a LinearLayout; any other type
      // throws ClassCastException.
      return new AesEncryptActivityBinding((LinearLayout) rootView, errorButton, errorMsg, number,
          retry, start, step1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
