/*
 * Wraps the settings_activity layout, a LinearLayout root holding two named children, and gives
 * typed access to them. The inflate overloads create the view and pass it to bind, and bind can
 * also be called on a view that is already inflated. bind resolves settings and then titleFragment
 * by id and throws a NullPointerException naming the first one it does not find.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class SettingsActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout settings;

    @NonNull
    public final FragmentContainerView titleFragment;

    private SettingsActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout settings,
            @NonNull FragmentContainerView titleFragment) {
        this.rootView = rootView;
        this.settings = settings;
        this.titleFragment = titleFragment;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here; when attachToParent is true the view is added by hand on
        // the next lines, which needs a non-null parent.
        View root = inflater.inflate(R.layout.settings_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsActivityBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves this block without reaching the return and drops to the error path, where
        // id still holds the failed lookup.
        missingId: {
            id = R.id.settings;
            FrameLayout settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            id = R.id.title_fragment;
            FragmentContainerView titleFragment = ViewBindings.findChildViewById(rootView, id);
            if (titleFragment == null) {
                break missingId;
            }

            // The root is the passed-in view itself, cast to LinearLayout; any other root type
            // throws a ClassCastException here.
            return new SettingsActivityBinding((LinearLayout) rootView, settings, titleFragment);
        }
        // The message carries the full resource name of the missing id, so the failing view can be
        // told from its id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
