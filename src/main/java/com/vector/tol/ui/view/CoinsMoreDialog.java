/*
 * Shows a drop-down popup of action buttons and four hide toggles for the coins screen. Each
 * action button passes its click to the listener given to the constructor, then closes the popup,
 * so the caller tells the buttons apart by view id. Each toggle starts from a static flag on
 * CoinsFragment. When a toggle changes, it stores the value in DataPool under its own key, updates
 * that static flag, and then calls the shared checked listener. This keeps the stored values and
 * the static flags in step.
 */
package com.vector.tol.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.vector.emvp.model.DataPool;
import com.vector.tol.databinding.CoinsMoreDialogBinding;
import com.vector.tol.ui.fragment.CoinsFragment;

public class CoinsMoreDialog {
	private CoinsMoreDialogBinding mBinding;
	private CustomPopupWindow mPopupWindow;
	private View mView;
	private final View.OnClickListener mOnClickListener;
	private Context mContext;
	private final DataPool mDataPool;
	private final CompoundButton.OnCheckedChangeListener mOnHideContentCheckedChangeListener;

	public CoinsMoreDialog(Context context, View.OnClickListener onClickListener,
			CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
		mOnHideContentCheckedChangeListener = onCheckedChangeListener;
		mContext = context;
		mDataPool = new DataPool(mContext);
		mOnClickListener = onClickListener;
		mBinding = CoinsMoreDialogBinding.inflate(LayoutInflater.from(context));

		mView = mBinding.getRoot();

		// The popup wraps its content in both directions; CustomPopupWindow makes it focusable and
		// closes it on outside touches.
		mPopupWindow = new CustomPopupWindow(mView, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		// 周
		mBinding.weekButton.setOnClickListener(this::onClick);
		// 月
		mBinding.monthButton.setOnClickListener(this::onClick);
		// 目标
		mBinding.goalButton.setOnClickListener(this::onClick);
		// top3
		mBinding.top3Button.setOnClickListener(this::onClick);
		// 展望
		mBinding.thinkButton.setOnClickListener(this::onClick);
		// 日历
		mBinding.calendarButton.setOnClickListener(this::onClick);
		// 复制
		mBinding.copyButton.setOnClickListener(this::onClick);
		// 粘贴
		mBinding.pasteButton.setOnClickListener(this::onClick);
		// 追加
		mBinding.pasteAddButton.setOnClickListener(this::onClick);
		// 图片
		mBinding.saveImage.setOnClickListener(this::onClick);
		// 分享
		mBinding.shareButton.setOnClickListener(this::onClick);
		// 圆圈选择
		mBinding.circleButton.setOnClickListener(this::onClick);
		// 方框选择
		mBinding.selectButton.setOnClickListener(this::onClick);
		// 重置
		mBinding.resetButton.setOnClickListener(this::onClick);

		// Initial states are set before the listeners are attached, so this setup fires no
		// callbacks and rewrites no stored values.
		mBinding.checkboxHideCategory.setChecked(CoinsFragment.isHideCategory);
		mBinding.checkboxHideGoal.setChecked(CoinsFragment.isHideGoal);
		mBinding.checkboxHideContent.setChecked(CoinsFragment.isHideContent);
		mBinding.checkboxHideSummary.setChecked(CoinsFragment.isHideSummary);

		mBinding.checkboxHideCategory.setOnCheckedChangeListener(this::onCheckedChangedCategory);
		mBinding.checkboxHideGoal.setOnCheckedChangeListener(this::onCheckedChangedGoal);
		mBinding.checkboxHideContent.setOnCheckedChangeListener(this::onCheckedChangedContent);
		mBinding.checkboxHideSummary.setOnCheckedChangeListener(this::onCheckedChangedSummary);

	}

	public void show(View anchor) {
		// Opens just below the anchor view.
		mPopupWindow.showAsDropDown(anchor);
	}

	/**
	 * The key is stored and the static flag is set before the caller is notified, so the caller
	 * reads the new flag when it reacts; all four toggles share that one listener and differ only
	 * by view.
	 */
	public void onCheckedChangedContent(CompoundButton view, boolean isChecked) {
		mDataPool.putBoolean("hide_content", isChecked);
		CoinsFragment.isHideContent = isChecked;
		mOnHideContentCheckedChangeListener.onCheckedChanged(view, isChecked);

	}

	public void onCheckedChangedSummary(CompoundButton view, boolean isChecked) {
		mDataPool.putBoolean("hide_summary", isChecked);
		CoinsFragment.isHideSummary = isChecked;
		mOnHideContentCheckedChangeListener.onCheckedChanged(view, isChecked);

	}

	public void onCheckedChangedGoal(CompoundButton view, boolean isChecked) {
		mDataPool.putBoolean("hide_goal", isChecked);
		CoinsFragment.isHideGoal = isChecked;
		mOnHideContentCheckedChangeListener.onCheckedChanged(view, isChecked);

	}

	public void onCheckedChangedCategory(CompoundButton view, boolean isChecked) {
		mDataPool.putBoolean("hide_category", isChecked);
		CoinsFragment.isHideCategory = isChecked;
		mOnHideContentCheckedChangeListener.onCheckedChanged(view, isChecked);

	}

	/**
	 * The caller's listener runs before the popup is dismissed.
	 */
	public void onClick(View view) {
		mOnClickListener.onClick(view);

		mPopupWindow.dismiss();
	}
}
