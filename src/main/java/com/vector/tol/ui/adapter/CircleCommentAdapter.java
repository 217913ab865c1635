/*
 * Renders reply comments as circle_comment_child_comment_item rows: nickname, avatar, TimeUtils
 * display time, and a text made of a reply prefix, the replied-to nickname in the circle_name
 * color, a colon and the content.
 */
package com.vector.tol.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vector.emvp.network.ImageLoader;
import com.vector.tol.R;
import com.vector.tol.constant.NetworkConfig;
import com.vector.tol.entity.CircleComment;
import com.vector.util.TimeUtils;

public class CircleCommentAdapter extends BaseQuickAdapter<CircleComment, BaseViewHolder> {

    public CircleCommentAdapter() {
        super(R.layout.circle_comment_child_comment_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CircleComment circle) {
        holder.setText(R.id.nick_name, circle.getNickname());
        ImageView imageView = holder.getView(R.id.avatar);
        ImageLoader.displayAvatar(mContext, NetworkConfig.getImageUrl(circle.getAvatar()), imageView);
        holder.setText(R.id.time_text, TimeUtils.getShowTime(circle.getCreated()));
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("回复");
        // length marks where the replied-to nickname starts, so the color span covers exactly that
        // name; for example, a two-character prefix and the nickname Ann give span [2,5).
        // Exclusive bounds keep the appended colon and content uncolored.
        int length = spannableStringBuilder.length();
        spannableStringBuilder.append(circle.getBeReplyNickname());
        spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.circle_name)), length, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append("：");
        spannableStringBuilder.append(circle.getContent());
        holder.setText(R.id.content_text, spannableStringBuilder);
    }
}
