/*
 * Fills a map from each GoalSubType code to its icon once, when the class loads. Types without an
 * icon map to null.
 */
package com.vector.tol.constant;

import java.util.HashMap;
import java.util.Map;

public class GoalSubTypeMap {

    public final static Map<String, String> SUB_ICON_MAP;

    static {
        SUB_ICON_MAP=new HashMap<>();
        for (GoalSubType goalSubType : GoalSubType.values()) {
            SUB_ICON_MAP.put(goalSubType.getCode(),goalSubType.getIcon());
        }
    }

}
