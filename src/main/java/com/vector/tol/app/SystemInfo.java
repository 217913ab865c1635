package com.vector.tol.app;

/**
 * The FileProvider authority and the folders the app writes images and exported files to.
 */
public class SystemInfo {

    public static final String sFileProvider = "com.vector.tol.fileprovider";

    public static final String SAVE_IMAGE_PATH = App.sInstance.getExternalFilesDir("images").getPath();

    public static final String COIN_FILE_PATH = App.sInstance.getExternalFilesDir("coin").getPath();
}
