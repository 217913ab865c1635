/*
 * Gives typed access to the about_activity layout: a LinearLayout root plus three LinearLayouts,
 * an ImageView and a TextView. Callers reach it through either inflate overload or by passing an
 * existing root to bind. All paths end in bind, which finds each child by ID and throws if one is
 * absent. The fields are final and are set only after every lookup succeeds, so a returned binding
 * always has all five children non-null.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

/**
 * A view binding implementation for {@code R.layout.about_activity} layout file.
 */
public final class AboutActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout help;

  @NonNull
  public final LinearLayout privacyAgreement;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final LinearLayout score;

  @NonNull
  public final TextView version;

  private AboutActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout help,
      @NonNull LinearLayout privacyAgreement, @NonNull ImageView qrcode,
      @NonNull LinearLayout score, @NonNull TextView version) {
    this.rootView = rootView;
    this.help = help;
    this.privacyAgreement = privacyAgreement;
    this.qrcode = qrcode;
    this.score = score;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and the caller must add
    // it to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind casts;
    // attaching happens below instead.
    View root = inflater.inflate(R.layout.about_activity, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it was looking
    // for.
    missingId: {
      id = R.id.help;
      LinearLayout help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.privacy_agreement;
      LinearLayout privacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreement == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.score;
      LinearLayout score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      return new AboutActivityBinding((LinearLayout) rootView, help, privacyAgreement, qrcode,
          score, version);
    }
    // Resolves the numeric ID to its resource name so the message identifies which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
