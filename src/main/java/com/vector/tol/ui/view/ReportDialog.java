/*
 * Collects a report choice and free text in a DownMatchDialog. show() clears the text, stores the
 * callback and asks for the keyboard 100 ms later. Confirm passes the checked radio button's label
 * and the typed text to that callback, then falls through to the same hide-and-dismiss steps as
 * cancel.
 */
package com.vector.tol.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vector.tol.R;
import com.vector.tol.databinding.ReportItemBinding;

import java.util.function.BiConsumer;

public class ReportDialog {
    private ReportItemBinding mBinding;
    private View mView;
    private DownMatchDialog mDialog;
    private EditText mContentText;
    private RadioGroup mRadioGroup;

    private BiConsumer<String, String> mConsumer;

    public ReportDialog(Context context) {
        mBinding = ReportItemBinding.inflate(LayoutInflater.from(context));
        mView = mBinding.getRoot();
        mDialog = new DownMatchDialog(context, mView);
        // The cast requires the context to be an Activity; the keyboard is hidden for the window
        // on any dismissal.
        mDialog.setOnDismissListener(dialog -> KeyboardUtils.hideSoftInput((Activity) context));
        mContentText = mBinding.contentText;
        mRadioGroup = mBinding.radioGroup;
        mBinding.cancelButton.setOnClickListener(this::onClick);
        mBinding.conformButton.setOnClickListener(this::onClick);
    }

    public void show(BiConsumer<String, String> consumer) {
        // Only the text is reset on each show; the radio selection carries over from the previous
        // use.
        mContentText.setText("");
        mConsumer = consumer;
        mDialog.show();
        mContentText.postDelayed(() -> {
            KeyboardUtils.showSoftInput(mContentText);
        }, 100);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.conform_button: {
                // The text is sent as typed, without trimming, and may be empty.
                String content = mContentText.getText().toString();
                int id = mRadioGroup.getCheckedRadioButtonId();
                // The report value is the checked button's visible label, looked up by its id in
                // the inflated view.
                RadioButton button = mView.findViewById(id);
                String report = button.getText().toString();
                // Read into a local and null-checked, so a confirm press before any show() just
                // closes the dialog.
                BiConsumer<String, String> consumer = mConsumer;
                if(consumer != null) {
                    consumer.accept(report, content);
                }
                // falls through to close the dialog
            }
            case R.id.cancel_button: {
                KeyboardUtils.hideSoftInput(mContentText);
                mDialog.dismiss();
            }
        }
    }

}
