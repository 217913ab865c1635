/*
 * Copies the bytes of a local file into a content Uri through the ContentResolver and reports
 * success as a boolean.
 */
package com.vector.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    /**
     * Returns false if opening either stream, or any read or write, throws IOException. Errors
     * while closing are only printed and leave the result true.
     */
    public static boolean copyUri(Context context, String localPath, Uri toUri) {
        OutputStream out = null;

        InputStream in = null;

        ContentResolver cResolver = context.getContentResolver();

        try {
            out = cResolver.openOutputStream(toUri);

            in = new FileInputStream(localPath);

            int len = 0;

            // Data moves in 8192-byte chunks. read returns -1 at end of file, and each write uses
            // only the len bytes just read.
            byte[] buffer = new byte[8192];

            // 循环写到输出流(out)里面
            while ((len = in.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, len);
            }

        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (out != null) {

                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return true;

    }
}
