/*
 * A reusable title bar with a back button, a title, and a confirm action that can be shown as
 * text, as an image, or both. onInit binds the views, sends all three clicks to onClick and hides
 * both confirm controls. It also reads the initial title and confirm text from the fragment tag.
 * Back runs the supplied action or else the activity's back handling, and confirm clicks reach the
 * listener only when one is set. The setters use the views assigned in onInit, so call them only
 * after it has run.
 */
package com.vector.tol.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.vector.tol.R;
import com.vector.tol.app.BaseFragment;
import com.vector.tol.databinding.TitleFragmentBinding;

public class TitleFragment extends BaseFragment<TitleFragmentBinding> {
    private TextView mTitle;
    private TextView mAffirmText;
    private ImageView mBackButton;
    private ImageView mAffirmImage;
    private View.OnClickListener mAffirmButtonAction;
    private Runnable mBackButtonAction;
    @Override
    protected TitleFragmentBinding initBinding() {
        return TitleFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onInit() {
        mTitle = mBinding.title;
        mAffirmText = mBinding.affirmText;
        mAffirmImage = mBinding.affirmImage;
        mBackButton = mBinding.backButton;
        mBackButton.setOnClickListener(this::onClick);
        mAffirmText.setOnClickListener(this::onClick);
        mAffirmImage.setOnClickListener(this::onClick);

        mAffirmText.setVisibility(View.GONE);
        mAffirmImage.setVisibility(View.GONE);

        String tag = getTag();
        if(tag != null) {
            // Splits the tag on hyphens: "Edit-Save" gives the title "Edit" and the confirm text
            // "Save". Parts after the second are ignored, and a tag with no hyphen leaves the
            // confirm text hidden.
            String[] split = tag.split("-");
            if (split.length > 1) {
                setAffirmText(split[1]);
            }
            mTitle.setText(split[0]);
        }
    }

    public String getAffirmText() {
        return mAffirmText.getText().toString();
    }

    public void setAffirmText(String affirmText) {
        // The text must be non-null. An empty string hides the confirm text, and any other value
        // shows it.
        mAffirmText.setVisibility(affirmText.isEmpty() ? View.GONE : View.VISIBLE);
        mAffirmText.setText(affirmText);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                if (mBackButtonAction != null) {
                    mBackButtonAction.run();
                } else {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.affirmText:
            case R.id.affirmImage:
                // Both confirm controls share one listener, which receives whichever view was
                // tapped.
                if (mAffirmButtonAction != null) {
                    mAffirmButtonAction.onClick(v);
                }
                break;
            default:
                break;
        }
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setAffirmImage(@DrawableRes int id) {
        // A resource id of 0 hides the image instead of loading a resource.
        if(id == 0) {
            mAffirmImage.setVisibility(View.GONE);
        } else {
            mAffirmImage.setVisibility(View.VISIBLE);
            mAffirmImage.setImageResource(id);
        }
    }

    public void hideBackButton() {
        mBackButton.setVisibility(View.GONE);
    }

    public void showBackButton() {
        mBackButton.setVisibility(View.VISIBLE);
    }

    public void setBackButton(int res) {
        mBackButton.setImageResource(res);
    }

    public void setAffirmButtonAction(View.OnClickListener mAffirmButtonAction) {
        this.mAffirmButtonAction = mAffirmButtonAction;
    }

    public void setBackButtonAction(Runnable runnable) {
        this.mBackButtonAction = runnable;
    }
}
