package com.vector.tol.ui.activity;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.vector.tol.app.BaseActivity;
import com.vector.tol.ui.fragment.GoalFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * Goal picker. key_type 1 lists the star goals to manage them; without it a click on a goal
 * posts it as a sticky Goal for the caller and closes. The list is a GoalFragment, which Dagger
 * injects through the application.
 */
public class CoinGoalActivity extends BaseActivity<ViewBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int type = getIntent().getIntExtra("key_type", 0);
        // CoinRecordActivity marks a choice with a sticky true.
        EventBus.getDefault().removeStickyEvent(Boolean.class);
        // This runs only on first creation. After a recreate, the fragment manager restores the
        // existing GoalFragment, and adding another would stack two.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putInt("key_type", type);
            // Pick mode is every type except 1, the manage list.
            args.putBoolean("key_bool", type != 1);
            GoalFragment fragment = new GoalFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
