/*
 * Bundles a list of Coin records with the integer date they belong to, a long version number and a
 * conflict flag, all read and written through plain accessors with no checks.
 */
package com.vector.tol.entity;

import com.vector.tol.greendao.model.Coin;

import java.util.List;

public class CoinEntity {

    private int coinDate;
    /**
     * Null until setList runs; getList hands back the same list object, not a copy.
     */
    private List<Coin> list;
    private long version;
    private boolean hasConflict;

    public int getCoinDate() {
        return coinDate;
    }

    public void setCoinDate(int coinDate) {
        this.coinDate = coinDate;
    }

    public List<Coin> getList() {
        return list;
    }

    public void setList(List<Coin> list) {
        this.list = list;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public boolean isHasConflict() {
        return hasConflict;
    }

    public void setHasConflict(boolean hasConflict) {
        this.hasConflict = hasConflict;
    }
}
