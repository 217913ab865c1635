/*
 * Wires CoinFragment into map-based Android injection. It declares a subcomponent with
 * NetworkModule and DaoModule and binds its Builder as the fragment's injector factory under the
 * CoinFragment class key.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.DaoModule;
import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.fragment.CoinFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModel_CoinFragment.CoinFragmentSubcomponent.class)
public abstract class FragmentsModel_CoinFragment {
    private FragmentsModel_CoinFragment() { }

    @Binds
    @IntoMap
    @ClassKey(CoinFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CoinFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = {NetworkModule.class, DaoModule.class})
    public interface CoinFragmentSubcomponent extends AndroidInjector<CoinFragment> {
        // Calling create with a fragment seeds that instance, builds the subcomponent and injects
        // the fragment's members.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CoinFragment> { }
    }
}
