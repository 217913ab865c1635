/*
 * Groups per-day coin entries under one integer coin date; each DayCoin holds a category id, a
 * minute count, two text fields and its encryption and local-status markers, all plain mutable
 * fields.
 */
package com.vector.tol.entity;

import java.util.List;

public class DaysCoin {

    private int coinDate;

    private List<DayCoin> coins;

    public List<DayCoin> getCoins() {
        return coins;
    }

    public void setCoins(List<DayCoin> coins) {
        this.coins = coins;
    }

    public int getCoinDate() {
        return coinDate;
    }

    public void setCoinDate(int coinDate) {
        this.coinDate = coinDate;
    }

    public static class DayCoin {

        /**
         * A boxed Boolean, so encrypt is null when never set, unlike the primitive fields beside
         * it; callers must check for null before unboxing it.
         */
        private Boolean encrypt;

        private long categoryId;

        private int minutes;

        /**
         * Starts at 1 rather than the int default of 0, so a freshly built DayCoin already carries
         * status 1 until setLocalStatus changes it.
         */
        private int localStatus = 1;

        private String think;

        private String content;

        public int getMinutes() {
            return minutes;
        }

        public String getThink() {
            return think;
        }

        public void setThink(String think) {
            this.think = think;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setMinutes(int minutes) {
            this.minutes = minutes;
        }

        public long getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public Boolean getEncrypt() {
            return encrypt;
        }

        public void setEncrypt(Boolean encrypt) {
            this.encrypt = encrypt;
        }

        public int getLocalStatus() {
            return localStatus;
        }

        public void setLocalStatus(int localStatus) {
            this.localStatus = localStatus;
        }
    }
}
