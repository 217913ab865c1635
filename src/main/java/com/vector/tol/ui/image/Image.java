package com.vector.tol.ui.image;

import android.net.Uri;

import java.io.Serializable;

/**
 * A picture on the device. Equal by path, so selections survive being passed through an Intent.
 */
public class Image implements Serializable {

    private String path;
    private String name;
    private long addedTime;
    private long modifiedTime;
    private transient Uri uri;

    public Image(String path, String name, long addedTime, long modifiedTime) {
        this.path = path;
        this.name = name;
        this.addedTime = addedTime;
        this.modifiedTime = modifiedTime;
    }

    public String getPath() {
        return path;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Image && path != null && path.equals(((Image) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
