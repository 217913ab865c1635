/*
 * Holds one long maxVersion, which can only be written here, through its setter.
 */
package com.vector.tol.dto;

public class CoinNewestVersionDto {

    private long maxVersion;

    public void setMaxVersion(long maxVersion) {
        this.maxVersion = maxVersion;
    }
}
