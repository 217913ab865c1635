/*
 * One page of the image viewer. It shows the thumbnail at the requested size right away, then
 * loads the full image into a zoomable PhotoView on resume and fades the thumbnail out. A tap goes
 * back, and a long press opens a bottom popup for saving, but only once the full image has loaded.
 * The shelter view is a dim layer shared with the popup holder: it fades to half opacity when the
 * popup shows and back to transparent when it closes. Saving downloads the original on an io
 * thread, copies it into the app's save folder and registers it with the media store.
 */
package com.vector.tol.ui.image;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.vector.tol.R;
import com.vector.tol.app.BaseFragment;
import com.vector.tol.app.SystemInfo;
import com.vector.tol.constant.NetworkConfig;
import com.vector.tol.databinding.TempImageViewActivityBinding;
import com.vector.tol.databinding.TempMultiImageViewSaveItemBinding;
import com.vector.tol.ui.view.CustomPopupWindow;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.ExecutionException;

import uk.co.senab.photoview.PhotoView;

public class ShowImageViewFragment extends BaseFragment<TempImageViewActivityBinding> {
    public static final String KEY_SMALL_URI = "key_small_uri";
    public static final String KEY_LARGE_URI = "key_large_uri";
    public static final String KEY_SMALL_IMAGE_WIDTH = "key_small_image_width";
    public static final String KEY_SMALL_IMAGE_HEIGHT = "key_small_image_height";

    public int mSmallImageWidth;
    public int mSmallImageHeight;

    private String mSmallUri;
    private String mLargeUri;
    private ImageView mSmallImageView;
    private PhotoView mPhotoView;
    private ProgressBar mProgressBar;
    private View mShelterView;
    private SaveImageWindowViewHolder mSaveImageWindow;

