/*
 * Wraps the me_fragment layout, whose root is a RelativeLayout, and exposes twenty-three child
 * views as final fields. These include a nested RelativeLayout and a UserGuideView from the app's
 * own ui.view package. Creation flows from either inflate overload into bind. bind looks up each
 * child by id, stops at the first one that is absent, and either builds the binding or throws with
 * that view's resource name. After construction nothing is reassigned, so one instance can be kept
 * for the lifetime of its view tree.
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
import com.vector.tol.ui.view.UserGuideView;

/**
 * <p>Holds direct references to the Views of the me_fragment layout.</p>
 * <p>Instances can be obtained using static {@code inflate} methods and operated without any
 * intermediate find... calls.</p>
 */
public final class MeFragmentBinding implements ViewBinding {
    /**
     * Private so the root is reached only through getRoot, which returns it as a RelativeLayout
     * rather than a bare View.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Button-like entries are held as LinearLayout because the lookups in bind expect that type.
     * Callers setting click listeners attach them to the container, not to any inner text.
     */
    @NonNull
    public final LinearLayout aboutButton;

    @NonNull
    public final LinearLayout aesButton;

    @NonNull
    public final TextView aesDesc;

    @NonNull
    public final ImageView avatar;

    @NonNull
    public final LinearLayout callSystemButton;

    @NonNull
    public final LinearLayout categoryButton;

    @NonNull
    public final LinearLayout exportButton;

    @NonNull
    public final TextView icp;

    @NonNull
    public final LinearLayout messageButton;

    @NonNull
    public final TextView nickName;

    @NonNull
    public final LinearLayout payButton;

    /**
     * Held as plain View, like serviceButtonDivider, since bind asks for nothing more specific
     * than View for these two ids.
     */
    @NonNull
    public final View payButtonDivider;

    @NonNull
    public final TextView privacyAgreement;

    @NonNull
    public final LinearLayout serviceButton;

    @NonNull
    public final View serviceButtonDivider;

    @NonNull
    public final LinearLayout settingButton;

    @NonNull
    public final TextView sign;

    @NonNull
    public final TextView title;

    /**
     * A RelativeLayout found beneath the root, distinct from rootView itself even though both are
     * RelativeLayouts.
     */
    @NonNull
    public final RelativeLayout titleContainer;

    @NonNull
    public final TextView userAgreement;

    @NonNull
    public final LinearLayout userButton;

