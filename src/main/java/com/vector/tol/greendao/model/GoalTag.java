package com.vector.tol.greendao.model;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class GoalTag {
    @Id
    private Long id;

    private String name;

    @Generated(hash = 1538619413)
    public GoalTag(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Generated(hash = 2095968233)
    public GoalTag() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
