/*
 * Wraps the moment_item layout: a RelativeLayout root, exposed a second time as goalItemContainer,
 * plus three children found by id. Either inflate overload passes the inflated root to bind, which
 * performs the cast and lookups in order. bind builds the binding or throws with the first missing
 * view's resource name.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

/**
 * <p>Holds direct references to the Views of the moment_item layout.</p>
 * <p>Instances can be obtained using static {@code inflate} methods and operated without any
 * intermediate find... calls.</p>
 */
public final class MomentItemBinding implements ViewBinding {
    /**
     * Private; getRoot returns it as a RelativeLayout, and it is the same object as
     * goalItemContainer.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Not looked up by id: bind assigns the root view itself here, so changes made through this
     * field affect the whole item.
     */
    @NonNull
    public final RelativeLayout goalItemContainer;

    @NonNull
    public final LinearLayout nameLayout;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView statusText;

    /**
     * Receives the root twice, once as rootView and once as goalItemContainer; bind passes the
     * same object for both.
     */
    private MomentItemBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout goalItemContainer, @NonNull LinearLayout nameLayout,
            @NonNull TextView nameText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.goalItemContainer = goalItemContainer;
        this.nameLayout = nameLayout;
        this.nameText = nameText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MomentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so it returns the item root needed by bind.
        // parent, when given, still supplies layout params.
        View root = inflater.inflate(R.layout.moment_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        missingId: {
            // Taken directly from rootView because findChildViewById searches only beneath the
            // root. The cast runs before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException before any missing-id check.
            RelativeLayout goalItemContainer = (RelativeLayout) rootView;

            // Lookups run in order name_layout, name_text, status_text. If name_text and
            // status_text were both missing, the error would name name_text.
            id = R.id.name_layout;
            LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // rootView and goalItemContainer end up referring to one object, so getRoot() and
            // goalItemContainer are interchangeable.
            return new MomentItemBinding((RelativeLayout) rootView, goalItemContainer, nameLayout,
                    nameText, statusText);
        }
        // Reached only through a break, so id names the first missing child. getResourceName gives
        // its package:type/name form for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
