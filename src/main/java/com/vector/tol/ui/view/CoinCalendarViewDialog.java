/*
 * Shows a bottom dialog with a calendar view and a text line that mirrors the selected date as
 * yyyy-MM-dd. Year buttons move the selection by one year. Three confirm buttons each pass the
 * current selection and a mode number to the consumer given to show, then close the dialog.
 * Selecting a date refreshes the text after a short delay. show must run before any confirm button
 * is tapped, because onClick calls the consumer that show stores.
 */
package com.vector.tol.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.vector.tol.R;
import com.vector.tol.databinding.CoinCalendarViewDialogBinding;

import java.util.function.Consumer;

public class CoinCalendarViewDialog {
	private CoinCalendarViewDialogBinding mBinding;
	private DownMatchDialog mDialog;
	private Consumer<SelectedCalendar> mConsumer;
	private View mView;
	private CalendarView mCalendarView;
	private TextView mCalendarText;

	public CoinCalendarViewDialog(Context context) {
		mBinding = CoinCalendarViewDialogBinding.inflate(LayoutInflater.from(context));
		mView = mBinding.getRoot();
		mDialog = new DownMatchDialog(context, mView);
		mDialog.setOnDismissListener(di -> {
			// The cast assumes the dialog was built from an Activity context; the keyboard is
			// hidden whenever the dialog closes, however it closes.
			KeyboardUtils.hideSoftInput((Activity) context);
		});
		mCalendarText = mBinding.calendarText;
		mCalendarView = mBinding.calendarView;

		mBinding.nextYear.setOnClickListener(this::onClick2);
		mBinding.preYear.setOnClickListener(this::onClick2);
		mBinding.confirmDay.setOnClickListener(this::onClick);
		mBinding.confirmWeek.setOnClickListener(this::onClick);
		mBinding.confirmMonth.setOnClickListener(this::onClick);

		mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
			@Override
			public void onCalendarOutOfRange(Calendar calendar) {
			}

			@Override
			public void onCalendarSelect(Calendar calendar, boolean isClick) {
				// The refresh runs 100 ms later and reads the view's selected calendar, not the
				// calendar argument.
				mCalendarView.postDelayed(() -> {
					updateText();
				}, 100);

			}
		});

	}

	public void show(Consumer<SelectedCalendar> consumer) {
		// Refreshes the label first so it matches the selection the view already holds when the
		// dialog opens.
		updateText();
		mConsumer = consumer;

		mDialog.show();
	}

	private void updateText() {
		Calendar calendar = mCalendarView.getSelectedCalendar();
		StringBuilder builder = new StringBuilder();
		builder.append(calendar.getYear());
		builder.append("-");
		int month = calendar.getMonth();
		// Month and day are zero-padded to two digits: year 2024, month 3, day 7 gives 2024-03-07.
		if (month < 10) {
			builder.append("0");
		}
		builder.append(month);
		builder.append("-");
		int day = calendar.getDay();
		if (day < 10) {
			builder.append("0");
		}
		builder.append(day);

		mCalendarText.setText(builder);
	}

	/**
	 * Keeps month and day and shifts only the year: 2023-05-10 with pre_year scrolls to
	 * 2022-05-10; any other id scrolls to the same date.
	 */
	public void onClick2(View view) {
		int selectedYear = mCalendarView.getSelectedCalendar().getYear();
		int selectedMonth = mCalendarView.getSelectedCalendar().getMonth();
		int selectedDay = mCalendarView.getSelectedCalendar().getDay();
		int id = view.getId();
		switch (id) {
		case R.id.pre_year:
			selectedYear--;
			break;
		case R.id.next_year:
			selectedYear++;
			break;
		}

		mCalendarView.scrollToCalendar(selectedYear, selectedMonth, selectedDay);
	}

	public void onClick(View view) {

		int id = view.getId();
		// Mode codes given to the consumer: 0 for day, 1 for week, 2 for month; an unmatched id
		// keeps 0.
		int to = 0;
		switch (id) {
		case R.id.confirm_day:
			to = 0;
			break;
		case R.id.confirm_month:
			to = 2;
			break;
		case R.id.confirm_week:
			to = 1;
			break;
		}

		mConsumer.accept(new SelectedCalendar(to, mCalendarView.getSelectedCalendar()));

		mDialog.dismiss();
	}

	/**
	 * Pairs the mode code chosen in onClick with the calendar that was selected at confirm time.
	 */
	public static class SelectedCalendar {
		private int to;

		private Calendar mCalendar;

		public SelectedCalendar(int to, Calendar calendar) {
			this.to = to;
			this.mCalendar = calendar;
		}

		public int getTo() {
			return to;
		}

		public void setTo(int to) {
			this.to = to;
		}

		public Calendar getCalendar() {
			return mCalendar;
		}

		public void setCalendar(Calendar calendar) {
			this.mCalendar = calendar;
		}

	}

}
