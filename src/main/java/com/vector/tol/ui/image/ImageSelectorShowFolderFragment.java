/*
 * Fragment that shows the folder list and reports the tapped folder to an ImageSelectorViewRoper.
 * onInit binds the adapter to the fragment's root list view. setImageFolders may run before or
 * after that, because folders set early are stored and used when the adapter is created.
 */
package com.vector.tol.ui.image;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.vector.tol.app.BaseFragment;
import com.vector.tol.databinding.ImageSelectorShowFolderFragmentBinding;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectorShowFolderFragment extends BaseFragment<ImageSelectorShowFolderFragmentBinding> implements AdapterView.OnItemClickListener {
    private List<ImageFolder> mImageFolders;
    private ImageSelectorShowFolderAdapter mAdapter;
    private ListView mListView;
    private ImageSelectorViewRoper mRoper;

    @Override
    protected ImageSelectorShowFolderFragmentBinding initBinding() {
        return ImageSelectorShowFolderFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onInit() {
        // The base class's mParent must be a ListView, or this cast throws.
        mListView = (ListView) mParent;
        mListView.setOnItemClickListener(this);
        if (mImageFolders == null) {
            mImageFolders = (new ArrayList<>());
        }
        mAdapter = new ImageSelectorShowFolderAdapter(mImageFolders, mContext);
        mListView.setAdapter(mAdapter);
    }

    public void setImageFolders(List<ImageFolder> imageFolders) {
        mImageFolders = imageFolders;
        // Before onInit the adapter does not exist yet, so the list is only stored for later.
        if (mAdapter != null) {
            mAdapter.setImageFolders(imageFolders);
        }
    }

    public void setRoper(ImageSelectorViewRoper roper) {
        mRoper = roper;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // setRoper must have been called before any tap, since the roper is used without a null
        // check.
        ImageFolder imageFolder = (ImageFolder) mAdapter.getItem(position);
        mRoper.setFolderImage(imageFolder);
    }
}
