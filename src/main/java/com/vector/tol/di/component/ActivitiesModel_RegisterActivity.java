/*
 * Wires RegisterActivity into map-based Android injection through a subcomponent that installs
 * NetworkModule alone.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.activity.RegisterActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesModel_RegisterActivity.RegisterActivitySubcomponent.class)
public abstract class ActivitiesModel_RegisterActivity {
    /**
     * The private constructor stops anyone from creating this abstract holder of binding
     * declarations, since Dagger reads only its annotations and abstract methods.
     */
    private ActivitiesModel_RegisterActivity() { }

    @Binds
    @IntoMap
    @ClassKey(RegisterActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RegisterActivitySubcomponent.Builder builder);

    /**
     * Each injection builds a fresh instance of this subcomponent.
     */
    @Subcomponent(modules = {NetworkModule.class})
    public interface RegisterActivitySubcomponent extends AndroidInjector<RegisterActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<RegisterActivity> { }
    }
}
