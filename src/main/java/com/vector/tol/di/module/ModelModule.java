/*
 * Empty Dagger module; including it adds no bindings to a component.
 */
package com.vector.tol.di.module;

import dagger.Module;

@Module
public class ModelModule {

}
