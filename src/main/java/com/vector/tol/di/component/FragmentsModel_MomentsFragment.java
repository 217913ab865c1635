/*
 * Wires MomentsFragment into map-based Android injection through a subcomponent that installs
 * NetworkModule and DaoModule, so each MomentsFragment is injected from its own child graph.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.DaoModule;
import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.fragment.MomentsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModel_MomentsFragment.MomentsFragmentSubcomponent.class)
public abstract class FragmentsModel_MomentsFragment {
    private FragmentsModel_MomentsFragment() { }

    @Binds
    @IntoMap
    @ClassKey(MomentsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MomentsFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = {NetworkModule.class, DaoModule.class})
    public interface MomentsFragmentSubcomponent extends AndroidInjector<MomentsFragment> {
        // AndroidInjector.Builder supplies create, which takes the fragment, binds it as a seed
        // instance and builds this subcomponent.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<MomentsFragment> { }
    }
}
