/*
 * Lays out one or more remote images, loaded with Glide, inside a frame whose content width is
 * fixed at construction. A single image gets a size derived from its own dimensions. Four images
 * skip slot 2, and any other count fills slots 0 to n-1; in both cases each image is a square of
 * mImageSize placed by margins from ViewHelper. Square image views are cached per slot and reused
 * across calls, and a click reports the image's index in the url array together with the square
 * size.
 */
package com.vector.tol.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.vector.tol.R;
import com.vector.tol.app.App;
import com.vector.tol.constant.NetworkConfig;

import java.util.HashMap;
import java.util.Map;

public class LatticePalaceLayout extends FrameLayout {

    /**
     * Default share of the usable screen width that the three-image row may take.
     */
    private static final float IMAGE_WIDTH_MAX_SCALE = 0.95F;

    private OnImageClickListener mOnImageClickListener;

    private int mImageSize;
    private int mScreenOffset;
    private int mImageDivider;

    private float mImageWidthMaxScale;

    private int mTotal;
    private int[] mSize;
    private int mDefaultDrawableRes;
    /**
     * Square image views keyed by slot, kept across setImageViews calls so that rebinding only
     * reloads the images.
     */
    private Map<Integer, ImageView> mImageViews;
    private int mContentWidth;

    public LatticePalaceLayout(Context context) {
        this(context, null);
    }

    public LatticePalaceLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LatticePalaceLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LatticePalaceLayout);
        mImageWidthMaxScale = typedArray.getFloat(R.styleable.LatticePalaceLayout_imageWidthMaxScale,
                IMAGE_WIDTH_MAX_SCALE);
        mImageSize = typedArray.getDimensionPixelSize(R.styleable.LatticePalaceLayout_imageSize, 0);
        mScreenOffset = typedArray.getDimensionPixelSize(R.styleable.LatticePalaceLayout_screenOffset, 0);
        mImageDivider = typedArray.getDimensionPixelSize(R.styleable.LatticePalaceLayout_imageDivider, 0);
        mDefaultDrawableRes = typedArray.getResourceId(R.styleable.LatticePalaceLayout_defaultImage,
                R.drawable.ic_default_1_1);
        typedArray.recycle();

        mImageViews = new HashMap<>();


        // Example: screen 1080, offset 0 and scale 0.95 give 1026; with imageSize 300 and divider
        // 10, three across need 920, which fits, so the content width is 920. With imageSize 0,
        // the size becomes (1026 - 20) / 3 = 335 and the content width stays 1026.
        int realWidth = (int) ((App.sScreenWidth - mScreenOffset) * mImageWidthMaxScale);
        int total = 3 * mImageSize + 2 * mImageDivider;
        if (total <= realWidth && mImageSize != 0) {
            realWidth = total;
        } else {
            mImageSize = (realWidth - 2 * mImageDivider) / 3;
        }
        mContentWidth = realWidth;
    }

    public void setImageViews(String[] imageUrls, int width, int height) {
        // A null or empty array hides the layout and leaves mTotal and the views from the last
        // call unchanged.
        if (imageUrls == null || imageUrls.length == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(View.VISIBLE);
            mTotal = imageUrls.length;
            // Detaches all children; cached views in mImageViews are added again below rather than
            // recreated.
            removeAllViews();

            if (mTotal == 1) {
                // The single image is sized from the content width, the source width and height,
                // and a limit of 60% of the content width; this view is not cached.
                mSize = ViewHelper.getOneImageSize(mContentWidth, width, height, (int) (mContentWidth * 0.6));

                ImageView imageView = new ImageView(getContext());
                imageView.setOnClickListener(new OnCustomImageClickListener(0));
                imageView.setLayoutParams(new FrameLayout.LayoutParams(mSize[0], mSize[1]));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

                Glide.with(getContext())
                        .load(NetworkConfig.getImageUrl(imageUrls[0]))
                        .fitCenter()
                        .override(mSize[0], mSize[1])
                        .placeholder(mDefaultDrawableRes)
                        .into(imageView);
                addView(imageView);
            } else if (mTotal == 4) {
                // Slots 0, 1, 3 and 4 are used, because the extra increment at i == 1 jumps past
                // slot 2; slot 3 shows url 2 and slot 4 shows url 3.
                for (int i = 0; i < 5; i++) {
                    ImageView imageView = mImageViews.get(i);
                    if (imageView == null) {
                        imageView = new ImageView(getContext());

                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mImageSize, mImageSize);
                        int[] imagePosition = ViewHelper.getCircleImageMargin(mImageSize, i);
                        layoutParams.leftMargin = imagePosition[0];
                        layoutParams.topMargin = imagePosition[1];

                        imageView.setLayoutParams(layoutParams);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setOnClickListener(new OnCustomImageClickListener(i));

                        mImageViews.put(i, imageView);
                    }

                    Glide.with(getContext())
                            .load(NetworkConfig.getImageUrl(imageUrls[i > 1 ? i - 1 : i]))
                            .override(mImageSize, mImageSize)
                            .placeholder(mDefaultDrawableRes)
                            .into(imageView);
                    addView(imageView);
                    if (i == 1) {
                        i++;
                    }
                }
            } else {
                for (int i = 0; i < mTotal; i++) {
                    // A cached view keeps the click position and margins it was created with, and
                    // these match its slot.
                    ImageView imageView = mImageViews.get(i);
                    if (imageView == null) {
                        imageView = new ImageView(getContext());

                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(mImageSize, mImageSize);
                        int[] imagePosition = ViewHelper.getCircleImageMargin(mImageSize, i);
                        layoutParams.leftMargin = imagePosition[0];
                        layoutParams.topMargin = imagePosition[1];

                        imageView.setLayoutParams(layoutParams);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        imageView.setOnClickListener(new OnCustomImageClickListener(i));

                        mImageViews.put(i, imageView);
                    }

                    Glide.with(getContext())
                            .load(NetworkConfig.getImageUrl(imageUrls[i]))
                            .override(mImageSize, mImageSize)
                            .placeholder(mDefaultDrawableRes)
                            .into(imageView);
                    addView(imageView);
                }
            }
        }
    }

    private class OnCustomImageClickListener implements OnClickListener {

        private int position;

        public OnCustomImageClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            if (mOnImageClickListener != null) {
                // 四张图时跳过了第三个格子，后面的序号需减一
                if (mTotal == 4 && position > 1) {
                    mOnImageClickListener.onClick(position - 1, mImageSize, mImageSize);
                } else {
                    mOnImageClickListener.onClick(position, mImageSize, mImageSize);
                }
            }
        }
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        mOnImageClickListener = listener;
    }

    /**
     * Before any call mTotal is 0, so the square size is returned; mSize is read only after a
     * single-image call has set it.
     */
    public int getImageWidth() {
        return mTotal == 1 ? mSize[0] : mImageSize;
    }

    public int getImageHeight() {
        return mTotal == 1 ? mSize[1] : mImageSize;
    }

    public int getImageSize() {
        return mImageSize;
    }

    public interface OnImageClickListener {
        void onClick(int position, int width, int height);
    }
}
