/*
 * Wraps the login_activity layout so callers reach its nineteen child views through final fields
 * instead of repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind resolves every child by id in a fixed order and passes them all to the private
 * constructor. bind can also be called directly on a root that is already inflated. An instance
 * never changes after construction, and getRoot returns the LinearLayout that was bound.
 */
package com.vector.tol.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.vector.tol.R;

/**
 * <p>Holds direct references to the Views of the login_activity layout.</p>
 * <p>Instances can be obtained using static {@code inflate} methods and operated without any
 * intermediate find... calls.</p>
 */
public final class LoginActivityBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose LinearLayout return type narrows the
     * View that ViewBinding declares.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below is set once in the constructor from a lookup that bind has already
     * checked for null, so no field is null once an instance exists.
     */
    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final LinearLayout checkboxContainer;

    @NonNull
    public final TextView devEnv;

    @NonNull
    public final LinearLayout devEnvContainer;

    @NonNull
    public final TextView forgetButton;

    @NonNull
    public final TextView icp;

    @NonNull
    public final TextView loginButton;

    /**
     * Typed as plain View, so callers get only View methods on the two divider fields unless they
     * cast.
     */
    @NonNull
    public final View passwordDivider;

    @NonNull
    public final TextView passwordTips;

    @NonNull
    public final EditText passwordTxt;

    @NonNull
    public final View phoneDivider;

    @NonNull
    public final TextView phoneTips;

    @NonNull
    public final EditText phoneTxt;

    @NonNull
    public final TextView privacyAgreement;

    @NonNull
    public final TextView prodEnv;

    @NonNull
    public final TextView registerButton;

    @NonNull
    public final TextView serviceButton;

    @NonNull
    public final TextView userAgreement;

    @NonNull
    public final LinearLayout wxLogin;

    /**
     * Only bind calls this constructor, passing views in the order the fields are declared; it
     * stores the references and performs no checks of its own.
     */
    private LoginActivityBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
            @NonNull LinearLayout checkboxContainer, @NonNull TextView devEnv,
            @NonNull LinearLayout devEnvContainer, @NonNull TextView forgetButton,
            @NonNull TextView icp, @NonNull TextView loginButton, @NonNull View passwordDivider,
            @NonNull TextView passwordTips, @NonNull EditText passwordTxt,
            @NonNull View phoneDivider, @NonNull TextView phoneTips, @NonNull EditText phoneTxt,
            @NonNull TextView privacyAgreement, @NonNull TextView prodEnv,
            @NonNull TextView registerButton, @NonNull TextView serviceButton,
            @NonNull TextView userAgreement, @NonNull LinearLayout wxLogin) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.checkboxContainer = checkboxContainer;
        this.devEnv = devEnv;
        this.devEnvContainer = devEnvContainer;
        this.forgetButton = forgetButton;
        this.icp = icp;
        this.loginButton = loginButton;
        this.passwordDivider = passwordDivider;
        this.passwordTips = passwordTips;
        this.passwordTxt = passwordTxt;
        this.phoneDivider = phoneDivider;
        this.phoneTips = phoneTips;
        this.phoneTxt = phoneTxt;
        this.privacyAgreement = privacyAgreement;
        this.prodEnv = prodEnv;
        this.registerButton = registerButton;
        this.serviceButton = serviceButton;
        this.userAgreement = userAgreement;
        this.wxLogin = wxLogin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing a null parent means the root gets no layout params from a container and stays
     * detached from any view tree.
     */
    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root from it. With false,
        // the inflater does not attach, so the call returns the new root rather than the parent,
        // and bind needs that root.
        View root = inflater.inflate(R.layout.login_activity, parent, false);
        // Attaching by hand after inflation puts the root in the same place as attaching during
        // inflation would. parent must be non-null when attachToParent is true, because addView is
        // called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginActivityBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Each step sets id before its lookup, so when a break leaves the block, id still names
        // the view that was not found. Checks run in field order: if both phone_txt and wx_login
        // were absent, the error would name phone_txt.
        missingId: {
            id = R.id.checkbox;
            // findChildViewById searches the children of rootView and returns null when nothing
            // matches. The result is cast to the declared type on assignment, so a view with the
            // right id but a different class fails with ClassCastException, not a missing-id
            // error.
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.checkbox_container;
            LinearLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
            if (checkboxContainer == null) {
                break missingId;
            }

            id = R.id.dev_env;
            TextView devEnv = ViewBindings.findChildViewById(rootView, id);
            if (devEnv == null) {
                break missingId;
            }

            id = R.id.dev_env_container;
            LinearLayout devEnvContainer = ViewBindings.findChildViewById(rootView, id);
            if (devEnvContainer == null) {
                break missingId;
            }

            id = R.id.forget_button;
            TextView forgetButton = ViewBindings.findChildViewById(rootView, id);
            if (forgetButton == null) {
                break missingId;
            }

            id = R.id.icp;
            TextView icp = ViewBindings.findChildViewById(rootView, id);
            if (icp == null) {
                break missingId;
            }

            id = R.id.login_button;
            TextView loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.password_divider;
            View passwordDivider = ViewBindings.findChildViewById(rootView, id);
            if (passwordDivider == null) {
                break missingId;
            }

            id = R.id.password_tips;
            TextView passwordTips = ViewBindings.findChildViewById(rootView, id);
            if (passwordTips == null) {
                break missingId;
            }

            id = R.id.password_txt;
            EditText passwordTxt = ViewBindings.findChildViewById(rootView, id);
            if (passwordTxt == null) {
                break missingId;
            }

            id = R.id.phone_divider;
            View phoneDivider = ViewBindings.findChildViewById(rootView, id);
            if (phoneDivider == null) {
                break missingId;
            }

            id = R.id.phone_tips;
            TextView phoneTips = ViewBindings.findChildViewById(rootView, id);
            if (phoneTips == null) {
                break missingId;
            }

            id = R.id.phone_txt;
            EditText phoneTxt = ViewBindings.findChildViewById(rootView, id);
            if (phoneTxt == null) {
                break missingId;
            }

            id = R.id.privacy_agreement;
            TextView privacyAgreement = ViewBindings.findChildViewById(rootView, id);
            if (privacyAgreement == null) {
                break missingId;
            }

            id = R.id.prod_env;
            TextView prodEnv = ViewBindings.findChildViewById(rootView, id);
            if (prodEnv == null) {
                break missingId;
            }

            id = R.id.register_button;
            TextView registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            id = R.id.service_button;
            TextView serviceButton = ViewBindings.findChildViewById(rootView, id);
            if (serviceButton == null) {
                break missingId;
            }

            id = R.id.user_agreement;
            TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
            if (userAgreement == null) {
                break missingId;
            }

            id = R.id.wx_login;
            LinearLayout wxLogin = ViewBindings.findChildViewById(rootView, id);
            if (wxLogin == null) {
                break missingId;
            }

            // Reached only if all nineteen lookups succeeded. The cast requires the bound root to
            // be a LinearLayout and throws ClassCastException otherwise.
            return new LoginActivityBinding((LinearLayout) rootView, checkbox, checkboxContainer,
                    devEnv, devEnvContainer, forgetButton, icp, loginButton, passwordDivider,
                    passwordTips, passwordTxt, phoneDivider, phoneTips, phoneTxt, privacyAgreement,
                    prodEnv, registerButton, serviceButton, userAgreement, wxLogin);
        }
        // Only reached through a break, so id holds the first missing view. getResourceName turns
        // it into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException carrying the resource name, so no
        // partially bound instance is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
