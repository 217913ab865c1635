/*
 * Wraps a list of PlaintextCoin objects in one object under the field name coins.
 */
package com.vector.tol.entity;

import java.util.List;

public class PlaintextCoinTo {

    private List<PlaintextCoin> coins;

    public List<PlaintextCoin> getCoins() {
        return coins;
    }

    public void setCoins(List<PlaintextCoin> coins) {
        this.coins = coins;
    }
}
