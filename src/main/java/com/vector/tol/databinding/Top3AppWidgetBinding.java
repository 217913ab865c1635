/*
 * Wraps the top3_app_widget layout, a RelativeLayout root, and exposes thirteen child views: three
 * checkbox images, three content texts, three step layouts, a content layout, a name text, a
 * refresh text and parentLayout. Both inflate overloads inflate the layout and hand it to bind,
 * which looks up each child by id in a fixed order. The first missing id ends bind with a
 * NullPointerException naming it. parentLayout is not looked up, because it is the root itself, so
 * parentLayout and getRoot return the same object.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class Top3AppWidgetBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView checkbox1;

    @NonNull
    public final ImageView checkbox2;

    @NonNull
    public final ImageView checkbox3;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final TextView contentText1;

    @NonNull
    public final TextView contentText2;

    @NonNull
    public final TextView contentText3;

    @NonNull
    public final TextView nameText;

    /**
     * Same object as rootView; bind fills it by casting the root, not by an id lookup.
     */
    @NonNull
    public final RelativeLayout parentLayout;

    @NonNull
    public final TextView refresh;

    @NonNull
    public final LinearLayout step1;

    @NonNull
    public final LinearLayout step2;

    @NonNull
    public final LinearLayout step3;

    private Top3AppWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkbox1,
            @NonNull ImageView checkbox2, @NonNull ImageView checkbox3,
            @NonNull LinearLayout content, @NonNull TextView contentText1,
            @NonNull TextView contentText2, @NonNull TextView contentText3,
            @NonNull TextView nameText, @NonNull RelativeLayout parentLayout,
            @NonNull TextView refresh, @NonNull LinearLayout step1, @NonNull LinearLayout step2,
            @NonNull LinearLayout step3) {
        this.rootView = rootView;
        this.checkbox1 = checkbox1;
        this.checkbox2 = checkbox2;
        this.checkbox3 = checkbox3;
        this.content = content;
        this.contentText1 = contentText1;
        this.contentText2 = contentText2;
        this.contentText3 = contentText3;
        this.nameText = nameText;
        this.parentLayout = parentLayout;
        this.refresh = refresh;
        this.step1 = step1;
        this.step2 = step2;
        this.step3 = step3;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Top3AppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Top3AppWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false; attachToParent true adds the root by hand below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.top3_app_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Top3AppWidgetBinding bind(@NonNull View rootView) {
        // Tracks the id being resolved, so the error path names the first one missing; with step2
        // and step3 both missing, for example, step2 is reported.
        int id;
        // Every break skips the return at the end of this block and goes to the error path.
        missingId: {
            // The three checkbox ids are checked first, so a layout missing both checkbox1 and
            // refresh reports checkbox1.
            id = R.id.checkbox1;
            ImageView checkbox1 = ViewBindings.findChildViewById(rootView, id);
            if (checkbox1 == null) {
                break missingId;
            }

            id = R.id.checkbox2;
            ImageView checkbox2 = ViewBindings.findChildViewById(rootView, id);
            if (checkbox2 == null) {
                break missingId;
            }

            id = R.id.checkbox3;
            ImageView checkbox3 = ViewBindings.findChildViewById(rootView, id);
            if (checkbox3 == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content_text1;
            TextView contentText1 = ViewBindings.findChildViewById(rootView, id);
            if (contentText1 == null) {
                break missingId;
            }

            id = R.id.content_text2;
            TextView contentText2 = ViewBindings.findChildViewById(rootView, id);
            if (contentText2 == null) {
                break missingId;
            }

            id = R.id.content_text3;
            TextView contentText3 = ViewBindings.findChildViewById(rootView, id);
            if (contentText3 == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // The root is used as parentLayout without checking any id, so this step never breaks
            // out of the block; a root that is not a RelativeLayout throws ClassCastException
            // here, before refresh, step1, step2 and step3 are checked.
            RelativeLayout parentLayout = (RelativeLayout) rootView;

            // Lookups resume after parentLayout and follow the field order.
            id = R.id.refresh;
            TextView refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.step1;
            LinearLayout step1 = ViewBindings.findChildViewById(rootView, id);
            if (step1 == null) {
                break missingId;
            }

            id = R.id.step2;
            LinearLayout step2 = ViewBindings.findChildViewById(rootView, id);
            if (step2 == null) {
                break missingId;
            }

            id = R.id.step3;
            LinearLayout step3 = ViewBindings.findChildViewById(rootView, id);
            if (step3 == null) {
                break missingId;
            }

            // The same root object is passed twice, once as rootView and once as parentLayout.
            return new Top3AppWidgetBinding((RelativeLayout) rootView, checkbox1, checkbox2,
                    checkbox3, content, contentText1, contentText2, contentText3, nameText,
                    parentLayout, refresh, step1, step2, step3);
        }
        // Builds the message from the full resource name of the first id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
