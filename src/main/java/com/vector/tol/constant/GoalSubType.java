/*
 * Enumerates goal sub-types, each with a display name, a short code and an icon string that is
 * null for some entries. Every code is distinct, and GoalSubTypeMap keys its icon lookup on these
 * codes.
 */
package com.vector.tol.constant;

public enum GoalSubType {

    // 目标树
    parent("目标树","parent",null),

    livenessView("OKR目标统计","livenessview",null),

    next("下一步","next",null),

    starGoal("星标目标","coin","\uD83E\uDE90"),
    objective("OKR目标","objective","\uD83D\uDE80"),
    kr("关键结果","kr","\uD83D\uDCCA"),
    goal("目标","goal","\uD83C\uDFAF"),
    task("任务","task",null),
    list("清单","list","\uD83D\uDCDD"),
    item("清单项","item","\uD83C\uDFAF"),
    desc("清晰项","desc","\uD83C\uDF4A"),

    note("笔记","note","\uD83D\uDCDA"),
    think("思考与感悟","think","\uD83E\uDD85"),
    moment("闪念","moment","\uD83D\uDCA1");

    private String showName;
    private String code;
    private String icon;

    GoalSubType(String showName, String code, String icon) {
        this.showName = showName;
        this.code = code;
        this.icon = icon;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getCode() {
        return code;
    }

    /**
     * Each enum constant is a single shared instance, so any setter here changes the value for
     * every user of that constant. GoalSubTypeMap copies codes and icons when it loads and does
     * not see later changes.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
