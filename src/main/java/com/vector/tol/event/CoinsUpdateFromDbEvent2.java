/*
 * Has the same shape as CoinsUpdateFromDbEvent, one final integer coin date, but is a distinct
 * type.
 */
package com.vector.tol.event;

public class CoinsUpdateFromDbEvent2 {

    private final int coinDate;

    public CoinsUpdateFromDbEvent2(int coinDate) {
        this.coinDate = coinDate;
    }

    public int getCoinDate() {
        return coinDate;
    }
}
