/*
 * Shows a bottom dialog for choosing a color, with a gradient picker, a brightness bar, a preview
 * swatch and a hex text field. Moving the brightness bar tints the swatch and writes the color as
 * #RRGGBB into the field. Typing exactly six hex digits, with or without a leading #, also tints
 * the swatch. Confirm hands the field's raw text to the consumer given to show. Cancel and confirm
 * both hide the keyboard and close the dialog.
 */
package com.vector.tol.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;
import com.github.gzuliyujiang.colorpicker.ColorGradientView;
import com.vector.tol.R;
import com.vector.tol.databinding.ColorPickerDialogBinding;
import com.vector.tol.util.GoalUtils;

import java.util.function.Consumer;

public class ColorPickerDialog {
	private ColorPickerDialogBinding mBinding;
	private DownMatchDialog mDialog;
	private Consumer<String> mConsumer;

	private View mView;
	private EditText mContentText;

	public ColorPickerDialog(Context context) {
		mBinding = ColorPickerDialogBinding.inflate(LayoutInflater.from(context));
		mView = mBinding.getRoot();
		mDialog = new DownMatchDialog(context, mView);
		// Outside taps do not close this dialog.
		mDialog.setCanceledOnTouchOutside(false);
		mDialog.setOnDismissListener(di -> KeyboardUtils.hideSoftInput((Activity) context));
		mContentText = mBinding.contentText;

		mBinding.cancelButton.setOnClickListener(this::onClick);
		mBinding.conformButton.setOnClickListener(this::onClick);
		GoalUtils.addTextChangedListener(mBinding.contentText);

		ColorGradientView colorGradientView = mBinding.colorGradientView;
		// Links the brightness bar to the gradient view; only the brightness bar's listener below
		// updates the swatch and the text.
		colorGradientView.setBrightnessGradientView(mBinding.brightnessGradientView);

		mBinding.brightnessGradientView.setOnColorChangedListener((view, color) -> {
			ColorStateList colorStateList = new ColorStateList(new int[][]{ new int[0] }, new int[]{ color });
			mBinding.colorView.setBackgroundTintList(colorStateList);
			// Masking drops the alpha byte, so 0xFF3366CC is written as #3366CC; this setText also
			// fires the watcher below, which tints the swatch again with the same opaque color.
			mContentText.setText(String.format("#%06X", (0xFFFFFF & color)));
			// Puts the cursor after the new text.
			mContentText.setSelection(mContentText.getText().length());
		});

		mBinding.contentText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String content = s.toString();
				if (content.startsWith("#")) {
					content = content.substring(1);
				}
				// Only exactly six characters are parsed; other lengths and non-hex digits leave
				// the swatch unchanged.
				if (content.length() == 6) {
					try {
						int color = Integer.parseInt(content, 16);
						// subtracting 0x1000000 sets the alpha byte to 0xFF
						ColorStateList colorStateList = new ColorStateList(new int[][]{ new int[0] }, new int[]{ color - 0x1000000 });
						mBinding.colorView.setBackgroundTintList(colorStateList);
					} catch (NumberFormatException e) {

					}
				}
			}
		});
	}

	public void show(int current, Consumer<String> consumer) {

		// Seeds both picker views with the starting color.
		mBinding.colorGradientView.setColor(current);
		mBinding.brightnessGradientView.setColor(current);
		mConsumer = consumer;

		mDialog.show();
	}


	public void onClick(View view) {

		int id = view.getId();
		switch (id) {
			case R.id.cancel_button:
				break;
			case R.id.conform_button:
				if (mConsumer != null) {
					mConsumer.accept(mContentText.getText().toString());
				}
				break;
			// Unknown ids return without closing the dialog.
			default:
				return;
		}

		KeyboardUtils.hideSoftInput(mContentText);
		mDialog.dismiss();
	}
}
