/*
 * Shows one circle post with its comment list and lets the user like the post and post or reply to
 * comments. The post arrives first as a sticky EventBus Circle, so the header can show before the
 * presenter's first result. All user actions go through mPresenter.request with an event id, and
 * results come back in response: 1 is the first load, 2 is a refresh, 3 loads more, 119 is a like
 * and 120 is a comment. ViewHolder owns the list, adapter and comment box. CircleViewHolder is the
 * post header. Both read and write mReplyComment, the comment currently being replied to.
 */
package com.vector.tol.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.network.ImageLoader;
import com.vector.tol.R;
import com.vector.tol.app.BaseEmvpActivity;
import com.vector.tol.constant.NetworkConfig;
import com.vector.tol.databinding.CircleDetailActivityBinding;
import com.vector.tol.databinding.FinderItemBinding;
import com.vector.tol.display.Display;
import com.vector.tol.emvp.presenter.CircleDetailPresenter;
import com.vector.tol.entity.Circle;
import com.vector.tol.entity.CircleComment;
import com.vector.tol.manager.UserManager;
import com.vector.tol.ui.adapter.CircleDetailAdapter;
import com.vector.tol.ui.adapter.entity.CustomMultiItem;
import com.vector.tol.ui.view.LatticePalaceLayout;
import com.vector.util.TimeUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CircleDetailActivity extends BaseEmvpActivity<CircleDetailActivityBinding> {

    @Inject
    CircleDetailPresenter mPresenter;

    private ViewHolder mViewHolder;
    /**
     * The comment a new comment will reply to, or null for a plain comment on the post. A list
     * item click sets it and the header's comment button clears it.
     */
    private CircleComment mReplyComment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = CircleDetailActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // Must be built after mBinding is inflated, because the ViewHolder constructor reads its
        // views from mBinding.
        mViewHolder = new ViewHolder(getWindow().getDecorView());
        long circleId = getIntent().getLongExtra("key_id", 0L);
        // The caller may have posted the Circle as a sticky event. When it is present the header
        // is bound straight away, and it is also passed to the presenter with the id.
        Circle circle = EventBus.getDefault().getStickyEvent(Circle.class);
        if (circle != null) {
            mViewHolder.bindCircleData(circle);
        }
        // The handler is registered before the first request so that response receives that
        // request's result.
        mPresenter.addHandler(this);
        mPresenter.request(1, circleId, circle);
    }

    @Override
    public void response(EtpEvent event) {
        // Each case reads its result from the event body by type, so the presenter must put the
        // expected Circle, Boolean, List or String objects in the body.
        switch (event.getEventId()) {
            case 3:
                if (event.isSuccess()) {
                    boolean hasMore = event.getBody(Boolean.class);
                    List<CustomMultiItem> list = (List<CustomMultiItem>) event.getBody(List.class);
                    mViewHolder.addData(list, hasMore);
                } else {
                    // Marks the load-more footer as failed so the adapter can offer the load
                    // again.
                    mViewHolder.mAdapter.loadMoreFail();
                    toast(event.getBody(String.class));
                }
                break;
            case 2:
                // Stops the swipe spinner started by the refresh listener, whether or not the
                // refresh succeeded.
                if (mViewHolder.mRefreshLayout.isRefreshing()) {
                    mViewHolder.mRefreshLayout.setRefreshing(false);
                }
                // fall through: a refresh result is handled like the initial load
            case 1:
                if (event.isSuccess()) {
                    Circle circle = event.getBody(Circle.class);
                    boolean hasMore = event.getBody(Boolean.class);
                    List<CustomMultiItem> list = (List<CustomMultiItem>) event.getBody(List.class);
                    // Replaces the whole list and rebinds the header, so a refresh discards pages
                    // loaded earlier.
                    mViewHolder.setNewData(circle, list, hasMore);
                } else {
                    toast(event.getBody(String.class));
                }
                break;
            case 120:
                // The progress dialog was opened by the send button, so it is closed on both
                // success and failure.
                hideDialog();
                if (event.isSuccess()) {
                    CircleComment comment = event.getBody(CircleComment.class);
                    mViewHolder.commentOk(comment);
                } else {
                    toast(event.getBody(String.class));
                }
                break;
            case 119:
                if (event.isSuccess()) {
                    Circle circle = event.getBody(Circle.class);
                    // The returned Circle carries the updated like state and count, and rebinding
                    // the header shows them.
                    mViewHolder.bindCircleData(circle);
                    toast(event.getBody(String.class));
                } else {
                    toast(event.getBody(String.class));
                }
                break;
        }
    }

    /**
     * Wires the comment box, the swipe refresh and the comment list, with the post header as the
     * adapter's header view.
     */
    class ViewHolder {
        private CircleViewHolder mCircleViewHolder;
        private final EditText mCommentContent;
        private final SwipeRefreshLayout mRefreshLayout;
        private final RecyclerView mRecyclerView;
        private CircleDetailAdapter mAdapter;

        public ViewHolder(View rootView) {
            mCommentContent = mBinding.editText;
            mRefreshLayout = mBinding.refreshLayout;
            mRecyclerView = mBinding.recyclerView;
            mBinding.sendButton.setOnClickListener(this::onClick);
            mAdapter = new CircleDetailAdapter();
            // Scrolling to the end of the list asks the presenter for the next page with event 3,
            // which arrives in addData.
            mAdapter.setOnLoadMoreListener(() -> mPresenter.request(3), mRecyclerView);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);
            mRefreshLayout.setOnRefreshListener(() -> mPresenter.request(2));
            // A child view click hands the tapped comment to the next screen as a sticky event
            // before starting it.
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                CircleComment comment = (CircleComment) mAdapter.getData().get(position).getObject();
                EventBus.getDefault().postSticky(comment);
                Display.startActivity(mContext, CircleCommentActivity.class);
            });
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                CircleComment comment = (CircleComment) mAdapter.getData().get(position).getObject();
                // Tapping your own comment does nothing, because you cannot reply to yourself.
                if (comment.getUserId() == UserManager.sUserId) {
                    return;
                }
                // Box text and hint are reset only when the reply target changes, so a draft
                // survives a second tap on the same comment.
                if (mReplyComment != comment) {
                    mReplyComment = comment;
                    mCommentContent.setText("");
                    mCommentContent.setHint("回复" + mReplyComment.getNickname());
                }
                KeyboardUtils.showSoftInput(mCommentContent);
            });
        }

        private void setNewData(Circle circle, List<CustomMultiItem> list, boolean hasMore) {
            bindCircleData(circle);
            mAdapter.setNewData(list);
            // Load more stays turned on only while the server reports more pages.
            mAdapter.setEnableLoadMore(hasMore);
            mAdapter.loadMoreComplete();
        }

        /**
         * Creates the header and adds it to the adapter on the first call only. Later calls, such
         * as the sticky bind in onCreate followed by the load result, just rebind it.
         */
        private void bindCircleData(Circle circle) {
            if (mCircleViewHolder == null) {
                mCircleViewHolder = new CircleViewHolder(mRecyclerView);
                mAdapter.addHeaderView(mCircleViewHolder.mView);
            }
            mCircleViewHolder.bindData(circle);
        }

        private void addData(List<CustomMultiItem> list, boolean hasMore) {
            mAdapter.addData(list);
            // loadMoreEnd shows that the list is complete and stops further load-more calls, while
            // loadMoreComplete lets the next scroll load another page.
            if (hasMore) {
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }

        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.send_button: {
                    String text = mCommentContent.getText().toString().trim();
                    // The text is trimmed first, so a box holding only spaces counts as empty and
                    // nothing is sent.
                    if (text.isEmpty()) {
                        toast("请输入评论内容");
                        return;
                    }
                    showDialog();
                    // Sends the comment id of the reply target, or null for a top-level comment on
                    // the post.
                    mPresenter.request(120, text, mReplyComment == null ? null : mReplyComment.getCommentId());
                    break;
                }
            }

        }

        private void commentOk(CircleComment circleComment) {
            mCommentContent.setText("");
            CustomMultiItem item = new CustomMultiItem(circleComment, 1);
            // The new comment is put at data index 0, which is just below the header, with item
            // type 1. The reply target is not cleared here.
            mAdapter.addData(0, item);
        }

    }

    /**
     * Binds the post header from a finder item layout and handles its like and comment buttons.
     */
    class CircleViewHolder {
        private Circle mCircle;
        private final FinderItemBinding mBinding;
        private View mView;
        private final ImageView mImageView;
        private final ImageView mLikeImage;
        private final TextView mNickName;
        private final TextView mUserType;
        private final TextView mCircleTime;
        private final TextView mLikeText;
        private final TextView mCommentText;
        private final TextView mContent;
        private final View mTopTips;
        private final View mImageContainer;
        private final LatticePalaceLayout mImageLayout;

        public CircleViewHolder(ViewGroup container) {
            mBinding = FinderItemBinding.inflate(getLayoutInflater(), container, false);
            mView = mBinding.getRoot();
            mTopTips = mBinding.topTips;
            mImageView = mBinding.avatar;
            mLikeImage = mBinding.likeImage;
            mNickName = mBinding.nickName;
            mCircleTime = mBinding.circleTime;
            mLikeText = mBinding.likeText;
            mCommentText = mBinding.commentText;
            mContent = mBinding.content;
            mImageContainer = mBinding.imageClickContainer;
            mImageLayout = mBinding.imageContainer;
            mUserType = mBinding.userType;
            mBinding.likeButton.setOnClickListener(this::onClick);
            mBinding.commentButton.setOnClickListener(this::onClick);
            mImageLayout.setOnImageClickListener((position, width, height) -> {
                // Uses mCircle, which bindData sets, so images can only be clicked after the
                // header has been bound.
                Display.showLargeImage(mContext, mCircle.getSmallImages(), mCircle.getImages(), position, width, height);
            });
        }

        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.like_button:
                    mPresenter.request(119);
                    break;
                case R.id.comment_button:
                    // The comment button switches back from reply mode to a plain comment,
                    // clearing the draft and restoring the default hint.
                    if (mReplyComment != null) {
                        mReplyComment = null;
                        mViewHolder.mCommentContent.setText("");
                        mViewHolder.mCommentContent.setHint("请输入评论内容");
                    }
                    KeyboardUtils.showSoftInput(mViewHolder.mCommentContent);
                    break;
            }
        }

        private void bindData(Circle circle) {
            mCircle = circle;
            // low user ids are official accounts
            if (circle.getUserId() <= 50) {
                mUserType.setVisibility(View.VISIBLE);
                mUserType.setText("官方");
            } else if (circle.getUserId() == UserManager.sUserId) {
                mUserType.setVisibility(View.VISIBLE);
                mUserType.setText("你的反馈");
            } else {
                mUserType.setVisibility(View.GONE);
            }
            ImageLoader.displayAvatar(mContext, NetworkConfig.getImageUrl(circle.getAvatar()), mImageView);
            mNickName.setText(circle.getNickname());
            mCircleTime.setText(TimeUtils.getShowTime(circle.getCreated()));
            // a creation time more than an hour ahead marks a top post
            if (circle.getCreated() > System.currentTimeMillis() + 60 * 60 * 1000) {
                mTopTips.setVisibility(View.VISIBLE);
                // While the top tip is shown, the content begins with a run of leading spaces.
                mContent.setText("　　  " + circle.getContent());
            } else {
                mTopTips.setVisibility(View.GONE);
                mContent.setText(circle.getContent());
            }
            String[] images = circle.getSmallImages();
            // A null array and an empty array are both treated as no images, and the image area is
            // hidden.
            if (images == null || images.length == 0) {
                mImageContainer.setVisibility(View.GONE);
            } else {
                mImageContainer.setVisibility(View.VISIBLE);
                mImageLayout.setImageViews(images, 100, 100);
            }
            int likeTotal = circle.getLikeTotal();
            // A count of zero shows the label text instead of a number, while a count of 3 shows
            // "3".
            mLikeText.setText(likeTotal > 0 ? likeTotal + "" : "点赞");
            int commentTotal = circle.getCommentTotal();
            mCommentText.setText(commentTotal > 0 ? commentTotal + "" : "评论");
            if (circle.isLike()) {
                mLikeImage.setImageResource(R.drawable.ic_liked);
            } else {
                mLikeImage.setImageResource(R.drawable.ic_like);
            }
        }
    }
}