    private boolean mLoadingComplete;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // getArguments is used without a null check, so the fragment must be created with a
        // bundle, as ShowImageViewActivity does.
        mSmallUri = bundle.getString(KEY_SMALL_URI);
        mLargeUri = bundle.getString(KEY_LARGE_URI);
        mSmallImageWidth = bundle.getInt(KEY_SMALL_IMAGE_WIDTH, 500);
        mSmallImageHeight = bundle.getInt(KEY_SMALL_IMAGE_HEIGHT, 500);
    }

    @Override
    protected TempImageViewActivityBinding initBinding() {
        return TempImageViewActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onInit() {
        mSaveImageWindow = new SaveImageWindowViewHolder();
        onInitData();
    }

    public void onInitData() {
        mSmallImageView = mBinding.smallImageView;
        mPhotoView = mBinding.photoView;
        mProgressBar = mBinding.progressBar;
        mShelterView = mBinding.shelter;
        // The shelter is made visible but set to zero alpha at once (duration 0), so the popup can
        // later fade it in without toggling visibility.
        mShelterView.setVisibility(View.VISIBLE);
        mShelterView.animate().alpha(0F).setDuration(0).start();

        // The thumbnail view gets the same width and height as the Glide override below, so the
        // placeholder keeps that size while the large image loads.
        ViewGroup.LayoutParams originParams = mSmallImageView.getLayoutParams();
        originParams.width = mSmallImageWidth;
        originParams.height = mSmallImageHeight;
        mSmallImageView.setLayoutParams(originParams);

        // A tap on the photo behaves like the back key and closes the viewer.
        mPhotoView.setOnViewTapListener((view, x, y) -> getActivity().onBackPressed());
        // The listener returns showOperationWindow's result, so before the full image loads the
        // long press is not consumed.
        mPhotoView.setOnLongClickListener((v) -> showOperationWindow());

        Glide.with(getContext()).load(NetworkConfig.getImageUrl(mSmallUri))
                .override(mSmallImageWidth, mSmallImageHeight)
                .error(R.drawable.ic_default_1_1)
                .into(mSmallImageView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a successful load, later resumes skip reloading. After a failure the flag stays
        // false, so the next resume tries again.
        if (mLoadingComplete) {
            return;
        }
        // SOURCE caches the original downloaded data on disk, which the later downloadOnly request
        // for the same URL can read instead of fetching again.
        Glide.with(getContext()).load(NetworkConfig.getImageUrl(mLargeUri))
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(new GlideDrawableImageViewTarget(mPhotoView) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        mProgressBar.setVisibility(View.GONE);
                        // The thumbnail fades out over 200 ms to reveal the full image in the
                        // PhotoView.
                        mSmallImageView.animate().alpha(0F).setDuration(200);
                        // Setting this flag also enables the save popup on long press.
                        mLoadingComplete = true;
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // On failure only the spinner is hidden; the thumbnail stays visible and
                        // saving stays disabled.
                        mProgressBar.setVisibility(View.GONE);
                    }
                });
    }

    private boolean showOperationWindow() {
        if (mLoadingComplete) {
            mSaveImageWindow.show(mPhotoView);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Owns the save popup. It is built in onInit, and it inflates from getActivity, so the
     * fragment must already be attached.
     */
    class SaveImageWindowViewHolder {
        private final TempMultiImageViewSaveItemBinding mBinding;
        private CustomPopupWindow mSaveImageWindow;

        SaveImageWindowViewHolder() {
            mBinding = TempMultiImageViewSaveItemBinding.inflate(LayoutInflater.from(getActivity()));
            LinearLayout root = mBinding.getRoot();
            mSaveImageWindow = new CustomPopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Every way of closing the popup, including the cancel button and outside touches,
            // fades the shelter back to transparent.
            mSaveImageWindow.setOnDismissListener(() -> mShelterView.animate().alpha(0F).setDuration(280));
            mBinding.saveImage.setOnClickListener(this::onClick);
            mBinding.cancel.setOnClickListener(this::onClick);
        }

        void show(View parent) {
            // 280 ms matches the fade-out on dismiss.
            mShelterView.animate().alpha(0.5F).setDuration(280);
            mSaveImageWindow.showBottom(parent);
        }

        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.save_image) {
                //异步下载原图，防止卡顿
                Observable.just(1)
                        .map(ignored -> {
                            try {
                                // get blocks until the file is ready, which is acceptable only
                                // because subscribeOn moves this work to the io scheduler.
                                return Glide.with(mContext).load(NetworkConfig.getImageUrl(mLargeUri)).downloadOnly(100, 100).get();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            } catch (ExecutionException e) {
                                e.printStackTrace();
                            }
                            return null;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(file -> {
                            if (file != null) {
                                // A millisecond timestamp as the name keeps repeated saves from
                                // overwriting each other.
                                String folderPath = SystemInfo.SAVE_IMAGE_PATH + File.separator;
                                String fileName = System.currentTimeMillis() + ".jpg";
                                File saveFile = new File(folderPath + fileName);
                                // The copy into the app folder comes first because both media
                                // store branches read from saveFile.
                                FileUtils.copy(file, saveFile);
                                try {
                                    // From API 29 the image is inserted into the Downloads
                                    // collection under a relative path and its bytes are copied
                                    // into the returned URI. Older versions register the existing
                                    // file path through the DATA column instead.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        ContentResolver resolver = mContext.getContentResolver();
                                        ContentValues values = new ContentValues();
                                        values.put(MediaStore.Downloads.RELATIVE_PATH, "Download/tol_images/");
                                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                                        Uri insertUri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                                        // A null insert URI skips the copy and shows no toast at
                                        // all.
                                        if (insertUri != null) {
                                            com.vector.util.FileUtils.copyUri(mContext, saveFile.getAbsolutePath(), insertUri);
                                            toast("已经保存到：Download目录");
                                        }
                                    } else {
                                        ContentValues values = new ContentValues();
                                        values.put(MediaStore.Images.Media.DATA, saveFile.getAbsolutePath());
                                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                                        Uri insertUri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                        //通知系统去刷新媒体库
                                        getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, insertUri));
                                        toast("已经保存到：" + folderPath + fileName);
                                    }
                                } catch (Exception e) {
                                    // Any failure here shows the failure toast, but the copy
                                    // already written to the app folder stays.
                                    toast("保存失败");
                                }
                            } else {
                                toast("保存失败");
                            }
                        }, throwable -> toast("保存失败"));
                // The popup closes right away, while the download is still running; the result is
                // reported later by toast.
                mSaveImageWindow.dismiss();
            } else if (id == R.id.cancel) {
                mSaveImageWindow.dismiss();
            }
        }
    }
}
