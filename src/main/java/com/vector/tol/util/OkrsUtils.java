/*
 * Builds a SpannableString of a goal description followed by a line naming each indicator, each
 * name colored by its type.
 */
package com.vector.tol.util;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.vector.tol.entity.GoalOkrsImportantIndicator;

import java.util.List;

/**
 * OKRS常量对象转持续性展示目标描述
 */
public class OkrsUtils {



    /**
     * Okrs常量对象转目标描述Str: 利用SpannableString 设置状态指标的字体颜色
     *
     * @param goalDesc           目标描述
     * @param impIndicatorVoList Okrs常量对象
     * @return 带颜色的目标描述
     */
    public static SpannableString getOkrsDesc(String goalDesc,
                                              List<GoalOkrsImportantIndicator> impIndicatorVoList) {
        String stateTip = "\n状态指标：";
        String preplanDesc;
        StringBuilder builder = new StringBuilder();
        // With a null or empty list nothing is appended, and the span loop below is skipped.
        if (impIndicatorVoList == null || impIndicatorVoList.isEmpty()) {
            preplanDesc = "";
        } else {
            for (GoalOkrsImportantIndicator indicator : impIndicatorVoList) {
                builder.append(indicator.getName()).append(" ");
            }
            preplanDesc = stateTip + builder.toString();
        }

        SpannableString ss = new SpannableString(goalDesc + preplanDesc);
        // Spans start after the description and the prefix. Each span covers one name plus its
        // trailing space, matching what the builder appended; e.g. description "ab" and prefix
        // length 6 put a first name "x" at 8..10.
        int beginIndex = goalDesc.length() + stateTip.length();
        if (impIndicatorVoList != null && !impIndicatorVoList.isEmpty()) {
            for (GoalOkrsImportantIndicator indicator : impIndicatorVoList) {
                String c = indicator.getName() + " ";
                int endIndex = beginIndex + c.length();
                int type = indicator.getType();
                // Types 0 and 1 each get a fixed color; any other type falls to the default color.
                switch (type) {
                    case 0:
                        ss.setSpan(new ForegroundColorSpan(0xff00bbd3), beginIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    case 1:
                        ss.setSpan(new ForegroundColorSpan(0xfffeaf01), beginIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        break;
                    //其他
                    default:
                        ss.setSpan(new ForegroundColorSpan(0xffff6b00), beginIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                beginIndex = endIndex;
            }
        }
        return ss;
    }

}
