/*
 * Wires PayActivity into map-based Android injection. It declares a subcomponent that installs
 * NetworkModule and DaoModule, and binds that subcomponent's Builder as the activity's injector
 * factory.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.DaoModule;
import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.activity.PayActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesModel_PayActivity.PayActivitySubcomponent.class)
public abstract class ActivitiesModel_PayActivity {
    private ActivitiesModel_PayActivity() { }

    /**
     * The entry is keyed by PayActivity.class, and Dagger rejects the graph if a second binding in
     * this map uses the same key.
     */
    @Binds
    @IntoMap
    @ClassKey(PayActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PayActivitySubcomponent.Builder builder);

    @Subcomponent(modules = {NetworkModule.class, DaoModule.class})
    public interface PayActivitySubcomponent extends AndroidInjector<PayActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<PayActivity> { }
    }
}
