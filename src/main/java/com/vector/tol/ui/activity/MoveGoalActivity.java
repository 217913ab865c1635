/*
 * Lets the user browse goal folders and move one goal into the folder being shown. onCreate reads
 * the goal id, wires the views through the inner ViewHolder, registers this activity with both
 * presenters and asks GoalPresenter for event 1. response fills the list for events 1, 142 and
 * 143, and closes the screen after a successful 144 or 145. The back button and system back share
 * one handler: at parent id 0 it closes the screen, otherwise it requests event 143 and trims the
 * last folder from the title path.
 */
package com.vector.tol.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.vector.emvp.etp.EtpEvent;
import com.vector.logger.Logger;
import com.vector.tol.R;
import com.vector.tol.app.BaseEmvpActivity;
import com.vector.tol.databinding.MoveGoalActivityBinding;
import com.vector.tol.dto.GoalFolderDto;
import com.vector.tol.emvp.presenter.GoalPresenter;
import com.vector.tol.emvp.presenter.MoveGoalPresenter;
import com.vector.tol.ui.adapter.GoalExpandableAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * 移动目标界面
 */
public class MoveGoalActivity extends BaseEmvpActivity<MoveGoalActivityBinding> {
    /**
     * Goal to move, from the key_id extra, 0 when absent; sent with request 144.
     */
    private Long mGoalId;
    @Inject
    MoveGoalPresenter mPresenter;
    @Inject
    GoalPresenter mGoalPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = MoveGoalActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mGoalId = getIntent().getLongExtra("key_id", 0);
        // Built before the presenters get this handler, so any response can already reach
        // mViewHolder.
        mViewHolder = new ViewHolder(getWindow().getDecorView());
        mPresenter.addHandler(this);
        mGoalPresenter.addHandler(this);
        mGoalPresenter.request(1);
    }

    @Override
    public void response(EtpEvent event) {
        switch (event.getEventId()) {
            case 1:
            case 142:
            case 143: {
                if (event.isSuccess()) {
                    // One event carries several bodies picked by type: the rows, an optional
                    // folder dto holding a scroll position, an Integer, and a Boolean for whether
                    // more rows exist.
                    List<MultiItemEntity> body = event.getBody(List.class);
                    mViewHolder.bindData(body, event.getBody(GoalFolderDto.class), event.getBody(Integer.class));
                    mViewHolder.addFooterView();
                    boolean hasMore = event.getBody(Boolean.class);
                    // hasMore switches load-more on or off, and loadMoreComplete ends the
                    // adapter's current loading state.
                    mViewHolder.mAdapter.setEnableLoadMore(hasMore);
                    mViewHolder.mAdapter.loadMoreComplete();
                } else {
                    toast(event.getBody(String.class));
                }
                break;
            }
            // Event 144 is handled like 145.
            case 144:
            case 145: {
                hideDialog();
                if (event.isSuccess()) {
                    toast("移动成功");
                    finish();
                } else {
                    toast(event.getBody(String.class));
                }
                break;
            }
            default:
                break;
        }
    }

    private ViewHolder mViewHolder;

    @Override
    public void onBackPressed() {
        // System back goes through the back button's click handler, so both follow the same
        // folder-or-finish rule.
        mViewHolder.mBackButton.callOnClick();
    }

    /**
     * Holds the list views taken from mBinding and handles the back and confirm clicks.
     */
    class ViewHolder {
        private final View mBackButton;
        private final TextView mTitle;
        private final SwipeRefreshLayout mRefreshLayout;
        private final RecyclerView mRecyclerView;
        private View mFooterView;
        private GoalExpandableAdapter mAdapter;

        public ViewHolder(View rootView) {
            mBackButton = mBinding.backButton;
            mTitle = mBinding.title;
            mBackButton.setOnClickListener(this::onClick);
            mBinding.confirmButton.setOnClickListener(this::onClick);
            mRefreshLayout = mBinding.mRefreshLayout;
            mRecyclerView = mBinding.mRecyclerView;
            mAdapter = new GoalExpandableAdapter();
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);
            // Pull-to-refresh is off; rows come only from presenter events.
            mRefreshLayout.setEnabled(false);
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                MultiItemEntity multiItemEntity = mAdapter.getData().get(position);
                // Rows of type 1 only show a toast; other row types get no action here.
                if (multiItemEntity.getItemType() == 1) {
                    toast("目标");
                }
            });
        }

        /**
         * Appends "/" and the folder name to the current title, building a path such as
         * Goals/Work.
         */
        private void pushFolder(String folderName) {
            mTitle.setText(mTitle.getText() + "/" + folderName);
        }

        /**
         * Removes the last path segment, e.g. Goals/Work/Q1 becomes Goals/Work. A title with no
         * slash, or one only at index 0, stays unchanged.
         */
        private void popFolder() {
            String title = mTitle.getText().toString();
            int index = title.lastIndexOf('/');
            if (index > 0) {
                mTitle.setText(title.substring(0, index));
            }
        }

        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.backButton:
                    // A parent id of 0 means the top level, so back closes the screen; otherwise
                    // event 143 is requested and the title loses its last segment.
                    if (mPresenter.getNowParentId() == 0) {
                        finish();
                    } else {
                        mPresenter.request(143);
                        mViewHolder.popFolder();
                    }
                    break;
                case R.id.confirm_button:
                    mPresenter.request(144, mGoalId);
                    break;
            }
        }

        public void bindData(@NonNull List<MultiItemEntity> body, @Nullable GoalFolderDto goalFolderDto, Integer itemPosition) {
            Logger.getLogger().i("bindData ,%d", body.size());
            // Replaces the adapter's rows in place and redraws them. Then, if the dto's position
            // is above 0, it scrolls that row into view and moves up by the saved offset; e.g.
            // position 12 and offset 40 scroll to row 12 and then 40 px up. Otherwise the list
            // returns to the top.
            List<MultiItemEntity> data = mAdapter.getData();
            data.clear();
            data.addAll(body);
            mAdapter.notifyDataSetChanged();
            //进入的文件夹之前的位置
            if (goalFolderDto != null && goalFolderDto.getPosition() > 0) {
                //第几项
                mRecyclerView.getLayoutManager().scrollToPosition(goalFolderDto.getPosition());
                //偏移量
                mRecyclerView.scrollBy(0, -goalFolderDto.getVerticalScrollOffset());
            } else {
                mRecyclerView.getLayoutManager().scrollToPosition(0);
            }
        }

        public void addFooterView() {
            // The footer is added only once, though every list event calls this method.
            if (mFooterView != null) {
                return;
            }
            mFooterView = getLayoutInflater().inflate(R.layout.goal_fragment_footer, mViewHolder.mRecyclerView, false);
            mViewHolder.mAdapter.addFooterView(mFooterView);
        }
    }
}
