/*
 * Wraps the pay_sub_system_module_item layout, a LinearLayout root holding two TextViews, desc and
 * name. A caller either inflates the layout through an inflate overload, and both overloads end in
 * bind, or passes an already inflated view straight to bind. bind looks up each child by id. It
 * then returns a binding with every field filled, or throws naming the first id it could not find.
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

public final class PaySubSystemModuleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView name;

  private PaySubSystemModuleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.desc = desc;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaySubSystemModuleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaySubSystemModuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so parent only supplies layout params here and the
    // explicit addView below does the attaching. attachToParent true with a null parent fails at
    // that addView.
    View root = inflater.inflate(R.layout.pay_sub_system_module_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaySubSystemModuleItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out with id still set to the id that failed,
    // so the message below names that view.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new PaySubSystemModuleItemBinding((LinearLayout) rootView, desc, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
