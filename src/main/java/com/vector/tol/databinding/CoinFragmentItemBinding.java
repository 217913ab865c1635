/*
 * Holds typed references to the twelve child views of the coin_fragment_item layout, whose root is
 * a LinearLayout. inflate builds the view tree and passes its root to bind. bind looks up each
 * child by id in the order of the fields and throws on the first one it cannot find. Every child
 * is required here, so no field can be null. typeContainer is a child CardView found by id, not
 * the root as in the goal and none item bindings.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class CoinFragmentItemBinding implements ViewBinding {
  /**
   * The LinearLayout root, returned by getRoot. It is distinct from typeContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout categoryContainer;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentThink;

  @NonNull
  public final TextView contentThinkTips;

  @NonNull
  public final TextView contentTips;

  @NonNull
  public final LinearLayout fiveTimeContentContainer;

  @NonNull
  public final LinearLayout goalContainer;

  @NonNull
  public final TextView goalDesc;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView timeCoins;

  /**
   * A CardView nested inside the root and found by the typeContainer id, so it can be styled apart
   * from the row.
   */
  @NonNull
  public final CardView typeContainer;

  /**
   * Private, so every instance comes from bind after all twelve lookups have succeeded.
   */
  private CoinFragmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout categoryContainer, @NonNull CheckBox check, @NonNull TextView content,
      @NonNull TextView contentThink, @NonNull TextView contentThinkTips,
      @NonNull TextView contentTips, @NonNull LinearLayout fiveTimeContentContainer,
      @NonNull LinearLayout goalContainer, @NonNull TextView goalDesc, @NonNull TextView info,
      @NonNull TextView timeCoins, @NonNull CardView typeContainer) {
    this.rootView = rootView;
    this.categoryContainer = categoryContainer;
    this.check = check;
    this.content = content;
    this.contentThink = contentThink;
    this.contentThinkTips = contentThinkTips;
    this.contentTips = contentTips;
    this.fiveTimeContentContainer = fiveTimeContentContainer;
    this.goalContainer = goalContainer;
    this.goalDesc = goalDesc;
    this.info = info;
    this.timeCoins = timeCoins;
    this.typeContainer = typeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no parent layout params and stays detached until
    // a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true the root is added
    // afterwards, and a null parent would fail there.
    View root = inflater.inflate(R.layout.coin_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinFragmentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out of this block with id set to that view's id. The
    // code below reads id to build the message, so the order of the lookups decides which missing
    // view is named first.
    missingId: {
      id = R.id.category_container;
      LinearLayout categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_think;
      TextView contentThink = ViewBindings.findChildViewById(rootView, id);
      if (contentThink == null) {
        break missingId;
      }

      id = R.id.content_think_tips;
      TextView contentThinkTips = ViewBindings.findChildViewById(rootView, id);
      if (contentThinkTips == null) {
        break missingId;
      }

      id = R.id.content_tips;
      TextView contentTips = ViewBindings.findChildViewById(rootView, id);
      if (contentTips == null) {
        break missingId;
      }

      id = R.id.five_time_content_container;
      LinearLayout fiveTimeContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fiveTimeContentContainer == null) {
        break missingId;
      }

      id = R.id.goal_container;
      LinearLayout goalContainer = ViewBindings.findChildViewById(rootView, id);
      if (goalContainer == null) {
        break missingId;
      }

      id = R.id.goal_desc;
      TextView goalDesc = ViewBindings.findChildViewById(rootView, id);
      if (goalDesc == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.timeCoins;
      TextView timeCoins = ViewBindings.findChildViewById(rootView, id);
      if (timeCoins == null) {
        break missingId;
      }

      // Unlike the checks above, this one guards a CardView. It still fails the same way when the
      // id is absent.
      id = R.id.typeContainer;
      CardView typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      // Casts the root to LinearLayout before storing it; a different root type throws
      // ClassCastException.
      return new CoinFragmentItemBinding((LinearLayout) rootView, categoryContainer, check, content,
          contentThink, contentThinkTips, contentTips, fiveTimeContentContainer, goalContainer,
          goalDesc, info, timeCoins, typeContainer);
    }
    // Runs only after a break. The numeric id becomes a readable resource name, and the
    // NullPointerException carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
