/*
 * Wraps the settings screen layout, a LinearLayout root, and holds direct references to its
 * fourteen named child views, so callers use fields instead of repeated id lookups. Callers either
 * inflate the setting_activity layout through one of the two inflate overloads or pass an already
 * inflated view to bind, and both paths end in bind. bind looks up each child by id in a fixed
 * order, and the first id it cannot find stops the process with a NullPointerException naming that
 * id. An instance therefore exists only when every view was found.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

public final class SettingActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView appVersion;

    @NonNull
    public final LinearLayout checkUpdate;

    @NonNull
    public final LinearLayout destroyButton;

    @NonNull
    public final RadioButton five;

    @NonNull
    public final Switch floatingSwitch;

    @NonNull
    public final LinearLayout floatingUpdate;

    @NonNull
    public final TextView logoutButton;

    @NonNull
    public final Switch notificationSwitch;

    @NonNull
    public final LinearLayout notificationUpdate;

    @NonNull
    public final RadioButton one;

    @NonNull
    public final RadioButton ten;

    @NonNull
    public final RadioButton thirty;

    @NonNull
    public final RadioGroup timeRadioGroup;

    @NonNull
    public final LinearLayout timeUpdate;

    /**
     * Private, so the only way in is bind, which has already checked every argument for null.
     */
    private SettingActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersion,
            @NonNull LinearLayout checkUpdate, @NonNull LinearLayout destroyButton,
            @NonNull RadioButton five, @NonNull Switch floatingSwitch,
            @NonNull LinearLayout floatingUpdate, @NonNull TextView logoutButton,
            @NonNull Switch notificationSwitch, @NonNull LinearLayout notificationUpdate,
            @NonNull RadioButton one, @NonNull RadioButton ten, @NonNull RadioButton thirty,
            @NonNull RadioGroup timeRadioGroup, @NonNull LinearLayout timeUpdate) {
        this.rootView = rootView;
        this.appVersion = appVersion;
        this.checkUpdate = checkUpdate;
        this.destroyButton = destroyButton;
        this.five = five;
        this.floatingSwitch = floatingSwitch;
        this.floatingUpdate = floatingUpdate;
        this.logoutButton = logoutButton;
        this.notificationSwitch = notificationSwitch;
        this.notificationUpdate = notificationUpdate;
        this.one = one;
        this.ten = ten;
        this.thirty = thirty;
        this.timeRadioGroup = timeRadioGroup;
        this.timeUpdate = timeUpdate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the root is inflated without layout params taken from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when the caller asked to attach, and adds
        // the view by hand below; the parent is still passed so its layout params apply to the
        // root.
        View root = inflater.inflate(R.layout.setting_activity, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate overloads end here, so a layout missing any expected id fails at inflation
        // time, not at first use.
        return bind(root);
    }

    @NonNull
    public static SettingActivityBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup now running, so after a break the error path knows which view
        // was missing.
        int id;
        // Each break jumps past the return at the end of this block straight to the error path;
        // the block finishes normally only by returning a full binding.
        missingId: {
            // Lookups go in this order, so with two ids missing the error names whichever comes
            // first, e.g. app_version before check_update.
            id = R.id.app_version;
            TextView appVersion = ViewBindings.findChildViewById(rootView, id);
            if (appVersion == null) {
                break missingId;
            }

            id = R.id.check_update;
            LinearLayout checkUpdate = ViewBindings.findChildViewById(rootView, id);
            if (checkUpdate == null) {
                break missingId;
            }

            id = R.id.destroy_button;
            LinearLayout destroyButton = ViewBindings.findChildViewById(rootView, id);
            if (destroyButton == null) {
                break missingId;
            }

            id = R.id.five;
            RadioButton five = ViewBindings.findChildViewById(rootView, id);
            if (five == null) {
                break missingId;
            }

            id = R.id.floating_switch;
            Switch floatingSwitch = ViewBindings.findChildViewById(rootView, id);
            if (floatingSwitch == null) {
                break missingId;
            }

            id = R.id.floating_update;
            LinearLayout floatingUpdate = ViewBindings.findChildViewById(rootView, id);
            if (floatingUpdate == null) {
                break missingId;
            }

            id = R.id.logout_button;
            TextView logoutButton = ViewBindings.findChildViewById(rootView, id);
            if (logoutButton == null) {
                break missingId;
            }

            id = R.id.notification_switch;
            Switch notificationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (notificationSwitch == null) {
                break missingId;
            }

            id = R.id.notification_update;
            LinearLayout notificationUpdate = ViewBindings.findChildViewById(rootView, id);
            if (notificationUpdate == null) {
                break missingId;
            }

            id = R.id.one;
            RadioButton one = ViewBindings.findChildViewById(rootView, id);
            if (one == null) {
                break missingId;
            }

            id = R.id.ten;
            RadioButton ten = ViewBindings.findChildViewById(rootView, id);
            if (ten == null) {
                break missingId;
            }

            id = R.id.thirty;
            RadioButton thirty = ViewBindings.findChildViewById(rootView, id);
            if (thirty == null) {
                break missingId;
            }

            id = R.id.time_radio_group;
            RadioGroup timeRadioGroup = ViewBindings.findChildViewById(rootView, id);
            if (timeRadioGroup == null) {
                break missingId;
            }

            id = R.id.time_update;
            LinearLayout timeUpdate = ViewBindings.findChildViewById(rootView, id);
            if (timeUpdate == null) {
                break missingId;
            }

            // The root is not looked up by id; it is the view passed in, cast to the root type.
            return new SettingActivityBinding((LinearLayout) rootView, appVersion, checkUpdate,
                    destroyButton, five, floatingSwitch, floatingUpdate, logoutButton,
                    notificationSwitch, notificationUpdate, one, ten, thirty, timeRadioGroup,
                    timeUpdate);
        }
        // getResourceName gives the full name in package:type/entry form, which makes the error
        // message say exactly which id is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
