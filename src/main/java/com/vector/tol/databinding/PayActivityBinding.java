/*
 * Wraps the pay_activity layout in a ViewBinding whose LinearLayout root contains nine views
 * exposed as public fields. These are the ali_pay, end_date, free_pay, pay and vip text views, two
 * LinearLayout containers, a RecyclerView and a SwipeRefreshLayout. Both inflate overloads inflate
 * the layout and call bind. bind looks up the nine views in alphabetical id order and either
 * returns a complete holder or throws, naming the first missing id.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class PayActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aliPay;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final LinearLayout endDateContainer;

  @NonNull
  public final TextView freePay;

  @NonNull
  public final TextView pay;

  @NonNull
  public final LinearLayout payItems;

  /**
   * The RecyclerView and SwipeRefreshLayout are looked up independently, so bind does not require
   * one to be nested in the other.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView vip;

  private PayActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView aliPay,
      @NonNull TextView endDate, @NonNull LinearLayout endDateContainer, @NonNull TextView freePay,
      @NonNull TextView pay, @NonNull LinearLayout payItems, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView vip) {
    this.rootView = rootView;
    this.aliPay = aliPay;
    this.endDate = endDate;
    this.endDateContainer = endDateContainer;
    this.freePay = freePay;
    this.pay = pay;
    this.payItems = payItems;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.vip = vip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only provides layout params at this step. A true attachToParent
    // adds the view afterwards, and throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.pay_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each found view is kept in a local that is in scope only inside this block, so the holder
    // can be constructed only here, after every lookup has succeeded. Any null lookup jumps past
    // to the error path with id left at that view's id.
    missingId: {
      id = R.id.ali_pay;
      TextView aliPay = ViewBindings.findChildViewById(rootView, id);
      if (aliPay == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.end_date_container;
      LinearLayout endDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (endDateContainer == null) {
        break missingId;
      }

      id = R.id.free_pay;
      TextView freePay = ViewBindings.findChildViewById(rootView, id);
      if (freePay == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.pay_items;
      LinearLayout payItems = ViewBindings.findChildViewById(rootView, id);
      if (payItems == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.vip;
      TextView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      return new PayActivityBinding((LinearLayout) rootView, aliPay, endDate, endDateContainer,
          freePay, pay, payItems, recyclerView, refreshLayout, vip);
    }
    // For example, if pay_items is missing while ali_pay through pay were found, id was last set
    // to the pay_items id, and that name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
