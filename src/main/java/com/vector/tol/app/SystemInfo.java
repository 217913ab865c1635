package com.vector.tol.app;

/**
 * The FileProvider authority and the folders the app writes images and exported files to (set by
 * the App when it starts).
 */
public class SystemInfo {

    /**
     * Must equal the FileProvider authority declared in the manifest, or URIs for shared files
     * cannot be built.
     */
    public static final String sFileProvider = "com.vector.tol.fileprovider";

    public static String SAVE_IMAGE_PATH;

    public static String COIN_FILE_PATH;
}
