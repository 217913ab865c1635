/*
 * Wires MonthFragment into map-based Android injection through a subcomponent that installs
 * NetworkModule only.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.fragment.MonthFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModel_MonthFragment.MonthFragmentSubcomponent.class)
public abstract class FragmentsModel_MonthFragment {
    private FragmentsModel_MonthFragment() { }

    /**
     * The entry is keyed by MonthFragment.class, so a subclass of MonthFragment would not match
     * it, because the lookup uses the exact runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(MonthFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MonthFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = {NetworkModule.class})
    public interface MonthFragmentSubcomponent extends AndroidInjector<MonthFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MonthFragment> { }
    }
}
