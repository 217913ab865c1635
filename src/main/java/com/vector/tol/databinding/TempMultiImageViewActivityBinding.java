/*
 * Wraps the temp_multi_image_view_activity layout, a RelativeLayout root, and exposes a TextView
 * and a HackyViewPager found inside it. Both inflate overloads inflate the layout and hand the
 * result to bind, which resolves count_num first and view_pager second. If either is absent bind
 * throws a NullPointerException naming that id, so a returned binding always holds both views.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;
import com.vector.tol.ui.image.HackyViewPager;

public final class TempMultiImageViewActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView countNum;

    @NonNull
    public final HackyViewPager viewPager;

    private TempMultiImageViewActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView countNum, @NonNull HackyViewPager viewPager) {
        this.rootView = rootView;
        this.countNum = countNum;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TempMultiImageViewActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TempMultiImageViewActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false; when attachToParent is true the next lines add the root to the
        // parent, which must then be non-null.
        View root = inflater.inflate(R.layout.temp_multi_image_view_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TempMultiImageViewActivityBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out skips the return and reaches the error path with id still set to the lookup
        // that found nothing.
        missingId: {
            id = R.id.count_num;
            TextView countNum = ViewBindings.findChildViewById(rootView, id);
            if (countNum == null) {
                break missingId;
            }

            id = R.id.view_pager;
            // If the view under view_pager is not a HackyViewPager, this assignment throws a
            // ClassCastException, not the missing-view exception.
            HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root passed to bind becomes rootView after a cast; a root of another type fails
            // here.
            return new TempMultiImageViewActivityBinding((RelativeLayout) rootView, countNum,
                    viewPager);
        }
        // The message uses the resource name, so a missing count_num reads as that name and not as
        // a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
