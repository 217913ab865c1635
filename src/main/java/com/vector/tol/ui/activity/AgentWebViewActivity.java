package com.vector.tol.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;

import com.blankj.utilcode.util.StringUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebChromeClient;
import com.vector.tol.R;
import com.vector.tol.accessibility.Ant;
import com.vector.tol.accessibility.CallSystem2WindowChangedCallback;
import com.vector.tol.app.BaseActivity;
import com.vector.tol.databinding.AgentWebViewActivityBinding;
import com.vector.tol.display.Display;
import com.vector.tol.ui.view.DialogBuilder;
import com.vector.tol.ui.view.EmptyViewHolder;

public class AgentWebViewActivity extends BaseActivity<AgentWebViewActivityBinding> {
    private static final String KEY_URL = "key_url";
    private static final String KEY_TITLE = "key_title";
    private String mUrl;
    private String mTitle;

    private ViewHolder mViewHolder;

    /**
     * Either extra may be null. A null title shows as empty text until the page reports its own
     * title.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, AgentWebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        mUrl = intent.getStringExtra(KEY_URL);
        mTitle = intent.getStringExtra(KEY_TITLE);

        mBinding = AgentWebViewActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mViewHolder = new ViewHolder(getWindow().getDecorView());

        mViewHolder.mTitleText.setText(mTitle == null ? "" : mTitle);

        // Back first steps through web history. Only when AgentWeb.back() returns false is the
        // screen closed.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if(!mViewHolder.mAgentWeb.back()){
                    finish();
                }
            }
        });
    }

    @Override
    public void onPause() {
        // Each lifecycle callback is forwarded to AgentWeb so the WebView pauses, resumes and is
        // destroyed with the activity.
        mViewHolder.mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();

    }

    @Override
    public void onResume() {
        mViewHolder.mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        mViewHolder.mAgentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    class ViewHolder {
        private final FrameLayout mFrameLayout;
        private final ProgressBar mProgressBar;
        private final TextView mTitleText;
        private EmptyViewHolder mEmptyViewHolder;
        private AgentWeb mAgentWeb;

        ViewHolder(View docView) {
            mFrameLayout = mBinding.emptyViewContainer;
            mProgressBar = mBinding.progressBar;
            mTitleText = mBinding.title;

            mBinding.backBtn.setOnClickListener(this::onClick);

            // This bar stays hidden, because the AgentWeb default indicator shows the loading
            // progress.
            mProgressBar.setVisibility(View.GONE);

            // The placeholder sits in mFrameLayout and shows loading until the page's first full
            // load.
            mEmptyViewHolder = new EmptyViewHolder(mContext, mFrameLayout);
            mFrameLayout.addView(mEmptyViewHolder.getView());
            mEmptyViewHolder.showLoading();

            // -1 is MATCH_PARENT, so the web view fills webViewContainer. go(mUrl) starts loading
            // right away.
            mAgentWeb = AgentWeb.with(mContext)
                    .setAgentWebParent(mBinding.webViewContainer, new LinearLayout.LayoutParams(-1, -1))
                    // 使用默认进度条
                    .useDefaultIndicator()
                    .setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            super.onProgressChanged(view, newProgress);
                            // Nothing here shows the placeholder again, so later loads keep it
                            // hidden.
                            if (newProgress == 100) {
                                mFrameLayout.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onReceivedTitle(WebView view, String title) {
                            super.onReceivedTitle(view, title);
                            if (!StringUtils.isEmpty(title)) {
                                mTitleText.setText(title);
                            }
                        }
                    })
                    .setWebViewClient(new CustomWebViewClient())
                    .createAgentWeb()
                    .ready()
                    .go(mUrl);

            AgentWebConfig.DEBUG = true;
        }

        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.back_btn) {
                finish();
            }
        }
    }

    /**
     * Passed to the AgentWeb builder above: routes app links, study links and image links.
     */
    private class CustomWebViewClient extends WebViewClient {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Passes every request through unchanged.
            return super.shouldInterceptRequest(view, request);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // Non-http schemes are never loaded in the WebView. The return of true below also
            // stops default loading for http(s) URLs, which are handled here instead.
            if (!url.startsWith("http:") && !url.startsWith("https:")) {
                if (url.startsWith("tol://")) {
                    if (url.equals("tol://pages/vip")) {
                        Display.startActivity(mContext, PayActivity.class);
                    } else {
                        toast("无法跳转，请升级到最新版本：" + url);
                    }
                } else {
                    if (Ant.sInstance != null) {
                        String desc = null;
                        if (url.startsWith("bilibili://")) {
                            desc = "确定到B站学习？";
                        } else if (url.startsWith("xhsdiscover://")) {
                            desc = "确定到小红书学习？";
                        }

                        if (desc != null) {
                            DialogBuilder.showDialog(mContext, desc, mTitle, "确定", "取消", () -> {
                                // Relax type 2 with getTime() >= 0 opens the link directly. A
                                // negative time restarts running instead and reports the unlock in
                                // whole minutes. For example, a maxTime of 1,800,000 ms gives
                                // 1,800,000/1000/60 = 30. Any other type hands the URL to
                                // CallSystem2Activity with key_type 1.
                                int type = CallSystem2WindowChangedCallback.getRelaxType();
                                if (type == 2) {
                                    long time = CallSystem2WindowChangedCallback.getInstance().getTime();
                                    if (time >= 0) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse(url));
                                        // startActivity throws when no installed app handles the
                                        // scheme. The catch turns that into a toast.
                                        try {
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            toast("无法打开链接：" + url);
                                        }
                                    } else {
                                        CallSystem2WindowChangedCallback.getInstance().restartRunning();
                                        long maxTime = CallSystem2WindowChangedCallback.getMaxRunningTime();
                                        toast("解锁娱乐时间成功：" + (maxTime / 1000 / 60) + "分钟");
                                    }
                                } else {
                                    Intent intent = new Intent(mContext, CallSystem2Activity.class);
                                    intent.putExtra("key_type", 1);
                                    intent.putExtra("key_desc", mTitle);
                                    intent.putExtra("key_id", url);
                                    try {
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        toast("无法打开链接：" + url);
                                    }
                                }
                            });
                        } else {
                            toast("暂不支持此链接：" + url);
                        }
                    } else {
                        DialogBuilder.showDialog(mContext, "确定跳转到第三方APP？", mTitle, "确定", "取消", () -> {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            try {
                                startActivity(intent);
                            } catch (Exception e) {
                                toast("无法打开链接：" + url);
                            }
                        });
                    }
                }
            } else {
                // The suffix check is case-sensitive, so ".JPG" falls through to loadUrl.
                if (url.endsWith(".jpg") || url.endsWith(".png") || url.endsWith(".gif") || url.endsWith(".jpeg")) {
                    String[] titles = {""};
                    String[] urls = {url};
                    Display.showLargeImage(mContext, titles, urls, 0, 10, 10);
                } else {
                    // Other http(s) links load in this same WebView.
                    view.loadUrl(url);
                }
            }
            return true;
        }
    }

    /**
     * A WebChromeClient that drives the local ProgressBar and title.
     */
    private class CustomWebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                mViewHolder.mFrameLayout.setVisibility(View.GONE);
                mViewHolder.mProgressBar.setVisibility(View.GONE);
            } else {
                // While the placeholder is still visible the progress bar is left alone. After it
                // is hidden, each later load shows the bar and updates it.
                if (mViewHolder.mFrameLayout.getVisibility() != View.GONE) {
                    return;
                }

                if (mViewHolder.mProgressBar.getVisibility() == View.GONE) {
                    mViewHolder.mProgressBar.setVisibility(View.VISIBLE);
                }
                mViewHolder.mProgressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // The intent title wins whenever one was given. The page title is used only when it
            // was null.
            if (mTitle == null) {
                mViewHolder.mTitleText.setText(title);
            }

            String url = view.getUrl();
            toast(url);
            // The URL is toasted on every title, and reaching this exact address closes the
            // screen.
            if (url.equals("https://m.bilibili.com/")) {
                finish();
            }
        }
    }
}
