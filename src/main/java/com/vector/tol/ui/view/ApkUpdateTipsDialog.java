/*
 * Shows an update prompt with a title and message given at construction. Cancel only closes the
 * dialog. The download, view and failure-tips buttons all go to one listener from the caller, and
 * the dialog stays open for them.
 */
package com.vector.tol.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vector.tol.R;
import com.vector.tol.databinding.ApkUpdateTipsDialogBinding;

public class ApkUpdateTipsDialog extends Dialog {
    /**
     * Shared by the download, to_view and fail_tips buttons; the caller tells them apart with
     * View.getId().
     */
    private final View.OnClickListener mOnClickListener;
    private final String mContent;
    private final String mTitle;
    private TextView mTitleTextView;
    private TextView mContentTextView;
    private ApkUpdateTipsDialogBinding mBinding;

    /**
     * The strings are stored here and only applied in onCreate, once the views exist.
     */
    public ApkUpdateTipsDialog(@NonNull Context context, String title, String content, View.OnClickListener onClickListener) {
        super(context, R.style.pretty_dialog);
        this.mTitle = title;
        this.mContent = content;
        this.mOnClickListener = onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ApkUpdateTipsDialogBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mTitleTextView = mBinding.title;
        mContentTextView = mBinding.content;

        // The method reference adapts onClick, because the class itself does not implement
        // View.OnClickListener.
        mBinding.download.setOnClickListener(this::onClick);
        mBinding.toView.setOnClickListener(this::onClick);
        mBinding.failTips.setOnClickListener(this::onClick);
        mBinding.cancel.setOnClickListener(this::onClick);
        bindView();
    }


    private void bindView() {
        mTitleTextView.setText(mTitle);
        mContentTextView.setText(mContent);
    }

    /**
     * Only cancel closes the dialog here; for the other three buttons it is up to the caller's
     * listener whether to dismiss it.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                this.dismiss();
                break;
            case R.id.download:
            case R.id.fail_tips:
            case R.id.to_view:
                this.mOnClickListener.onClick(v);
                break;
            default:
                break;
        }
    }
}
