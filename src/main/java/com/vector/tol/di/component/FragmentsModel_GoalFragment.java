/*
 * Wires GoalFragment into map-based Android injection through a subcomponent that installs
 * NetworkModule and DaoModule.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.DaoModule;
import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.fragment.GoalFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentsModel_GoalFragment.GoalFragmentSubcomponent.class)
public abstract class FragmentsModel_GoalFragment {
    private FragmentsModel_GoalFragment() { }

    /**
     * Adds one entry to the Class-to-AndroidInjector.Factory map. The dispatching injector finds
     * the entry by the fragment's runtime class and throws for any class missing from the map.
     */
    @Binds
    @IntoMap
    @ClassKey(GoalFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GoalFragmentSubcomponent.Builder builder);

    @Subcomponent(modules = {NetworkModule.class, DaoModule.class})
    public interface GoalFragmentSubcomponent extends AndroidInjector<GoalFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<GoalFragment> { }
    }
}
