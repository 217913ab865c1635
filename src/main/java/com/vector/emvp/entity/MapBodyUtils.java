/*
 * Builds a key-value body: get() starts an empty HashMap-backed builder, each put returns the same
 * builder for chaining, and getBody returns that live map.
 */
package com.vector.emvp.entity;

import java.util.HashMap;
import java.util.Map;

public class MapBodyUtils {

    private Map<String, Object> body;

    public MapBodyUtils() {
        body = new HashMap<>();
    }

    public static MapBodyUtils get() {
        return new MapBodyUtils();
    }

    public MapBodyUtils put(String name, Object object) {
        body.put(name, object);
        return this;
    }

    public Map<String, Object> getBody() {
        return body;
    }
}
