/*
 * Holds a list of Coin rows with a maxId string and a canLoadMore flag, all read-only here.
 */
package com.vector.tol.entity;

import com.vector.tol.greendao.model.Coin;

import java.util.List;

public class GoalCoins {

    private List<Coin> list;
    private String maxId;
    private boolean canLoadMore;

    public List<Coin> getList() {
        return list;
    }

    public String getMaxId() {
        return maxId;
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }
}
