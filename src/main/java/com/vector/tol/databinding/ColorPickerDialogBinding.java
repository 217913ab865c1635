/*
 * Wraps the color_picker_dialog layout, whose LinearLayout root holds two gradient views from the
 * imported color-picker library, a plain View, an EditText and two TextView buttons. The inflate
 * overloads create the view tree and pass it to bind. bind resolves the six children by id in a
 * fixed order and returns a holder only when each one is present. Otherwise it throws a
 * NullPointerException that names the first missing id.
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

import com.github.gzuliyujiang.colorpicker.BrightnessGradientView;
import com.github.gzuliyujiang.colorpicker.ColorGradientView;
import com.vector.tol.R;

public final class ColorPickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrightnessGradientView brightnessGradientView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ColorGradientView colorGradientView;

  /**
   * Typed only as View, so any widget carrying this id passes the lookup without a narrower cast.
   */
  @NonNull
  public final View colorView;

  @NonNull
  public final TextView conformButton;

  @NonNull
  public final EditText contentText;

  /**
   * Private; bind is the only caller, and it passes only views it has already found.
   */
  private ColorPickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull BrightnessGradientView brightnessGradientView, @NonNull TextView cancelButton,
      @NonNull ColorGradientView colorGradientView, @NonNull View colorView,
      @NonNull TextView conformButton, @NonNull EditText contentText) {
    this.rootView = rootView;
    this.brightnessGradientView = brightnessGradientView;
    this.cancelButton = cancelButton;
    this.colorGradientView = colorGradientView;
    this.colorView = colorView;
    this.conformButton = conformButton;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for the root's LayoutParams; attaching happens in the next step
    // when requested, and a null parent with attachToParent true throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.color_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorPickerDialogBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path can report which id was missing.
    int id;
    missingId: {
      id = R.id.brightness_gradient_view;
      // The result is cast to BrightnessGradientView on assignment, so a different view type under
      // this id throws ClassCastException rather than reaching the break.
      BrightnessGradientView brightnessGradientView = ViewBindings.findChildViewById(rootView, id);
      if (brightnessGradientView == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.color_gradient_view;
      ColorGradientView colorGradientView = ViewBindings.findChildViewById(rootView, id);
      if (colorGradientView == null) {
        break missingId;
      }

      id = R.id.color_view;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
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

      // Only reached after all six lookups succeed; the root must also be a LinearLayout or this
      // cast fails.
      return new ColorPickerDialogBinding((LinearLayout) rootView, brightnessGradientView,
          cancelButton, colorGradientView, colorView, conformButton, contentText);
    }
    // Example: if every view except conform_button is present, the lookups pass brightness,
    // cancel, color gradient and color view, id is left at R.id.conform_button, and its resource
    // name ends the message; content_text is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
