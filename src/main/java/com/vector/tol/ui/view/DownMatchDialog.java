/*
 * Wraps a platform Dialog that holds a given view, spans the screen width, sits at the bottom and
 * slides up when it appears. The remaining methods pass straight through to the wrapped dialog. It
 * closes on outside taps unless setCanceledOnTouchOutside(false) is called.
 */
package com.vector.tol.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.vector.tol.R;

public class DownMatchDialog {
	private Dialog mDialog;

	public DownMatchDialog(Context context, View view) {
		mDialog = new Dialog(context, R.style.DownMatchDialog);
		mDialog.setContentView(view);
		mDialog.setCanceledOnTouchOutside(true);
		Window window = mDialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;

		window.setGravity(Gravity.BOTTOM);
		// 设置Dialog弹出动画
		window.setWindowAnimations(com.vector.tol.R.style.AnimBottomToUp);
		// The width set on lp takes effect only when the attributes are written back here.
		window.setAttributes(lp);

	}

	public void setCanceledOnTouchOutside(boolean isCanceled) {
		mDialog.setCanceledOnTouchOutside(isCanceled);
	}

	public void show() {
		mDialog.show();
	}

	public void dismiss() {
		mDialog.dismiss();
	}

	public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
		mDialog.setOnDismissListener(onDismissListener);
	}
}
