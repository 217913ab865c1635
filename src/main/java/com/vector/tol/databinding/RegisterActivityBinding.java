/*
 * Binds the register_activity layout under a LinearLayout root: phone, code and password
 * EditTexts, a CheckBox, TextViews with ids send_button and register_button, two agreement
 * TextViews and icp. bind looks up nine views in alphabetical id order, from checkbox to
 * user_agreement, and throws on the first missing one. When several views are absent, the reported
 * id therefore depends on that order. Both inflate overloads end in bind, and a binding only
 * exists if every view was found.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class RegisterActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final EditText codeTxt;

  @NonNull
  public final TextView icp;

  @NonNull
  public final EditText passwordTxt;

  @NonNull
  public final EditText phoneTxt;

  @NonNull
  public final TextView privacyAgreement;

  /**
   * Declared as TextView, so any TextView subclass, such as Button, under this id is accepted by
   * bind.
   */
  @NonNull
  public final TextView registerButton;

  @NonNull
  public final TextView sendButton;

  @NonNull
  public final TextView userAgreement;

  private RegisterActivityBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull EditText codeTxt, @NonNull TextView icp, @NonNull EditText passwordTxt,
      @NonNull EditText phoneTxt, @NonNull TextView privacyAgreement,
      @NonNull TextView registerButton, @NonNull TextView sendButton,
      @NonNull TextView userAgreement) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.codeTxt = codeTxt;
    this.icp = icp;
    this.passwordTxt = passwordTxt;
    this.phoneTxt = phoneTxt;
    this.privacyAgreement = privacyAgreement;
    this.registerButton = registerButton;
    this.sendButton = sendButton;
    this.userAgreement = userAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach because false is passed. Attaching is left to addView, which
    // runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.register_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      // A lookup returns null rather than throwing when the id is absent, which is why each result
      // is tested before the next lookup.
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.code_txt;
      EditText codeTxt = ViewBindings.findChildViewById(rootView, id);
      if (codeTxt == null) {
        break missingId;
      }

      id = R.id.icp;
      TextView icp = ViewBindings.findChildViewById(rootView, id);
      if (icp == null) {
        break missingId;
      }

      id = R.id.password_txt;
      EditText passwordTxt = ViewBindings.findChildViewById(rootView, id);
      if (passwordTxt == null) {
        break missingId;
      }

      id = R.id.phone_txt;
      EditText phoneTxt = ViewBindings.findChildViewById(rootView, id);
      if (phoneTxt == null) {
        break missingId;
      }

      id = R.id.privacy_agreement;
      TextView privacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreement == null) {
        break missingId;
      }

      id = R.id.register_button;
      TextView registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.send_button;
      TextView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
      if (userAgreement == null) {
        break missingId;
      }

      return new RegisterActivityBinding((LinearLayout) rootView, checkbox, codeTxt, icp,
          passwordTxt, phoneTxt, privacyAgreement, registerButton, sendButton, userAgreement);
    }
    // Example: if every view up to phone_txt is found but privacy_agreement is not, id holds
    // R.id.privacy_agreement and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