    /**
     * Typed as the app's own UserGuideView, so that class must be the one placed at user_guide in
     * the layout, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final UserGuideView userGuide;

    @NonNull
    public final TextView userId;

    /**
     * Called only from bind, with arguments in field order. Swapping two arguments of the same
     * type, such as two LinearLayouts, would compile yet bind the wrong views.
     */
    private MeFragmentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout aboutButton,
            @NonNull LinearLayout aesButton, @NonNull TextView aesDesc, @NonNull ImageView avatar,
            @NonNull LinearLayout callSystemButton, @NonNull LinearLayout categoryButton,
            @NonNull LinearLayout exportButton, @NonNull TextView icp,
            @NonNull LinearLayout messageButton, @NonNull TextView nickName,
            @NonNull LinearLayout payButton, @NonNull View payButtonDivider,
            @NonNull TextView privacyAgreement, @NonNull LinearLayout serviceButton,
            @NonNull View serviceButtonDivider, @NonNull LinearLayout settingButton,
            @NonNull TextView sign, @NonNull TextView title, @NonNull RelativeLayout titleContainer,
            @NonNull TextView userAgreement, @NonNull LinearLayout userButton,
            @NonNull UserGuideView userGuide, @NonNull TextView userId) {
        this.rootView = rootView;
        this.aboutButton = aboutButton;
        this.aesButton = aesButton;
        this.aesDesc = aesDesc;
        this.avatar = avatar;
        this.callSystemButton = callSystemButton;
        this.categoryButton = categoryButton;
        this.exportButton = exportButton;
        this.icp = icp;
        this.messageButton = messageButton;
        this.nickName = nickName;
        this.payButton = payButton;
        this.payButtonDivider = payButtonDivider;
        this.privacyAgreement = privacyAgreement;
        this.serviceButton = serviceButton;
        this.serviceButtonDivider = serviceButtonDivider;
        this.settingButton = settingButton;
        this.sign = sign;
        this.title = title;
        this.titleContainer = titleContainer;
        this.userAgreement = userAgreement;
        this.userButton = userButton;
        this.userGuide = userGuide;
        this.userId = userId;
    }

    /**
     * Returns the same RelativeLayout that bind received, cast once, so callers need no cast of
     * their own.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching. The root is then detached and gets no layout
     * params from a container.
     */
    @NonNull
    public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the new root, which bind needs.
        // Attaching, when requested, is done separately below.
        View root = inflater.inflate(R.layout.me_fragment, parent, false);
        // Requires a non-null parent whenever attachToParent is true, since addView is called on
        // it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // id is reassigned before every lookup, so breaking out leaves it on the first view not
        // found. For example, if avatar is missing, the break happens at the fourth step and the
        // message names avatar, whatever else is also absent.
        missingId: {
            id = R.id.about_button;
            // findChildViewById walks the children of rootView and returns null for a missing id;
            // the generic result is cast to the variable's type on assignment.
            LinearLayout aboutButton = ViewBindings.findChildViewById(rootView, id);
            if (aboutButton == null) {
                break missingId;
            }

            id = R.id.aes_button;
            LinearLayout aesButton = ViewBindings.findChildViewById(rootView, id);
            if (aesButton == null) {
                break missingId;
            }

            id = R.id.aes_desc;
            TextView aesDesc = ViewBindings.findChildViewById(rootView, id);
            if (aesDesc == null) {
                break missingId;
            }

            id = R.id.avatar;
            ImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.call_system_button;
            LinearLayout callSystemButton = ViewBindings.findChildViewById(rootView, id);
            if (callSystemButton == null) {
                break missingId;
            }

            id = R.id.category_button;
            LinearLayout categoryButton = ViewBindings.findChildViewById(rootView, id);
            if (categoryButton == null) {
                break missingId;
            }

            id = R.id.export_button;
            LinearLayout exportButton = ViewBindings.findChildViewById(rootView, id);
            if (exportButton == null) {
                break missingId;
            }

            // The icp id name also appears in the login layout. Lookups here are confined to this
            // root, so only a view inside me_fragment can match.
            id = R.id.icp;
            TextView icp = ViewBindings.findChildViewById(rootView, id);
            if (icp == null) {
                break missingId;
            }

            id = R.id.message_button;
            LinearLayout messageButton = ViewBindings.findChildViewById(rootView, id);
            if (messageButton == null) {
                break missingId;
            }

            id = R.id.nick_name;
            TextView nickName = ViewBindings.findChildViewById(rootView, id);
            if (nickName == null) {
                break missingId;
            }

            id = R.id.pay_button;
            LinearLayout payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }

            id = R.id.pay_button_divider;
            View payButtonDivider = ViewBindings.findChildViewById(rootView, id);
            if (payButtonDivider == null) {
                break missingId;
            }

            id = R.id.privacy_agreement;
            TextView privacyAgreement = ViewBindings.findChildViewById(rootView, id);
            if (privacyAgreement == null) {
                break missingId;
            }

            id = R.id.service_button;
            LinearLayout serviceButton = ViewBindings.findChildViewById(rootView, id);
            if (serviceButton == null) {
                break missingId;
            }

            id = R.id.service_button_divider;
            View serviceButtonDivider = ViewBindings.findChildViewById(rootView, id);
            if (serviceButtonDivider == null) {
                break missingId;
            }

            id = R.id.setting_button;
            LinearLayout settingButton = ViewBindings.findChildViewById(rootView, id);
            if (settingButton == null) {
                break missingId;
            }

            id = R.id.sign;
            TextView sign = ViewBindings.findChildViewById(rootView, id);
            if (sign == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_container;
            RelativeLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            id = R.id.user_agreement;
            TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
            if (userAgreement == null) {
                break missingId;
            }

            id = R.id.user_button;
            LinearLayout userButton = ViewBindings.findChildViewById(rootView, id);
            if (userButton == null) {
                break missingId;
            }

            id = R.id.user_guide;
            // The custom view is found the same way as the stock widgets; a view with this id but
            // a different class fails here with ClassCastException.
            UserGuideView userGuide = ViewBindings.findChildViewById(rootView, id);
            if (userGuide == null) {
                break missingId;
            }

            id = R.id.user_id;
            TextView userId = ViewBindings.findChildViewById(rootView, id);
            if (userId == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast throws ClassCastException if the
            // bound root is not a RelativeLayout.
            return new MeFragmentBinding((RelativeLayout) rootView, aboutButton, aesButton, aesDesc,
                    avatar, callSystemButton, categoryButton, exportButton, icp, messageButton,
                    nickName, payButton, payButtonDivider, privacyAgreement, serviceButton,
                    serviceButtonDivider, settingButton, sign, title, titleContainer, userAgreement,
                    userButton, userGuide, userId);
        }
        // Only a break reaches here, so id always names a missing view. getResourceName expands it
        // to package:type/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException carrying that name, instead of
        // returning a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
