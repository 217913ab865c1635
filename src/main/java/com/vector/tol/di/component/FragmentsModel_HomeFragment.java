/*
 * Wires HomeFragment into map-based Android injection through a subcomponent that installs
 * NetworkModule only, unlike the fragment subcomponents that also add DaoModule.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.fragment.HomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModel_HomeFragment.HomeFragmentSubcomponent.class)
public abstract class FragmentsModel_HomeFragment {
    private FragmentsModel_HomeFragment() { }

    @Binds
    @IntoMap
    @ClassKey(HomeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Builder builder);

    /**
     * As a subcomponent, it can also use bindings from its parent component.
     */
    @Subcomponent(modules = {NetworkModule.class})
    public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<HomeFragment> { }
    }
}
