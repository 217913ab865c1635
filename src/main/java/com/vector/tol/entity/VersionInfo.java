/*
 * Read-only version record: an int version number, a version name, a content text and a url
 * string.
 */
package com.vector.tol.entity;

public class VersionInfo {

    private int version;
    private String versionName;
    private String content;
    private String url;

    public int getVersion() {
        return version;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
