/*
 * Drop-down menu for the week screen, shown below an anchor view in a CustomPopupWindow. Its
 * buttons pass clicks on to the hosting context when that context is a View.OnClickListener, then
 * close the popup. Its three checkboxes start from WeekActivity's static hide flags and report
 * each change to the matching Consumer given to the constructor.
 */
package com.vector.tol.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.vector.tol.databinding.WeekMoreDialogBinding;
import com.vector.tol.ui.activity.WeekActivity;

import java.util.function.Consumer;

public class WeekMoreDialog {
    private final WeekMoreDialogBinding mBinding;
    private final Consumer<Boolean> mCheckedHideContent;
    private final Consumer<Boolean> mCheckedHideGoal;
    private View mView;
    private CustomPopupWindow mPopupWindow;
    private final Consumer<Boolean> mCheckedHideTime;
    private Context mContext;

    public WeekMoreDialog(Context context, Consumer<Boolean> checkedHideContent, Consumer<Boolean> checkedHideGoal, Consumer<Boolean> checkedHideTime) {
        mContext = context;
        mCheckedHideContent = checkedHideContent;
        mCheckedHideGoal = checkedHideGoal;
        mCheckedHideTime = checkedHideTime;
        mBinding = WeekMoreDialogBinding.inflate(LayoutInflater.from(context));
        mView = mBinding.getRoot();
        mPopupWindow = new CustomPopupWindow(mView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBinding.monthButton.setOnClickListener(this::onClick);
        mBinding.goalButton.setOnClickListener(this::onClick);
        mBinding.saveImage.setOnClickListener(this::onClick);
        mBinding.shareButton.setOnClickListener(this::onClick);
        mBinding.circleButton.setOnClickListener(this::onClick);
        // Checked states are set before the listeners are attached, so restoring the saved flags
        // does not call the consumers.
        mBinding.checkboxHideGoal.setChecked(WeekActivity.isHideGoal);
        mBinding.checkboxHideContent.setChecked(WeekActivity.isHideContent);
        mBinding.checkboxHideTime.setChecked(WeekActivity.isHideTime);
        mBinding.checkboxHideContent.setOnCheckedChangeListener(this::onCheckedChanged);
        mBinding.checkboxHideGoal.setOnCheckedChangeListener(this::onCheckedChanged2);
        mBinding.checkboxHideTime.setOnCheckedChangeListener(this::onCheckedChangedTime);
    }

    public void show(View view) {
        mPopupWindow.showAsDropDown(view);
    }

    /**
     * Content checkbox; the Consumer receives the new checked state, not a toggle, and the goal
     * and time boxes below work the same way.
     */
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        mCheckedHideContent.accept(b);
    }

    public void onCheckedChanged2(CompoundButton compoundButton, boolean b) {
        mCheckedHideGoal.accept(b);
    }

    public void onCheckedChangedTime(CompoundButton compoundButton, boolean b) {
        mCheckedHideTime.accept(b);
    }

    /**
     * All five buttons share this handler, and the host tells them apart by the clicked view. The
     * popup is dismissed even when the context is not a click listener.
     */
    public void onClick(View view) {
        if(mContext instanceof View.OnClickListener){
            ((View.OnClickListener)mContext).onClick(view);
        }
        mPopupWindow.dismiss();
    }
}
