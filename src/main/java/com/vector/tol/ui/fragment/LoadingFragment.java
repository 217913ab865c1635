/*
 * Dialog fragment that shows the loading layout in an untitled Holo dialog with a transparent
 * window background, and that touches outside the dialog do not close. The inflated view is kept
 * in mParent and handed back again each time onCreateView runs, so one view instance is reused
 * across showings.
 */
package com.vector.tol.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.vector.tol.R;

public class LoadingFragment extends DialogFragment {

    private View mParent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set in onCreate, before the dialog is built, to take effect.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(false);
        if (mParent == null) {
            mParent = inflater.inflate(R.layout.loading_fragment, container, false);
        }

        // The cached view may still be attached to a previous parent
        if (mParent != null) {
            ViewGroup parent = (ViewGroup) mParent.getParent();
            if (parent != null) {
                parent.removeView(mParent);
            }
        }
        getDialog().getWindow().setBackgroundDrawableResource(R.color.transparent);
        return mParent;
    }
}
