package com.vector.tol.ui.activity;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.vector.emvp.model.DataPool;
import com.vector.tol.R;
import com.vector.tol.app.BaseActivity;
import com.vector.tol.display.Display;
import com.vector.tol.ui.fragment.InitNav1Fragment;
import com.vector.tol.ui.fragment.InitNav2Fragment;
import com.vector.tol.ui.fragment.InitNav3Fragment;
import com.vector.tol.ui.fragment.InitNav4Fragment;
import com.vector.ui.adapter.SimpleFragmentAdapter;

import java.util.Arrays;

/**
 * The launcher: shows the four intro pages on the first start, then the home screen. type=1 (sent
 * when the entertainment time ends) goes straight home.
 */
public class InitActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataPool dataPool = new DataPool(this);
        // Both skip paths return before setContentView, so the intro layout is never built for
        // them.
        if (getIntent().getIntExtra("type", 0) == 1 || dataPool.getBoolean("init_nav_shown", false)) {
            toHome();
            return;
        }
        setContentView(R.layout.init_activity);
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new SimpleFragmentAdapter(getSupportFragmentManager(), Arrays.asList(
                new InitNav1Fragment(), new InitNav2Fragment(), new InitNav3Fragment(), new InitNav4Fragment())));
        findViewById(R.id.next_button).setOnClickListener(v -> {
            // Index 3 is the last of the four intro pages. Only the last tap stores the flag, so
            // leaving early shows the intro again on the next start.
            if (viewPager.getCurrentItem() < 3) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            } else {
                dataPool.putBoolean("init_nav_shown", true);
                toHome();
            }
        });
    }

    private void toHome() {
        Display.startActivity(this, HomeActivity.class);
        // Finishing takes the launcher off the back stack, so Back on the home screen does not
        // return here.
        finish();
    }
}
