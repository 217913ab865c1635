package com.vector.tol.di.scope;

import javax.inject.Scope;

/**
 * @desc  : activity域
 */
@Scope
public @interface ActivityScope {
}
