/*
 * Keeps the image selector's submit button, image container and adapter so callers can refresh the
 * done label against a fixed maximum and show a folder's images. The setters must run before
 * setSubmitButtonText or setFolderImage, since both use the stored references directly.
 */
package com.vector.tol.ui.image;

import android.view.View;
import android.widget.TextView;

public class ImageSelectorViewRoper {
    private int mMaxSize;

    private TextView mSubmitButton;
    private View mImageContainer;
    private ImageSelectorAdapter mAdapter;

    public ImageSelectorViewRoper(int maxSize) {
        mMaxSize = maxSize;
    }

    public TextView getSubmitButton() {
        return mSubmitButton;
    }

    public void setSubmitButton(TextView submit) {
        mSubmitButton = submit;
    }

    public void setSubmitButtonText(int length) {
        // With a maximum of 9 and length 3, the label reads 完成(3/9).
        mSubmitButton.setText("完成(" + length + "/" + mMaxSize + ")");
    }

    public void setImageContainer(View mImageContainer) {
        this.mImageContainer = mImageContainer;
    }

    public View getImageContainer() {
        return mImageContainer;
    }

    public void setFolderImage(ImageFolder folder) {
        mAdapter.setImages(folder.getImages());
        mImageContainer.setVisibility(View.VISIBLE);
    }

    public void setAdapter(ImageSelectorAdapter adapter) {
        mAdapter = adapter;
    }
}
