/*
 * Maps the five time-category ids to drawable resources, one full background and one bottom
 * variant each, with the survival-time drawables as the fallback for any other id.
 */
package com.vector.tol.manager;

import com.vector.tol.R;

import java.util.HashMap;
import java.util.Map;

public final class FiveTimeCategory {
    public static final Long SURVIVAL_TIME = 10000101L; // 存活时间
    public static final Long VALUE_TIME = 10000102L; // 价值时间
    public static final Long FLOW_TIME = 10000103L; // 心流时间
    public static final Long FUN_TIME = 10000104L; // 娱乐时间
    public static final Long MAX = 10000105L;
    /**
     * Shares the value of MAX, so it is the same map key as MAX; any id outside the five listed
     * has no entry.
     */
    public static final Long CHARMING_TIME = MAX; // 魅力时间
    /**
     * Filled with double-brace initialisation, which creates an anonymous HashMap subclass; the
     * map is never written after class loading.
     */
    private static final Map<Long, Integer> mBottomResourceId = new HashMap<Long, Integer>() {
        {
            put(SURVIVAL_TIME, R.drawable.ic_five_time_survival_time_bottom);
            put(VALUE_TIME, R.drawable.ic_five_time_value_time_bottom);
            put(FLOW_TIME, R.drawable.ic_five_time_flow_time_bottom);
            put(FUN_TIME, R.drawable.ic_five_time_fun_time_bottom);
            put(CHARMING_TIME, R.drawable.ic_five_time_charming_time_bottom);
        }
    };
    private static final Map<Long, Integer> mResourceId = new HashMap<Long, Integer>() {
        {
            put(SURVIVAL_TIME, R.drawable.ic_five_time_survival_time);
            put(VALUE_TIME, R.drawable.ic_five_time_value_time);
            put(FLOW_TIME, R.drawable.ic_five_time_flow_time);
            put(FUN_TIME, R.drawable.ic_five_time_fun_time);
            put(CHARMING_TIME, R.drawable.ic_five_time_charming_time);
        }
    };

    /**
     * 获取 Bottom 背景资源，未知类型时用存活时间的资源
     */
    public static int getBottomResourceId(Long type) {
        // Keys are Long, so lookups compare by value; a null or unlisted type gets null from the
        // map and falls through to the default below.
        Integer id = mBottomResourceId.get(type);
        if (id == null) {
            id = R.drawable.ic_five_time_survival_time_bottom;
        }
        return id;
    }

    /**
     * 获取背景资源，未知类型时用存活时间的资源
     */
    public static int getResourceId(Long type) {
        Integer id = mResourceId.get(type);
        if (id == null) {
            id = R.drawable.ic_five_time_survival_time;
        }
        return id;
    }

}
