/*
 * Adapter for a list of image folders, one row each with a thumbnail of the folder's first image,
 * its name and its image count. getView reuses recycled row views through a ViewHolder kept in the
 * view's tag. setImageFolders swaps the whole list and invalidates the view so rows are rebuilt.
 */
package com.vector.tol.ui.image;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.vector.tol.databinding.ImageSelectorShowFolderItemBinding;
import com.vector.tol.util.UriUtils;

import java.io.File;
import java.util.List;

public class ImageSelectorShowFolderAdapter extends BaseAdapter {
    private List<ImageFolder> mImageFolders;
    private Context mContext;

    class ViewHolder {
        private final ImageSelectorShowFolderItemBinding mBinding;
        private final ImageView mImageView;
        private final TextView mName;
        private final TextView mNum;

        private ViewHolder(ImageSelectorShowFolderItemBinding binding) {
            this.mBinding = binding;
            mImageView = mBinding.image;
            mName = mBinding.name;
            mNum = mBinding.num;
        }

        private void bindData(ImageFolder imageFolder) {
            // The thumbnail is loaded only when the folder holds at least one image.
            if (!imageFolder.getImages().isEmpty()) {
                String path = imageFolder.getImages().get(0).getPath();
                // The file path becomes a content URI before it goes to Glide, and disk caching is
                // turned off for these thumbnails.
                Uri contentUri = UriUtils.getImageContentUri(mContext, new File(path));
                Glide.with(mContext).load(contentUri).diskCacheStrategy(DiskCacheStrategy.NONE).into(mImageView);
            }
            mName.setText(imageFolder.getName());
            // The count is shown in parentheses, e.g. "(12)" for a folder of twelve images.
            mNum.setText("("+ imageFolder.getImages().size()+")");
        }
    }

    public List<ImageFolder> getImageFolders() {
        return mImageFolders;
    }

    public void setImageFolders(List<ImageFolder> imageFolders) {
        mImageFolders = imageFolders;
        // Invalidation, rather than a plain change notice, tells the list view the old data no
        // longer applies.
        notifyDataSetInvalidated();
    }

    public ImageSelectorShowFolderAdapter(List<ImageFolder> imageFolders, Context context) {
        mImageFolders = imageFolders;
        mContext = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so getItem and getView are never asked for a position.
        return (mImageFolders == null) ? 0 : mImageFolders.size();
    }

    @Override
    public Object getItem(int position) {
        return mImageFolders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageFolder imageFolder = mImageFolders.get(position);
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered; the holder rides in the row's
        // tag, so later calls skip the binding lookups.
        if (convertView == null) {
            ImageSelectorShowFolderItemBinding binding = ImageSelectorShowFolderItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = binding.getRoot();
            holder = new ViewHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.bindData(imageFolder);
        return convertView;
    }
}
