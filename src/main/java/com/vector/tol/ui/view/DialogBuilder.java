/*
 * Builds alert dialogs in the app's dialog style and restyles them once they appear. Static
 * helpers cover confirm prompts, list menus and non-cancellable two-button dialogs. Their cancel
 * actions go on the neutral button, and setNegativeButton is redirected there too. show creates
 * and shows the dialog, then adjusts window size, text sizes, margins and button weights. The
 * dialog's inner views can be looked up only after it is shown, which is why that order is kept.
 */
package com.vector.tol.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.vector.tol.ui.adapter.MenuAdapter;
import com.vector.util.DimenUtils;

import java.util.function.Consumer;

public class DialogBuilder extends AlertDialog.Builder {
    private TextView mTitle;
    private TextView mMessage;
    private Button mButton1;
    private Button mButton2;
    private int mMessageGravity = Gravity.CENTER_HORIZONTAL;
    public DialogBuilder(Context context) {
        super(context, com.vector.tol.R.style.AppDialog);
    }

    public static void showConfirm(Context context, String message, Runnable ok) {
        // The cancel button has no listener, so it only closes the dialog; ok runs only from the
        // confirm button.
        new DialogBuilder(context).setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> ok.run())
                .setNeutralButton("取消", null)
                .show();
    }

    public static void showConfirm(Context context, String okText, String message, Runnable ok) {
        new DialogBuilder(context).setMessage(message)
                .setPositiveButton(okText, (dialog, which) -> ok.run())
                .setNeutralButton("取消", null)
                .show();
    }

    /**
     * cancel runs on the cancel button and when the dialog is cancelled by back or an outside
     * touch.
     */
    public static void showConfirm(Context context, String message, Runnable ok, Runnable cancel) {
        new DialogBuilder(context).setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> ok.run())
                .setNeutralButton("取消", (dialog, which) -> cancel.run())
                .setOnCancelListener(dialog -> cancel.run())
                .show();
    }

    /**
     * Tapping a row passes its index to consumer; MenuAdapter supplies the row views.
     */
    public static void showListMenu(Context context, String[] menuList, Consumer<Integer> consumer) {
        new DialogBuilder(context)
                .setAdapter(new MenuAdapter(context, menuList), (dialog, which) -> consumer.accept(which))
                .show();
    }

    public static void showDialog(Context context, String title, String message,
                                  String okMsg, String cancelMsg, Runnable okRunnable) {
        showDialog(context, title, message, okMsg, cancelMsg, okRunnable, null);
    }

    public static void showDialog(Context context, String title, String message,
                                  String okMsg, String cancelMsg, Runnable okRunnable, Runnable cancelRunnable) {

        // The message is start-aligned, and back or outside taps do not close the dialog, so only
        // a button closes it; either runnable may be null.
        new DialogBuilder(context).setMessageGravity(Gravity.START).setTitle(title).setMessage(message)
                .setCancelable(false)
                .setPositiveButton(okMsg, (dialogInterface, i) -> {
                    if (okRunnable != null) {
                        okRunnable.run();
                    }
                })
                .setNeutralButton(cancelMsg, (dialogInterface, i) -> {
                    if (cancelRunnable != null) {
                        cancelRunnable.run();
                    }
                })
                .show();
    }

    /**
     * Any negative button lands in the neutral slot, button3, which updateView styles as the
     * second button.
     */
    @Override
    public AlertDialog.Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        return super.setNeutralButton(text, listener);
    }

    private void updateView(AlertDialog dialog) {
        View decorView = dialog.getWindow().getDecorView();
        ViewGroup.LayoutParams params = decorView.getLayoutParams();
        // These are raw pixels, not dp, so the size on screen varies with density.
        params.width = 600;
        params.height = 300;

        decorView.setLayoutParams(params);
        mTitle = decorView.findViewById(androidx.appcompat.R.id.alertTitle);
        mMessage = decorView.findViewById(android.R.id.message);
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) mMessage.getLayoutParams();
        // 12 dp is converted to pixels for both the top and bottom margin of the message.
        marginParams.topMargin = DimenUtils.dip2px(mMessage.getContext(), 12);
        marginParams.bottomMargin = DimenUtils.dip2px(mMessage.getContext(), 12);

        mButton1 = decorView.findViewById(android.R.id.button1);
        // button3 is the neutral button, where cancel actions go; it gets the gray text color.
        mButton2 = decorView.findViewById(android.R.id.button3);
        if (mTitle != null) {
            mTitle.setTextSize(16);
        }
        if (mMessage != null) {
            mMessage.setLineSpacing(1f, 1.1f);
            mMessage.setTextSize(15f);
            mMessage.setGravity(mMessageGravity);
        }
        if (mButton1 != null) {
            mButton1.setTextSize(14);
            ViewGroup.LayoutParams params1 = mButton1.getLayoutParams();
            // Weight 1 on both buttons splits a LinearLayout button bar evenly.
            if (params1 instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) params1).weight = 1;
            }
        }
        if (mButton2 != null) {
            mButton2.setTextSize(14);
            mButton2.setTextColor(getContext().getColor(com.vector.tol.R.color.gray_dark));

            ViewGroup.LayoutParams params2 = mButton2.getLayoutParams();
            if (params2 instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) params2).weight = 1;
            }
        }
    }


    /**
     * Called only from showDialog; updateView reads it after show, so it must be set before show.
     */
    private DialogBuilder setMessageGravity(int gravity) {
        mMessageGravity = gravity;
        return this;
    }

    @Override
    public AlertDialog show() {
        // The dialog is shown before updateView so the window's views exist; any exception from
        // showing or restyling is dropped, and the dialog is still returned.
        AlertDialog dialog = create();
        try {
            dialog.show();
            updateView(dialog);
        } catch (Exception e) {

        }


        return dialog;
    }


}
