/*
 * Loads image rows from the external MediaStore through a CursorLoader, newest by date added
 * first, and turns the cursor into a flat list of Image objects and a list of folders. The first
 * folder is an "all" entry that shares the flat list; every other folder is keyed by the parent
 * directory of an image's path. The results go to the OnLoadFinish callback, which the selector
 * activity uses to fill its grid and folder fragment.
 */
package com.vector.tol.ui.image;

import android.app.LoaderManager;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorModel implements LoaderManager.LoaderCallbacks<Cursor> {
    private Context mContext;

    private OnLoadFinish mOnLoadFinish;

    public static final int LOADER_ALL = 0;
    public static final int LOADER_FOLDER = 1;

    /**
     * Index order matters: position 0 (the file path) is used as the LIKE filter and the folder
     * key, and position 2 (the date added) is used for sorting.
     */
    private final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media.DATA,//路径
            MediaStore.Images.Media.DISPLAY_NAME,//文件名称
            MediaStore.Images.Media.DATE_ADDED,//添加日期
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media._ID,
    };

    public ImageSelectorModel(Context context) {
        mContext = context;
    }

    public ImageSelectorModel(Context context, OnLoadFinish onLoadFinish) {
        mContext = context;
        mOnLoadFinish = onLoadFinish;
    }

    public OnLoadFinish getOnLoadFinish() {
        return mOnLoadFinish;
    }

    public void setOnLoadFinish(OnLoadFinish onLoadFinish) {
        mOnLoadFinish = onLoadFinish;
    }

    /**
     * Unknown ids return null. LOADER_FOLDER needs a non-null args bundle holding a "path" string,
     * which is matched anywhere inside the stored file path.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Loader loader = null;
        switch (id) {
            case LOADER_ALL:
                loader = new CursorLoader(mContext,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        IMAGE_PROJECTION, null, null,
                        IMAGE_PROJECTION[2] + " DESC");
                break;
            case LOADER_FOLDER:
                loader = new CursorLoader(mContext,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        IMAGE_PROJECTION, IMAGE_PROJECTION[0] + " like ?",
                        new String[]{"%" + args.getString("path") + "%"},
                        IMAGE_PROJECTION[2] + " DESC");
                break;
        }
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null or empty cursor produces no callback, so the receiver keeps whatever it showed
        // before.
        if (data != null && data.getCount() > 0) {
            int count = data.getCount();
            List<Image> images = new ArrayList<>(count);
            List<ImageFolder> imageFolders = new ArrayList<>();
            ImageFolder allImageFolder = new ImageFolder("全部", "");
            // The "all" folder holds the same list object that is filled below, so it ends up
            // containing every image without a second copy.
            allImageFolder.setImages(images);
            imageFolders.add(allImageFolder);
            if (data.moveToFirst()) {
                do {
                    String path = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                    String name = data.getString(data.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                    long dateTime = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));
                    long modifiedTime = data.getLong(data.getColumnIndexOrThrow(IMAGE_PROJECTION[3]));
                    Image image = new Image(path, name, dateTime, modifiedTime);
                    images.add(image);

                    File imageFile = new File(path);
                    ImageFolder folder = null;
                    File folderFile = imageFile.getParentFile();
                    String folderName = folderFile.getName();
                    String folderPath = folderFile.getAbsolutePath();
                    // Linear search by the parent's absolute path; each new directory appends one
                    // folder, kept in the order its first image appears in the date-sorted cursor.
                    for (ImageFolder i : imageFolders) {
                        if (i.getPath().equals(folderPath)) {
                            folder = i;
                            break;
                        }
                    }
                    if (folder == null) {
                        folder = new ImageFolder(folderName, folderPath);
                        imageFolders.add(folder);
                    }
                    folder.addImage(image);
                } while (data.moveToNext());
            }
            // Both lists are complete before the callback fires, and the callback runs only when
            // one was supplied to the model.
            if (mOnLoadFinish != null) {
                mOnLoadFinish.onLoadFinish(images, imageFolders);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    public interface OnLoadFinish {
        void onLoadFinish(List<Image> images, List<ImageFolder> imageFolders);
    }
}
