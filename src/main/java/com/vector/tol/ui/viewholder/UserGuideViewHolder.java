/*
 * Makes a given view open AgentWebViewActivity when tapped, passing NetworkConfig.GUIDES and a
 * null third argument.
 */
package com.vector.tol.ui.viewholder;

import android.view.View;

import com.vector.tol.constant.NetworkConfig;
import com.vector.tol.ui.activity.AgentWebViewActivity;

public class UserGuideViewHolder {
    private final View mUserGuideView;
    private final String mUrl;

    public UserGuideViewHolder(View userGuideView, String url) {
        mUserGuideView = userGuideView;
        mUrl = url;
        userGuideView.setOnClickListener(v -> {
            AgentWebViewActivity.start(v.getContext(), NetworkConfig.GUIDES, null);
        });
    }
}
