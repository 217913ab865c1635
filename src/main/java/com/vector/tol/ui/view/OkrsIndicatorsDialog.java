/*
 * Edits one GoalOkrsImportantIndicator in a DownMatchDialog. show() loads the indicator's name
 * into a text field and its type into three radio buttons. The confirm button writes the edited
 * values back into that same object and passes it to the consumer given to show(). onClick reads
 * mIndicator and mConsumer, so show() has to run before confirm is pressed. A null indicator is
 * replaced with a new one, so the consumer gets a non-null object.
 */
package com.vector.tol.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vector.tol.R;
import com.vector.tol.databinding.OkrsIndicatorsDialogBinding;
import com.vector.tol.entity.GoalOkrsImportantIndicator;

import java.util.function.Consumer;

public class OkrsIndicatorsDialog {
    private OkrsIndicatorsDialogBinding mBinding;
    private View mView;
    private DownMatchDialog mDialog;

    private Consumer<GoalOkrsImportantIndicator> mConsumer;

    private int mType;
    private GoalOkrsImportantIndicator mIndicator;

    public OkrsIndicatorsDialog(Context context) {
        mBinding = OkrsIndicatorsDialogBinding.inflate(LayoutInflater.from(context));
        mView = mBinding.getRoot();
        mDialog = new DownMatchDialog(context, mView);
        // Casts the context to Activity, so the dialog has to be built from an Activity. The
        // keyboard is hidden on every dismissal, not only the one done by the buttons.
        mDialog.setOnDismissListener(dialog -> KeyboardUtils.hideSoftInput((Activity) context));
        mBinding.cancelButton.setOnClickListener(this::onClick);
        mBinding.conformButton.setOnClickListener(this::onClick);
    }

    public void show(GoalOkrsImportantIndicator indicator, Consumer<GoalOkrsImportantIndicator> consumer) {
        if(indicator == null) {
            indicator = new GoalOkrsImportantIndicator();
        }
        mIndicator = indicator;
        // Captured before the delayed task, so the cursor is placed from the indicator's name
        // rather than from whatever the field holds 100 ms later.
        String name = indicator.getName();
        mBinding.contentText.setText(indicator.getName());
        mType = indicator.getType();
        // A type other than 0, 1 or 2 checks no button here and leaves the buttons as an earlier
        // show() set them.
        switch (mType) {
            case 0: mBinding.indicator0Radio.setChecked(true); break;
            case 1: mBinding.indicator1Radio.setChecked(true); break;
            case 2: mBinding.indicator2Radio.setChecked(true); break;
        }
        mConsumer = consumer;
        mDialog.show();
        // The keyboard request runs 100 ms after the dialog is shown, and a non-empty name gets
        // its cursor moved to the end.
        mBinding.contentText.postDelayed(() -> {
            KeyboardUtils.showSoftInput(mBinding.contentText);
            if(name != null && !name.isEmpty()) {
                mBinding.contentText.setSelection(name.length());
            }
        }, 100);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.conform_button: {
                // Trimming makes a name of only spaces count as empty, so a toast appears and the
                // dialog stays open.
                String name = mBinding.contentText.getText().toString().trim();
                if(name.isEmpty()) {
                    Toast.makeText(mBinding.getRoot().getContext(), "请输入指标名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                // If no button is checked, no case matches and mType keeps the type loaded in
                // show().
                switch (mBinding.indicatorRadioGroup.getCheckedRadioButtonId()) {
                    case R.id.indicator0_radio: mType = 0; break;
                    case R.id.indicator1_radio: mType = 1; break;
                    case R.id.indicator2_radio: mType = 2; break;
                }
                // The caller's object is changed in place before it reaches the consumer.
                mIndicator.setType(mType);
                mIndicator.setName(name);
                mConsumer.accept(mIndicator);
                // falls through to close the dialog
            }
            case R.id.cancel_button: {
                KeyboardUtils.hideSoftInput(mBinding.contentText);
                mDialog.dismiss();
            }
        }
    }

}
