/*
 * Declares platform ids and fixed checks: isCoins() returns true and isTasc() returns false, so
 * icp() returns its first string.
 */
package com.vector.tol.constant;

public interface Platform {

    public int COINS = 1;

    /**
     * 让时间折叠
     */
    public int FOLDING_TIME = 11;

    public int TASC = 12;


    public static boolean isCoins() {
        return true;
    }

    public static boolean isTasc() {
        return false;
    }

    public static String icp(){
        return isCoins() ? "粤ICP备2023129951号-4A" : "粤ICP备2023129951号-5A";
    }

}
