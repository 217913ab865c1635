/*
 * Groups a list of Coin rows with image URL strings, a list of GoalStepEntity items, one summary
 * step and a long version number. Only getters exist, and every list or object here may be null
 * when unset.
 */
package com.vector.tol.entity;

import com.vector.tol.greendao.model.Coin;

import java.util.List;

public class CoinDetailAndAttachEntity {

    private List<Coin> list;
    private List<String> images;
    private List<GoalStepEntity> topTaskList;
    private GoalStepEntity summary;
    private long version;

    public List<Coin> getList() {
        return list;
    }

    public List<String> getImages() {
        return images;
    }

    public List<GoalStepEntity> getTopTaskList() {
        return topTaskList;
    }

    public GoalStepEntity getSummary() {
        return summary;
    }

    public long getVersion() {
        return version;
    }
}
