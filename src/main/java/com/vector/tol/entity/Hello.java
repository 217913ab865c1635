/*
 * Empty class whose constructor carries the javax.inject Inject annotation, so an injector can
 * create it.
 */
package com.vector.tol.entity;

import javax.inject.Inject;

public class Hello {

    @Inject
    public Hello() {
    }
}
