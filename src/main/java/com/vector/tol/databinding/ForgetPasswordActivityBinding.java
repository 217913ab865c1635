/*
 * Binds forget_password_activity: a LinearLayout root with three groups of views for phone, code
 * and password, each an EditText with a tips TextView and a divider View, plus the sendButton and
 * conformButton TextViews. inflate feeds bind, which finds all eleven children by id in declared
 * order and throws on the first absent one. As a result, the private constructor only ever
 * receives non-null views. No field aliases the root, so getRoot is the only way to reach the
 * LinearLayout.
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

public final class ForgetPasswordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any view class under code_divider is accepted. The same holds for
   * the other two dividers, so only the EditText and TextView fields can fail on type.
   */
  @NonNull
  public final View codeDivider;

  @NonNull
  public final TextView codeTips;

  @NonNull
  public final EditText codeTxt;

  @NonNull
  public final TextView conformButton;

  @NonNull
  public final View passwordDivider;

  @NonNull
  public final TextView passwordTips;

  @NonNull
  public final EditText passwordTxt;

  @NonNull
  public final View phoneDivider;

  @NonNull
  public final TextView phoneTips;

  @NonNull
  public final EditText phoneTxt;

  @NonNull
  public final TextView sendButton;

  /**
   * Called only from bind, after every lookup has succeeded. It stores the references without
   * checks.
   */
  private ForgetPasswordActivityBinding(@NonNull LinearLayout rootView, @NonNull View codeDivider,
      @NonNull TextView codeTips, @NonNull EditText codeTxt, @NonNull TextView conformButton,
      @NonNull View passwordDivider, @NonNull TextView passwordTips,
      @NonNull EditText passwordTxt, @NonNull View phoneDivider, @NonNull TextView phoneTips,
      @NonNull EditText phoneTxt, @NonNull TextView sendButton) {
    this.rootView = rootView;
    this.codeDivider = codeDivider;
    this.codeTips = codeTips;
    this.codeTxt = codeTxt;
    this.conformButton = conformButton;
    this.passwordDivider = passwordDivider;
    this.passwordTips = passwordTips;
    this.passwordTxt = passwordTxt;
    this.phoneDivider = phoneDivider;
    this.phoneTips = phoneTips;
    this.phoneTxt = phoneTxt;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutParams come from parent while the add
    // stays under the flag below. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.forget_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPasswordActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so the exception can name the missing view.
    int id;
    // Lookups stop at the first null. For example, if only phone_txt is absent, the nine lookups
    // before it succeed, id is left at phone_txt, and send_button is never searched.
    missingId: {
      id = R.id.code_divider;
      View codeDivider = ViewBindings.findChildViewById(rootView, id);
      if (codeDivider == null) {
        break missingId;
      }

      id = R.id.code_tips;
      TextView codeTips = ViewBindings.findChildViewById(rootView, id);
      if (codeTips == null) {
        break missingId;
      }

      id = R.id.code_txt;
      // The inferred type makes this an EditText. A plain TextView under code_txt would throw
      // ClassCastException here.
      EditText codeTxt = ViewBindings.findChildViewById(rootView, id);
      if (codeTxt == null) {
        break missingId;
      }

      id = R.id.conform_button;
      TextView conformButton = ViewBindings.findChildViewById(rootView, id);
      if (conformButton == null) {
        break missingId;
      }

      id = R.id.password_divider;
      View passwordDivider = ViewBindings.findChildViewById(rootView, id);
      if (passwordDivider == null) {
        break missingId;
      }

      id = R.id.password_tips;
      TextView passwordTips = ViewBindings.findChildViewById(rootView, id);
      if (passwordTips == null) {
        break missingId;
      }

      id = R.id.password_txt;
      EditText passwordTxt = ViewBindings.findChildViewById(rootView, id);
      if (passwordTxt == null) {
        break missingId;
      }

      id = R.id.phone_divider;
      View phoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (phoneDivider == null) {
        break missingId;
      }

      id = R.id.phone_tips;
      TextView phoneTips = ViewBindings.findChildViewById(rootView, id);
      if (phoneTips == null) {
        break missingId;
      }

      id = R.id.phone_txt;
      EditText phoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneTxt == null) {
        break missingId;
      }

      id = R.id.send_button;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Every lookup succeeded. The root cast can still throw ClassCastException if the layout's
      // root is not a LinearLayout.
      return new ForgetPasswordActivityBinding((LinearLayout) rootView, codeDivider, codeTips,
          codeTxt, conformButton, passwordDivider, passwordTips, passwordTxt, phoneDivider,
          phoneTips, phoneTxt, sendButton);
    }
    // Resolves the id left by the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
