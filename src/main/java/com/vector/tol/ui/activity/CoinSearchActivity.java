/*
 * Searches coins as the user types. Each change to the keyword box requests event 2, and scrolling
 * to the end requests event 3. response() handles both, replacing the list for 2 and appending for
 * 3. Each reply body carries the rows plus a flag that says whether more pages remain. A show-day
 * click opens CoinActivity for that row's day.
 */
package com.vector.tol.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vector.emvp.etp.EtpEvent;
import com.vector.tol.R;
import com.vector.tol.app.BaseEmvpActivity;
import com.vector.tol.databinding.CoinSearchActivityBinding;
import com.vector.tol.emvp.presenter.CoinSearchPresenter;
import com.vector.tol.ui.adapter.GoalCoinAdapter;
import com.vector.tol.ui.adapter.entity.CustomMultiItem;

import java.util.List;

import javax.inject.Inject;

public class CoinSearchActivity extends BaseEmvpActivity<CoinSearchActivityBinding> {
    @Inject
    CoinSearchPresenter mPresenter;

    private GoalCoinAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = CoinSearchActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.cancel.setOnClickListener(v -> finish());
        // Type 1 rows are coins and type 3 rows the date headers, as the presenter builds them.
        mAdapter = new GoalCoinAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.recyclerView.setAdapter(mAdapter);
        // The load-more request carries no keyword, so the presenter alone decides which page
        // comes next.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.request(3), mBinding.recyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.show_day) {
                Intent intent = new Intent(mContext, CoinActivity.class);
                // The cast holds only if the row's object is an Integer; that value is passed to
                // CoinActivity as coinDate.
                intent.putExtra("coinDate", (int) mAdapter.getItem(position).getObject());
                startActivity(intent);
            }
        });
        // The handler is registered before the text listener is attached, so replies to the first
        // request already have a receiver.
        mPresenter.addHandler(this);
        mBinding.keyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, including deletions that leave the box empty, and each
                // reply replaces the list.
                mPresenter.request(2, s.toString());
            }
        });
    }

    @Override
    public void response(EtpEvent event) {
        switch (event.getEventId()) {
            case 2:
            case 3:
                // Both the rows and the more flag come from the same event body, looked up by
                // type.
                List<CustomMultiItem> data = event.getBody(List.class);
                boolean more = event.getBody(Boolean.class);
                // A page reply appends its rows, then either re-arms load-more or marks the end of
                // the list.
                if (event.getEventId() == 3) {
                    mAdapter.addData(data);
                    if (more) {
                        mAdapter.loadMoreComplete();
                    } else {
                        mAdapter.loadMoreEnd();
                    }
                } else {
                    // A new search replaces all rows and turns load-more on only when more pages
                    // exist.
                    mAdapter.setNewData(data);
                    mAdapter.setEnableLoadMore(more);
                    mAdapter.loadMoreComplete();
                }
                break;
        }
    }
}
