/*
 * Shows a feed of posts with pull-to-refresh, paging and a text box for posting new ones. All work
 * goes through the injected MomentsPresenter, which takes request ids 1 (first load), 2 (refresh),
 * 3 (load more) and 103 (send text). Results come back to response under the same id. ViewHolder
 * wires up the views, owns the adapter and applies the results. It is created only for a logged-in
 * user; otherwise onInit returns before any view is wired or any request is sent.
 */
package com.vector.tol.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.vector.emvp.etp.EtpEvent;
import com.vector.logger.Logger;
import com.vector.tol.R;
import com.vector.tol.app.BaseEmvpFragment;
import com.vector.tol.databinding.MomentsFragmentBinding;
import com.vector.tol.emvp.presenter.MomentsPresenter;
import com.vector.tol.greendao.model.Goal;
import com.vector.tol.manager.UserManager;
import com.vector.tol.ui.activity.HomeActivity;
import com.vector.tol.ui.adapter.MomentsAdapter;
import com.vector.tol.ui.adapter.entity.CustomMultiItem;
import com.vector.tol.util.GoalUtils;

import java.util.List;

import javax.inject.Inject;

/**
 * 动态页面
 */
public class MomentsFragment extends BaseEmvpFragment<MomentsFragmentBinding> implements HomeActivity.FragmentIndexGetter {
    /**
     * Set by MomentsFragment_MembersInjector.
     */
    @Inject
    MomentsPresenter mPresenter;
    private ViewHolder mViewHolder;

    @Override
    protected void onInit() {
        super.onInit();
        // When logged out, mViewHolder stays null and nothing is requested.
        if (!UserManager.sInstance.isLogin()) {
            return;
        }
        mViewHolder = new ViewHolder();
        // The fragment is added as a handler before request 1 is sent; that result is handled
        // under case 1 of response.
        mPresenter.addHandler(this);
        mPresenter.request(1);
    }


    @Override
    public void response(EtpEvent event) {
        switch (event.getEventId()) {
            // Case 1 falls through into case 2, so the first load and a refresh are handled alike,
            // and the spinner stops whether the request succeeded or failed.
            case 1:
                // 刷新结束
            case 2:
                if (mBinding.refreshLayout.isRefreshing()) {
                    mBinding.refreshLayout.setRefreshing(false);
                }
                if (event.isSuccess()) {
                    List<CustomMultiItem> items = event.getBody(List.class);

                    // 加载结束是否可以继续加载
                    boolean result = event.getBody(Boolean.class);
                    // Replaces the whole list; the boolean decides whether paging stays enabled.
                    mViewHolder.bindData(items, result);
                } else {
                    toast(event.getBody(String.class));
                }
                break;
            case 3:
                // On failure the adapter is marked as failed and nothing is appended; on success
                // the items are added to the end.
                if (!event.isSuccess()) {
                    mViewHolder.mAdapter.loadMoreFail();
                    toast(event.getBody(String.class));
                    break;
                }
                List<CustomMultiItem> moreItems = event.getBody(List.class);
                // 加载更多结束
                boolean more = event.getBody(Boolean.class);
                mViewHolder.loadMore(moreItems, more);
                break;
            case 103:
                // The text box is cleared only on success, so a failed send keeps what the user
                // typed.
                if (event.isSuccess()) {
                    mBinding.editText.setText("");
                    Goal goal = event.getBody(Goal.class);
                    mViewHolder.addGoal(goal);
                } else {
                    toast(event.getBody(String.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected MomentsFragmentBinding initBinding() {
        return MomentsFragmentBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getIndex() {
        return 1;
    }


    /**
     * Inner class, so it works directly on the fragment's mBinding, mPresenter and mContext.
     */
    class ViewHolder {
        private MomentsAdapter mAdapter;
        private View mFooterView;

        public ViewHolder() {
            // 格式化编辑框
            GoalUtils.addTextChangedListener(mBinding.editText);
            mAdapter = new MomentsAdapter();
            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mBinding.recyclerView.setAdapter(mAdapter);
            // 添加尾部视图
            addFooterView();
            // 下拉刷新
            mBinding.refreshLayout.setOnRefreshListener(() -> mPresenter.request(2));
            // 加载更多
            mAdapter.setOnLoadMoreListener(() -> mPresenter.request(3), mBinding.recyclerView);
            // 发送处理
            mBinding.sendButton.setOnClickListener(view -> {

                String text = mBinding.editText.getText().toString();
                // Only an exactly empty string is rejected; text made only of spaces is still sent
                // as request 103.
                if (text.isEmpty()) {
                    toast("可以写下现在的想法在发送哦~");
                    return;
                }
                mPresenter.request(103, text);
            });
        }

        public void addGoal(Goal goal) {
            // The new post is inserted at the top as item type 1, and the list scrolls to position
            // 0 so it is visible.
            mAdapter.addData(0, new CustomMultiItem(goal, 1));
            mBinding.recyclerView.scrollToPosition(0);
        }

        public void addFooterView() {
            // The guard keeps a single footer even if this is called again.
            if (mFooterView != null) {
                return;
            }

            // recyclerView is passed as the parent for layout params with attachToRoot false,
            // because the adapter attaches the footer itself.
            mFooterView = getLayoutInflater().inflate(R.layout.goal_fragment_footer, mBinding.recyclerView, false);

            mAdapter.addFooterView(mFooterView);
        }

        /**
         * 绑定数据
         */
        public void bindData(List<CustomMultiItem> newData, boolean moreAble) {
            Logger.getLogger().i("bindData ,%d", newData.size());
            // Clears and refills the adapter's own list in place, then notifies; for example, 20
            // old items and 10 new ones leave exactly 10 shown.
            List<CustomMultiItem> oldData = mAdapter.getData();
            // 绑定
            oldData.clear();
            oldData.addAll(newData);
            mAdapter.notifyDataSetChanged();
            mAdapter.setEnableLoadMore(moreAble);
            mAdapter.loadMoreComplete();
        }

        public void loadMore(List<CustomMultiItem> newData, boolean moreAble) {
            mAdapter.addData(newData);
            // When moreAble is false, loadMoreEnd marks the end of the list instead of allowing
            // another page.
            if (moreAble) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }

    }
}
