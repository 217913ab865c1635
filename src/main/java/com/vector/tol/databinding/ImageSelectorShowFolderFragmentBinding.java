/*
 * Wraps the image_selector_show_folder_fragment layout, whose root is itself a ListView, in a
 * ViewBinding that exposes that ListView through getRoot. Both inflate overloads end in bind.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vector.tol.R;

public final class ImageSelectorShowFolderFragmentBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  private ImageSelectorShowFolderFragmentBinding(@NonNull ListView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSelectorShowFolderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectorShowFolderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_selector_show_folder_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectorShowFolderFragmentBinding bind(@NonNull View rootView) {
    // No child views are looked up, so the only checks are this null test and the ListView cast
    // below, which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ImageSelectorShowFolderFragmentBinding((ListView) rootView);
  }
}
