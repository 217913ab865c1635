/*
 * Shows the feedback screen by hosting a CircleFragment in the layout's container, passing
 * "feedback" under the "key_type" argument so the fragment can tell which list it serves.
 */
package com.vector.tol.ui.activity;

import android.os.Bundle;

import com.vector.tol.R;
import com.vector.tol.app.BaseActivity;
import com.vector.tol.databinding.FeedbackActivityBinding;
import com.vector.tol.ui.fragment.CircleFragment;

public class FeedbackActivity extends BaseActivity<FeedbackActivityBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = FeedbackActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        CircleFragment feedbackFragment = new CircleFragment();
        // The capacity of 1 matches the single argument put in below.
        Bundle bundle = new Bundle(1);
        bundle.putString("key_type", "feedback");
        feedbackFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the replace go through even after the activity state was
        // saved, at the cost that the change may be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.circle_fragment_container, feedbackFragment).commitAllowingStateLoss();
    }
}
