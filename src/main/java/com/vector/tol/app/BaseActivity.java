package com.vector.tol.app;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.vector.tol.ui.fragment.LoadingFragment;

import java.util.function.Consumer;

import dagger.android.DispatchingAndroidInjector;

/**
 * Base of every screen: the view binding, a loading dialog, toasts, runtime permissions, and
 * injection for the activities that Dagger knows.
 */
public abstract class BaseActivity<B extends ViewBinding> extends AppCompatActivity {

    protected B mBinding;
    protected BaseActivity mContext;
    private LoadingFragment mLoadingFragment;
    private Consumer<Boolean> mPermissionCallback;
    private ActivityResultLauncher<String[]> mPermissionLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((DispatchingAndroidInjector) App.sInstance.activityInjector()).maybeInject(this);
        super.onCreate(savedInstanceState);
        mContext = this;
        // Must be registered before the activity is started; registering later throws.
        mPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                result -> {
                    if (mPermissionCallback != null) {
                        mPermissionCallback.accept(!result.containsValue(false));
                    }
                });
    }

    public void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showDialog() {
        if (mLoadingFragment == null) {
            mLoadingFragment = new LoadingFragment();
        }
        // show() after onSaveInstanceState would throw, so the dialog is skipped then. isAdded
        // prevents a second copy.
        if (!mLoadingFragment.isAdded() && !getSupportFragmentManager().isStateSaved()) {
            mLoadingFragment.show(getSupportFragmentManager(), "loading");
        }
    }

    public void hideDialog() {
        if (mLoadingFragment != null && mLoadingFragment.isAdded()) {
            // Allows state loss, so hiding still works after onSaveInstanceState.
            mLoadingFragment.dismissAllowingStateLoss();
        }
    }

    public void requestPermission(String permission, Consumer<Boolean> callback) {
        requestPermission(new String[]{permission}, callback);
    }

    /**
     * The callback gets true when every permission is granted.
     */
    public void requestPermission(String[] permissions, Consumer<Boolean> callback) {
        // The system is asked only when a permission is missing. If all are held, the callback
        // runs at once with no prompt.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            callback.accept(true);
            return;
        }
        // Only one callback is kept; a second request before the first answers replaces it.
        mPermissionCallback = callback;
        mPermissionLauncher.launch(permissions);
    }
}
