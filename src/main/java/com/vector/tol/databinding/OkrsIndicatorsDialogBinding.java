/*
 * Wraps the okrs_indicators_dialog layout in a ViewBinding. Its LinearLayout root holds cancel and
 * conform text views, a content EditText, three radio buttons and the view with the
 * indicator_radio_group id. The inflate overloads build the tree and pass it to bind, which
 * resolves all seven children in a fixed order. The holder is built only when every one is found,
 * so callers can use each public field without a null check; otherwise a NullPointerException
 * names the first id not found.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class OkrsIndicatorsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView conformButton;

  @NonNull
  public final EditText contentText;

  @NonNull
  public final RadioButton indicator0Radio;

  @NonNull
  public final RadioButton indicator1Radio;

  @NonNull
  public final RadioButton indicator2Radio;

  /**
   * The group is held separately from the three buttons; bind resolves each of the four by its own
   * id and does not check how they are nested.
   */
  @NonNull
  public final RadioGroup indicatorRadioGroup;

  private OkrsIndicatorsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView conformButton,
      @NonNull EditText contentText, @NonNull RadioButton indicator0Radio,
      @NonNull RadioButton indicator1Radio, @NonNull RadioButton indicator2Radio,
      @NonNull RadioGroup indicatorRadioGroup) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.conformButton = conformButton;
    this.contentText = contentText;
    this.indicator0Radio = indicator0Radio;
    this.indicator1Radio = indicator1Radio;
    this.indicator2Radio = indicator2Radio;
    this.indicatorRadioGroup = indicatorRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OkrsIndicatorsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OkrsIndicatorsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.okrs_indicators_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OkrsIndicatorsDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is cancel_button, conform_button, content_text, indicator0_radio,
    // indicator1_radio, indicator2_radio, indicator_radio_group. If both content_text and
    // indicator_radio_group were absent, content_text is the one reported because its break comes
    // first.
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

      id = R.id.indicator0_radio;
      RadioButton indicator0Radio = ViewBindings.findChildViewById(rootView, id);
      if (indicator0Radio == null) {
        break missingId;
      }

      id = R.id.indicator1_radio;
      RadioButton indicator1Radio = ViewBindings.findChildViewById(rootView, id);
      if (indicator1Radio == null) {
        break missingId;
      }

      id = R.id.indicator2_radio;
      RadioButton indicator2Radio = ViewBindings.findChildViewById(rootView, id);
      if (indicator2Radio == null) {
        break missingId;
      }

      id = R.id.indicator_radio_group;
      RadioGroup indicatorRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRadioGroup == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeeded. The root is then cast to
      // LinearLayout, which throws ClassCastException for another root type.
      return new OkrsIndicatorsDialogBinding((LinearLayout) rootView, cancelButton, conformButton,
          contentText, indicator0Radio, indicator1Radio, indicator2Radio, indicatorRadioGroup);
    }
    // getResourceName maps the id still stored from the failed lookup to its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
