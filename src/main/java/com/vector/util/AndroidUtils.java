/*
 * Builds ACTION_SEND intents to share an image, a stream of any MIME type, or plain text, and
 * starts them from the given activity. The two stream methods do nothing when the Uri is null.
 * They add the subject and text extras only when those strings are non-empty. They wrap the intent
 * in a system chooser only when a non-empty title is given.
 */
package com.vector.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class AndroidUtils {
    public static void shareImage(Activity context, String title, String maxLen100Desc, String maxLen100Summary, Uri imageUri) {
        if (imageUri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);

        if (maxLen100Desc != null && !"".equals(maxLen100Desc)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, maxLen100Desc);
        }
        if (maxLen100Summary != null && !"".equals(maxLen100Summary)) {
            intent.putExtra(Intent.EXTRA_TEXT, maxLen100Summary);
        }
        if(title != null && !"".equals(title)){
            context.startActivity(Intent.createChooser(intent, title));
        }else{
            context.startActivity(intent);
        }
    }

    public static void share(Activity context, String mime, String title, String maxLen100Desc, String maxLen100Summary, Uri imageUri) {
        if (imageUri == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mime);
        if (imageUri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        }

        if (maxLen100Desc != null && !"".equals(maxLen100Desc)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, maxLen100Desc);
        }
        if (maxLen100Summary != null && !"".equals(maxLen100Summary)) {
            intent.putExtra(Intent.EXTRA_TEXT, maxLen100Summary);
        }
        if(title != null && !"".equals(title)){
            context.startActivity(Intent.createChooser(intent, title));
        }else{
            context.startActivity(intent);
        }
    }

    /**
     * Unlike the stream methods, this one always opens a chooser and adds both extras with no null
     * or empty check.
     */
    public static void shareText(Activity context, String title, String content,String sub) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, content);
        sendIntent.putExtra(Intent.EXTRA_TEXT, sub);
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(Intent.createChooser(sendIntent, title));
    }
}
