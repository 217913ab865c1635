/*
 * Lets the user pick up to a maximum number of images from the device's media store, either from a
 * grid or straight from the camera, and returns the chosen list to the caller in the launching
 * intent. onCreate reads the limit and any earlier selection, then builds the roper, the view
 * holder, the loader model and one result launcher. Each onResume runs check, which asks for the
 * image permission and starts the loader only once access is granted. The loaded lists reach the
 * grid and the folder fragment through ViewHolder.bindData. Results from child screens come back
 * through the shared launcher and are routed by mRequestCode.
 */
package com.vector.tol.ui.image;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.vector.logger.Logger;
import com.vector.tol.R;
import com.vector.tol.app.BaseActivity;
import com.vector.tol.constant.Key;
import com.vector.tol.databinding.ImageSelectorActivityBinding;
import com.vector.tol.ui.view.DialogBuilder;
import com.vector.tol.util.PermissionUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择图片，必须传入两个参数
 * "key_max_size" 最多选择的张数
 * "key_selected_image" 已经选择过的图片
 * <p>
 * 可选参数
 * "key_selected_image_camera" 默认为false，如果为true，则直接拍照
 */
@SuppressLint("NonConstantResourceId")
public class ImageSelectorActivity extends BaseActivity<ImageSelectorActivityBinding> {
    /**
     * Used when the caller omits key_max_size, so a launch without it allows one image.
     */
    private static final int DEFAULT_MAX_SIZE = 1;
    // 1: 已请求过权限, 100: 已授权
    private int mCheckType;
    private final Logger logger = Logger.getLogger();

    /**
     * One launcher serves every child screen, and its callback gets no request code, so
     * requestResultLauncher stores the mode in mRequestCode before each launch and activityResult
     * branches on it.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;
    private ImageSelectorViewRoper mRoper;
    private List<Image> mImages;
    private ImageSelectorModel mImageSelectorModel;
    private List<Image> mSelectedImages;
    private int mMaxSize;
    private String mPath;
    private ViewHolder mViewHolder;

    // 记录上次启动的模式
    private int mRequestCode = 3;

    /**
     * Set while a permission dialog is showing, so that check, which runs on every onResume, does
     * not open a second dialog on top of it.
     */
    private boolean hasDialog;
    private boolean useCamera;
    /**
     * True only when the screen opened straight into the camera flow; activityResult then closes
     * the screen if that first result leaves nothing selected.
     */
    private boolean waitingPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ImageSelectorActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        Intent intent = getIntent();
        mMaxSize = intent.getIntExtra("key_max_size", DEFAULT_MAX_SIZE);
        useCamera = intent.getBooleanExtra("key_selected_image_camera", false);
        // The incoming list becomes the selection that the adapter adds to and removes from
        // directly; a missing extra gives an empty list so that add and size calls still have a
        // target.
        mSelectedImages = (List<Image>) intent.getSerializableExtra("key_selected_image");
        if (mSelectedImages == null) {
            mSelectedImages = new ArrayList<>();
        }

