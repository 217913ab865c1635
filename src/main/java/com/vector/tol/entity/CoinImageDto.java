/*
 * Holds a set of image URLs, stored exactly as passed to the constructor.
 */
package com.vector.tol.entity;

import java.util.Set;

public class CoinImageDto {

    private Set<String> imageUrls;

    public CoinImageDto(Set<String> imageUrls) {
        this.imageUrls = imageUrls;
    }
}
