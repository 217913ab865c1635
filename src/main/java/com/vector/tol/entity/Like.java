/*
 * Carries a liked flag and a total like count; the field isLike is written by setLike and read by
 * isLike().
 */
package com.vector.tol.entity;

public class Like {

    private boolean isLike;

    private int likeTotal;

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public int getLikeTotal() {
        return likeTotal;
    }

    public void setLikeTotal(int likeTotal) {
        this.likeTotal = likeTotal;
    }
}
