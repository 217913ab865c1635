/*
 * Mutable price entry: a boxed month value, a name, and price and originalPrice as BigDecimal.
 * BigDecimal keeps exact decimal values. Compare them with compareTo, since equals also compares
 * scale, so 1.0 and 1.00 differ.
 */
package com.vector.tol.entity;

import java.math.BigDecimal;

public class SubSystemPrice {

    private Integer month;
    private String name;
    private BigDecimal price;
    private BigDecimal originalPrice;

    public Integer getMonth() {
        return month;
    }

    public void setMonth(Integer month) {
        this.month = month;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }
}
