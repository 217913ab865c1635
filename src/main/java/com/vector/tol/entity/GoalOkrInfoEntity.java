/*
 * Mutable holder of OKR details for a goal: a tips text, initial, current and target values, a
 * confidence value, start and end dates, a day count and an indicators string. Every field is
 * boxed or a String with a plain getter and setter. So each field can be null, and nothing checks
 * ranges or order.
 */
package com.vector.tol.entity;

public class GoalOkrInfoEntity {

    private String tips;
    private Integer initialValue;
    private Integer currentValue;
    private Integer targetValue;
    private Integer confidence;
    /**
     * No link is kept between startDate, endDate and days; setting one leaves the others
     * unchanged.
     */
    private Long startDate;
    private Long endDate;
    private Integer days;
    /**
     * Stored as one String; this class does not parse it into GoalOkrsImportantIndicator objects.
     */
    private String indicators;

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public Integer getInitialValue() {
        return initialValue;
    }

    public void setInitialValue(Integer initialValue) {
        this.initialValue = initialValue;
    }

    public Integer getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(Integer currentValue) {
        this.currentValue = currentValue;
    }

    public Integer getTargetValue() {
        return targetValue;
    }

    public void setTargetValue(Integer targetValue) {
        this.targetValue = targetValue;
    }

    public Integer getConfidence() {
        return confidence;
    }

    public void setConfidence(Integer confidence) {
        this.confidence = confidence;
    }

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public String getIndicators() {
        return indicators;
    }

    public void setIndicators(String indicators) {
        this.indicators = indicators;
    }
}
