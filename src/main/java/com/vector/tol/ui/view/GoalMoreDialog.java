/*
 * Inflates a popup whose checkboxes and sort buttons edit four pieces of state held in fields:
 * show-all, an optional show-coin flag, the sort key and the time range. The constructor restores
 * the passed-in state onto the widgets. Each handler updates one field and then sends a request
 * carrying the other fields' current values. The show-coin row is shown only when a non-null flag
 * is passed.
 */
package com.vector.tol.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.vector.emvp.etp.Etp;
import com.vector.tol.R;
import com.vector.tol.databinding.GoalMoreDialogBinding;
import com.vector.tol.event.ShowCoin;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup for the goal list filters and sort order. Every change is sent through Etp request 112
 * with the current show-all flag, sort key and time range.
 */
public class GoalMoreDialog {

    private GoalMoreDialogBinding mBinding;
    private View mView;
    private CustomPopupWindow mPopupWindow;
    private CheckBox mCheckBoxShowAll;
    private CheckBox mCheckBoxShowCoin;
    private List<CheckBox> mCheckBoxTimeList;
    private Context mContext;

    private boolean isShowAll;
    /**
     * Null means the show-coin row is hidden, and onClick then sends requests without a ShowCoin
     * argument.
     */
    private Boolean isShowCoin;

    private ImageView mImageUpdated;
    private ImageView mImageCreated;
    private View mCheckboxShowCoinContainer;
    private ImageView mImageName;

    /**
     * One of six keys, name_, updated_ or created_ followed by asc or desc; the arrow of the
     * active column is rotated 90 degrees for desc and -90 for asc.
     */
    private String mOrderDesc;
    /**
     * Id of the checked time box, or 0 when none is checked; every request carries it so a sort
     * or filter change keeps the time range.
     */
    private int mTimeId;

    private Etp mEtp;

    public GoalMoreDialog(Context context, Etp etp, boolean isShowAll, String orderDesc, Boolean showCoin) {
        mContext = context;
        mEtp = etp;
        this.isShowAll = isShowAll;
        mOrderDesc = orderDesc;
        mBinding = GoalMoreDialogBinding.inflate(LayoutInflater.from(context));
        mView = mBinding.getRoot();
        mPopupWindow = new CustomPopupWindow(mView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mCheckBoxShowAll = mBinding.checkboxShowAll;
        mCheckBoxShowCoin = mBinding.checkboxShowCoin;
        mImageName = mBinding.imageName;
        mImageCreated = mBinding.imageCreated;
        mImageUpdated = mBinding.imageUpdated;
        mCheckboxShowCoinContainer = mBinding.checkboxShowCoinContainer;

        mBinding.buttonShowAll.setOnClickListener(this::onClick);
        mBinding.checkboxShowCoinContainer.setOnClickListener(this::onClick);
        mBinding.buttonCreated.setOnClickListener(this::onClick);
        mBinding.buttonUpdated.setOnClickListener(this::onClick);
        mBinding.buttonName.setOnClickListener(this::onClick);
        // Listeners are attached before the setChecked calls below, so restoring a state that
        // differs from the box's current state already runs a handler and sends a request.
        mBinding.checkboxShowCoin.setOnCheckedChangeListener(this::onCheckedChanged2);
        mBinding.checkboxShowAll.setOnCheckedChangeListener(this::onCheckedChanged);

        mCheckBoxTimeList = new ArrayList<>();
        mCheckBoxTimeList.add(mBinding.checkboxWeek);
        mCheckBoxTimeList.add(mBinding.checkboxMonth);
        mCheckBoxTimeList.add(mBinding.checkboxYear);
        mCheckBoxTimeList.add(mBinding.checkboxLastWeek);
        mCheckBoxTimeList.add(mBinding.checkboxLastMonth);
        mCheckBoxTimeList.add(mBinding.checkboxLastYear);
        mCheckBoxTimeList.add(mBinding.checkboxRecentWeek);
        mCheckBoxTimeList.add(mBinding.checkboxRecentMonth);

        setTimeListener();

        if (showCoin == null) {
            mCheckboxShowCoinContainer.setVisibility(View.GONE);
        } else {
            mCheckboxShowCoinContainer.setVisibility(View.VISIBLE);
            mCheckBoxShowCoin.setChecked(showCoin);
            isShowCoin = showCoin;
        }

        mCheckBoxShowAll.setChecked(isShowAll);

        // A null orderDesc throws NullPointerException here, and a key outside the six cases
        // leaves the arrow images as inflated.
        switch (orderDesc) {
            case "name_asc":
                mImageName.setVisibility(View.VISIBLE);
                mImageName.setRotation(-90f);
                mImageUpdated.setVisibility(View.GONE);
                mImageCreated.setVisibility(View.GONE);
                break;
            case "name_desc":
                mImageName.setVisibility(View.VISIBLE);
                mImageName.setRotation(90f);
                mImageUpdated.setVisibility(View.GONE);
                mImageCreated.setVisibility(View.GONE);
                break;
            case "updated_desc":
                mImageUpdated.setVisibility(View.VISIBLE);
                mImageUpdated.setRotation(90f);
                mImageCreated.setVisibility(View.GONE);
                mImageName.setVisibility(View.GONE);
                break;
            case "created_desc":
                mImageCreated.setVisibility(View.VISIBLE);
                mImageCreated.setRotation(90f);
                mImageUpdated.setVisibility(View.GONE);
                mImageName.setVisibility(View.GONE);
                break;
            case "updated_asc":
                mImageUpdated.setVisibility(View.VISIBLE);
                mImageUpdated.setRotation(-90f);
                mImageCreated.setVisibility(View.GONE);
                mImageName.setVisibility(View.GONE);
                break;
            case "created_asc":
                mImageCreated.setVisibility(View.VISIBLE);
                mImageCreated.setRotation(-90f);
                mImageUpdated.setVisibility(View.GONE);
                mImageName.setVisibility(View.GONE);
                break;
        }
    }

    public void show(View view) {
        mPopupWindow.showAsDropDown(view);
    }

    private void clearTimeListener() {
        for (CheckBox box : mCheckBoxTimeList) {
            box.setOnCheckedChangeListener(null);
        }
    }

    private void setTimeListener() {
        for (CheckBox box : mCheckBoxTimeList) {
            box.setOnCheckedChangeListener(this::onCheckedChangedTime);
        }
    }

    /**
     * Makes the time boxes act as a group in which at most one is checked, while the checked one
     * can still be cleared. Example: with Week checked, checking Month unchecks Week silently,
     * sets mTimeId to Month's view id and sends one request; unchecking Month then sets mTimeId to
     * 0.
     */
    public void onCheckedChangedTime(CompoundButton buttonView, boolean isChecked) {
        // Without detaching first, each setChecked(false) below would run this method again and
        // send its own request.
        clearTimeListener();
        if (isChecked) {
            for (CheckBox box : mCheckBoxTimeList) {
                if (box != buttonView) {
                    box.setChecked(false);
                }
            }
        }
        mTimeId = isChecked ? buttonView.getId() : 0;
        mEtp.request(112, isShowAll, mOrderDesc, mTimeId);
        setTimeListener();
    }

    /**
     * Sends the request without a ShowCoin argument, even when the coin row is shown.
     */
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        isShowAll = isChecked;
        mEtp.request(112, isShowAll, mOrderDesc, mTimeId);
    }

