/*
 * Wires WeekFragment into map-based Android injection through a subcomponent that installs
 * NetworkModule only. The WeekActivity subcomponent is keyed by a different class, so the two
 * entries do not clash.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.fragment.WeekFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModel_WeekFragment.WeekFragmentSubcomponent.class)
public abstract class FragmentsModel_WeekFragment {
    private FragmentsModel_WeekFragment() { }

    @Binds
    @IntoMap
    @ClassKey(WeekFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WeekFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = {NetworkModule.class})
    public interface WeekFragmentSubcomponent extends AndroidInjector<WeekFragment> {
        // The builder is abstract, and Dagger supplies its implementation.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WeekFragment> { }
    }
}
