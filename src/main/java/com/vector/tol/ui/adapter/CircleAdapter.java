/*
 * Renders Circle posts as finder_item rows. convert hands each item to the ViewHolder, which
 * caches its views once from FinderItemBinding. In bindData the holder fills the avatar, name,
 * time, content, a user label, an image grid, and like and comment counts. It also keeps the bound
 * Circle, so the grid's click listener, set once in the constructor, opens the large-image view
 * for whichever post is bound at click time.
 */
package com.vector.tol.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vector.emvp.network.ImageLoader;
import com.vector.tol.R;
import com.vector.tol.constant.NetworkConfig;
import com.vector.tol.databinding.FinderItemBinding;
import com.vector.tol.display.Display;
import com.vector.tol.entity.Circle;
import com.vector.tol.manager.UserManager;
import com.vector.tol.ui.view.LatticePalaceLayout;
import com.vector.util.TimeUtils;

public class CircleAdapter extends BaseQuickAdapter<Circle, CircleAdapter.ViewHolder> {

    public CircleAdapter() {
        super(R.layout.finder_item, null);
    }

    @Override
    protected void convert(@NonNull ViewHolder holder, Circle circle) {
        holder.bindData(circle);
    }

    /**
     * An inner, non-static class, so it can use the adapter's mContext.
     */
    class ViewHolder extends BaseViewHolder {

        private FinderItemBinding mBinding;
        private View mImageContainer;
        private LatticePalaceLayout mImageLayout;
        private TextView mUserType;
        private Circle mCircle;
        private ImageView mImageView;
        private TextView mNickName;
        private TextView mCircleTime;
        private ImageView mLikeImage;
        private TextView mLikeText;
        private TextView mCommentText;
        private TextView mContent;
        private View mTopTips;

        public ViewHolder(View itemView) {
            super(itemView);
            mBinding = FinderItemBinding.bind(itemView);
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

            // Reads mCircle at click time, not when the listener is set, so a recycled holder
            // opens its current post. Passes the small and full image arrays with the tapped
            // position and the view bounds.
            mImageLayout.setOnImageClickListener((position, rectList, imageViews) -> {
                Display.showLargeImage((Activity) mContext, mCircle.getSmallImages(), mCircle.getImages(), position, rectList, imageViews);
            });
        }

        private void bindData(Circle circle) {
            mCircle = circle;
            ImageLoader.displayAvatar(mContext, NetworkConfig.getImageUrl(circle.getAvatar()), mImageView);
            mNickName.setText(circle.getNickname());
            mCircleTime.setText(TimeUtils.getShowTime(circle.getCreated()));
            // Each branch sets visibility explicitly because holders are reused, so a pinned
            // post's VISIBLE tip would otherwise carry over. Pinned content also gets a
            // leading-space prefix.
            if (mCircle.isToTop()) {
                mTopTips.setVisibility(View.VISIBLE);
                mContent.setText("　　  " + circle.getContent());
            } else {
                mTopTips.setVisibility(View.GONE);
                mContent.setText(circle.getContent());
            }

            // Posts from user ids up to 50 get the official label. Above that, only the current
            // user's own posts get their own label, and all others hide it.
            if (circle.getUserId() <= 50) {
                mUserType.setVisibility(View.VISIBLE);
                mUserType.setText("官方");
            } else {
                if (circle.getUserId() == UserManager.sUserId) {
                    mUserType.setVisibility(View.VISIBLE);
                    mUserType.setText("你的反馈");
                } else {
                    mUserType.setVisibility(View.GONE);
                }
            }


            String[] smallImages = circle.getSmallImages();
            // A null or an empty image array hides the whole image area.
            if (smallImages != null && smallImages.length != 0) {
                mImageContainer.setVisibility(View.VISIBLE);
                mImageLayout.setImageViews(smallImages, 100, 100);
            } else {
                mImageContainer.setVisibility(View.GONE);
            }
            int likeTotal = circle.getLikeTotal();
            // Counts above zero show as numbers; zero or less shows the action word instead.
            mLikeText.setText(likeTotal > 0 ? (likeTotal + "") : "点赞");
            int commentTotal = circle.getCommentTotal();
            mCommentText.setText(commentTotal > 0 ? (commentTotal + "") : "评论");

            if (circle.isLike()) {
                mLikeImage.setImageResource(R.drawable.ic_liked);
            } else {
                mLikeImage.setImageResource(R.drawable.ic_like);
            }
        }
    }
}
