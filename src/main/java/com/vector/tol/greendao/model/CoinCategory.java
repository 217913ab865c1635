package com.vector.tol.greendao.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class CoinCategory {
    @Id
    private Long id;

    private Long parentId;

    private String name;

    private String description;

    private String parentDescription;

    private Integer alpha;

    private Integer color;

    private Integer sort;

    private Integer status;

    @Generated(hash = 1128360945)
    public CoinCategory(Long id, Long parentId, String name, String description,
            String parentDescription, Integer alpha, Integer color, Integer sort,
            Integer status) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.description = description;
        this.parentDescription = parentDescription;
        this.alpha = alpha;
        this.color = color;
        this.sort = sort;
        this.status = status;
    }

    @Generated(hash = 1322470196)
    public CoinCategory() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentId() {
        return this.parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getParentDescription() {
        return this.parentDescription;
    }

    public void setParentDescription(String parentDescription) {
        this.parentDescription = parentDescription;
    }

    public Integer getAlpha() {
        return this.alpha;
    }

    public void setAlpha(Integer alpha) {
        this.alpha = alpha;
    }

    public Integer getColor() {
        return this.color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public Integer getSort() {
        return this.sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
