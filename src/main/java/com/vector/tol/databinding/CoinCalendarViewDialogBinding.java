/*
 * Wraps the coin_calendar_view_dialog layout in an object holding a CalendarView from the
 * com.haibin.calendarview library and six TextViews under a LinearLayout root. inflate builds the
 * tree and passes it to bind. bind looks up all seven ids in a fixed order and constructs the
 * holder only when every view is present. Callers then reach the calendar and the surrounding text
 * views through these fields, without searching the tree.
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

import com.haibin.calendarview.CalendarView;
import com.vector.tol.R;

public final class CoinCalendarViewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calendarText;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView confirmDay;

  @NonNull
  public final TextView confirmMonth;

  @NonNull
  public final TextView confirmWeek;

  @NonNull
  public final TextView nextYear;

  @NonNull
  public final TextView preYear;

  /**
   * Private, so every instance comes from bind with all seven views found.
   */
  private CoinCalendarViewDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView calendarText, @NonNull CalendarView calendarView,
      @NonNull TextView confirmDay, @NonNull TextView confirmMonth, @NonNull TextView confirmWeek,
      @NonNull TextView nextYear, @NonNull TextView preYear) {
    this.rootView = rootView;
    this.calendarText = calendarText;
    this.calendarView = calendarView;
    this.confirmDay = confirmDay;
    this.confirmMonth = confirmMonth;
    this.confirmWeek = confirmWeek;
    this.nextYear = nextYear;
    this.preYear = preYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinCalendarViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinCalendarViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false; the parent only shapes layout params, and attachToParent
    // decides the addView call.
    View root = inflater.inflate(R.layout.coin_calendar_view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinCalendarViewDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.calendar_text;
      TextView calendarText = ViewBindings.findChildViewById(rootView, id);
      if (calendarText == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      // The view with id calendar_view must be this library CalendarView type for the assignment
      // to hold.
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // The three confirm ids are checked in the order day, month, week. If confirm_month and
      // pre_year are both missing, confirm_month is reported because it comes first.
      id = R.id.confirm_day;
      TextView confirmDay = ViewBindings.findChildViewById(rootView, id);
      if (confirmDay == null) {
        break missingId;
      }

      id = R.id.confirm_month;
      TextView confirmMonth = ViewBindings.findChildViewById(rootView, id);
      if (confirmMonth == null) {
        break missingId;
      }

      id = R.id.confirm_week;
      TextView confirmWeek = ViewBindings.findChildViewById(rootView, id);
      if (confirmWeek == null) {
        break missingId;
      }

      id = R.id.next_year;
      TextView nextYear = ViewBindings.findChildViewById(rootView, id);
      if (nextYear == null) {
        break missingId;
      }

      id = R.id.pre_year;
      TextView preYear = ViewBindings.findChildViewById(rootView, id);
      if (preYear == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all seven
      // lookups have passed.
      return new CoinCalendarViewDialogBinding((LinearLayout) rootView, calendarText, calendarView,
          confirmDay, confirmMonth, confirmWeek, nextYear, preYear);
    }
    // The exception carries the resource name of the one id that triggered the break, so a fix may
    // uncover another missing view on the next run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
