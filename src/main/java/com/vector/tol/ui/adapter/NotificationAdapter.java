/*
 * Binds Notification items to notification_item rows: the sender's avatar and nickname, a
 * formatted creation time, and the content and optional image of the item referred to. The
 * remaining body depends on the type string. Image paths pass through NetworkConfig.getImageUrl
 * before ImageLoader loads them. "like" rows show only the like icon, "comment" rows show the
 * text, and "reply" rows show a highlighted nickname of the person replied to, followed by the
 * text.
 */
package com.vector.tol.ui.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vector.emvp.network.ImageLoader;
import com.vector.tol.R;
import com.vector.tol.constant.NetworkConfig;
import com.vector.tol.entity.Notification;
import com.vector.util.TimeUtils;

public class NotificationAdapter extends BaseQuickAdapter<Notification, BaseViewHolder> {

    public NotificationAdapter() {
        super(R.layout.notification_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, Notification item) {

        helper.setText(R.id.nick_name,item.getFromNickname());
        ImageView avatarView = helper.getView(R.id.avatar);
        ImageLoader.displayAvatar(mContext,NetworkConfig.getImageUrl(item.getFromAvatar()),avatarView);

        helper.setText(R.id.time_text,TimeUtils.getShowTime(item.getCreated()));

        helper.setText(R.id.product_content,item.getSuperContent());
        ImageView imageView = helper.getView(R.id.product_image);
        // The image is hidden only when its URL is null. Both branches set visibility because rows
        // are recycled.
        if (item.getSuperImageUrl() == null) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            ImageLoader.display(mContext,NetworkConfig.getImageUrl(item.getSuperImageUrl()),imageView);
        }
        String type = item.getType();
        // Types other than these three change neither the content view nor the like icon.
        switch (type) {
            case "like":
                // In this library's BaseViewHolder, setGone(id, true) shows a view and setGone(id,
                // false) hides it, so here the text is hidden and the icon shown.
                helper.setGone(R.id.content,false);
                helper.setGone(R.id.like_icon,true);
                break;
            case "comment":
                helper.setGone(R.id.content,true);
                helper.setGone(R.id.like_icon,false);
                helper.setText(R.id.content,item.getContent());
                break;
            case "reply":
                helper.setGone(R.id.content,true);
                helper.setGone(R.id.like_icon,false);
                // For example, nickname "Ann" and content "hi" give the reply prefix followed by
                // "Ann：hi", with only "Ann" coloured circle_name.
                SpannableStringBuilder sb = new SpannableStringBuilder("回复");
                int start = sb.length();
                sb.append(item.getBeReplyNickname());
                sb.setSpan(new ForegroundColorSpan(mContext.getColor(R.color.circle_name)),start,sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.append("：");
                sb.append(item.getContent());
                helper.setText(R.id.content,sb);
                break;
        }

    }

}
