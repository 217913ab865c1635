/*
 * A full-screen pager that shows the images passed in its intent, one ShowImageViewFragment per
 * entry, with a position/total counter. onCreate reads the small and large URI arrays, the
 * thumbnail size and the start index. It gives each fragment an argument bundle and wires the
 * adapter and a page listener that keeps mPosition and the counter in step. On save, the current
 * page is written back into the activity's own intent as the start index.
 */
package com.vector.tol.ui.image;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.vector.tol.R;
import com.vector.tol.app.BaseActivity;
import com.vector.tol.databinding.TempMultiImageViewActivityBinding;
import com.vector.ui.adapter.SimpleFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShowImageViewActivity extends BaseActivity<TempMultiImageViewActivityBinding> {
    public static final String KEY_SMALL_URIS = "key_small_uris";
    public static final String KEY_LARGE_URIS = "key_large_uris";
    public static final String KEY_SMALL_IMAGE_WIDTH = "key_small_image_width";
    public static final String KEY_SMALL_IMAGE_HEIGHT = "key_small_image_height";
    public static final String KEY_INIT_POSITION = "key_init_position";

    /**
     * The large URI array is indexed in step with this one, so it must have at least as many
     * entries.
     */
    public String[] mSmallUris;
    public String[] mLargeUris;
    public int mSmallImageWidth;
    public int mSmallImageHeight;
    public int mInitPosition;

    private ViewPager mViewPager;
    private List<Fragment> mFragments;
    private SimpleFragmentAdapter mAdapter;
    private TextView mCountNum;
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mSmallUris = intent.getStringArrayExtra(KEY_SMALL_URIS);
        mLargeUris = intent.getStringArrayExtra(KEY_LARGE_URIS);
        // Both thumbnail dimensions fall back to 500 when the extra is missing; each fragment
        // receives the same values.
        mSmallImageWidth = intent.getIntExtra(KEY_SMALL_IMAGE_WIDTH, 500);
        mSmallImageHeight = intent.getIntExtra(KEY_SMALL_IMAGE_HEIGHT, 500);
        mInitPosition = intent.getIntExtra(KEY_INIT_POSITION, 0);
        mBinding = TempMultiImageViewActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mViewPager = mBinding.viewPager;
        mCountNum = mBinding.countNum;

        // The offscreen limit equals the page count, so every page's fragment stays alive once
        // created and its loaded image is kept while the user swipes.
        mViewPager.setOffscreenPageLimit(mSmallUris.length);
        mFragments = new ArrayList<>(mSmallUris.length);
        for (int i = 0; i < mSmallUris.length; i++) {
            ShowImageViewFragment fragment = new ShowImageViewFragment();
            Bundle bundle = new Bundle();
            bundle.putString(ShowImageViewFragment.KEY_SMALL_URI, mSmallUris[i]);
            bundle.putString(ShowImageViewFragment.KEY_LARGE_URI, mLargeUris[i]);
            bundle.putInt(ShowImageViewFragment.KEY_SMALL_IMAGE_WIDTH, mSmallImageWidth);
            bundle.putInt(ShowImageViewFragment.KEY_SMALL_IMAGE_HEIGHT, mSmallImageHeight);
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }

        mAdapter = new SimpleFragmentAdapter(getSupportFragmentManager(), mFragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                updateCountNum();
            }
        });
        // setCurrentItem to the current page may not call onPageSelected, so mPosition is assigned
        // directly to keep the counter right for the start page.
        mViewPager.setCurrentItem(mInitPosition);
        mPosition = mInitPosition;

        updateCountNum();
    }

    private void updateCountNum() {
        // A single image needs no counter, so the view is hidden.
        if (mSmallUris.length == 1) {
            mCountNum.setVisibility(View.GONE);
        } else {
            mCountNum.setVisibility(View.VISIBLE);
            // The expression is evaluated left to right, so the int addition happens before
            // concatenation: position 2 of 5 pages shows 3/5.
            mCountNum.setText(mPosition + 1 + "/" + mSmallUris.length);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        getIntent().putExtra(KEY_INIT_POSITION, mPosition);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // The override comes after super.finish so these animations replace the default exit
        // transition.
        overridePendingTransition(R.anim.image_view_activity_enter, R.anim.image_view_activity_exit);
    }
}
