/*
 * Wraps the temp_multi_image_view_save_item layout, a LinearLayout root with two TextViews, cancel
 * and saveImage. The inflate overloads create the view and call bind, and bind can also wrap a
 * view inflated elsewhere. bind resolves cancel, then save_image, and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding always holds
 * both.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class TempMultiImageViewSaveItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView saveImage;

    private TempMultiImageViewSaveItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cancel, @NonNull TextView saveImage) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.saveImage = saveImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TempMultiImageViewSaveItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TempMultiImageViewSaveItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and attaches by hand below only on request; in that case
        // parent must not be null.
        View root = inflater.inflate(R.layout.temp_multi_image_view_save_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TempMultiImageViewSaveItemBinding bind(@NonNull View rootView) {
        int id;
        // Each break jumps to the code after this block, where id still names the failed lookup.
        missingId: {
            id = R.id.cancel;
            // cancel is looked up before save_image, so if both are missing the error names
            // cancel.
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.save_image;
            TextView saveImage = ViewBindings.findChildViewById(rootView, id);
            if (saveImage == null) {
                break missingId;
            }

            // Both children are non-null here; the root itself is the view given to bind, cast to
            // LinearLayout.
            return new TempMultiImageViewSaveItemBinding((LinearLayout) rootView, cancel, saveImage);
        }
        // Builds the error from the full resource name, so the missing view is named in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
