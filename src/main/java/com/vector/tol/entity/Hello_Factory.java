/*
 * Supplies Hello objects to Dagger: create returns one shared stateless instance, while get,
 * provideInstance and newHello each build a fresh Hello per call.
 */
package com.vector.tol.entity;

import dagger.internal.Factory;

public final class Hello_Factory implements Factory<Hello> {
  private static final Hello_Factory INSTANCE = new Hello_Factory();

  @Override
  public Hello get() {
    return provideInstance();
  }

  public static Hello provideInstance() {
    return new Hello();
  }

  public static Hello_Factory create() {
    return INSTANCE;
  }

  public static Hello newHello() {
    return new Hello();
  }
}
