/*
 * Binds the data_pull_activity layout, a LinearLayout root with four TextViews and three nested
 * LinearLayouts, into a holder of final typed fields. The inflate overloads create the view tree
 * and hand it to bind. bind searches for the children by id in declaration order. It then either
 * returns the filled holder or throws a NullPointerException for the first id it cannot find.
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

public final class DataPullActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView key;

  @NonNull
  public final TextView keyTips;

  @NonNull
  public final LinearLayout save;

  @NonNull
  public final LinearLayout step1;

  @NonNull
  public final TextView step1Button;

  @NonNull
  public final LinearLayout step2;

  @NonNull
  public final TextView step2Button;

  /**
   * Private, so a holder only comes out of bind, where every argument has already been checked for
   * null.
   */
  private DataPullActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView key,
      @NonNull TextView keyTips, @NonNull LinearLayout save, @NonNull LinearLayout step1,
      @NonNull TextView step1Button, @NonNull LinearLayout step2, @NonNull TextView step2Button) {
    this.rootView = rootView;
    this.key = key;
    this.keyTips = keyTips;
    this.save = save;
    this.step1 = step1;
    this.step1Button = step1Button;
    this.step2 = step2;
    this.step2Button = step2Button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataPullActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataPullActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create LayoutParams for the root, while attachment is
    // done separately below; attachToParent true with a null parent fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.data_pull_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataPullActivityBinding bind(@NonNull View rootView) {
    // Assigned before each search so that, when the block is left early, it names the view that
    // was absent.
    int id;
    // A break from anywhere inside skips the constructor and lands on the exception code after the
    // block; success returns from inside.
    missingId: {
      id = R.id.key;
      TextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.key_tips;
      TextView keyTips = ViewBindings.findChildViewById(rootView, id);
      if (keyTips == null) {
        break missingId;
      }

      // Lookup is by id alone; the LinearLayout type is enforced by the cast on assignment, which
      // throws ClassCastException on a mismatch.
      id = R.id.save;
      LinearLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.step1;
      LinearLayout step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step1_button;
      TextView step1Button = ViewBindings.findChildViewById(rootView, id);
      if (step1Button == null) {
        break missingId;
      }

      id = R.id.step2;
      LinearLayout step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step2_button;
      TextView step2Button = ViewBindings.findChildViewById(rootView, id);
      if (step2Button == null) {
        break missingId;
      }

      // Runs only when all seven children were found; the root is cast to LinearLayout here.
      return new DataPullActivityBinding((LinearLayout) rootView, key, keyTips, save, step1,
          step1Button, step2, step2Button);
    }
    // Example: if step1 exists but step1_button does not, id equals R.id.step1_button when the
    // break fires, so the message names that id even if step2 is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
