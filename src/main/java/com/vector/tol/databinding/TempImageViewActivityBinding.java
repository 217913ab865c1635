/*
 * Wraps the temp_image_view_activity layout, a RelativeLayout root, with typed fields for a
 * PhotoView, a ProgressBar, a plain View named shelter and an ImageView. Both inflate overloads
 * send the new view to bind, which resolves the four children by id in declaration order. The
 * first missing one ends bind with a NullPointerException naming its resource, so callers never
 * get a partly filled binding. getRoot returns the root as the typed RelativeLayout.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

import uk.co.senab.photoview.PhotoView;

public final class TempImageViewActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Typed only as View, so callers get no subclass methods from this field without casting.
     */
    @NonNull
    public final View shelter;

    @NonNull
    public final ImageView smallImageView;

    private TempImageViewActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull PhotoView photoView, @NonNull ProgressBar progressBar, @NonNull View shelter,
            @NonNull ImageView smallImageView) {
        this.rootView = rootView;
        this.photoView = photoView;
        this.progressBar = progressBar;
        this.shelter = shelter;
        this.smallImageView = smallImageView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TempImageViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TempImageViewActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced false so that adding to the parent happens only on the explicit path
        // below; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.temp_image_view_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TempImageViewActivityBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path after the labeled block reports the id that
        // failed, not the last one in the list.
        int id;
        missingId: {
            id = R.id.photo_view;
            // The PhotoView class comes from an outside library; lookup only needs its id to sit
            // on a view of that type, otherwise the assignment fails with a ClassCastException.
            PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.shelter;
            View shelter = ViewBindings.findChildViewById(rootView, id);
            if (shelter == null) {
                break missingId;
            }

            id = R.id.small_image_view;
            ImageView smallImageView = ViewBindings.findChildViewById(rootView, id);
            if (smallImageView == null) {
                break missingId;
            }

            // Reached only after all four lookups return non-null; the root is cast, not looked
            // up.
            return new TempImageViewActivityBinding((RelativeLayout) rootView, photoView,
                    progressBar, shelter, smallImageView);
        }
        // Turns the numeric id into its full resource name, so a missing shelter, for example, is
        // reported by its entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
