/*
 * Lets the user write a circle post with up to nine images and publish it. Images come from an
 * optional intent path or from the image selector screen through onActivityResult. They are kept
 * in mSelectedImages and shown as a grid of ImageViewHolder cells, with an extra add cell while
 * the grid has fewer than nine. Submit turns each image path into a content Uri and sends event
 * 122 to the presenter. On success the new Circle is posted as a sticky event and the screen
 * closes.
 */
package com.vector.tol.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.network.ImageLoader;
import com.vector.tol.R;
import com.vector.tol.app.App;
import com.vector.tol.app.BaseEmvpActivity;
import com.vector.tol.constant.Platform;
import com.vector.tol.databinding.CirclePublishActivityBinding;
import com.vector.tol.databinding.PublishCircleImageItemBinding;
import com.vector.tol.display.Display;
import com.vector.tol.emvp.presenter.CirclePublishPresenter;
import com.vector.tol.entity.Circle;
import com.vector.tol.ui.fragment.TitleFragment;
import com.vector.tol.ui.image.Image;
import com.vector.tol.ui.view.DialogBuilder;
import com.vector.tol.util.UriUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CirclePublishActivity extends BaseEmvpActivity<CirclePublishActivityBinding> {

    @Inject
    CirclePublishPresenter mPresenter;

    /**
     * Null until an image is chosen or passed in. It is replaced by the selector result and
     * shrinks when a cell is deleted.
     */
    private List<Image> mSelectedImages;
    /**
     * Set during submit and cleared when the 122 result arrives. While it is set, back presses are
     * ignored.
     */
    private boolean isPublishing;
    private ViewHolder mViewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = CirclePublishActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mViewHolder = new ViewHolder(getWindow().getDecorView());
        String typeId = getIntent().getStringExtra("key_type");
        // With no type in the intent, the type depends on the platform.
        if (typeId == null) {
            if (Platform.isCoins()) {
                typeId = "circle";
            } else {
                typeId = "tasc";
            }
        }
        String image = getIntent().getStringExtra("key_1");
        mPresenter.setTypeId(typeId);
        TitleFragment titleFragment = (TitleFragment) getSupportFragmentManager().findFragmentById(R.id.title_fragment);
        titleFragment.setAffirmButtonAction(this::submit);
        titleFragment.setBackButtonAction(this::onBackPressed);
        // An image path passed in the intent starts the post with that single image preselected.
        if (image != null) {
            mSelectedImages = new ArrayList<>();
            Image image1 = new Image(image, "周统计", 0L, 0L);
            mSelectedImages.add(image1);
        }
        // Called even when mSelectedImages is null, so the grid always shows at least the add
        // cell.
        mViewHolder.setImages(mSelectedImages);
        mPresenter.addHandler(this);
    }

    @Override
    public void onBackPressed() {
        if (isPublishing) return;
        // The confirm dialog appears only when there is something to lose: any image, or any text
        // in the box, counted before trimming.
        if ((mSelectedImages != null && mSelectedImages.size() > 0) || !mViewHolder.mContentText.getText().toString().isEmpty()) {
            DialogBuilder.showConfirm(mContext, "确定放弃？", () -> {
                finish();
            });
        } else {
            super.onBackPressed();
        }
    }

    private void submit(View view) {
        String content = mViewHolder.mContentText.getText().toString().trim();
        if (content.isEmpty()) {
            toast("请输入发布内容");
            return;
        }
        isPublishing = true;
        // Each image gets a content Uri built from its file path before the list goes to the
        // presenter.
        if (mSelectedImages != null) {
            for (Image image : mSelectedImages) {
                image.setUri(UriUtils.getImageContentUri(this, new File(image.getPath())));
            }
        }
        mPresenter.request(122, content, mSelectedImages);
        showDialog();
    }

    @Override
    public void response(EtpEvent event) {
        switch (event.getEventId()) {
            case 122:
                isPublishing = false;
                hideDialog();
                if (event.isSuccess()) {
                    Circle circle = event.getBody(Circle.class);
                    // The new Circle is posted as a sticky event for whichever screen reads it
                    // next.
                    EventBus.getDefault().postSticky(circle);
                    finish();
                    toast(event.getBody(String.class));
                } else {
                    toast(event.getBody(String.class));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 0 or 1 replace the selection, and only when the result is
        // RESULT_OK.
        if (resultCode == Activity.RESULT_OK && (requestCode == 1 || requestCode == 0)) {
            mSelectedImages = (List<Image>) data.getSerializableExtra("key_selected_image");
            mViewHolder.setImages(mSelectedImages);
        }
    }

    class ViewHolder {

        private final EditText mContentText;

        private final GridLayout mImageSelectorLayout;

        public ViewHolder(View rootView) {
            mContentText = mBinding.contentEdit;
            mImageSelectorLayout = mBinding.imageSelectorLayout;
        }

        /**
         * Rebuilds the whole grid from the list. For example, 3 images give 4 cells, the last one
         * being the add cell, while 9 images give 9 cells and no add cell.
         */
        public void setImages(List<Image> images) {
            mImageSelectorLayout.removeAllViews();
            int imageSize = images == null ? 0 : images.size();
            for (int i = 0; i < imageSize; i++) {
                Image image = images.get(i);
                ImageViewHolder holder = new ImageViewHolder();
                holder.bindData(image);
                mImageSelectorLayout.addView(holder.mView);
            }
            // an extra slot for adding images while below the limit
            if (imageSize < 9) {
                ImageViewHolder holder = new ImageViewHolder();
                holder.bindData(null);
                mImageSelectorLayout.addView(holder.mView);
            }
        }
    }

    class ImageViewHolder {

        private final PublishCircleImageItemBinding mBinding;
        private final ImageView mImageView;
        private final View mDeleteButton;
        private final ImageView mDeleteIcon;
        private View mView;
        private Image mImage;
        private final int mImageDivider;
        private int mImageSize;

        public ImageViewHolder() {
            // Inflates against the grid in mViewHolder, so mViewHolder must already be set before
            // any cell is created.
            mBinding = PublishCircleImageItemBinding.inflate(getLayoutInflater(), CirclePublishActivity.this.mViewHolder.mImageSelectorLayout, false);
            mView = mBinding.getRoot();
            mImageView = mBinding.imageView;
            mDeleteIcon = mBinding.deleteIcon;
            mDeleteButton = mBinding.deleteButton;
            mBinding.deleteButton.setOnClickListener(this::onClick);
            mBinding.imageView.setOnClickListener(this::onClick);
            mImageDivider = getResources().getDimensionPixelSize(R.dimen.content_margin);
            // Four cells per row with five gaps, using integer division. A 1080 px screen and a 30
            // px margin give (1080 - 150) / 4 = 232 px per side.
            mImageSize = (App.sScreenWidth - mImageDivider * 5) / 4;
            mImageView.setLayoutParams(new FrameLayout.LayoutParams(mImageSize, mImageSize));
        }

        public void bindData(Image image) {
            mImage = image;
            // A null image makes this the add cell, with no delete controls and a select icon.
            if (image == null) {
                mDeleteButton.setVisibility(View.GONE);
                mDeleteIcon.setVisibility(View.GONE);
                mImageView.setImageResource(R.drawable.ic_select_file);
            } else {
                String path = image.getPath();
                Uri uri = UriUtils.getImageContentUri(mContext, new File(path));
                ImageLoader.display(mContext, uri, mImageView);
            }
        }

        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.delete_button:
                    // A full list of nine has no add cell, so one is appended before this cell is
                    // removed, and the grid can take more images again.
                    if (CirclePublishActivity.this.mSelectedImages.size() == 9)  {
                        ImageViewHolder holder = new ImageViewHolder();
                        holder.bindData(null);
                        mViewHolder.mImageSelectorLayout.addView(holder.mView);
                    }
                    CirclePublishActivity.this.mSelectedImages.remove(mImage);
                    mViewHolder.mImageSelectorLayout.removeView(mView);
                    break;
                case R.id.image_view:
                    if (mImage == null) {
                        // The add cell opens the selector with a limit of nine and the current
                        // selection.
                        Display.showImageSelector(mContext, 9, mSelectedImages);
                    } else {
                        // An image cell opens the preview at this image's index in the selection.
                        Display.showPreviewImageSelector(mContext, CirclePublishActivity.this.mSelectedImages.indexOf(mImage), mSelectedImages);
                    }
                    break;
            }
        }
    }
}
