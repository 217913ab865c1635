/*
 * Shows a bottom dialog with one text field, an optional description, and cancel, confirm and
 * clear buttons. show fills the field and its hint, opens the dialog and, after a short delay,
 * raises the keyboard with the cursor at the end. Confirm gives the field's text to the consumer
 * and closes the dialog. Clear empties the field and keeps the dialog open. After
 * setCanClear(true), the confirm label switches to a clear-confirm wording while the field is
 * empty.
 */
package com.vector.tol.ui.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vector.tol.R;
import com.vector.tol.databinding.EditTextSimpleDialogBinding;
import com.vector.tol.util.GoalUtils;

import java.util.function.Consumer;

public class EditViewSimpleDialog {
	private EditTextSimpleDialogBinding mBinding;
	private DownMatchDialog mDialog;
	private Consumer<String> mConsumer;

	private View mView;
	private EditText mContentText;
	private boolean canClear;
	private TextView mConformButton;
	private boolean emptyText;
	private TextView mDescText;

	public EditViewSimpleDialog(Context context) {
		mBinding = EditTextSimpleDialogBinding.inflate(LayoutInflater.from(context));
		mView = mBinding.getRoot();
		mDialog = new DownMatchDialog(context, mView);
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.setOnDismissListener(di -> KeyboardUtils.hideSoftInput((Activity) context));
		mContentText = mBinding.contentText;
		mConformButton = mBinding.conformButton;
		mDescText = mBinding.desc;


		mBinding.cancelButton.setOnClickListener(this::onClick);
		mBinding.conformButton.setOnClickListener(this::onClick);
		mBinding.clearButton.setOnClickListener(this::onClick);

		GoalUtils.addTextChangedListener(mBinding.contentText);
	}

	public boolean isCanClear() {
		return canClear;
	}

	/**
	 * Each call with true adds another watcher; passing false later does not remove one that was
	 * added before.
	 */
	public void setCanClear(boolean canClear) {
		this.canClear = canClear;
		if (canClear) {
			mContentText.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					// emptyText records that the label was switched, so the label is restored once
					// when text returns rather than on every keystroke.
					if (s.length() == 0) {
						mConformButton.setText("确定清空");
						emptyText = true;
					} else if (emptyText) {
						emptyText = false;
						mConformButton.setText("确定");
					}
				}
			});
		}
	}

	public void show(String text, String hintText, Consumer<String> consumer) {
		show(text, hintText, consumer, null);
	}


	public void show(String text, String hintText, Consumer<String> consumer, String desc) {

		mContentText.setHint(hintText);
		mContentText.setText(text);

		// A null or empty desc hides the description line.
		if (desc == null || desc.isEmpty()) {
			mDescText.setVisibility(View.GONE);
		} else {
			mDescText.setText(desc);
			mDescText.setVisibility(View.VISIBLE);
		}
		mConsumer = consumer;

		mDialog.show();
		// Waits 100 ms after showing before raising the keyboard; for text "abc" the cursor is
		// then placed at 3.
		mContentText.postDelayed(() -> {
			KeyboardUtils.showSoftInput(mContentText);
			// Null or empty text skips moving the cursor.
			if (text != null && !text.isEmpty()) {
				mContentText.setSelection(text.length());
			}
		}, 100);
	}


	public void onClick(View view) {
		int id = view.getId();
		switch (id) {
			case R.id.conform_button:
				if (mConsumer != null) {
					mConsumer.accept(mContentText.getText().toString());
				}
				break;
			case R.id.clear_button:
				// clearing keeps the dialog open
				mContentText.setText("");
				return;
			case R.id.cancel_button:
				break;
			// Unknown ids return without closing the dialog.
			default:
				return;
		}
		KeyboardUtils.hideSoftInput(mContentText);
		mDialog.dismiss();

	}
}
