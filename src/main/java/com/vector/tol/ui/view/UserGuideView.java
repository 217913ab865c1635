/*
 * Image button for a help page: it works out the page address once, from the XML attribute, when
 * it is built, and each tap opens that address in AgentWebViewActivity with a fresh query suffix.
 */
package com.vector.tol.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.vector.tol.R;
import com.vector.tol.constant.NetworkConfig;
import com.vector.tol.ui.activity.AgentWebViewActivity;

/**
 * Image view that opens a guide page in AgentWebViewActivity when tapped; the page URL comes from the
 * first styleable attribute or falls back to NetworkConfig.GUIDES.
 */
public class UserGuideView extends AppCompatImageView {
    /**
     * Set only by init and read by the click listener on every tap.
     */
    private String mUserGuideUrl = null;

    public UserGuideView(Context context) {
        super(context);
        init(context,null);
    }

    public UserGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public UserGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    /**
     * Without attrs (the one-argument constructor) no attribute is read, so the URL falls back to
     * NetworkConfig.GUIDES.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.UserGuideView);
            try {
                mUserGuideUrl = mTypedArray.getString(R.styleable.UserGuideView_guideUrl);
            } finally {
                // The TypedArray is recycled in finally, so it is released even if reading the
                // string throws.
                mTypedArray.recycle();
            }
        }
        if (mUserGuideUrl == null) {
            mUserGuideUrl = NetworkConfig.GUIDES;
        } else if (!mUserGuideUrl.startsWith("http")) {
            mUserGuideUrl = NetworkConfig.GUIDES_HOST + mUserGuideUrl;
        }

        setOnClickListener(view -> {
            // Appending "?" and the current millisecond time makes each opened URL differ from the
            // previous one.
            AgentWebViewActivity.start(getContext(), mUserGuideUrl + "?" + System.currentTimeMillis(), null);
        });
    }
}
