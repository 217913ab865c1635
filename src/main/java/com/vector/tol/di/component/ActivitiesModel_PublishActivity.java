/*
 * Wires CirclePublishActivity into map-based Android injection through a subcomponent that
 * installs NetworkModule alone, without DaoModule.
 */
package com.vector.tol.di.component;

import com.vector.tol.di.module.NetworkModule;
import com.vector.tol.ui.activity.CirclePublishActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivitiesModel_PublishActivity.CirclePublishActivitySubcomponent.class)
public abstract class ActivitiesModel_PublishActivity {
    private ActivitiesModel_PublishActivity() { }

    /**
     * The class key is CirclePublishActivity, so the dispatching injector uses this factory only
     * when the object being injected has exactly that runtime class.
     */
    @Binds
    @IntoMap
    @ClassKey(CirclePublishActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CirclePublishActivitySubcomponent.Builder builder);

    @Subcomponent(modules = {NetworkModule.class})
    public interface CirclePublishActivitySubcomponent extends AndroidInjector<CirclePublishActivity> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<CirclePublishActivity> { }
    }
}
