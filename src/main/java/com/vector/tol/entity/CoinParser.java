/*
 * Mutable holder for one parsed entry: int start and end times, category and goal names, content
 * and a think text. Every field has a plain getter and setter, and no check is made. So endTime
 * may be set below startTime, and any string may be null.
 */
package com.vector.tol.entity;

public class CoinParser {

    /**
     * Plain int with no unit stated here; it stays 0 when never set.
     */
    private int startTime;
    private int endTime;
    private String categoryName;
    private String goalName;
    private String content;
    private String think;

    public int getStartTime() {
        return startTime;
    }

    public void setStartTime(int startTime) {
        this.startTime = startTime;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getGoalName() {
        return goalName;
    }

    public void setGoalName(String goalName) {
        this.goalName = goalName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getThink() {
        return think;
    }

    public void setThink(String think) {
        this.think = think;
    }
}
