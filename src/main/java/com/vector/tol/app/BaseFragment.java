package com.vector.tol.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import dagger.android.DispatchingAndroidInjector;

/**
 * Base of every fragment: subclasses build their binding in initBinding() and their UI in
 * onInit(); onVisible()/onInvisible() follow the fragment being resumed and paused.
 */
public abstract class BaseFragment<B extends ViewBinding> extends Fragment {

    protected B mBinding;
    protected View mParent;
    protected BaseActivity mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        ((DispatchingAndroidInjector) App.sInstance.supportFragmentInjector()).maybeInject(this);
        super.onAttach(context);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        mContext = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Runs again whenever the view is recreated, so initBinding() must build a new binding
        // each time.
        mBinding = initBinding();
        mParent = mBinding.getRoot();
        return mParent;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also fires when the whole activity pauses, not only when this fragment is switched away.
        onVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        onInvisible();
    }

    protected abstract B initBinding();

    protected void onInit() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }

    public void toast(String message) {
        mContext.toast(message);
    }

    /**
     * These delegate to the host, so they need the fragment to be attached.
     */
    public void showDialog() {
        mContext.showDialog();
    }

    public void hideDialog() {
        mContext.hideDialog();
    }
}
