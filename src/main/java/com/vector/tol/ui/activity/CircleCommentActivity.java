/*
 * Shows one circle comment as a fixed header above a paged list of comments. The comment comes
 * from EventBus's sticky event for CircleComment, and the activity finishes at once if none is
 * posted. The presenter then gets request 1 with the comment id, request 2 on pull-to-refresh and
 * request 3 on load-more. response() reads each result's hasMore flag and list. Events 1 and 2
 * replace the adapter data, and event 3 appends to it.
 */
package com.vector.tol.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.network.ImageLoader;
import com.vector.tol.app.BaseEmvpActivity;
import com.vector.tol.constant.NetworkConfig;
import com.vector.tol.databinding.CircleCommentActivityBinding;
import com.vector.tol.databinding.CircleCommentCommentItemBinding;
import com.vector.tol.emvp.presenter.CircleCommentPresenter;
import com.vector.tol.entity.CircleComment;
import com.vector.tol.ui.adapter.CircleCommentAdapter;
import com.vector.util.TimeUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CircleCommentActivity extends BaseEmvpActivity<CircleCommentActivityBinding> {

    @Inject
    CircleCommentPresenter mPresenter;

    private ViewHolder mViewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = CircleCommentActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The view holder is built before the sticky event is checked, so the adapter and
        // listeners exist even on the path that finishes immediately.
        mViewHolder = new ViewHolder(getWindow().getDecorView());
        final CircleComment circleComment = EventBus.getDefault().getStickyEvent(CircleComment.class);
        if (circleComment == null) {
            finish();
            return;
        }
        mViewHolder.bindCircleCommentData(circleComment);
        mPresenter.addHandler(this);
        mPresenter.request(1, Long.valueOf(circleComment.getCommentId()));
    }


    class ViewHolder {

        private CircleCommentViewHolder mCircleCommentViewHolder;
        private final SwipeRefreshLayout mRefreshLayout;
        private final RecyclerView mRecyclerView;
        private CircleCommentAdapter mAdapter;

        public ViewHolder(View view) {
            mRefreshLayout = mBinding.refreshLayout;
            mRecyclerView = mBinding.recyclerView;
            mAdapter = new CircleCommentAdapter();
            // Scrolling to the end sends request 3 for the next page; the presenter's handling of
            // paging state is not visible here.
            mAdapter.setOnLoadMoreListener(() -> mPresenter.request(3, new Object[0]), mRecyclerView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);
            mRefreshLayout.setOnRefreshListener(() -> mPresenter.request(2, new Object[0]));

        }

        private void setNewData(List<CircleComment> circleComments, boolean hasMore) {
            mAdapter.setNewData(circleComments);
            // Load-more is enabled only when the result says more pages exist, and
            // loadMoreComplete resets the footer after a full reload.
            mAdapter.setEnableLoadMore(hasMore);
            mAdapter.loadMoreComplete();
        }

        private void bindCircleCommentData(CircleComment circleComment) {
            if (mCircleCommentViewHolder == null) {
                // The header is inflated once against the RecyclerView without attaching it, then
                // handed to the adapter. Later calls only rebind its fields.
                mCircleCommentViewHolder = new CircleCommentViewHolder(mRecyclerView);
                mAdapter.addHeaderView(mCircleCommentViewHolder.mView);
            }
            mCircleCommentViewHolder.bindData(circleComment);
        }

        private void addData(List<CircleComment> circleComments, boolean hasMore) {
            mAdapter.addData(circleComments);
            // Appending a page ends load-more for good when hasMore is false. Otherwise the footer
            // is reset so the next scroll can trigger request 3 again.
            if (hasMore) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    class CircleCommentViewHolder {

        private final CircleCommentCommentItemBinding mBinding;
        private View mView;
        private final ImageView mImageView;
        private final TextView mNickname;
        private final TextView mContentText;
        private final TextView mTimeText;
        private CircleComment mCircleComment;

        public CircleCommentViewHolder(ViewGroup viewGroup) {
            mBinding = CircleCommentCommentItemBinding.inflate(getLayoutInflater(), viewGroup, false);
            mView = mBinding.getRoot();
            mImageView = mBinding.avatar;
            mNickname = mBinding.nickName;
            mContentText = mBinding.contentText;
            mTimeText = mBinding.timeText;
        }

        private void bindData(CircleComment circleComment) {
            mCircleComment = circleComment;
            ImageLoader.displayAvatar(mContext, NetworkConfig.getImageUrl(circleComment.getAvatar()), mImageView);
            mNickname.setText(circleComment.getNickname());
            mContentText.setText(circleComment.getContent());
            mTimeText.setText(TimeUtils.getShowTime(circleComment.getCreated()));
        }
    }

    @Override
    public void response(EtpEvent event) {
        int eventId = event.getEventId();
        switch (eventId) {
            case 3:
            case 1:
            case 2:
                // Only a refresh (event 2) starts the spinner, so only event 2 stops it.
                if (eventId == 2) {
                    if (mViewHolder.mRefreshLayout.isRefreshing()) {
                        mViewHolder.mRefreshLayout.setRefreshing(false);
                    }
                }
                if (event.isSuccess()) {
                    // The body is read twice by type: first the Boolean hasMore flag, then the
                    // List of comments.
                    boolean hasMore = event.getBody(Boolean.class);
                    List<CircleComment> ts = event.getBody(List.class);
                    if (eventId == 3) {
                        mViewHolder.addData(ts, hasMore);
                    } else {
                        mViewHolder.setNewData(ts, hasMore);
                    }
                } else {
                    // A failed page load marks the footer as failed so the user can retry. Failed
                    // reloads (events 1 and 2) only show the error message.
                    if (eventId == 3) {
                        mViewHolder.mAdapter.loadMoreFail();
                    }
                    toast(event.getBody(String.class));
                }
                break;
        }
    }
}
