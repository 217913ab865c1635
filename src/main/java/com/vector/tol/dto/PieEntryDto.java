/*
 * Immutable slice of a pie chart: minutes, label text, color and a coin category id. Every field
 * is boxed and may hold null, and the constructor takes the category id first, unlike the field
 * order.
 */
package com.vector.tol.dto;

public class PieEntryDto {
    private final Integer minutes;
    private final String description;
    private final Integer color;
    private final Long coinCategoryId;

    public PieEntryDto(Long coinCategoryId, Integer minutes, String description, Integer color) {
        this.coinCategoryId = coinCategoryId;
        this.minutes = minutes;
        this.description = description;
        this.color = color;
    }

    public Integer getMinutes() {
        return minutes;
    }

    public String getDescription() {
        return description;
    }

    public Integer getColor() {
        return color;
    }

    public Long getCoinCategoryId() {
        return coinCategoryId;
    }
}
