/*
 * Receives the foreground window's id, package and class from ActiveWindowManager; the class may
 * be null.
 */
package com.vector.tol.accessibility;

public interface WindowChangedCallback {
    void onWindowChanged(int windowId, String packageName, String className);
}
