/*
 * Pages through a list of images with a ViewPager, one zoomable PhotoView per page. Instances must
 * come from newInstance, which packs the start position and list into the arguments; onCreate
 * unpacks and checks them, and onInit attaches the adapter to the root pager. One external
 * page-change listener, set through addOnPageChangeListener, receives every pager event forwarded.
 * notifyDataSetChanged lets the host rebuild the pages and jump to a position after it changes the
 * list.
 */
package com.vector.tol.ui.image;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.vector.tol.app.App;
import com.vector.tol.app.BaseFragment;
import com.vector.tol.databinding.ImageSelectorShowLargeImageFragmentBinding;
import com.vector.tol.util.UriUtils;

import java.io.File;
import java.io.Serializable;
import java.util.IllegalFormatFlagsException;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ImageSelectorShowLargeImageFragment extends BaseFragment<ImageSelectorShowLargeImageFragmentBinding> {
    private ViewPager mViewPager;
    private ImageAdapter mAdapter;
    private int mCurrentPosition;
    private List<Image> mImages;
    /**
     * Only one external listener is kept; a second call to addOnPageChangeListener replaces the
     * first.
     */
    private ViewPager.OnPageChangeListener mListener;

    public static ImageSelectorShowLargeImageFragment newInstance(int position, List<Image> images) {
        ImageSelectorShowLargeImageFragment fragment = new ImageSelectorShowLargeImageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_position", position);
        bundle.putSerializable("key_image", (Serializable) images);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments are missing when the fragment was constructed directly instead of through
        // newInstance.
        if (bundle == null) {
            throw new IllegalFormatFlagsException("你应该使用newInstance() 方法获取实例");
        }
        mCurrentPosition = bundle.getInt("key_position");
        mImages = (List<Image>) bundle.getSerializable("key_image");
        if (mImages == null) {
            throw new IllegalFormatFlagsException("应该传递非空Images");
        }
        // Only the upper bound is checked here, e.g. position 4 in a 4-image list becomes 0.
        if (mCurrentPosition >= mImages.size()) {
            mCurrentPosition = 0;
        }
    }

    /**
     * Call only after onInit, since mAdapter and mViewPager are null before it.
     */
    public void notifyDataSetChanged(int position) {
        mAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(position);
        mCurrentPosition = position;
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected ImageSelectorShowLargeImageFragmentBinding initBinding() {
        return ImageSelectorShowLargeImageFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onInit() {
        // The base class's root view must be a ViewPager, or this cast throws.
        mViewPager = (ViewPager) mParent;
        mAdapter = new ImageAdapter();
        // Keeps up to three pages on each side of the current one alive, so nearby pages are not
        // rebuilt while swiping.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(mCurrentPosition);
        // mListener is read at event time, so the host may register before or after onInit; events
        // arriving while it is null are dropped.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mListener != null) {
                    mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mListener != null) {
                    mListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mListener != null) {
                    mListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages == null ? 0 : mImages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a fresh PhotoView, and the view itself serves as the page key that
            // isViewFromObject matches.
            PhotoView photoView = new PhotoView(container.getContext());
            String path = mImages.get(position).getPath();
            Uri contentUri = UriUtils.getImageContentUri(mContext, new File(path));
            // Glide is asked for half the screen size in each dimension, e.g. 540x960 on a
            // 1080x1920 screen, with disk caching off.
            Glide.with(mContext).load(contentUri).override(App.sScreenWidth/2, App.sScreenHeight/2).diskCacheStrategy(DiskCacheStrategy.NONE).into(photoView);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added and returned for this page.
            container.removeView((View) object);
        }

        // Forces every page to be recreated after notifyDataSetChanged, so deletions show up
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
