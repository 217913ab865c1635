/*
 * Read-only form of SubSystemPrice with an added boxed id. It has no setters, and every field can
 * be null. Prices are BigDecimal, so exact decimal values are kept.
 */
package com.vector.tol.entity;

import java.math.BigDecimal;

public class SubSystemPriceVo {

    private Long id;
    private Integer month;
    private String name;
    private BigDecimal price;
    private BigDecimal originalPrice;

    public Long getId() {
        return id;
    }

    public Integer getMonth() {
        return month;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }
}
