/*
 * Fragment that only inflates the InitNav4 layout as its view; its onInit does nothing.
 */
package com.vector.tol.ui.fragment;

import com.vector.tol.app.BaseFragment;
import com.vector.tol.databinding.InitNav4Binding;

public class InitNav4Fragment extends BaseFragment<InitNav4Binding> {

    @Override
    protected InitNav4Binding initBinding() {
        return InitNav4Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void onInit() {

    }
}
