/*
 * Shows a pull-to-refresh, load-more list of Circle posts fetched through an injected
 * CirclePresenter and handles results by numeric event id: 1 first load, 2 refresh, 3 next page,
 * 118 report, 121 badge count. mType, read from the "key_type" argument, is handed to the
 * presenter and, when present, hides the title and relabels the create button. After the create
 * button opens the publish screen, a one-shot runnable run in the next onResume takes a sticky
 * Circle from EventBus and inserts it at the top of the list.
 */
package com.vector.tol.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vector.emvp.etp.EtpEvent;
import com.vector.tol.R;
import com.vector.tol.app.BaseEmvpFragment;
import com.vector.tol.databinding.CircleFragmentBinding;
import com.vector.tol.display.Display;
import com.vector.tol.emvp.presenter.CirclePresenter;
import com.vector.tol.entity.Badge;
import com.vector.tol.entity.Circle;
import com.vector.tol.manager.UserManager;
import com.vector.tol.ui.activity.CirclePublishActivity;
import com.vector.tol.ui.activity.HomeActivity;
import com.vector.tol.ui.activity.NotificationActivity;
import com.vector.tol.ui.adapter.CircleAdapter;
import com.vector.tol.ui.view.DialogBuilder;
import com.vector.tol.ui.view.ReportDialog;
import com.vector.tol.util.ClipboardUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CircleFragment extends BaseEmvpFragment<CircleFragmentBinding> implements HomeActivity.FragmentIndexGetter {
    @Inject
    com.vector.tol.emvp.presenter.CirclePresenter mPresenter;

    private ViewHolder mViewHolder;
    /**
     * Null when no argument was given; non-null switches the header layout.
     */
    private String mType;
    /**
     * One-shot action set by the create button and run then cleared by the next onResume.
     */
    private Runnable onResumeRunnable;
    private ReportDialog mReportDialog;
    /**
     * Post being reported, read by the dialog's callback; each showReportDialog call replaces it.
     */
    private Circle mReportCircle;

    @Override
    protected CircleFragmentBinding initBinding() {
        return CircleFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onInit() {
        super.onInit();

        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getString("key_type");
        }

        // ViewHolder field initializers read from mBinding, so it must be built once the binding
        // exists.
        mViewHolder = new ViewHolder(mParent);
        mPresenter.addHandler(this);
        mPresenter.setType(mType);
        mPresenter.request(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (onResumeRunnable != null) {
            onResumeRunnable.run();
            // Cleared after running so a later resume does not insert the same post again.
            onResumeRunnable = null;
        }
    }

    @Override
    public void response(EtpEvent event) {
        // Badge results are not handled until a user id is set.
        if (UserManager.sUserId <= 0 && event.getEventId() == 121) {
            return;
        }

        switch (event.getEventId()) {
            // No break: after stopping the spinner, refresh falls into case 1 and replaces the
            // list exactly like the first load.
            case 2: {
                if (mViewHolder.mRefreshLayout.isRefreshing()) {
                    mViewHolder.mRefreshLayout.setRefreshing(false);
                }
            }
            case 1: {
                if (event.isSuccess()) {
                    boolean hasMore = event.getBody(Boolean.class);
                    List<Circle> list = event.getBody(List.class);
                    mViewHolder.mAdapter.setNewData(list);
                    // hasMore and the list are both read from the same event by their types.
                    mViewHolder.mAdapter.setEnableLoadMore(hasMore);
                    mViewHolder.mAdapter.loadMoreComplete();
                } else {
                    toast(event.getBody(String.class));
                }
                break;
            }
            case 3: {
                if (event.isSuccess()) {
                    boolean hasMore = event.getBody(Boolean.class);
                    // With no more pages loadMoreEnd marks the end; the new items are still
                    // appended below.
                    if (hasMore) {
                        mViewHolder.mAdapter.loadMoreComplete();
                    } else {
                        mViewHolder.mAdapter.loadMoreEnd();
                    }
                    List<Circle> list = event.getBody(List.class);
                    mViewHolder.mAdapter.addData(list);
                } else {
                    toast(event.getBody(String.class));
                    mViewHolder.mAdapter.loadMoreFail();
                }
                break;
            }
            // Report result closes the progress dialog opened in showReportDialog and shows the
            // returned message.
            case 118: {
                hideDialog();
                toast(event.getBody(String.class));
                break;
            }
            // Badge failures are silently ignored; being the last case it needs no break.
            case 121: {
                if (event.isSuccess()) {
                    Badge badge = event.getBody(Badge.class);
                    mViewHolder.updateNotifyButton(badge);
                }
            }
        }
    }

    @Override
    protected void onVisible() {
        // Badge count is requested each time the fragment becomes visible; responses are dropped
        // while no user id is set.
        mPresenter.request(121);
    }

    /**
     * The dialog is created once and reused. Its callback sends event 118 carrying the circle, the
     * entered text, and the tip added at index 1, then shows a progress dialog.
     */
    private void showReportDialog(Circle circle) {
        if (mReportDialog == null) {
            mReportDialog = new ReportDialog(mContext);
        }

        mReportCircle = circle;
        mReportDialog.show((editText, tip) -> {
            EtpEvent etpEvent = EtpEvent.request(118, mReportCircle);
            etpEvent.addBody(editText);
            etpEvent.addBody(1, tip);
            mPresenter.request(etpEvent);
            showDialog();
        });
    }

    @Override
    public int getIndex() {
        return 3;
    }

    /**
     * Caches the binding's views, wires clicks, refresh and load-more to presenter requests, and
     * shows the notification badge.
     */
    class ViewHolder {
        private final View mTitleContainer = mBinding.titleContainer;
        private final TextView mCreateButton = mBinding.createButton;
        private final View mNotifyButton = mBinding.notifyButton;
        private final TextView mRedText = mBinding.redText;
        private final SwipeRefreshLayout mRefreshLayout = mBinding.refreshLayout;
        private final RecyclerView mRecyclerView = mBinding.recyclerView;
        private CircleAdapter mAdapter;

        public ViewHolder(View view) {
            mCreateButton.setOnClickListener(this::onClick);
            mNotifyButton.setOnClickListener(this::onClick);

            if (mType != null) {
                mTitleContainer.setVisibility(View.GONE);
                mCreateButton.setText("反馈");
            }

            mAdapter = new CircleAdapter();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);
            mRefreshLayout.setOnRefreshListener(() -> mPresenter.request(2));
            // Long press offers copy and report for the item at the pressed position.
            mAdapter.setOnItemLongClickListener((adapter, view1, position) -> {
                DialogBuilder.showListMenu(mContext, new String[]{"复制", "举报"}, index -> {
                    Circle circle = mAdapter.getData().get(position);
                    switch (index) {
                        case 0: {
                            ClipboardUtils.copyText(mContext, circle.getContent());
                            toast("复制成功");
                            break;
                        }
                        case 1: {
                            showReportDialog(circle);
                            break;
                        }
                    }
                });
                return false;
            });
            // Reaching the list end requests event 3, the next page.
            mAdapter.setOnLoadMoreListener(() -> mPresenter.request(3), mRecyclerView);
        }

        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.create_button: {
                    // Opens the publish screen with mType; the new post is picked up on return
                    // through onResumeRunnable.
                    Display.startActivityAndType(mContext, CirclePublishActivity.class, mType);

                    onResumeRunnable = () -> {
                        // The sticky post gets author fields from UserManager before insertion and
                        // is then removed so it is added only once.
                        Circle circle = EventBus.getDefault().getStickyEvent(Circle.class);
                        if (circle != null) {
                            circle.setNickname(UserManager.sNickname);
                            circle.setAvatar(UserManager.sAvatar);
                            circle.setUserId(UserManager.sUserId);
                            mAdapter.addData(0, circle);
                            mRecyclerView.scrollToPosition(0);
                            EventBus.getDefault().removeStickyEvent(circle);
                        }
                    };
                    break;
                }
                case R.id.notify_button: {
                    Display.startActivity(mContext, NotificationActivity.class);
                    // Hides the button and count one second after opening notifications; the next
                    // visible badge request shows them again if the count is still above zero.
                    mRedText.postDelayed(() -> {
                        mNotifyButton.setVisibility(View.GONE);
                        mRedText.setVisibility(View.GONE);
                    }, 1000);
                    break;
                }
            }
        }

        /**
         * A count of 3 shows "3"; zero or below hides both the button and the number.
         */
        private void updateNotifyButton(Badge badge) {
            int count = badge.getCircleBadges();
            if (count > 0) {
                mNotifyButton.setVisibility(View.VISIBLE);
                mRedText.setVisibility(View.VISIBLE);
                mRedText.setText(count + "");
            } else {
                mNotifyButton.setVisibility(View.GONE);
                mRedText.setVisibility(View.GONE);
            }
        }
    }
}
