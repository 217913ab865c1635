/*
 * Wires WeekActivity into map-based Android injection through a subcomponent that installs
 * NetworkModule only.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.activity.WeekActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesModel_WeekActivity.WeekActivitySubcomponent.class)
public abstract class ActivitiesModel_WeekActivity {
    private ActivitiesModel_WeekActivity() { }

    /**
     * The map value is the subcomponent Builder upcast to AndroidInjector.Factory. A lookup by
     * WeekActivity.class therefore returns a factory that builds this subcomponent and runs its
     * injection.
     */
    @Binds
    @IntoMap
    @ClassKey(WeekActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WeekActivitySubcomponent.Builder builder);

    @Subcomponent(modules = {NetworkModule.class})
    public interface WeekActivitySubcomponent extends AndroidInjector<WeekActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<WeekActivity> { }
    }
}
