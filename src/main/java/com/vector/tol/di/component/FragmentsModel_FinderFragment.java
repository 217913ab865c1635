/*
 * Wires CircleFragment into map-based Android injection through a subcomponent that installs
 * NetworkModule and DaoModule. The holder class is named differently, but the map key is
 * CircleFragment.class.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.DaoModule;
import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.fragment.CircleFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModel_FinderFragment.CircleFragmentSubcomponent.class)
public abstract class FragmentsModel_FinderFragment {
    /**
     * Dagger never instantiates this class and uses only its annotated abstract declarations.
     */
    private FragmentsModel_FinderFragment() { }

    @Binds
    @IntoMap
    @ClassKey(CircleFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CircleFragmentSubcomponent.Builder builder);

    /**
     * A new subcomponent is built for each injection.
     */
    @Subcomponent(modules = {NetworkModule.class, DaoModule.class})
    public interface CircleFragmentSubcomponent extends AndroidInjector<CircleFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CircleFragment> { }
    }
}
