package com.vector.tol.greendao.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class CoinCategoryMapping {
    @Id(autoincrement = true)
    private Long id;

    private Long coinId;

    private Long categoryId;

    @Generated(hash = 1026311969)
    public CoinCategoryMapping(Long id, Long coinId, Long categoryId) {
        this.id = id;
        this.coinId = coinId;
        this.categoryId = categoryId;
    }

    @Generated(hash = 1006022561)
    public CoinCategoryMapping() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCoinId() {
        return this.coinId;
    }

    public void setCoinId(Long coinId) {
        this.coinId = coinId;
    }

    public Long getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
}
