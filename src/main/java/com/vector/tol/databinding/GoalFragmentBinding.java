/*
 * Binds the goal_fragment layout, whose root is a DrawerLayout, and exposes twenty-two public
 * fields. Four of these are bindings of included sub-layouts and one is the root itself. bind
 * walks the tree in a fixed order and stops at the first required view that is absent. For each
 * included sub-layout it finds the container view by id and hands it to that layout's own bind, so
 * the nested bindings' checks also run during this call, in the order the lookups appear. Callers
 * then reach nested views through the nested binding fields, for example
 * createItem.subTypeButtonContainer.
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

public final class GoalFragmentBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with its DrawerLayout type; it is the same object as the
   * public drawerLayout field.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView allArrow;

  @NonNull
  public final TextView allTotal;

  @NonNull
  public final LinearLayout allTotalContainer;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final FlexboxLayout categoryContainer;

  @NonNull
  public final TextView createButton;

  /**
   * Built by GoalFragmentCreateItemBinding.bind on the view found under create_item, so its two
   * grid containers are reachable through this field.
   */
  @NonNull
  public final GoalFragmentCreateItemBinding createItem;

  /**
   * Taken from the root by a cast, not looked up by id, so it always refers to the same view that
   * getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Bound from the goal_fragment_header view; it holds a further nested header binding, giving
   * three levels of bindings from this root.
   */
  @NonNull
  public final GoalFragmentHeaderItemBinding goalFragmentHeader;

  @NonNull
  public final GoalFragmentSendBinding goalFragmentSend;

  /**
   * A GoalItemBinding applied to the goal_starting_item view. It is a separate lookup from
   * goalStartingItemContainer, which is resolved by its own id.
   */
  @NonNull
  public final GoalItemBinding goalStartingItem;

  @NonNull
  public final FrameLayout goalStartingItemContainer;

  @NonNull
  public final EditText keyword;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SwipeRefreshLayout mRefreshLayout;

  @NonNull
  public final ImageView moreButton;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View searchBg;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final TextView syncButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  /**
   * Private: instances come only from bind, which passes a non-null value for every argument.
   */
  private GoalFragmentBinding(@NonNull DrawerLayout rootView, @NonNull ImageView allArrow,
      @NonNull TextView allTotal, @NonNull LinearLayout allTotalContainer,
      @NonNull ImageView backButton, @NonNull TextView cancel,
      @NonNull FlexboxLayout categoryContainer, @NonNull TextView createButton,
      @NonNull GoalFragmentCreateItemBinding createItem, @NonNull DrawerLayout drawerLayout,
      @NonNull GoalFragmentHeaderItemBinding goalFragmentHeader,
      @NonNull GoalFragmentSendBinding goalFragmentSend,
      @NonNull GoalItemBinding goalStartingItem,
      @NonNull FrameLayout goalStartingItemContainer, @NonNull EditText keyword,
      @NonNull RecyclerView mRecyclerView, @NonNull SwipeRefreshLayout mRefreshLayout,
      @NonNull ImageView moreButton, @NonNull View searchBg, @NonNull ImageView searchButton,
      @NonNull TextView syncButton, @NonNull TextView title,
      @NonNull LinearLayout titleContainer) {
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
    this.searchBg = searchBg;
    this.searchButton = searchButton;
    this.syncButton = syncButton;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GoalFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoalFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate pattern as the other bindings: parent supplies layout params but is not
    // attached during inflation, so bind gets this layout's root.
    View root = inflater.inflate(R.layout.goal_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoalFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so breaking out of this block leaves it naming the
    // first view that was not found.
    missingId: {
      id = R.id.all_arrow;
      ImageView allArrow = ViewBindings.findChildViewById(rootView, id);
      if (allArrow == null) {
        break missingId;
      }

      id = R.id.all_total;
      TextView allTotal = ViewBindings.findChildViewById(rootView, id);
      if (allTotal == null) {
        break missingId;
      }

      id = R.id.all_total_container;
      LinearLayout allTotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (allTotalContainer == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.category_container;
      FlexboxLayout categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.create_button;
      TextView createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.create_item;
      // The included layout's root is fetched as a plain View and then bound on its own. A failure
      // inside GoalFragmentCreateItemBinding.bind throws before any later view here is checked.
      View createItem = ViewBindings.findChildViewById(rootView, id);
      if (createItem == null) {
        break missingId;
      }
      GoalFragmentCreateItemBinding binding_createItem = GoalFragmentCreateItemBinding.bind(createItem);

      // No lookup and no null check: a root that is not a DrawerLayout throws ClassCastException
      // here, before the header lookup runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.goal_fragment_header;
      View goalFragmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (goalFragmentHeader == null) {
        break missingId;
      }
      // The header item's own nested bind runs here, so a missing view deeper inside the header is
      // reported from that binding.
      GoalFragmentHeaderItemBinding binding_goalFragmentHeader = GoalFragmentHeaderItemBinding.bind(goalFragmentHeader);

      id = R.id.goal_fragment_send;
      View goalFragmentSend = ViewBindings.findChildViewById(rootView, id);
      if (goalFragmentSend == null) {
        break missingId;
      }
      // The send layout is bound by its own class; its required views are checked there, not in
      // this method.
      GoalFragmentSendBinding binding_goalFragmentSend = GoalFragmentSendBinding.bind(goalFragmentSend);

      id = R.id.goal_starting_item;
      View goalStartingItem = ViewBindings.findChildViewById(rootView, id);
      if (goalStartingItem == null) {
        break missingId;
      }
      // Bound as an ordinary goal item.
      GoalItemBinding binding_goalStartingItem = GoalItemBinding.bind(goalStartingItem);

      id = R.id.goal_starting_item_container;
      FrameLayout goalStartingItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (goalStartingItemContainer == null) {
        break missingId;
      }

      id = R.id.keyword;
      EditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mRefreshLayout;
      SwipeRefreshLayout mRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRefreshLayout == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.search_bg;
      // Looked up as a plain View, so a view of any type carrying this id satisfies the lookup.
      View searchBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBg == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.sync_button;
      TextView syncButton = ViewBindings.findChildViewById(rootView, id);
      if (syncButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only when all seventeen direct lookups and four nested binds have succeeded.
      return new GoalFragmentBinding((DrawerLayout) rootView, allArrow, allTotal, allTotalContainer,
          backButton, cancel, categoryContainer, createButton, binding_createItem, drawerLayout,
          binding_goalFragmentHeader, binding_goalFragmentSend, binding_goalStartingItem,
          goalStartingItemContainer, keyword, mRecyclerView, mRefreshLayout, moreButton, searchBg,
          searchButton, syncButton, title, titleContainer);
    }
    // Converts the stored id into its resource name so the exception identifies which view the
    // layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
