/*
 * Builds a placeholder view with an image, a text and a progress bar, and switches it between
 * loading, message and fully hidden states by changing which of the three children is visible. The
 * layout is inflated without being attached, so the caller places getView() into its own
 * hierarchy. A new holder starts in the loading state.
 */
package com.vector.tol.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.vector.tol.databinding.EmptyViewBinding;

public class EmptyViewHolder {

    private EmptyViewBinding mBinding;

    private View mView;
    private ImageView mEmptyImage;
    private TextView mEmptyText;
    private ProgressBar mLoadingView;

    public EmptyViewHolder(Context context, ViewGroup rootView) {
        mBinding = EmptyViewBinding.inflate(LayoutInflater.from(context));
        mView = mBinding.getRoot();
        mEmptyImage = mBinding.emptyImage;
        mEmptyText = mBinding.emptyText;
        mLoadingView = mBinding.loadingBar;
        // A new holder shows the spinner until show or hideAllView is called.
        showLoading();
    }

    /**
     * Shows only the text and hides the image and spinner; a null message keeps whatever text was
     * set before.
     */
    @Deprecated
    public void showErrorView(String msg) {
        mEmptyText.setVisibility(View.VISIBLE);
        mEmptyImage.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.GONE);

        if (msg != null) {
            mEmptyText.setText(msg);
        }
    }

    public void showLoading() {
        mLoadingView.setVisibility(View.VISIBLE);
        mEmptyImage.setVisibility(View.GONE);
        mEmptyText.setVisibility(View.GONE);
    }

    public void hideAllView() {
        mLoadingView.setVisibility(View.GONE);
        mEmptyImage.setVisibility(View.GONE);
        mEmptyText.setVisibility(View.GONE);
    }

    /**
     * Both resource ids are checked before any visibility changes, so a 0 id throws and leaves the
     * current state on screen.
     */
    public void show(@StringRes int text, @DrawableRes int icon) {
        if (text == 0) {
            throw new RuntimeException("text == 0");
        }
        if (icon == 0) {
            throw new RuntimeException("icon == 0");
        }

        mLoadingView.setVisibility(View.GONE);
        mEmptyImage.setVisibility(View.VISIBLE);
        mEmptyText.setVisibility(View.VISIBLE);

        mEmptyText.setText(text);
        mEmptyImage.setImageResource(icon);
    }

    /**
     * Works like the resource variant, except that a null text throws NullPointerException in
     * place of the text id check.
     */
    public void show(String text, @DrawableRes int icon) {
        if (text == null) {
            throw new NullPointerException("text");
        }
        if (icon == 0) {
            throw new RuntimeException("icon == 0");
        }

        mLoadingView.setVisibility(View.GONE);
        mEmptyImage.setVisibility(View.VISIBLE);
        mEmptyText.setVisibility(View.VISIBLE);

        mEmptyText.setText(text);
        mEmptyImage.setImageResource(icon);
    }

    public View getView() {
        return mView;
    }
}
