/*
 * Wraps the tomato_alerting_activity layout, whose LinearLayout root has no named children to
 * resolve. The inflate overloads inflate the layout and pass it to bind, and bind only checks the
 * view for null and casts it.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vector.tol.R;

public final class TomatoAlertingActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private TomatoAlertingActivityBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TomatoAlertingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TomatoAlertingActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced false; when attachToParent is true the root is added by hand below,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.tomato_alerting_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TomatoAlertingActivityBinding bind(@NonNull View rootView) {
        // There are no child lookups, so this null check is bind's only failure apart from the
        // cast below throwing ClassCastException for a non-LinearLayout root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TomatoAlertingActivityBinding((LinearLayout) rootView);
    }
}
