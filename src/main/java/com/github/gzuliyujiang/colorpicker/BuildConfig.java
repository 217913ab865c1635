package com.github.gzuliyujiang.colorpicker;

/**
 * Build configuration
 *
 */
@SuppressWarnings("all")
public final class BuildConfig {

    public static final String LIBRARY_PACKAGE_NAME = "com.github.gzuliyujiang.colorpicker";

    public static final String GIT_BRANCH = "unknown";

    public static final String GIT_LATEST_COMMIT_HASH = "9586685";

    public static final String BUILD_TIME = "2024-11-28 08:22";

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

}
