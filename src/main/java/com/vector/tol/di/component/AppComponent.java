/*
 * Defines the application-wide singleton graph, which combines the Android injection modules,
 * AppModule, and the activity and fragment binding modules.
 */
package com.vector.tol.di.component;

import com.vector.emvp.model.DataPool;
import com.vector.emvp.network.ServiceFactory;
import com.vector.tol.app.App;
import com.vector.tol.di.module.AppModule;
import com.vector.tol.greendao.gen.UserDao;
import com.vector.tol.manager.UserManager;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Component(
        modules = {AndroidInjectionModule.class, AndroidSupportInjectionModule.class,
                AppModule.class, ActivitiesModel.class, FragmentsModel.class}
)
@Singleton
public interface AppComponent {
    void inject(App app);

    // These provision methods hand objects from this graph to any code holding the component,
    // apart from member injection.
    ServiceFactory sf();
    DataPool dataPool();
    UserDao userDao();
    UserManager userManager();
}
