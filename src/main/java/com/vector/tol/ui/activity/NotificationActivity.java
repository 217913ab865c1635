/*
 * Shows a paged list of notifications that the injected presenter fetches, and opens a circle
 * detail screen when one is tapped. On create the activity asks the presenter for event 1 (initial
 * load). Pull-to-refresh sends event 2 and scrolling to the end sends event 3 (load more). The
 * presenter answers each request through response, which passes the result to the inner
 * ViewHolder, the owner of the list's views and adapter.
 */
package com.vector.tol.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.vector.emvp.etp.EtpEvent;
import com.vector.tol.app.BaseEmvpActivity;
import com.vector.tol.databinding.NotificationActivityBinding;
import com.vector.tol.display.Display;
import com.vector.tol.emvp.presenter.NotificationPresenter;
import com.vector.tol.entity.Notification;
import com.vector.tol.ui.adapter.NotificationAdapter;

import java.util.List;

import javax.inject.Inject;

public class NotificationActivity extends BaseEmvpActivity<NotificationActivityBinding> {
    @Inject NotificationPresenter mPresenter;

    private ViewHolder mViewHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = NotificationActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mViewHolder = new ViewHolder(getWindow().getDecorView());
        // Registers this activity as the presenter's response handler before the first request is
        // sent.
        mPresenter.addHandler(this);
        mPresenter.request(1, new Object[]{});
    }

    @Override
    public void response(EtpEvent event) {
        // 1: initial load, 2: pull-to-refresh, 3: load more
        switch (event.getEventId()) {
            // Refresh only has to stop the spinner, then falls through with no break into the
            // handling shared with events 1 and 3.
            case 2:
                if (mViewHolder.mRefreshLayout.isRefreshing()) {
                    mViewHolder.mRefreshLayout.setRefreshing(false);
                }
            case 1:
            case 3:
                if (event.isSuccess()) {
                    // The event body is read by type, giving both a has-more flag and the page of
                    // notifications.
                    Boolean hasMore = event.getBody(Boolean.class);
                    List<Notification> data = event.getBody(List.class);
                    // Load more appends to the list, while the initial load and refresh replace
                    // it.
                    if (3 == event.getEventId())
                        mViewHolder.addData(data, hasMore);
                    else
                        mViewHolder.setNewData(data, hasMore);
                } else {
                    // A failed event carries its message as a String body; only a failed load-more
                    // also tells the adapter to show its failure state.
                    toast(event.getBody(String.class));
                    if (3 == event.getEventId())
                        mViewHolder.mAdapter.loadMoreFail();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Takes its views from mBinding, so it must be built after mBinding is inflated.
     */
    class ViewHolder {
        private final SwipeRefreshLayout mRefreshLayout;
        private final RecyclerView mRecyclerView;
        private NotificationAdapter mAdapter;

        public ViewHolder(View view) {
            mRefreshLayout = mBinding.refreshLayout;
            mRecyclerView = mBinding.recyclerView;
            mAdapter = new NotificationAdapter();
            mAdapter.setOnLoadMoreListener(() -> mPresenter.request(3, new Object[]{}), mRecyclerView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);
            mRefreshLayout.setOnRefreshListener(() -> mPresenter.request(2, new Object[]{}));
            mAdapter.setOnItemClickListener((adapter, itemView, position) -> {
                Notification explore = mAdapter.getItem(position);
                // The detail screen is opened with the tapped notification's super row id.
                Display.startActivityAndId(mContext, CircleDetailActivity.class, explore.getSuperRowId());
            });
        }

        @SuppressWarnings("unchecked")
        private void setNewData(List<Notification> data, boolean hasMore) {
            mAdapter.setNewData(data);
            // Load-more stays enabled only while the server reports more pages; loadMoreComplete
            // resets any pending load-more state.
            mAdapter.setEnableLoadMore(hasMore);
            mAdapter.loadMoreComplete();
        }

        @SuppressWarnings("unchecked")
        private void addData(List<Notification> data, boolean hasMore) {
            mAdapter.addData(data);
            // After appending, a false flag calls loadMoreEnd, so the adapter stops asking for
            // further pages.
            if (hasMore)
                mAdapter.loadMoreComplete();
            else
                mAdapter.loadMoreEnd();
        }
    }
}
