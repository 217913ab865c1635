/*
 * Pairs an int coinDate with a long version; coinDate can be set here, but version can only be
 * read.
 */
package com.vector.tol.entity;

public class CoinNewestVersionVo {

    private int coinDate;
    private long version;

    public int getCoinDate() {
        return coinDate;
    }

    public void setCoinDate(int coinDate) {
        this.coinDate = coinDate;
    }

    public long getVersion() {
        return version;
    }
}
