/*
 * Status codes and placeholder texts that mark a local record as normal, encrypted, or failed to
 * decrypt.
 */
package com.vector.tol.greendao.model;

public interface LocalStatus {

    /**
     * 加密数据：解密失败
     */
    String DECRYPT_ERROR_TIPS = "[加密数据：解密失败]";
    int DECRYPT_ERROR = -1;
    /**
     * 加密数据
     */
    String ENCRYPTED_TIPS = "[加密数据]";
    /**
     * 0-加密数据
     **/
    int ENCRYPTED = 0;
    /**
     * 1-正常数据
     */
    int NORMAL = 1;
}
