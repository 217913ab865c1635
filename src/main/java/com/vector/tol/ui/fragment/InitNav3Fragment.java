/*
 * Fragment that only inflates the InitNav3 layout as its view; its onInit does nothing.
 */
package com.vector.tol.ui.fragment;

import com.vector.tol.app.BaseFragment;
import com.vector.tol.databinding.InitNav3Binding;

public class InitNav3Fragment extends BaseFragment<InitNav3Binding> {

    @Override
    protected InitNav3Binding initBinding() {
        return InitNav3Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void onInit() {

    }
}
