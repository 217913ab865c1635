package com.vector.tol.greendao.model;

import com.alibaba.fastjson.JSON;
import com.vector.tol.entity.GoalOkrsImportantIndicator;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Index;
import org.greenrobot.greendao.annotation.Property;
import org.greenrobot.greendao.annotation.Transient;

import java.util.ArrayList;
import java.util.List;

@Entity(indexes = {@Index(value = "goalId DESC", unique = true)})
public class GoalOkrInfo {
    @Id
    private Long goalId;

    private String tips;

    private Integer initialValue = 0;

    private Integer currentValue = 0;

    private Integer targetValue = 100; // default 100

    private Integer confidence = 50;

    @Property(nameInDb = "indicators")
    private String indicators;

    private Long startDate;

    private Long endDate;

    private Integer days;

    @Transient // 非数据库字段
    private List<GoalOkrsImportantIndicator> indicatorsList;

    @Generated(hash = 1218485619)
public GoalOkrInfo(Long goalId, String tips, Integer initialValue,
        Integer currentValue, Integer targetValue, Integer confidence,
        Long startDate, Long endDate, Integer days, String indicators) {
    this.goalId = goalId;
    this.tips = tips;
    this.initialValue = initialValue;
    this.currentValue = currentValue;
    this.targetValue = targetValue;
    this.confidence = confidence;
    this.startDate = startDate;
    this.endDate = endDate;
    this.days = days;
    this.indicators = indicators;
}

    @Generated(hash = 110176150)
    public GoalOkrInfo() {
    }

    public Long getGoalId() {
        return goalId;
    }

    public void setGoalId(Long goalId) {
        this.goalId = goalId;
    }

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

    public String getIndicators() {
        return indicators;
    }

    public void setIndicators(String indicators) {
        this.indicators = indicators;
    }

    public List<GoalOkrsImportantIndicator> getIndicatorsList() {
        if (indicatorsList == null) {
           if (indicators != null) {
               indicatorsList = JSON.parseArray(indicators, GoalOkrsImportantIndicator.class);
           } else {
               indicatorsList = new ArrayList<>();
           }
        }
        return indicatorsList;
    }

    public void setIndicatorsList(List<GoalOkrsImportantIndicator> indicatorsList) {
        if (indicatorsList == null) {
            indicatorsList = new ArrayList<>();
        }
       this.indicatorsList = indicatorsList;
       indicators = JSON.toJSONString(indicatorsList);
    }

    public Integer getDays() {
        return days;
    }

    public void setDays(Integer days) {
        this.days = days;
    }
}
