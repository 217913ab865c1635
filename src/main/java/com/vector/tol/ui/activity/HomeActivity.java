package com.vector.tol.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.vector.tol.R;
import com.vector.tol.app.BaseActivity;
import com.vector.tol.display.Display;
import com.vector.tol.ui.fragment.CircleFragment;
import com.vector.tol.ui.fragment.CoinsFragment;
import com.vector.tol.ui.fragment.GoalFragment;
import com.vector.tol.ui.fragment.MeFragment;
import com.vector.tol.ui.fragment.MomentsFragment;
import com.vector.ui.adapter.SimpleFragmentAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The main screen: five tabs, each fragment placed at the index it declares.
 */
public class HomeActivity extends BaseActivity {

    /**
     * Every fragment in the pager must implement this. onCreate casts each one to it and orders
     * the pages by the index it returns.
     */
    public interface FragmentIndexGetter {
        int getIndex();
    }

    private static final int[] TABS = {R.id.tab_coins, R.id.tab_moments, R.id.tab_goal, R.id.tab_circle, R.id.tab_me};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_activity);
        List<Fragment> fragments = new ArrayList<>(Arrays.asList(new CoinsFragment(), new MomentsFragment(),
                new GoalFragment(), new CircleFragment(), new MeFragment()));
        // A fragment that does not implement FragmentIndexGetter throws ClassCastException here.
        // The sorted order must match the order of TABS, because the tab listener uses a tab's
        // position in TABS as the page number.
        fragments.sort(Comparator.comparingInt(fragment -> ((FragmentIndexGetter) fragment).getIndex()));
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new SimpleFragmentAdapter(getSupportFragmentManager(), fragments));
        RadioGroup tabs = findViewById(R.id.tabs);
        tabs.setOnCheckedChangeListener((group, checkedId) ->
                viewPager.setCurrentItem(Arrays.stream(TABS).boxed().collect(Collectors.toList()).indexOf(checkedId), false));
        // Checking the first tab fires the listener above, so the pager starts on page 0.
        tabs.check(TABS[0]);
        handleCmd(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When this screen is already running, a relaunch arrives here instead of onCreate, so the
        // command is handled on both paths.
        handleCmd(intent);
    }

    /**
     * The accessibility watcher opens this screen with key_cmd when a watched app comes to the
     * front while entertainment time is locked.
     */
    private void handleCmd(Intent intent) {
        if ("cmd_call_system2".equals(intent.getStringExtra("key_cmd"))) {
            Display.startActivity(this, CallSystem2Activity.class);
        }
    }
}
