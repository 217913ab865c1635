/*
 * Popup for the month screen with two hide toggles and three action buttons. Toggle changes go
 * straight to the two consumers passed in. Button clicks are handed to the hosting Context when it
 * is a View.OnClickListener, and the popup then closes. The toggles are synced from
 * MonthActivity's static flags each time the popup is shown.
 */
package com.vector.tol.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.vector.tol.databinding.MonthMoreDialogBinding;
import com.vector.tol.ui.activity.MonthActivity;

import java.util.function.Consumer;

public class MonthMoreDialog {

    private final MonthMoreDialogBinding mBinding;
    private final Consumer<Boolean> mCheckedHideDate;
    private final Consumer<Boolean> mCheckedHideGoal;
    private View mView;
    private CustomPopupWindow mPopupWindow;
    private Context mContext;

    public MonthMoreDialog(Context context, Consumer<Boolean> checkedHideDate, Consumer<Boolean> checkedHideGoal) {
        mContext = context;
        mCheckedHideDate = checkedHideDate;
        mCheckedHideGoal = checkedHideGoal;
        mBinding = MonthMoreDialogBinding.inflate(LayoutInflater.from(context));
        mView = mBinding.getRoot();
        mPopupWindow = new CustomPopupWindow(mView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mBinding.exportButton.setOnClickListener(this::onClick);
        mBinding.saveImage.setOnClickListener(this::onClick);
        mBinding.shareButton.setOnClickListener(this::onClick);
        mBinding.checkboxHideDate.setOnCheckedChangeListener(this::onCheckedChangedDate);
        mBinding.checkboxHideGoal.setOnCheckedChangeListener(this::onCheckedChangedGoal);
    }

    public void show(View view) {
        // setChecked runs the change listeners when the state differs, so syncing can also call
        // the consumers with the static values.
        mBinding.checkboxHideDate.setChecked(MonthActivity.isHideDate);
        mBinding.checkboxHideGoal.setChecked(MonthActivity.isHideGoal);
        mPopupWindow.showAsDropDown(view);
    }

    public void onCheckedChangedDate(CompoundButton buttonView, boolean isChecked) {
        mCheckedHideDate.accept(isChecked);
    }

    public void onCheckedChangedGoal(CompoundButton buttonView, boolean isChecked) {
        mCheckedHideGoal.accept(isChecked);
    }

    /**
     * Button ids are handled by the host's onClick, and the popup closes even when the host is not
     * a listener.
     */
    public void onClick(View view) {
        if (mContext instanceof View.OnClickListener) {
            ((View.OnClickListener) mContext).onClick(view);
        }
        mPopupWindow.dismiss();
    }
}
