/*
 * Fragment that only inflates the InitNav1 layout as its view; its onInit does nothing.
 */
package com.vector.tol.ui.fragment;

import com.vector.tol.app.BaseFragment;
import com.vector.tol.databinding.InitNav1Binding;

public class InitNav1Fragment extends BaseFragment<InitNav1Binding> {

    @Override
    protected InitNav1Binding initBinding() {
        return InitNav1Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void onInit() {

    }
}