    public void onCheckedChanged2(CompoundButton buttonView, boolean isChecked) {
        isShowCoin = isChecked;
        mEtp.request(112, isShowAll, mOrderDesc, mTimeId, new ShowCoin(isShowCoin));
    }

    /**
     * Toggles a box or changes the sort key, then sends one request at the end, with a ShowCoin
     * argument only when that row exists.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_show_all:
                // setChecked also runs the box's change listener, which sends a request before the
                // one at the end of this method.
                mCheckBoxShowAll.setChecked(!mCheckBoxShowAll.isChecked());
                isShowAll = mCheckBoxShowAll.isChecked();
                break;
            case R.id.checkbox_show_coin_container:
                mCheckBoxShowCoin.setChecked(!mCheckBoxShowCoin.isChecked());
                isShowCoin = mCheckBoxShowCoin.isChecked();
                break;
            case R.id.button_updated:
                mImageCreated.setVisibility(View.GONE);
                mImageName.setVisibility(View.GONE);
                mImageUpdated.setVisibility(View.VISIBLE);
                float rotation;
                // Only updated_desc flips to ascending; any other key, including a key from
                // another column, switches to updated_desc.
                if (mOrderDesc.equals("updated_desc")) {
                    mOrderDesc = "updated_asc";
                    rotation = -90f;
                } else {
                    mOrderDesc = "updated_desc";
                    rotation = 90f;
                }
                mImageUpdated.animate().rotation(rotation);
                break;
            case R.id.button_created:
                mImageUpdated.setVisibility(View.GONE);
                mImageName.setVisibility(View.GONE);
                mImageCreated.setVisibility(View.VISIBLE);
                // rotation is declared in the button_updated case, but its scope is the whole
                // switch, so it is assigned here before use.
                if (mOrderDesc.equals("created_desc")) {
                    mOrderDesc = "created_asc";
                    rotation = -90f;
                } else {
                    mOrderDesc = "created_desc";
                    rotation = 90f;
                }
                mImageCreated.animate().rotation(rotation);
                break;
            case R.id.button_name:
                mImageUpdated.setVisibility(View.GONE);
                mImageCreated.setVisibility(View.GONE);
                mImageName.setVisibility(View.VISIBLE);
                if (mOrderDesc.equals("name_desc")) {
                    mOrderDesc = "name_asc";
                    rotation = -90f;
                } else {
                    mOrderDesc = "name_desc";
                    rotation = 90f;
                }
                mImageName.animate().rotation(rotation);
                break;
        }

        if (isShowCoin != null) {
            mEtp.request(112, isShowAll, mOrderDesc, mTimeId, new ShowCoin(isShowCoin));
        } else {
            mEtp.request(112, isShowAll, mOrderDesc, mTimeId);
        }
    }
}
