/*
 * Lists coin entries for one goal, paged through the presenter. The goal comes in as a sticky
 * EventBus event that onCreate reads and removes; its name becomes the title and its server id
 * goes out with request 1 for the first page. Pull-to-refresh sends request 2 and reaching the
 * list end sends request 3. response routes 1 and 2 to bindData, which replaces the list, and 3 to
 * loadMore, which appends. Event 5, delivered through request, fills the total-time label, and
 * tapping a day row opens CoinActivity for that date.
 */
package com.vector.tol.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vector.emvp.etp.EtpEvent;
import com.vector.tol.R;
import com.vector.tol.app.BaseEmvpActivity;
import com.vector.tol.databinding.GoalCoinActivityBinding;
import com.vector.tol.emvp.presenter.GoalCoinPresenter;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.ui.adapter.GoalCoinAdapter;
import com.vector.tol.ui.adapter.entity.CustomMultiItem;
import com.vector.util.TimeUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GoalCoinActivity extends BaseEmvpActivity<GoalCoinActivityBinding> {

    private ViewHolder mViewHolder;
    /**
     * Stays 0 when no sticky Goal was posted, and 0 is then the id sent with request 1.
     */
    private long mGoalId;
    /**
     * Title shown when no Goal was posted.
     */
    private String mTitle = "思考与感悟";

    @Inject
    GoalCoinPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = GoalCoinActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // 获取参数
        Goal goal = EventBus.getDefault().getStickyEvent(Goal.class);
        if (goal != null) {
            // Removing the sticky event keeps a later GoalCoinActivity from picking up this same
            // goal again.
            EventBus.getDefault().removeStickyEvent(goal);
            mTitle = goal.getName();
            mGoalId = goal.getServerId();
        }

        mViewHolder = new ViewHolder(getWindow().getDecorView());
        mPresenter.addHandler(this);
        mPresenter.request(1, mGoalId);
        // The title is set after the ViewHolder exists, since mTitle here is the holder's
        // TextView, not the outer String.
        mViewHolder.mTitle.setText(mTitle);
    }

    @Override
    public void request(EtpEvent event) {
        switch (event.getEventId()) {
            case 5: {
                Integer minutes = event.getBody(Integer.class);
                // The label keeps its layout text when minutes is null, zero or negative.
                if (minutes != null && minutes > 0)
                    mViewHolder.mTotalMinutes.setText("总耗时：" + TimeUtils.getGoalShowTime(minutes));
            }
            break;
        }
    }

    @Override
    public void response(EtpEvent event) {
        switch (event.getEventId()) {
            case 1:// 刷新 第一次加载
            case 2:// 刷新 手動刷新
            {
                if (event.isSuccess()) {
                    // The same reply yields both the page of rows and a has-more flag, each
                    // fetched by its type.
                    List<CustomMultiItem> data = event.getBody(List.class);
                    // If getBody yields null here, unboxing to boolean throws.
                    boolean more = event.getBody(Boolean.class);
                    mViewHolder.bindData(data, more);
                } else {
                    // The spinner is stopped here because bindData, which stops it on success, is
                    // not reached.
                    mViewHolder.mRefreshLayout.setRefreshing(false);
                    String error = event.getBody(String.class);
                    toast(error);
                }
            }
            break;
            case 3:// 加載更多
            {
                if (event.isSuccess()) {
                    List<CustomMultiItem> data = event.getBody(List.class);
                    boolean more = event.getBody(Boolean.class);
                    mViewHolder.loadMore(data, more);
                } else {
                    // Marks the load-more footer as failed so the adapter can offer another try at
                    // the same page.
                    mViewHolder.mAdapter.loadMoreFail();
                    String error = event.getBody(String.class);
                    toast(error);
                }
            }
            break;
        }
    }

    class ViewHolder {

        /**
         * These initialisers read mBinding, so the holder must be created after onCreate assigns
         * it.
         */
        private final SwipeRefreshLayout mRefreshLayout = mBinding.refreshLayout;
        private final RecyclerView mRecyclerView = mBinding.recyclerView;
        private final TextView mTitle = mBinding.title;
        private final TextView mTotalMinutes = mBinding.totalMinutes;

        private GoalCoinAdapter mAdapter;

        public ViewHolder(View decorView) {
            mBinding.backButton.setOnClickListener(v -> onClick(v));
            mAdapter = new GoalCoinAdapter();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);
            // Refresh and load-more send only the event id, no goal id.
            mRefreshLayout.setOnRefreshListener(() -> mPresenter.request(2));
            mAdapter.setOnLoadMoreListener(() -> mPresenter.request(3), mRecyclerView);
            mAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
                switch (view.getId()) {
                    case R.id.show_day: {
                        CustomMultiItem item = (CustomMultiItem) adapter.getData().get(position);
                        // The row's object is cast to int, so a row whose object is not an Integer
                        // throws here.
                        int date = (int) item.getObject();
                        Intent intent = new Intent(mContext, CoinActivity.class);
                        intent.putExtra("coinDate", date);
                        startActivity(intent);
                    }
                    break;
                }
            });
        }

        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.backButton: {
                    onBackPressed();
                }
                break;
            }
        }

        public void bindData(List<CustomMultiItem> data, boolean more) {
            // Clears the spinner started by a pull-to-refresh; on the first load it is not
            // spinning and stays off.
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.setRefreshing(false);
            }
            mAdapter.setNewData(data);
            // Load-more is enabled only when the page says more exist; loadMoreComplete then
            // resets the footer from any earlier loading state.
            mAdapter.setEnableLoadMore(more);
            mAdapter.loadMoreComplete();
        }

        public void loadMore(List<CustomMultiItem> data, boolean more) {
            mAdapter.addData(data);
            // With more true the footer waits for the next scroll; otherwise loadMoreEnd shows the
            // end and stops further load requests.
            if (more) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }
}
