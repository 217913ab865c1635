/*
 * Hosts a CoinsFragment for one day and passes that day as a millisecond timestamp. The day comes
 * from the intent's "coinDate" year-month-day int and defaults to today. On tall screens in
 * landscape the window goes fullscreen, with the system bars hidden and layout allowed into the
 * display cutout.
 */
package com.vector.tol.ui.activity;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.vector.tol.R;
import com.vector.tol.app.App;
import com.vector.tol.app.BaseActivity;
import com.vector.tol.databinding.CoinActivityBinding;
import com.vector.tol.manager.UserManager;
import com.vector.tol.ui.fragment.CoinsFragment;
import com.vector.util.TimeUtils;

public class CoinActivity extends BaseActivity<CoinActivityBinding> {

    private CoinsFragment mCoinsFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = CoinActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        // tall screens in landscape go immersive and extend into the cutout
        if (App.sScreenHeight * 1.0f / App.sScreenWidth > 1.77 && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The cutout mode field exists only from Android P onward, so older devices skip this
            // step and only get the fullscreen flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
            }
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            if (UserManager.sUserId == 1) {
                // Sets the empty view's width to the screen height minus the height a 16:9 area
                // would take. For example, 2340 - 1080 * 16 / 9 = 2340 - 1920 = 420 px.
                mBinding.empty.getLayoutParams().width = App.sScreenHeight - App.sScreenWidth * 16 / 9;
            }
        }
        // Converts the year-month-day int into a timestamp. When the extra is missing, the default
        // is today's date converted to the same int form.
        long timestamp = TimeUtils.getYmdIntToTime(getIntent().getIntExtra("coinDate", TimeUtils.getYmdInt(
                System.currentTimeMillis())));
        mCoinsFragment = new CoinsFragment();
        Bundle bundle = new Bundle(1);
        bundle.putLong("timestamp", timestamp);
        mCoinsFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the fragment transaction go ahead even if the state has
        // already been saved, and any state loss is accepted.
        getSupportFragmentManager().beginTransaction().replace(R.id.parent_layout, mCoinsFragment).commitAllowingStateLoss();
    }

}
