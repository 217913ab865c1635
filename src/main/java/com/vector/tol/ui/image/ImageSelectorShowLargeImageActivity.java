/*
 * Full-screen pager over a folder's images where the user ticks images into or out of the
 * selection, up to a maximum count, then returns the selection to the caller. The image list and
 * starting selection come through a sticky ImageEvent on the default EventBus, which is read and
 * removed here; position and max size come from intent extras. The inner ViewHolder embeds the
 * large-image pager fragment and keeps the title, checkbox and submit counter in step with the
 * current page and selection. Back returns key_submit false and the submit button returns true,
 * both with RESULT_OK and the selection.
 */
package com.vector.tol.ui.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.vector.tol.R;
import com.vector.tol.app.BaseActivity;
import com.vector.tol.databinding.ImageSelectorShowLargeImageActivityBinding;
import com.vector.tol.ui.view.InterceptCheckBox;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImageSelectorShowLargeImageActivity extends BaseActivity<ImageSelectorShowLargeImageActivityBinding> {
    private ViewHolder mViewHolder;
    private int mCurrentPosition;
    private List<Image> mImages;
    private List<Image> mSelectedImages;
    /**
     * Upper limit on selected images; it defaults to 1 when the caller passes none.
     */
    private int mMaxSize;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mCurrentPosition = intent.getIntExtra("key_position", 0);
        mMaxSize = intent.getIntExtra("key_max_size", 1);
        ImageEvent stickyEvent = EventBus.getDefault().getStickyEvent(ImageEvent.class);
        // The image list arrives only through the sticky event; without one there is nothing to
        // show.
        if (stickyEvent == null) {
            finish();
            return;
        }
        // The event is consumed here, so opening this screen again needs a newly posted event.
        EventBus.getDefault().removeStickyEvent(stickyEvent);
        mImages = stickyEvent.getImages();
        mSelectedImages = stickyEvent.getSelectedImages();
        if (mSelectedImages == null) {
            mSelectedImages = new ArrayList<>();
        }
        // The position is clamped against all images, not the selection, e.g. 7 with 5 images
        // becomes 0.
        if (mCurrentPosition >= mImages.size() || mCurrentPosition < 0) {
            mCurrentPosition = 0;
        }
        // A restored selection replaces the one from the event, while the image list still comes
        // from the event.
        if (savedInstanceState != null) {
            mCurrentPosition = savedInstanceState.getInt("key_position");
            mSelectedImages = (List<Image>) savedInstanceState.getSerializable("key_selected_image");
        }
        mBinding = ImageSelectorShowLargeImageActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mViewHolder = new ViewHolder (getWindow().getDecorView());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("key_position", mCurrentPosition);
        outState.putSerializable("key_selected_image", (Serializable) mSelectedImages);
    }

    class ViewHolder {
        private final TextView mTitle;
        private final TextView mSubmitBtn;
        private final InterceptCheckBox mCheckBox;
        ImageSelectorShowLargeImageFragment mShowLargeImageFragment;
        private final String mTitleText;
        private final String mSubmitText;
        private final String mTipsText;

        ViewHolder(View decorView) {
            this.mTitle = mBinding.title;
            this.mSubmitBtn = mBinding.submitBtn;
            mBinding.backBtn.setOnClickListener(this::onClick);
            mBinding.submitBtn.setOnClickListener(this::onClick);
            this.mCheckBox = mBinding.checkbox;
            mTitleText = getString(R.string.image_selector_title);
            mSubmitText = getString(R.string.image_selector_submit);
            mTipsText = getString(R.string.image_selector_tips);
            mShowLargeImageFragment = ImageSelectorShowLargeImageFragment.newInstance(mCurrentPosition, mImages);
            mShowLargeImageFragment.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    mCurrentPosition = position;
                    mTitle.setText(String.format(mTitleText, mCurrentPosition + 1, mImages.size()));
                    Image image = mImages.get(mCurrentPosition);
                    boolean checked = mSelectedImages.contains(image);
                    mCheckBox.setChecked(checked);
                }
            });
            getSupportFragmentManager().beginTransaction().replace(R.id.image_container, mShowLargeImageFragment).commitAllowingStateLoss();
            // Reports true, with a toast naming the limit, only when the box is unchecked and the
            // selection already holds mMaxSize images, e.g. 3 of 3; a checked box never triggers
            // it.
            mCheckBox.setOnInterceptListener(() -> {
                if (!mCheckBox.isChecked() && mSelectedImages.size() >= mMaxSize) {
                    toast(String.format(mTipsText, mMaxSize));
                    return true;
                }
                return false;
            });
            // setChecked in onPageSelected also fires this listener, so the contains checks keep
            // the add and remove from duplicating or missing entries.
            mCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                Image image = mImages.get(mCurrentPosition);
                if (isChecked) {
                    if (!mSelectedImages.contains(image)) {
                        mSelectedImages.add(image);
                    }
                } else if (mSelectedImages.contains(image)) {
                    mSelectedImages.remove(image);
                }
                // The submit label shows the selected count against the maximum, e.g. 2 and 9.
                mSubmitBtn.setText(String.format(mSubmitText, mSelectedImages.size(), mMaxSize));
            });
            mTitle.setText(String.format(mTitleText, mCurrentPosition+1, mImages.size()));
            mSubmitBtn.setText(String.format(mSubmitText, mSelectedImages.size(), mMaxSize));
            // This runs after the listener is attached, so an already-selected image fires it
            // once; the listener finds the image present and only refreshes the submit label.
            Image image = mImages.get(mCurrentPosition);
            mCheckBox.setChecked(mSelectedImages.contains(image));
        }


        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back_btn:
                    finishSelected(false);
                    break;
                case R.id.submit_btn:
                    finishSelected(true);
                    break;
            }
        }
    }

    private void finishSelected(boolean submit) {
        // The launching intent itself carries the selection and the submit flag back as the
        // result.
        Intent intent = getIntent();
        intent.putExtra("key_selected_image", (Serializable) mSelectedImages);
        intent.putExtra("key_submit", submit);
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void onBackPressed() {
        finishSelected(false);
    }
}
