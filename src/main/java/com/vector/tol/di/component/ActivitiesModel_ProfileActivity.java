/*
 * Wires ProfileActivity into map-based Android injection through a subcomponent that installs
 * NetworkModule and DaoModule, so each ProfileActivity gets its own graph with those bindings.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.DaoModule;
import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.activity.ProfileActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesModel_ProfileActivity.ProfileActivitySubcomponent.class)
public abstract class ActivitiesModel_ProfileActivity {
    private ActivitiesModel_ProfileActivity() { }

    @Binds
    @IntoMap
    @ClassKey(ProfileActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileActivitySubcomponent.Builder builder);

    @Subcomponent(modules = {NetworkModule.class, DaoModule.class})
    public interface ProfileActivitySubcomponent extends AndroidInjector<ProfileActivity> {
        // Extending AndroidInjector.Builder makes this builder an AndroidInjector.Factory. Its
        // create call seeds the activity instance and then builds the subcomponent.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<ProfileActivity> { }
    }
}
