package com.vector.emvp.entity;

import java.util.List;

/**
 * One page of items with maxId and the canLoadMore flag; a new instance has a null list, maxId 0
 * and canLoadMore false.
 */
public class ListData<T> {

    private List<T> list;
    private long maxId;
    private boolean canLoadMore;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public long getMaxId() {
        return maxId;
    }

    public void setMaxId(long maxId) {
        this.maxId = maxId;
    }

    public boolean isCanLoadMore() {
        return canLoadMore;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }
}
