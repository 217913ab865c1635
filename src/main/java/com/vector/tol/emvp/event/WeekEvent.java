/*
 * Mutable bundle of one week's display data: line-chart points from the MPAndroidChart library, a
 * summary text, goal steps, a float coin total, a local status for the summary and pie-slice
 * entries. Each field is null (or 0 for the float) until its setter runs, and lists are kept by
 * reference.
 */
package com.vector.tol.emvp.event;

import com.github.mikephil.charting.data.Entry;
import com.vector.tol.dto.PieEntryDto;
import com.vector.tol.entity.GoalStepEntity;

import java.util.List;

public class WeekEvent {
    private List<Entry> lineEntries;
    private String weekSummary;
    private List<GoalStepEntity> goalStepEntities;
    /**
     * Because the field is named getCoinTotal, its accessors are getGetCoinTotal and
     * setGetCoinTotal.
     */
    private float getCoinTotal;
    /**
     * Boxed, so an unset status reads as null.
     */
    private Integer weekSummaryLocalStatus;
    private List<PieEntryDto> entriesDto;

    public List<Entry> getLineEntries() {
        return lineEntries;
    }

    public void setLineEntries(List<Entry> lineEntries) {
        this.lineEntries = lineEntries;
    }

    public String getWeekSummary() {
        return weekSummary;
    }

    public void setWeekSummary(String weekSummary) {
        this.weekSummary = weekSummary;
    }

    public List<GoalStepEntity> getGoalStepEntities() {
        return goalStepEntities;
    }

    public void setGoalStepEntities(List<GoalStepEntity> goalStepEntities) {
        this.goalStepEntities = goalStepEntities;
    }

    public float getGetCoinTotal() {
        return getCoinTotal;
    }

    public void setGetCoinTotal(float getCoinTotal) {
        this.getCoinTotal = getCoinTotal;
    }

    public Integer getWeekSummaryLocalStatus() {
        return weekSummaryLocalStatus;
    }

    public void setWeekSummaryLocalStatus(Integer weekSummaryLocalStatus) {
        this.weekSummaryLocalStatus = weekSummaryLocalStatus;
    }

    public List<PieEntryDto> getEntriesDto() {
        return entriesDto;
    }

    public void setEntriesDto(List<PieEntryDto> entriesDto) {
        this.entriesDto = entriesDto;
    }
}
