/*
 * Read-only comment record: ids, author avatar and nickname, content, creation time, a reply flag
 * with the replied-to nickname, and a replyTotals count. No setters exist, so fields keep their
 * defaults unless filled through reflection.
 */
package com.vector.tol.entity;

public class CircleComment {

    /**
     * Boxed, so it may be null, unlike the primitive userId.
     */
    private Long commentId;
    private long userId;
    private String avatar;
    private String nickname;
    private String content;
    private long created;
    private boolean reply;
    private String beReplyNickname;
    private int replyTotals;

    public Long getCommentId() {
        return commentId;
    }

    public long getUserId() {
        return userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public long getCreated() {
        return created;
    }

    public boolean isReply() {
        return reply;
    }

    public String getBeReplyNickname() {
        return beReplyNickname;
    }

    public int getReplyTotals() {
        return replyTotals;
    }
}
