/*
 * Read-only notification record. It holds a type string, the sender's avatar and nickname,
 * content, the replied-to nickname, superContent, superImageUrl, superRowId and a creation time.
 * No setters exist, so values stay at their defaults unless set through reflection.
 */
package com.vector.tol.entity;

public class Notification {

    private String type;
    private String fromAvatar;
    private String fromNickname;
    private String content;
    private String beReplyNickname;
    private String superContent;
    private String superImageUrl;
    private long superRowId;
    private long created;

    public String getType() {
        return type;
    }

    public String getFromAvatar() {
        return fromAvatar;
    }

    public String getFromNickname() {
        return fromNickname;
    }

    public String getContent() {
        return content;
    }

    public String getBeReplyNickname() {
        return beReplyNickname;
    }

    public String getSuperContent() {
        return superContent;
    }

    public String getSuperImageUrl() {
        return superImageUrl;
    }

    public long getSuperRowId() {
        return superRowId;
    }

    public long getCreated() {
        return created;
    }
}
