/*
 * Carries one circle post: author id, avatar and nickname, content text, two image arrays,
 * creation time, comment and like totals, and like and toTop flags. Only userId, avatar, nickname,
 * likeTotal and like have setters. The other fields keep their defaults unless filled through
 * reflection.
 */
package com.vector.tol.entity;

public class Circle {

    /**
     * Boxed, so it can be null, unlike the primitive userId.
     */
    private Long id;
    private long userId;
    private String avatar;
    private String nickname;
    private String content;
    private String[] images;
    private String[] smallImages;
    private long created;
    private int commentTotal;
    private int likeTotal;
    private boolean like;
    private boolean toTop;

    public Long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller's changes show up here; it is null
     * when never filled.
     */
    public String[] getImages() {
        return images;
    }

    public String[] getSmallImages() {
        return smallImages;
    }

    public long getCreated() {
        return created;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public int getLikeTotal() {
        return likeTotal;
    }

    /**
     * commentTotal has no setter, so likeTotal is the only total that can be changed in place.
     */
    public void setLikeTotal(int likeTotal) {
        this.likeTotal = likeTotal;
    }

    public boolean isLike() {
        return like;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public boolean isToTop() {
        return toTop;
    }
}
