/*
 * Shows a text in a CustomPopupWindow sized to its content and anchored below a given view. The
 * popup and its layout are built once in the constructor and reused, so each show() only replaces
 * the text and anchors the popup again.
 */
package com.vector.tol.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vector.tol.databinding.UserGuideDialogBinding;

public class UserGuideDialog {
    private UserGuideDialogBinding mBinding;
    private View mView;
    private CustomPopupWindow mPopupWindow;
    private TextView mContentTextView;
    private Context mContext;
    public UserGuideDialog(Context context) {
        mContext = context;
        mBinding = UserGuideDialogBinding.inflate(LayoutInflater.from(context));
        mView = mBinding.getRoot();
        mPopupWindow = new CustomPopupWindow(mView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContentTextView = mBinding.content;
    }

    public void show(String content, View showView) {
        mContentTextView.setText(content);
        mPopupWindow.showAsDropDown(showView);
    }
}
