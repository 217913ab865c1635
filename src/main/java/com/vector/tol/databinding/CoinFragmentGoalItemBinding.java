/*
 * Wraps the coin_fragment_goal_item layout, whose root is a CardView, in typed view fields.
 * inflate builds the view tree and passes its root to bind. bind finds seven child views by id and
 * throws if any of them is absent. typeContainer is not looked up at all: it is the root CardView
 * itself, so getRoot and typeContainer return the same object.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class CoinFragmentGoalItemBinding implements ViewBinding {
  /**
   * The CardView root; it is also stored as typeContainer.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView bigGoal;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView contentThink;

  @NonNull
  public final TextView contentThinkTips;

  @NonNull
  public final LinearLayout fiveTimeContentContainer;

  @NonNull
  public final TextView timeCoins;

  @NonNull
  public final CardView typeContainer;

  /**
   * Private, so bind is the only way to build an instance and every argument has already been
   * checked for null.
   */
  private CoinFragmentGoalItemBinding(@NonNull CardView rootView, @NonNull TextView address,
      @NonNull TextView bigGoal, @NonNull TextView content, @NonNull TextView contentThink,
      @NonNull TextView contentThinkTips, @NonNull LinearLayout fiveTimeContentContainer,
      @NonNull TextView timeCoins, @NonNull CardView typeContainer) {
    this.rootView = rootView;
    this.address = address;
    this.bigGoal = bigGoal;
    this.content = content;
    this.contentThink = contentThink;
    this.contentThinkTips = contentThinkTips;
    this.fiveTimeContentContainer = fiveTimeContentContainer;
    this.timeCoins = timeCoins;
    this.typeContainer = typeContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinFragmentGoalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinFragmentGoalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is a separate step below, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.coin_fragment_goal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinFragmentGoalItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. The first one that returns null breaks out with id still set, so
    // only that one id is reported even if several views are missing.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.big_goal;
      TextView bigGoal = ViewBindings.findChildViewById(rootView, id);
      if (bigGoal == null) {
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

      id = R.id.five_time_content_container;
      LinearLayout fiveTimeContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fiveTimeContentContainer == null) {
        break missingId;
      }

      id = R.id.timeCoins;
      TextView timeCoins = ViewBindings.findChildViewById(rootView, id);
      if (timeCoins == null) {
        break missingId;
      }

      // Reuses the root instead of searching for it, so no null check is needed. The cast throws
      // ClassCastException if the root is not a CardView.
      CardView typeContainer = (CardView) rootView;

      return new CoinFragmentGoalItemBinding((CardView) rootView, address, bigGoal, content,
          contentThink, contentThinkTips, fiveTimeContentContainer, timeCoins, typeContainer);
    }
    // Turns the failing numeric id into its resource name and throws NullPointerException with it,
    // so a missing view fails at bind time instead of at first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
