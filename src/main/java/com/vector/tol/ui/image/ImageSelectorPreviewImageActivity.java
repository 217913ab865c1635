/*
 * Shows the already-selected images full screen in a pager, lets the user delete the current one,
 * and hands the shortened list back to the caller. onCreate reads the position and list from the
 * launching intent, or from saved state after recreation, and the inner ViewHolder then wires the
 * buttons, embeds the large-image pager fragment and keeps the title counter in step with the
 * page. Every exit path goes through finishSelected: the back button, system back, and deleting
 * the last image. Each one returns RESULT_OK with the current list under the same extra key the
 * caller used.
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
import com.vector.tol.databinding.ImageSelectorPreviewImageActivityBinding;

import java.io.Serializable;
import java.util.List;

public class ImageSelectorPreviewImageActivity extends BaseActivity<ImageSelectorPreviewImageActivityBinding> {
    /**
     * Index of the page shown; swipes update it and deletions adjust it so it stays inside the
     * list.
     */
    private int mCurrentPosition;
    private List<Image> mSelectedImages;
    private ViewHolder mViewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mCurrentPosition = intent.getIntExtra("key_position", 0);
        // Unchecked cast; the caller must pass a serializable List of Image under this key.
        mSelectedImages = (List<Image>) intent.getSerializableExtra("key_selected_image");
        // Without a list there is nothing to page through, so the screen closes at once; the
        // return skips the view setup that would dereference the null list.
        if (mSelectedImages == null) {
            toast("图片为空");
            finish();
            return;
        }
        // An out-of-range position falls back to the first image, e.g. 5 for a 3-item list becomes
        // 0.
        if (mCurrentPosition >= mSelectedImages.size() || mCurrentPosition < 0) {
            mCurrentPosition = 0;
        }
        // After recreation the saved position and list replace the intent values, so deletions
        // made before the restart are kept.
        if (savedInstanceState != null) {
            mCurrentPosition = savedInstanceState.getInt("key_position");
            mSelectedImages = (List<Image>) savedInstanceState.getSerializable("key_selected_image");
        }
        mBinding = ImageSelectorPreviewImageActivityBinding.inflate(getLayoutInflater());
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
        ImageSelectorShowLargeImageFragment mShowLargeImageFragment;
        private final String mTitleText;

        ViewHolder(View decorView) {
            this.mTitle = mBinding.title;
            mBinding.backBtn.setOnClickListener(this::onClick);
            mBinding.deleteButton.setOnClickListener(this::onClick);
            mTitleText = getString(R.string.image_selector_title);
            mShowLargeImageFragment = ImageSelectorShowLargeImageFragment.newInstance(mCurrentPosition, mSelectedImages);
            mShowLargeImageFragment.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    mCurrentPosition = position;
                    mTitle.setText(String.format(mTitleText, mCurrentPosition+1, mSelectedImages.size()));
                }
            });
            getSupportFragmentManager().beginTransaction().replace(R.id.image_container, mShowLargeImageFragment).commitAllowingStateLoss();
            mTitle.setText(String.format(mTitleText, mCurrentPosition+1, mSelectedImages.size()));

        }

        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back_btn:
                    finishSelected();
                    break;
                case R.id.delete_button: {
                    // Removing by int index deletes the image currently on screen, not an object
                    // match.
                    mSelectedImages.remove(mCurrentPosition);
                    // Deleting the only remaining image leaves nothing to show, so the empty list
                    // is returned immediately.
                    if (mSelectedImages.size() == 0) {
                        finishSelected();
                        return;
                    }
                    // If the last page was deleted, the index now equals the size and steps back
                    // one, e.g. deleting index 2 of 3 leaves size 2 and index 1.
                    if (mSelectedImages.size() == mCurrentPosition) {
                        mCurrentPosition--;
                    }
                    // Asks the pager to rebuild its pages and jump to the adjusted index before
                    // the title is refreshed.
                    mShowLargeImageFragment.notifyDataSetChanged(mCurrentPosition);
                    mTitle.setText(String.format(mTitleText, mCurrentPosition+1, mSelectedImages.size()));
                }
                break;
            }
        }
    }

    private void finishSelected() {
        // Puts the list back into the launching intent and returns that same intent as the result.
        getIntent().putExtra("key_selected_image", (Serializable) mSelectedImages);
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    @Override
    public void onBackPressed() {
        finishSelected();
    }
}
