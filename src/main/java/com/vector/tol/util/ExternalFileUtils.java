/*
 * Copies an image file from a local path into the device's public Download area and reports where
 * it ended up. Below API 29, the request method first asks for write-storage permission through
 * BaseActivity, then copies the file into Download, registers it with MediaStore and broadcasts a
 * media scan. From API 29 on, it inserts a MediaStore Downloads row under Download/tol_images/,
 * streams the bytes into it, and looks up the stored file path by the new row id.
 * saveImageToDownload reports any failure as null, and the request method then shows a toast,
 * calling the callback only when a path came back.
 */
package com.vector.tol.util;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileUtils;
import com.vector.tol.app.BaseActivity;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Consumer;

public class ExternalFileUtils {

    /**
     * 保存图片：api29之前先请求写存储权限，保存到 Download 目录；api29及之后保存到 Download/tol_images/
     */
    public static void requestPermissionAndSaveImageToDownload(BaseActivity baseActivity, String srcPathName, String desPathName, Consumer<String> callback) {
        // This threshold matches the Build.VERSION_CODES.Q check in saveImageToDownload, so
        // permission is requested exactly when the legacy file branch will run.
        if (Build.VERSION.SDK_INT < 29) {
            baseActivity.requestPermission(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, aBoolean -> {
                        // The permission result arrives untyped and is cast to Boolean; a denial
                        // only shows a toast and saves nothing.
                        if (!(Boolean) aBoolean) {
                            baseActivity.toast("获取权限失败，无法保存图片");
                            return;
                        }
                        String path = saveImageToDownload(baseActivity, srcPathName, desPathName);
                        if (path != null) {
                            baseActivity.toast("已经保存到相册");
                            if (callback != null) {
                                callback.accept(path);
                            }
                        } else {
                            baseActivity.toast("保存失败，请联系客服");
                        }
                    });
        } else {
            String path = saveImageToDownload(baseActivity, srcPathName, desPathName);
            if (path != null) {
                baseActivity.toast("已经保存到：Download目录");
                if (callback != null) {
                    callback.accept(path);
                }
            } else {
                baseActivity.toast("保存失败，请联系客服");
            }
        }
    }

    public static String saveImageToDownload(Context context, String pathName, String fileName) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver contentResolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                // RELATIVE_PATH places the row in a subfolder of Download, which scoped storage
                // from API 29 allows without a storage permission.
                values.put(MediaStore.Downloads.RELATIVE_PATH, "Download/tol_images/");
                values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
                values.put(MediaStore.Downloads.MIME_TYPE, "image/*");
                // A null Uri means no row was created, and the method then returns null at the end
                // of this branch.
                Uri insert = contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                if (insert != null) {
                    Path path = Paths.get(pathName);
                    // The output stream is closed once the copy finishes.
                    try (OutputStream outputStream = contentResolver.openOutputStream(insert)) {
                        Files.copy(path, outputStream);
                    }
                    // The last segment of an inserted content Uri is the new row id, used as the
                    // _ID in the query below.
                    String lastPathSegment = insert.getLastPathSegment();
                    // 查询保存后文件的实际路径
                    String[] projection = new String[]{MediaStore.Images.Media.DATA};
                    Cursor cursor = context.getContentResolver()
                            .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                                    MediaStore.Images.ImageColumns._ID + "=? ",
                                    new String[]{lastPathSegment}, null);
                    // If the image collection has no row with that id, null is returned even
                    // though the bytes were already written.
                    if (cursor != null && cursor.moveToFirst()) {
                        int pathIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        return cursor.getString(pathIndex);
                    }
                }
                return null;
            } else {
                // 下面是0-api28
                File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                if (!pictures.exists()) {
                    pictures.mkdirs();
                }
                String dstPathName = pictures.getAbsolutePath() + "/" + fileName;
                FileUtils.copy(pathName, dstPathName);
                // Registers the copied file with MediaStore images; the returned Uri is not used,
                // and the plain file path is what the method returns.
                MediaStore.Images.Media.insertImage(context.getContentResolver(), dstPathName, fileName, null);
                // 最后通知图库更新
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + dstPathName)));
                return dstPathName;
            }
        } catch (Exception e) {
            return null;
        }
    }



}
