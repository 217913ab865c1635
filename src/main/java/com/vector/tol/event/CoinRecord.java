/*
 * Carries a Coin with its CoinImage list and a list of selected Image objects. Three constructors
 * fill different subsets: none, the coin with its images, or the images with the selections.
 * Fields not passed stay null.
 */
package com.vector.tol.event;

import com.vector.tol.greendao.model.Coin;
import com.vector.tol.greendao.model.CoinImage;
import com.vector.tol.ui.image.Image;

import java.util.List;

public class CoinRecord {

    private Coin coin;
    private List<CoinImage> coinImages;
    /**
     * Has a getter but no setter, so only the third constructor sets it.
     */
    private List<Image> selectedImages;

    public CoinRecord() {
    }

    public CoinRecord(Coin coin, List<CoinImage> coinImages) {
        this.coin = coin;
        this.coinImages = coinImages;
    }

    public CoinRecord(List<CoinImage> coinImages, List<Image> selectedImages) {
        this.coinImages = coinImages;
        this.selectedImages = selectedImages;
    }

    public Coin getCoin() {
        return coin;
    }

    public void setCoin(Coin coin) {
        this.coin = coin;
    }

    public List<CoinImage> getCoinImages() {
        return coinImages;
    }

    public void setCoinImages(List<CoinImage> coinImages) {
        this.coinImages = coinImages;
    }

    public List<Image> getSelectedImages() {
        return selectedImages;
    }
}
