/*
 * Wraps Android's DownloadManager for one Context. It opens the system downloads screen, enqueues
 * a file download and maps a download's status to a small integer code. download builds its
 * request through newRequest, and the ID it returns is what getDownloadStatus takes later. Only
 * the Context is stored, and each method looks up the DownloadManager service again.
 */
package com.vector.emvp.network;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * 下载工具
 */
public class SystemDownloader {
    private Context mContext;

    public SystemDownloader(Context context) {
        this.mContext = context;
    }

    /**
     * <h1>启动系统下载界面</h1> <p/>
     */
    public void openView() {
        // The intent carries only the view-downloads action, and the system resolves which
        // activity shows the download list.
        Intent intent = new Intent();
        intent.setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
        mContext.startActivity(intent);
    }

    /**
     * 使用 {@link SystemDownloader#newRequest(String, String, String)} 创建请求并加入下载队列
     *
     * @param url      需要下载文件的url
     * @param fileName 下载存储的文件名,可带路径
     * @param mimeType 文件的类型
     * @return 返回一个ID 用于管理下载以及重新启动下载
     */
    public long download(String url, String fileName, String mimeType) {
        DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        // enqueue returns the download ID, which getDownloadStatus and DownloadManager.remove
        // accept.
        return downloadManager.enqueue(newRequest(url, fileName, mimeType));
    }

    /**
     * 创建DownloadRequest<br>
     *
     * @param url      下载路径
     * @param fileName 文件名,可带路径
     * @param mimeType 文件的类型
     * @return 返回一个DownloadManager.Request对象
     */
    public DownloadManager.Request newRequest(String url, String fileName, String mimeType) {
        Uri uri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Only mobile and Wi-Fi networks are allowed for this download, because other network
        // types are not in the flag mask.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setMimeType(mimeType);
        // An absolute path such as /sdcard/a.apk is used as the target file. Any other name
        // resolves under the external storage root; for example, Download/a.apk becomes
        // <root>/Download/a.apk.
        if (fileName.startsWith("/")) {
            request.setDestinationUri(Uri.fromFile(new File(fileName)));
        } else {
            request.setDestinationUri(Uri.fromFile(Environment.getExternalStoragePublicDirectory(fileName)));
        }
        return request;
    }

    /**
     * 查询下载的状态
     *
     * @param id
     * @return 1 等待或下载中 · 2 暂停 · 3 成功 · 4 失败(已移除) · -1 未知
     */
    public int getDownloadStatus(long id) {
        DownloadManager manager = (DownloadManager) mContext
                .getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        Cursor cursor = manager.query(query);
        try {
            // An unknown ID gives an empty cursor, so control skips the switch and returns -1.
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor
                        .getColumnIndex(DownloadManager.COLUMN_STATUS));
                switch (status) {
                    // PENDING has no return of its own and falls through into RUNNING, so both
                    // statuses give 1.
                    case DownloadManager.STATUS_PENDING:

                    case DownloadManager.STATUS_RUNNING:
                        return 1;

                    case DownloadManager.STATUS_PAUSED:
                        return 2;

                    case DownloadManager.STATUS_SUCCESSFUL:
                        return 3;

                    case DownloadManager.STATUS_FAILED:
                        // A failed download is removed from the manager, so a second query for the
                        // same ID finds no row and returns -1 instead of 4.
                        manager.remove(id);
                        return 4;
                }
            }
            return -1;
        } finally {
            // Closing in finally releases the cursor on every return path, including the early
            // returns inside the switch.
            cursor.close();
        }
    }
}
