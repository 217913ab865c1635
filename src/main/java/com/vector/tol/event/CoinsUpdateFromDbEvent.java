/*
 * Carries one immutable integer coin date, fixed at construction with no setter.
 */
package com.vector.tol.event;

public class CoinsUpdateFromDbEvent {

    private final int coinDate;

    public CoinsUpdateFromDbEvent(int coinDate) {
        this.coinDate = coinDate;
    }

    public int getCoinDate() {
        return coinDate;
    }
}
