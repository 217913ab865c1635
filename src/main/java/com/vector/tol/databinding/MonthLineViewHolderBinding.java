/*
 * Binds the month_line_view_holder layout, a LinearLayout root that holds two LineChart views from
 * the charting library. Inflate creates the layout and calls bind. Bind looks up line_chart and
 * then line_chart2, and builds the binding only if both exist; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.vector.tol.R;

public final class MonthLineViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineChart lineChart;

  /**
   * Found by the separate id line_chart2, so it is a different view from lineChart, even though
   * both have the same type.
   */
  @NonNull
  public final LineChart lineChart2;

  private MonthLineViewHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart lineChart, @NonNull LineChart lineChart2) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.lineChart2 = lineChart2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthLineViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthLineViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.month_line_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthLineViewHolderBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.line_chart;
      // Looked up first, so when both charts are missing the error names line_chart, not
      // line_chart2.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.line_chart2;
      LineChart lineChart2 = ViewBindings.findChildViewById(rootView, id);
      if (lineChart2 == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups. A wrong root type with both charts present
      // fails with ClassCastException at this point.
      return new MonthLineViewHolderBinding((LinearLayout) rootView, lineChart, lineChart2);
    }
    // Resolves the id that triggered the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
