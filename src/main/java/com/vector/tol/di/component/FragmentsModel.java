/*
 * Declares one injectable fragment type per method. For each @ContributesAndroidInjector method,
 * Dagger creates a subcomponent and a factory binding keyed by that method's return type.
 */
package com.vector.tol.di.component;

import com.vector.tol.ui.fragment.CircleFragment;
import com.vector.tol.ui.fragment.CoinFragment;
import com.vector.tol.ui.fragment.GoalFragment;
import com.vector.tol.ui.fragment.HomeFragment;
import com.vector.tol.ui.fragment.MomentsFragment;
import com.vector.tol.ui.fragment.MonthFragment;
import com.vector.tol.ui.fragment.WeekFragment;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public interface FragmentsModel {
    @ContributesAndroidInjector
    CoinFragment coinFragment();

    @ContributesAndroidInjector
    MonthFragment monthFragment();

    @ContributesAndroidInjector
    GoalFragment goalFragment();

    @ContributesAndroidInjector
    MomentsFragment momentsFragment();

    @ContributesAndroidInjector
    HomeFragment homeFragment();

    /**
     * The key comes from the return type, CircleFragment, and not from the method name.
     */
    @ContributesAndroidInjector
    CircleFragment finderFragment();

    @ContributesAndroidInjector
    WeekFragment weekFragment();
}
