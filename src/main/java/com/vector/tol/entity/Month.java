/*
 * Holds a year, month, day count and meWeek value. It derives two int keys of the form year*10000
 * + month*100 + day, which sort in calendar order.
 */
package com.vector.tol.entity;

public class Month {

    private int year;
    private int month;
    private int maxDay;
    private int meWeek;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getMaxDay() {
        return maxDay;
    }

    public void setMaxDay(int maxDay) {
        this.maxDay = maxDay;
    }

    public int getMeWeek() {
        return meWeek;
    }

    public void setMeWeek(int meWeek) {
        this.meWeek = meWeek;
    }

    /**
     * Key for day 1 of the month: month 4 gives year*10000 + 400 + 1, that is year*10000 + 401.
     */
    public int getStartDayCoinDate() {
        return year * 10000 + month * 100 + 1;
    }

    /**
     * Uses maxDay as stored. If maxDay was never set (0), the key ends in 00, which is below the
     * start key.
     */
    public int getMaxDayCoinDate() {
        return year * 10000 + month * 100 + maxDay;
    }
}
