/*
 * Carries a showCoin flag in a public non-final field, so it stays writable.
 */
package com.vector.tol.event;

public class ShowCoin {

    public boolean showCoin;

    public ShowCoin(boolean showCoin) {
        this.showCoin = showCoin;
    }

    public boolean isShowCoin() {
        return showCoin;
    }
}
