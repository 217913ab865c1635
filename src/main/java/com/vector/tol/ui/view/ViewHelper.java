/*
 * Size and position arithmetic for image layouts. It scales a single image into a box sized from
 * the screen width, and places avatar images in a grid of three columns. The avatar cell size and
 * offsets come from App.sScreenWidth and a 4 dp spacing.
 */
package com.vector.tol.ui.view;

import com.vector.tol.app.App;
import com.vector.util.DimenUtils;

// 自定义的 ViewHelper 类
public class ViewHelper {


    /**
     * 获取单一显示的图片尺寸
     */
    public static int[] getOneImageSize(int screenWidth, int width, int height) {
        int maxSize = (int) (screenWidth * 0.6);
        // Scales so the longer side becomes 60% of the screen width and keeps the aspect ratio;
        // e.g. screen 1000 and image 1200x800 give rate 0.5, so 600x400. The compound *= truncates
        // back to int.
        if (width > maxSize || height > maxSize) {
            float rate = (maxSize * 1.f) / Math.max(width, height);
            width *= rate;
            height *= rate;
        }
        return new int[]{width, height};
    }

    /**
     * 获取单一显示的图片尺寸
     */
    public static int[] getOneImageSize(int screenWidth, int width, int height, int minSize) {
        int maxSize = (int) (screenWidth * 0.6);
        if (width > maxSize || height > maxSize) {
            float rate = (maxSize * 1.f) / Math.max(width, height);
            width *= rate;
            height *= rate;
        } else if (width < minSize && height < minSize) {
            float rate = (minSize * 1.f) / Math.max(width, height);
            width *= rate;
            height *= rate;
        }
        return new int[]{width, height};
    }

    /**
     * 获取用户圆框头像的尺寸
     *
     * @return 每张图片的尺寸
     */
    public static int getCircleImageSize() {
        // 获取图片父布局的尺寸
        int parentSize = getCircleImageParentSize();

        // 计算每张图片的尺寸
        int size = (parentSize - DimenUtils.dip2px(App.sInstance, 4.0F)) / 3;

        return size;
    }

    public static int getCircleImageParentSize() {
        int padding = DimenUtils.dip2px(App.sInstance, 74.0F);
        // Parent width is the smaller of 247 dp and 85% of the screen width after 74 dp of
        // padding.
        int maxImageParentSize = (int) ((App.sScreenWidth - padding) * 0.85);
        int parentSize = Math.min(DimenUtils.dip2px(App.sInstance, 247), maxImageParentSize);
        return parentSize;
    }

    public static int[] getCircleImageMargin(int size, int i) {
        int x;
        int y;

        x = 2;
        y = 2;
        // Indices map row by row onto a 3x3 grid: 0-2 are row 0, 3-5 row 1, and the column is i
        // mod 3. Any other index, 9 and up included, keeps the initial 2 for row and column.
        // Offsets step by size plus 4 dp; e.g. i=4 moves one step right and one step down.
        if (i == 0 || i == 1 || i == 2) {
            y = 0;
        } else if (i == 3 || i == 4 || i == 5) {
            y = 1;
        }
        if (i == 0 || i == 3 || i == 6) {
            x = 0;
        } else if (i == 1 || i == 4 || i == 7) {
            x = 1;
        }

        return new int[]{x * (size + DimenUtils.dip2px(App.sInstance, 4.0F)),
                y * (size + DimenUtils.dip2px(App.sInstance, 4.0F))};
    }
}
