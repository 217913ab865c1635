/*
 * Puts plain text on the system clipboard and reads the first item of the current clip back as
 * text.
 */
package com.vector.tol.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {

    public static void copyText(Context context,String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
    }

    public static String getText(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        try {
            // No clip, no item or null text throws inside this chain, and the method then returns
            // an empty string.
            return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        }catch (Exception e){
            return "";
        }
    }

}