        // The roper and model must exist before ViewHolder is built, because its constructor wires
        // the roper, and the model's callback forwards the loaded lists to mViewHolder.bindData.
        mRoper = new ImageSelectorViewRoper(mMaxSize);
        mViewHolder = new ViewHolder(getWindow().getDecorView());
        mImageSelectorModel = new ImageSelectorModel(mContext, (images, imageFolders) -> mViewHolder.bindData(images, imageFolders));
        // Registered in onCreate because AndroidX requires launchers to be registered before the
        // activity starts; only RESULT_OK with non-null data reaches activityResult, so a
        // cancelled child screen changes nothing.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                activityResult(data);
            }
        });
        // With the camera extra set, the grid's item-click listener is called for position 0 at
        // once, and waitingPhoto records that the first result decides whether the screen stays
        // open.
        if (useCamera) {
            mViewHolder.mGridView.getOnItemClickListener().onItemClick(null, null, 0, 0);
            waitingPhoto = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running on every resume picks up a permission granted on the system settings page after
        // the user comes back.
        check();
    }

    /**
     * Three outcomes: already granted loads the images; a request already made and refused offers
     * the app settings page; otherwise an explanation dialog leads to the system request. Every
     * negative button finishes the activity.
     */
    private void check() {
        if (hasDialog) {
            return;
        }
        if (mCheckType == 100) {
            return;
        }
        // Setting 100 makes later resumes return early, so the loader is started from here or from
        // the permission callback only.
        if (ContextCompat.checkSelfPermission(mContext, PermissionUtils.getImagePermission()) == PackageManager.PERMISSION_GRANTED) {
            mCheckType = 100;
            startLoadImage();
            return;
        }
        if (mCheckType == 1) {
            hasDialog = true;
            DialogBuilder.showDialog(this, "允许读取照片吗？", "\n用于修改头像，记录的时候用于添加图片更好的记录生活\n", "跳转设置", "返回", () -> {
                hasDialog = false;
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                // Request code 0 matches neither branch in activityResult; when the user returns,
                // onResume calls check again and reads the new permission state.
                requestResultLauncher(intent, 0);
            }, this::finish);
        } else {
            hasDialog = true;
            DialogBuilder.showDialog(this, "允许读取照片吗？", "\n用于修改头像，记录的时候用于添加图片更好的记录生活\n", "允许", "拒绝并返回", () -> {
                hasDialog = false;
                // Marked as requested before the system prompt appears, so a resume that happens
                // while the prompt is open leads check to the settings branch instead of asking
                // again.
                mCheckType = 1;
                requestPermission(PermissionUtils.getImagePermission(), aBoolean -> {
                    if (aBoolean) {
                        mCheckType = 100;
                        startLoadImage();
                    } else {
                        hasDialog = true;
                        DialogBuilder.showDialog(this, "允许读取照片吗？", "\n用于修改头像，记录的时候用于添加图片更好的记录生活\n", "跳转设置", "返回", () -> {
                            hasDialog = false;
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            requestResultLauncher(intent, 0);
                        }, this::finish);
                    }
                });
            }, this::finish);
        }
    }

    private void startLoadImage() {
        // initLoader reuses an existing loader with the same id, and the model receives the cursor
        // as the loader callbacks.
        getLoaderManager().initLoader(ImageSelectorModel.LOADER_ALL, null, mImageSelectorModel);
    }

    /**
     * Public because the adapter launches the large-image screen through it with its own request
     * code.
     */
    public void requestResultLauncher(Intent intent, int requestCode) {
        mRequestCode = requestCode;
        activityResultLauncher.launch(intent);
    }

    private void activityResult(Intent data) {
        switch (mRequestCode) {
            case Key.REQUEST_CODE_LARGE_IMAGE:
                // The large-image screen returns its whole selection, which replaces the local
                // list. With key_submit set it is returned to the caller at once; otherwise the
                // adapter is pointed at the new list and the count text is refreshed.
                mSelectedImages = (List<Image>) data.getSerializableExtra("key_selected_image");
                if (data.getBooleanExtra("key_submit", false)) {
                    submitSelected();
                } else {
                    mViewHolder.mAdapter.setSelectedImages(mSelectedImages);
                    mViewHolder.updateSubmitButton();
                }
                break;
            case Key.REQUEST_CODE_CAMERA:
                // Builds an Image from mPath with both timestamps set to now, appends it to the
                // selection and returns at once.
                Image image = new Image(mPath, "", System.currentTimeMillis(), System.currentTimeMillis());
                mSelectedImages.add(image);
                submitSelected();
                break;
        }
        // Only the first result after a camera start is checked here: an empty selection closes
        // the screen, and any other result clears the flag so later results are handled normally.
        if (waitingPhoto) {
            if (mSelectedImages == null || mSelectedImages.isEmpty()) {
                finish();
            } else {
                waitingPhoto = false;
            }
        }
    }

    private void submitSelected() {
        // Writes the selection back under the key it was read from and returns the launching
        // intent itself, so the caller reads key_selected_image; the cast requires the list object
        // to be Serializable.
        getIntent().putExtra("key_selected_image", (Serializable) mSelectedImages);
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * Inner class so it can use mBinding, mRoper and the selection fields of the activity
     * directly.
     */
    class ViewHolder {
        private final GridView mGridView;
        private final TextView mSubmitButton;
        private final View mImageContainer;
        private final String mImageTipsText;
        private final String mImageSubmitText;

        // 文件夹切换界面
        private ImageSelectorShowFolderFragment mShowFolderFragment;
        private List<ImageFolder> mImageFolders;
        private ImageSelectorAdapter mAdapter;

        ViewHolder(View rootView) {
            mGridView = mBinding.gridView;
            mSubmitButton = mBinding.submitBtn;
            mImageContainer = mBinding.imageContainer;

            mBinding.backBtn.setOnClickListener(this::onClick);
            mBinding.cancelBtn.setOnClickListener(this::onClick);
            mBinding.submitBtn.setOnClickListener(this::onClick);

            mImageTipsText = getString(R.string.image_selector_tips);
            mImageSubmitText = getString(R.string.image_selector_submit);

            // The folder fragment is declared in the layout; it has to be found here, because
            // setRoper and bindData call it without a null check.
            mShowFolderFragment = (ImageSelectorShowFolderFragment) getSupportFragmentManager().findFragmentById(R.id.show_folder_fragment);

            mRoper.setSubmitButton(mSubmitButton);
            mRoper.setImageContainer(mImageContainer);
            // The roper receives the button and the container before its text is first set to a
            // count of 0.
            mRoper.setSubmitButtonText(0);

            // Starts with an empty list, so the grid shows nothing until the loader delivers
            // images through bindData.
            mImages = new ArrayList<>();
            mAdapter = new ImageSelectorAdapter(ImageSelectorActivity.this, mImages, mSelectedImages, mMaxSize);
            mRoper.setAdapter(mAdapter);
            // Two-way link, so that a tap in a cell updates the submit text through the roper.
            mAdapter.setRoper(mRoper);

            mShowFolderFragment.setRoper(mRoper);
            mGridView.setAdapter(mAdapter);
            updateSubmitButton();
        }

        /**
         * 更新提交按钮文字
         */
        public void updateSubmitButton() {
            // The format string takes the selected count, then the limit, e.g. 2 picked with a
            // limit of 9 fills in 2 and 9.
            mSubmitButton.setText(String.format(mImageSubmitText, mSelectedImages.size(), mMaxSize));
        }

        /**
         * 绑定数据
         */
        private void bindData(List<Image> images, List<ImageFolder> imageFolders) {
            // Runs from the loader callback. Once mImageFolders is non-null, the back button knows
            // that loading has finished.
            ImageSelectorActivity.this.mImages = images;
            mImageFolders = imageFolders;
            mAdapter.setImages(images);
            mShowFolderFragment.setImageFolders(imageFolders);
        }

        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cancel_btn:
                    finish();
                    break;
                case R.id.submit_btn:
                    // 添加已有照片
                    submitSelected();
                    break;
                case R.id.back_btn:
                    // Before loading finishes, back just closes. After that, a visible image
                    // container is hidden first, and only a second press closes the screen.
                    if (mImageFolders == null) {
                        finish();
                        return;
                    }
                    if (mImageContainer.getVisibility() == View.VISIBLE) {
                        mImageContainer.setVisibility(View.GONE);
                    } else {
                        finish();
                    }
                    break;
                default:
            }
        }
    }
}
