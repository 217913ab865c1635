/*
 * Carries a list of Coin records together with a list of CoinImage records, both passed to the
 * constructor and replaceable through setters; the lists are stored by reference, so later changes
 * made by the sender show through.
 */
package com.vector.tol.event;

import com.vector.tol.greendao.model.Coin;
import com.vector.tol.greendao.model.CoinImage;

import java.util.List;

public class Coins {

    private List<Coin> coins;

    private List<CoinImage> coinImages;

    public Coins(List<Coin> coins, List<CoinImage> coinImages) {
        this.coins = coins;
        this.coinImages = coinImages;
    }

    public List<Coin> getCoins() {
        return coins;
    }

    public void setCoins(List<Coin> coins) {
        this.coins = coins;
    }

    public List<CoinImage> getCoinImages() {
        return coinImages;
    }

    public void setCoinImages(List<CoinImage> coinImages) {
        this.coinImages = coinImages;
    }
}
