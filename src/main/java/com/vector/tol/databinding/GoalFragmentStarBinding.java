/*
 * Binds a FrameLayout-rooted screen built from a title area, a search field with its buttons, a
 * SwipeRefreshLayout with a RecyclerView, a DrawerLayout, a FlexboxLayout and several included
 * sub-layouts. Unlike GoalFragmentSendBinding and GoalItemBinding, bind treats every child as
 * optional: a lookup that finds nothing leaves its field null. Callers must therefore null-check
 * every public field except parentLayout. Included sub-layouts are found as plain views and, when
 * present, wrapped by their own binding's bind method. One of them is GoalFragmentSendBinding and
 * another is GoalItemBinding, so this binding nests those two.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.vector.tol.R;

public final class GoalFragmentStarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @Nullable
  public final ImageView allArrow;

  @Nullable
  public final TextView allTotal;

  @Nullable
  public final LinearLayout allTotalContainer;

  @Nullable
  public final ImageView backButton;

  @Nullable
  public final TextView cancel;

  @Nullable
  public final FlexboxLayout categoryContainer;

  @Nullable
  public final TextView createButton;

  /**
   * The wrapper around the included create_item view, or null when no such view is found under the
   * root.
   */
  @Nullable
  public final GoalFragmentCreateItemBinding createItem;

  @Nullable
  public final DrawerLayout drawerLayout;

  @Nullable
  public final GoalFragmentHeaderItemBinding goalFragmentHeader;

  /**
   * Null when no goal_fragment_send view exists. When one exists, GoalFragmentSendBinding.bind has
   * already confirmed that all of its own required children are present.
   */
  @Nullable
  public final GoalFragmentSendBinding goalFragmentSend;

  @Nullable
  public final GoalItemBinding goalStartingItem;

  @Nullable
  public final FrameLayout goalStartingItemContainer;

  @Nullable
  public final EditText keyword;

  @Nullable
  public final RecyclerView mRecyclerView;

  @Nullable
  public final SwipeRefreshLayout mRefreshLayout;

  @Nullable
  public final ImageView moreButton;

  @Nullable
  public final GoalFragmentBinding normal;

  /**
   * The only public field that is not nullable, because bind takes it from the root itself rather
   * than from a lookup. It is the same object that getRoot() returns.
   */
  @NonNull
  public final FrameLayout parentLayout;

  @Nullable
  public final View searchBg;

  @Nullable
  public final ImageView searchButton;

  @Nullable
  public final TextView syncButton;

  @Nullable
  public final TextView title;

  @Nullable
  public final LinearLayout titleContainer;

  @Nullable
  public final LinearLayout titleContainer2;

  /**
   * Only stores references. All lookups, null handling and nested binding happen in bind before
   * this constructor runs.
   */
  private GoalFragmentStarBinding(@NonNull FrameLayout rootView, @Nullable ImageView allArrow,
      @Nullable TextView allTotal, @Nullable LinearLayout allTotalContainer,
      @Nullable ImageView backButton, @Nullable TextView cancel,
      @Nullable FlexboxLayout categoryContainer, @Nullable TextView createButton,
      @Nullable GoalFragmentCreateItemBinding createItem, @Nullable DrawerLayout drawerLayout,
      @Nullable GoalFragmentHeaderItemBinding goalFragmentHeader,
      @Nullable GoalFragmentSendBinding goalFragmentSend,
      @Nullable GoalItemBinding goalStartingItem, @Nullable FrameLayout goalStartingItemContainer,
      @Nullable EditText keyword, @Nullable RecyclerView mRecyclerView,
      @Nullable SwipeRefreshLayout mRefreshLayout, @Nullable ImageView moreButton,
      @Nullable GoalFragmentBinding normal, @NonNull FrameLayout parentLayout,
      @Nullable View searchBg, @Nullable ImageView searchButton, @Nullable TextView syncButton,
      @Nullable TextView title, @Nullable LinearLayout titleContainer,
      @Nullable LinearLayout titleContainer2) {
    this.rootView = rootView;
    this.allArrow = allArrow;
    this.allTotal = allTotal;
    this.allTotalContainer = allTotalContainer;
    this.backButton = backButton;
    this.cancel = cancel;
    this.categoryContainer = categoryContainer;
    this.createButton = createButton;
    this.createItem = createItem;
    this.drawerLayout = drawerLayout;
    this.goalFragmentHeader = goalFragmentHeader;
    this.goalFragmentSend = goalFragmentSend;
    this.goalStartingItem = goalStartingItem;
    this.goalStartingItemContainer = goalStartingItemContainer;
    this.keyword = keyword;
    this.mRecyclerView = mRecyclerView;
    this.mRefreshLayout = mRefreshLayout;
    this.moreButton = moreButton;
    this.normal = normal;
    this.parentLayout = parentLayout;
    this.searchBg = searchBg;
    this.searchButton = searchButton;
    this.syncButton = syncButton;
    this.title = title;
    this.titleContainer = titleContainer;
    this.titleContainer2 = titleContainer2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalFragmentStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalFragmentStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here, and addView does the attaching. That means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.goal_fragment_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalFragmentStarBinding bind(@NonNull View rootView) {
    // No child view is required here; any that is missing stays null.
    ImageView allArrow = ViewBindings.findChildViewById(rootView, R.id.all_arrow);

    TextView allTotal = ViewBindings.findChildViewById(rootView, R.id.all_total);

    LinearLayout allTotalContainer = ViewBindings.findChildViewById(rootView, R.id.all_total_container);

    ImageView backButton = ViewBindings.findChildViewById(rootView, R.id.backButton);

    TextView cancel = ViewBindings.findChildViewById(rootView, R.id.cancel);

    FlexboxLayout categoryContainer = ViewBindings.findChildViewById(rootView, R.id.category_container);

    TextView createButton = ViewBindings.findChildViewById(rootView, R.id.create_button);

    // Included layouts are fetched as plain View and wrapped only when found. A null lookup yields
    // a null binding instead of an exception, and the nested bind is never called with null.
    View createItem = ViewBindings.findChildViewById(rootView, R.id.create_item);
    GoalFragmentCreateItemBinding createItemBinding;
    if (createItem != null) {
      createItemBinding = GoalFragmentCreateItemBinding.bind(createItem);
    } else {
      createItemBinding = null;
    }

    DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, R.id.drawer_layout);

    View goalFragmentHeader = ViewBindings.findChildViewById(rootView, R.id.goal_fragment_header);
    GoalFragmentHeaderItemBinding goalFragmentHeaderBinding;
    if (goalFragmentHeader != null) {
      goalFragmentHeaderBinding = GoalFragmentHeaderItemBinding.bind(goalFragmentHeader);
    } else {
      goalFragmentHeaderBinding = null;
    }

    // Although the send area is optional, GoalFragmentSendBinding.bind throws NullPointerException
    // if this view lacks any of its ten required children, or ClassCastException if it is not a
    // RelativeLayout. Either failure aborts this whole bind.
    View goalFragmentSend = ViewBindings.findChildViewById(rootView, R.id.goal_fragment_send);
    GoalFragmentSendBinding goalFragmentSendBinding;
    if (goalFragmentSend != null) {
      goalFragmentSendBinding = GoalFragmentSendBinding.bind(goalFragmentSend);
    } else {
      goalFragmentSendBinding = null;
    }

    // The same rule holds for GoalItemBinding. It requires all 24 of its child ids and a
    // RelativeLayout root, so an incomplete goal_starting_item makes this bind throw.
    View goalStartingItem = ViewBindings.findChildViewById(rootView, R.id.goal_starting_item);
    GoalItemBinding goalStartingItemBinding;
    if (goalStartingItem != null) {
      goalStartingItemBinding = GoalItemBinding.bind(goalStartingItem);
    } else {
      goalStartingItemBinding = null;
    }

    FrameLayout goalStartingItemContainer = ViewBindings.findChildViewById(rootView,
        R.id.goal_starting_item_container);

    EditText keyword = ViewBindings.findChildViewById(rootView, R.id.keyword);

    RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, R.id.mRecyclerView);

    SwipeRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.mRefreshLayout);

    ImageView moreButton = ViewBindings.findChildViewById(rootView, R.id.more_button);

    View normal = ViewBindings.findChildViewById(rootView, R.id.normal);
    GoalFragmentBinding normalBinding;
    if (normal != null) {
      normalBinding = GoalFragmentBinding.bind(normal);
    } else {
      normalBinding = null;
    }

    // The root is cast, not looked up. A root that is not a FrameLayout throws ClassCastException
    // here, after the nested bindings above have already been built.
    FrameLayout parentLayout = (FrameLayout) rootView;

    View searchBg = ViewBindings.findChildViewById(rootView, R.id.search_bg);

    ImageView searchButton = ViewBindings.findChildViewById(rootView, R.id.search_button);

    TextView syncButton = ViewBindings.findChildViewById(rootView, R.id.sync_button);

    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);

    LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, R.id.title_container);

    LinearLayout titleContainer2 = ViewBindings.findChildViewById(rootView, R.id.title_container2);

    // The arguments must follow the constructor's parameter order exactly. Many neighbouring
    // parameters share a type, such as the TextViews syncButton and title or the LinearLayouts
    // titleContainer and titleContainer2, so swapping two of them would still compile and would
    // bind the wrong view.
    return new GoalFragmentStarBinding((FrameLayout) rootView, allArrow, allTotal, allTotalContainer,
        backButton, cancel, categoryContainer, createButton, createItemBinding, drawerLayout,
        goalFragmentHeaderBinding, goalFragmentSendBinding, goalStartingItemBinding,
        goalStartingItemContainer, keyword, mRecyclerView, mRefreshLayout, moreButton, normalBinding,
        parentLayout, searchBg, searchButton, syncButton, title, titleContainer, titleContainer2);
  }
}
