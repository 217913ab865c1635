/*
 * Feeds the selector's GridView with square thumbnail cells laid out in three columns and keeps
 * their check state in step with a selection list shared with the activity. Each cell's select
 * button adds or removes its image, up to mMaxSize, and reports the new count through the roper.
 * Tapping the thumbnail posts the image and selection lists as a sticky event and opens the
 * large-image screen through the activity's launcher, so the activity can route the result back.
 */
package com.vector.tol.ui.image;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.vector.tol.R;
import com.vector.tol.app.App;
import com.vector.tol.constant.Key;
import com.vector.tol.databinding.ImageSelectorCameraItemBinding;
import com.vector.tol.databinding.ImageSelectorItemBinding;
import com.vector.tol.util.UriUtils;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImageSelectorAdapter extends BaseAdapter {
    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_CAMERA = 1;

    /**
     * Typed as the activity itself, so cells can call requestResultLauncher and toast on it.
     */
    private ImageSelectorActivity mContext;
    private List<Image> mImages;
    /**
     * Holds the same list object the activity owns, so add and remove change the activity's
     * selection without copying.
     */
    private List<Image> mSelectedImages;
    private int mItemSize;
    private int mMaxSize;
    private int mMargin;

    private ImageSelectorViewRoper mRoper;

    public ImageSelectorAdapter(ImageSelectorActivity context, List<Image> images, List<Image> selectedImages, int maxSize) {
        mContext = context;
        mImages = images;
        mSelectedImages = selectedImages;
        mMaxSize = maxSize;
        mMargin = context.getResources().getDimensionPixelSize(R.dimen.grid_view_divider);
        // Three cells with four gaps across the screen: for a width of 1080 px and a margin of 6
        // px, (1080 - 24) / 3 gives 352 px, and the cell height becomes 358 px.
        mItemSize = (App.sScreenWidth - 4 * mMargin) / 3;
    }

    @Override
    public int getCount() {
        // An empty grid is shown until setImages delivers a list.
        return mImages == null ? 0 : mImages.size();
    }

    @Override
    public Object getItem(int position) {
        return mImages.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_CONTENT;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Recycles convertView by reading the ViewHolder stored as its tag, so each cell view is
     * inflated and sized once, then rebound to the image at its position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        int type = getItemViewType(position);
        switch (type) {
            case TYPE_CONTENT:
                if (convertView == null) {
                    ImageSelectorItemBinding binding = ImageSelectorItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    convertView = binding.getRoot();
                    holder = new ViewHolder(binding);
                    // The size is applied only when a cell is inflated; recycled cells keep it.
                    AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) convertView.getLayoutParams();
                    layoutParams.width = mItemSize;
                    layoutParams.height = mItemSize + mMargin;
                    convertView.setLayoutParams(layoutParams);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                break;
            case TYPE_CAMERA:
                if (convertView == null) {
                    ImageSelectorCameraItemBinding binding = ImageSelectorCameraItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    convertView = binding.getRoot();
                    AbsListView.LayoutParams layoutParams = (AbsListView.LayoutParams) convertView.getLayoutParams();
                    layoutParams.width = mItemSize;
                    layoutParams.height = mItemSize + mMargin;
                    convertView.setLayoutParams(layoutParams);
                }
                return convertView;
            default:
                holder = null;
        }
        if (holder != null) {
            holder.bindData(position, mImages.get(position));
        }
        return convertView;
    }

    public void setImages(List<Image> images) {
        mImages = images;
        notifyDataSetChanged();
    }

    public void setSelectedImages(List<Image> images) {
        mSelectedImages = images;
        notifyDataSetChanged();
    }

    public ImageSelectorViewRoper getRoper() {
        return mRoper;
    }

    public void setRoper(ImageSelectorViewRoper roper) {
        mRoper = roper;
    }

    /**
     * Per-cell state; mPosition and mImage are reset on every bind, so a click acts on the image
     * the cell shows now.
     */
    class ViewHolder {
        private final ImageSelectorItemBinding mBinding;
        private Image mImage;
        private int mPosition;

        private final ImageView mImageView;
        private final View mForegroup;
        private final CheckBox mCheckbox;

        ViewHolder(ImageSelectorItemBinding binding) {
            mBinding = binding;
            mImageView = binding.image;
            mForegroup = binding.selectedForegroup;
            mCheckbox = binding.checkbox;
            binding.selectBtn.setOnClickListener(this::onClick);
            binding.image.setOnClickListener(this::onClick);
            // The checkbox only displays state; touches go to select_btn, which updates it.
            mCheckbox.setEnabled(false);
        }

        /**
         * Membership is tested with contains, so whether a cell shows as selected depends on how
         * Image defines equality.
         */
        private void bindData(int position, Image image) {
            mPosition = position;
            mImage = image;
            if (mSelectedImages.contains(image)) {
                mForegroup.setVisibility(View.VISIBLE);
                mCheckbox.setChecked(true);
            } else {
                mForegroup.setVisibility(View.GONE);
                mCheckbox.setChecked(false);
            }
            // Builds a content Uri from the file path and loads it with the disk cache off,
            // showing the placeholder until the image arrives.
            Glide.with(mContext)
                    .load(UriUtils.getImageContentUri(mContext, new File(image.getPath())))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.ic_default_1_1)
                    .into(mImageView);
        }

        /**
         * The new size goes to the roper, which updates the submit text.
         */
        private void add() {
            mSelectedImages.add(mImage);
            mRoper.setSubmitButtonText(mSelectedImages.size());
        }

        private void remove() {
            mSelectedImages.remove(mImage);
            mRoper.setSubmitButtonText(mSelectedImages.size());
        }

        @SuppressLint("NonConstantResourceId")
        public void onClick(View view) {
            // The thumbnail opens the large view; the select button toggles selection.
            switch (view.getId()) {
                // 查看大图
                case R.id.image:
                    Intent intent = new Intent(mContext, ImageSelectorShowLargeImageActivity.class);
                    intent.putExtra("key_max_size", mMaxSize);
                    intent.putExtra("key_position", mPosition);
                    // The lists travel in a sticky EventBus event, not as intent extras; the
                    // intent carries only the limit and the tapped position.
                    EventBus.getDefault().postSticky(new ImageEvent(mImages, mSelectedImages));
                    // Records the large-image mode, so the activity's activityResult takes that
                    // branch when the screen returns.
                    mContext.requestResultLauncher(intent, Key.REQUEST_CODE_LARGE_IMAGE);
                    break;
                case R.id.select_btn:
                    if (mCheckbox.isChecked()) {
                        mForegroup.setVisibility(View.GONE);
                        mCheckbox.setChecked(false);
                        remove();
                    } else if (mSelectedImages.size() >= mMaxSize){
                        mContext.toast("最多只能选择" + mMaxSize + "张图片");
                    } else{
                        mForegroup.setVisibility(View.VISIBLE);
                        mCheckbox.setChecked(true);
                        add();
                    }
                    break;
                default:
            }
        }
    }
}
