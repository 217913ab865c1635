/*
 * Wraps the user_guide_dialog layout, a FrameLayout root holding one TextView, content. The
 * inflate overloads inflate the layout and pass it to bind, and bind can also wrap a view inflated
 * elsewhere. bind finds content by id and throws a NullPointerException naming that id if it is
 * absent.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class UserGuideDialogBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView content;

    private UserGuideDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false; attachToParent true adds the root by hand on the next line, so
        // parent must not be null then.
        View root = inflater.inflate(R.layout.user_guide_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserGuideDialogBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, a break here always means content was missing.
        missingId: {
            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The view passed to bind is cast to FrameLayout and kept as the root; another root
            // type throws ClassCastException.
            return new UserGuideDialogBinding((FrameLayout) rootView, content);
        }
        // Turns the missing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
