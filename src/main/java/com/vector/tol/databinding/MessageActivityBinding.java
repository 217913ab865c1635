/*
 * Wraps the message_activity layout, exposing only its root LinearLayout, so bind performs no
 * child lookups.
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

/**
 * <p>Holds a direct reference to the root View of the message_activity layout.</p>
 * <p>Instances can be obtained using static {@code inflate} methods and operated without any
 * intermediate find... calls.</p>
 */
public final class MessageActivityBinding implements ViewBinding {
    /**
     * Exposed solely through getRoot as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    private MessageActivityBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the new root itself, which bind needs; attaching
        // is done by addView.
        View root = inflater.inflate(R.layout.message_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageActivityBinding bind(@NonNull View rootView) {
        // With no lookups that could fail, this check is the only guard against a null root, and
        // it throws a NullPointerException that names the argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a LinearLayout; nothing else in
        // the tree is checked.
        return new MessageActivityBinding((LinearLayout) rootView);
    }
}
