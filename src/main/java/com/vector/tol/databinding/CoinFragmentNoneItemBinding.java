/*
 * Wraps the coin_fragment_none_item layout, whose root is a CardView, in typed view fields.
 * inflate builds the view tree and passes its root to bind. bind finds seven child views by id and
 * throws a NullPointerException naming the first one it cannot find. typeContainer is the root
 * CardView itself rather than a looked-up child.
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

public final class CoinFragmentNoneItemBinding implements ViewBinding {
  /**
   * The CardView root; it is the same object that is stored in typeContainer.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout categoryContainer;

  @NonNull
  public final LinearLayout fiveTimeContentContainer;

  @NonNull
  public final LinearLayout goalContainer;

  @NonNull
  public final TextView goalDesc;

  @NonNull
  public final TextView info;

  /**
   * A required TextView; bind fails if the layout lacks the insert id.
   */
  @NonNull
  public final TextView insert;

  @NonNull
  public final TextView timeCoins;

  @NonNull
  public final CardView typeContainer;

  private CoinFragmentNoneItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout categoryContainer, @NonNull LinearLayout fiveTimeContentContainer,
      @NonNull LinearLayout goalContainer, @NonNull TextView goalDesc, @NonNull TextView info,
      @NonNull TextView insert, @NonNull TextView timeCoins, @NonNull CardView typeContainer) {
    this.rootView = rootView;
    this.categoryContainer = categoryContainer;
    this.fiveTimeContentContainer = fiveTimeContentContainer;
    this.goalContainer = goalContainer;
    this.goalDesc = goalDesc;
    this.info = info;
    this.insert = insert;
    this.timeCoins = timeCoins;
    this.typeContainer = typeContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinFragmentNoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinFragmentNoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so the parent only supplies layout params. The root is attached below
    // only when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.coin_fragment_none_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinFragmentNoneItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one shared exit. id keeps the id of the lookup
    // that failed, and the error message is built from it.
    missingId: {
      id = R.id.category_container;
      LinearLayout categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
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

      id = R.id.insert;
      TextView insert = ViewBindings.findChildViewById(rootView, id);
      if (insert == null) {
        break missingId;
      }

      id = R.id.timeCoins;
      TextView timeCoins = ViewBindings.findChildViewById(rootView, id);
      if (timeCoins == null) {
        break missingId;
      }

      // No lookup is done: the root is reused, so typeContainer and getRoot return one CardView.
      // The cast throws ClassCastException for any other root type.
      CardView typeContainer = (CardView) rootView;

      return new CoinFragmentNoneItemBinding((CardView) rootView, categoryContainer,
          fiveTimeContentContainer, goalContainer, goalDesc, info, insert, timeCoins, typeContainer);
    }
    // Converts the failing id to its resource name, so the exception text names the missing view
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
