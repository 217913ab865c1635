/*
 * Binds the agent_web_view_activity layout, whose root is a FrameLayout rather than a
 * LinearLayout. It exposes an ImageView backBtn, a ProgressBar, a TextView title and two
 * FrameLayouts, emptyViewContainer and webViewContainer. bind finds these five by ID in order and
 * throws for the first one absent; both inflate overloads route through it.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

/**
 * A view binding implementation for {@code R.layout.agent_web_view_activity} layout file.
 */
public final class AgentWebViewActivityBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot returns that type instead of a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final FrameLayout emptyViewContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout webViewContainer;

  private AgentWebViewActivityBinding(@NonNull FrameLayout rootView, @NonNull ImageView backBtn,
      @NonNull FrameLayout emptyViewContainer, @NonNull ProgressBar progressBar,
      @NonNull TextView title, @NonNull FrameLayout webViewContainer) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.emptyViewContainer = emptyViewContainer;
    this.progressBar = progressBar;
    this.title = title;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgentWebViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgentWebViewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the FrameLayout root that bind expects to cast.
    View root = inflater.inflate(R.layout.agent_web_view_activity, parent, false);
    if (attachToParent) {
      // Attaches only on request; a true flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgentWebViewActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below sets id first and breaks out on null, so the throw after the block reports
    // that exact ID.
    missingId: {
      id = R.id.back_btn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.empty_view_container;
      FrameLayout emptyViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_view_container;
      FrameLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; a root that is not a FrameLayout fails the
      // cast here.
      return new AgentWebViewActivityBinding((FrameLayout) rootView, backBtn, emptyViewContainer,
          progressBar, title, webViewContainer);
    }
    // Maps the int ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
