/*
 * Mutable pair of strings, an old check value and its replacement, carried together. Both stay
 * null until set, and nothing here validates them.
 */
package com.vector.tol.dto;

public class UpdateAesKeyDto {

    private String oldAesEncryptCheck;
    private String aesEncryptCheck;

    public String getOldAesEncryptCheck() {
        return oldAesEncryptCheck;
    }

    public void setOldAesEncryptCheck(String oldAesEncryptCheck) {
        this.oldAesEncryptCheck = oldAesEncryptCheck;
    }

    public String getAesEncryptCheck() {
        return aesEncryptCheck;
    }

    public void setAesEncryptCheck(String aesEncryptCheck) {
        this.aesEncryptCheck = aesEncryptCheck;
    }
}
