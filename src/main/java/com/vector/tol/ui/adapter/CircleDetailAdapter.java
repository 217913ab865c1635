/*
 * Renders a post's comment thread with two row types, each wrapping a CircleComment in
 * CustomMultiItem: type 1 for a top-level comment and type 2 for a reply. Both fill the nickname,
 * avatar and time. They differ in the content text and the more-replies button.
 */
package com.vector.tol.ui.adapter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vector.emvp.network.ImageLoader;
import com.vector.tol.R;
import com.vector.tol.constant.NetworkConfig;
import com.vector.tol.entity.CircleComment;
import com.vector.tol.ui.adapter.entity.CustomMultiItem;
import com.vector.util.TimeUtils;

public class CircleDetailAdapter extends BaseMultiItemQuickAdapter<CustomMultiItem, BaseViewHolder> {

    public CircleDetailAdapter() {
        super(null);
        // The type keys must match what CustomMultiItem.getItemType returns for each row. In
        // convert, any type other than 1 takes the reply branch.
        addItemType(1, R.layout.circle_detail_comment_item);
        addItemType(2, R.layout.circle_detail_child_comment_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CustomMultiItem customMultiItem) {
        CircleComment circle = (CircleComment) customMultiItem.getObject();
        holder.setText(R.id.nick_name, circle.getNickname());
        ImageView imageView = holder.getView(R.id.avatar);
        ImageLoader.displayAvatar(mContext, NetworkConfig.getImageUrl(circle.getAvatar()), imageView);
        holder.setText(R.id.time_text, TimeUtils.getShowTime(circle.getCreated()));
        int itemType = customMultiItem.getItemType();
        if (itemType == 1) {
            // The button is visible only with more than 3 replies: 4 shows it, 3 hides it. Its
            // text and click registration are set either way, and clicks go to the adapter's
            // child-click listener.
            holder.setGone(R.id.more_button, circle.getReplyTotals() > 3);
            holder.setText(R.id.more_button, "查看全部" + circle.getReplyTotals() + "条回复");
            holder.addOnClickListener(R.id.more_button);
            holder.setText(R.id.content_text, circle.getContent());
        } else {
            // Reply rows build the same colored-nickname text as CircleCommentAdapter.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("回复");
            int length = spannableStringBuilder.length();
            spannableStringBuilder.append(circle.getBeReplyNickname());
            spannableStringBuilder.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.circle_name)), length, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append("：");
            spannableStringBuilder.append(circle.getContent());
            holder.setText(R.id.content_text, spannableStringBuilder);
        }
    }
}
