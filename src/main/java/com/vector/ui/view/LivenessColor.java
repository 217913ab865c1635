/*
 * Maps an activity count to one of five fill colors, from light to dark.
 */
package com.vector.ui.view;

/**
 * <p>
 * 活跃度颜色处理类
 * </p>
 */
public class LivenessColor {
    public static final int[] colors = {0xFFF5F7F7, 0xFFCCF1F6, 0xFF66D6E5, 0xFF00BBD3, 0xFF007C8C};

    public static int getColor(int count) {
        // Examples: zero or a negative count gives colors[0], 59 gives colors[1], 120 gives
        // colors[2], and 300 or more gives colors[4].
        if (count <= 0) return colors[0];
        else if (count < 60) return colors[1];
        else if (count < 180) return colors[2];
        else if (count < 300) return colors[3];
        else return colors[4];
    }
}
