/*
 * Holds a list of image URL strings, with a getter and no setter.
 */
package com.vector.tol.entity;

import java.util.List;

public class CoinImages {

    private List<String> imageUrls;

    public List<String> getImageUrls() {
        return imageUrls;
    }
}
