/*
 * Fragment that only inflates the InitNav2 layout, keeping BaseFragment's onInit unchanged.
 */
package com.vector.tol.ui.fragment;

import com.vector.tol.app.BaseFragment;
import com.vector.tol.databinding.InitNav2Binding;

public class InitNav2Fragment extends BaseFragment<InitNav2Binding> {

    @Override
    protected InitNav2Binding initBinding() {
        return InitNav2Binding.inflate(getLayoutInflater());
    }
}
