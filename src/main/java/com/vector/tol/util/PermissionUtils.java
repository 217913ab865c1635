package com.vector.tol.util;

import android.Manifest;
import android.os.Build;

public class PermissionUtils {

    public static String getImagePermission() {
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
    }
}
