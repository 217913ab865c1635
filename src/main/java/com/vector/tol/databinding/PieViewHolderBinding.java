/*
 * Binds the pie_view_holder layout: a LinearLayout root with a PieChart, a FlexboxLayout of
 * labels, show-all and hide-all rows each with its own CheckBox, and a labels container. bind
 * resolves the views in a fixed order and fails on the first required one that is absent.
 * labels_container is the one lookup with no null check, so a layout without it still binds and
 * leaves that field null. The inflate overloads inflate the layout and delegate to bind, so all
 * three entry points share the same checks.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.flexbox.FlexboxLayout;
import com.vector.tol.R;

public final class PieViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hideAll;

  @NonNull
  public final CheckBox hideAllCheckbox;

  @NonNull
  public final FlexboxLayout labels;

  /**
   * Null whenever the bound layout has no labels_container view. bind does not reject that case,
   * so code using this field must test it first.
   */
  @Nullable
  public final LinearLayout labelsContainer;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final LinearLayout showAll;

  @NonNull
  public final CheckBox showAllCheckbox;

  private PieViewHolderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout hideAll,
      @NonNull CheckBox hideAllCheckbox, @NonNull FlexboxLayout labels,
      @Nullable LinearLayout labelsContainer, @NonNull PieChart pieChart,
      @NonNull LinearLayout showAll, @NonNull CheckBox showAllCheckbox) {
    this.rootView = rootView;
    this.hideAll = hideAll;
    this.hideAllCheckbox = hideAllCheckbox;
    this.labels = labels;
    this.labelsContainer = labelsContainer;
    this.pieChart = pieChart;
    this.showAll = showAll;
    this.showAllCheckbox = showAllCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pie_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieViewHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hide_all;
      LinearLayout hideAll = ViewBindings.findChildViewById(rootView, id);
      if (hideAll == null) {
        break missingId;
      }

      id = R.id.hide_all_checkbox;
      CheckBox hideAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (hideAllCheckbox == null) {
        break missingId;
      }

      id = R.id.labels;
      FlexboxLayout labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      // Unlike the other lookups, no null check follows, so a missing labels_container gives a
      // null field rather than an exception. id is still reassigned here, so a later failure
      // reports its own id, not this one.
      id = R.id.labels_container;
      LinearLayout labelsContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.show_all;
      LinearLayout showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      id = R.id.show_all_checkbox;
      CheckBox showAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (showAllCheckbox == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type throws ClassCastException
      // here, after all lookups have passed.
      return new PieViewHolderBinding((LinearLayout) rootView, hideAll, hideAllCheckbox, labels,
          labelsContainer, pieChart, showAll, showAllCheckbox);
    }
    // Reached only through a break, with id holding the failing lookup. For example, if pie_chart
    // is missing, id is R.id.pie_chart and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
