/*
 * Wraps the title_fragment layout, a RelativeLayout root with two ImageViews and two TextViews,
 * giving typed access to each. Both inflate overloads inflate the layout and pass the result to
 * bind; bind can also wrap a view inflated elsewhere. Unlike the other layouts here, these ids are
 * camelCase (affirmImage, affirmText, backButton, title), and bind looks them up in that order.
 * The first id it cannot find stops bind with a NullPointerException naming that id.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class TitleFragmentBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView affirmImage;

    @NonNull
    public final TextView affirmText;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView title;

    private TitleFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView affirmImage,
            @NonNull TextView affirmText, @NonNull ImageView backButton, @NonNull TextView title) {
        this.rootView = rootView;
        this.affirmImage = affirmImage;
        this.affirmText = affirmText;
        this.backButton = backButton;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false; when attachToParent is true the root is added to the parent on
        // the next line, and a null parent then fails at addView.
        View root = inflater.inflate(R.layout.title_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleFragmentBinding bind(@NonNull View rootView) {
        int id;
        // A break from any lookup skips the return below and goes to the error path, with id left
        // on the failing lookup.
        missingId: {
            // These ids are camelCase, unlike the snake_case ids elsewhere, so they must match the
            // layout exactly as written.
            id = R.id.affirmImage;
            ImageView affirmImage = ViewBindings.findChildViewById(rootView, id);
            if (affirmImage == null) {
                break missingId;
            }

            id = R.id.affirmText;
            TextView affirmText = ViewBindings.findChildViewById(rootView, id);
            if (affirmText == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root is the view given to bind, cast to RelativeLayout; any other type throws
            // ClassCastException here.
            return new TitleFragmentBinding((RelativeLayout) rootView, affirmImage, affirmText,
                    backButton, title);
        }
        // Resolves the failed id to its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
