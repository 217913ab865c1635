/*
 * Lists top-3 goal cards in pages. onCreate requests the first page (event 1), pull-to-refresh
 * requests it again (event 2), and reaching the end requests the next page (event 3). response()
 * stops the refresh spinner, then either reports a failure or applies the rows and the more-pages
 * flag.
 */
package com.vector.tol.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vector.emvp.etp.EtpEvent;
import com.vector.tol.app.BaseEmvpActivity;
import com.vector.tol.databinding.CategoryActivityBinding;
import com.vector.tol.emvp.presenter.GoalTop3Presenter;
import com.vector.tol.entity.GoalTop3;
import com.vector.tol.ui.adapter.GoalTop3Adapter;

import java.util.List;

import javax.inject.Inject;

/**
 * Pages of earlier top-3 goal cards; reuses the title, refresh and list layout of the category
 * screen.
 */
public class GoalTop3Activity extends BaseEmvpActivity<CategoryActivityBinding> {
    @Inject
    GoalTop3Presenter mPresenter;

    private GoalTop3Adapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = CategoryActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.title.setText("优选三件事");
        mBinding.backButton.setOnClickListener(v -> finish());
        // The adapter starts with no data; rows arrive only through response().
        mAdapter = new GoalTop3Adapter(null);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(() -> mPresenter.request(3), mBinding.recyclerView);
        mBinding.refreshLayout.setOnRefreshListener(() -> mPresenter.request(2));
        // The handler is added before the first request so that reply is delivered here.
        mPresenter.addHandler(this);
        mPresenter.request(1);
    }

    @Override
    public void response(EtpEvent event) {
        // Cleared on every reply, success or failure, including replies to events 1 and 3 where no
        // pull-to-refresh was started.
        mBinding.refreshLayout.setRefreshing(false);
        if (event.isFail()) {
            // Only a failed page request marks load-more as failed; a failed first load or refresh
            // just shows a toast and leaves the list as it was.
            if (event.getEventId() == 3) {
                mAdapter.loadMoreFail();
            }
            toast(event.getBody(String.class));
            return;
        }
        List<GoalTop3> data = event.getBody(List.class);
        boolean more = event.getBody(Boolean.class);
        // A page reply appends its rows; events 1 and 2 both replace the whole list.
        if (event.getEventId() == 3) {
            mAdapter.addData(data);
            if (more) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        } else {
            mAdapter.setNewData(data);
            mAdapter.setEnableLoadMore(more);
            mAdapter.loadMoreComplete();
        }
    }
}
