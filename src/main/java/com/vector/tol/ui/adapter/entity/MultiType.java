/*
 * Shared integer view-type constants for multi-type adapters: negative values for special rows, 1
 * to 4 for generic main, sub, header and footer rows, and 99 to 103 for goal list items. Adapters
 * map each value to a layout, so values used in one adapter must stay distinct.
 */
package com.vector.tol.ui.adapter.entity;

public interface MultiType {
    // 目标 折叠选项 类型
    int COIN_GOAL_FOLDER = -1;
    // 心得规律 归纳推理
    int COIN_THINK = -2;
    // 前三选项目标
    int COIN_TOP3 = -3;

    int CALL_SYSTEM2 = -4;

    int LIVENESS_VIEW = -5;

    int TYPE_MAIN = 1;
    int TYPE_SUB = 2;
    int TYPE_HEADER = 3;
    int TYPE_FOOTER = 4;


    int GOAL_ITEM_HEADER_ITEM0 = 99;
    int GOAL_ITEM_HEADER_ITEM = 100;
    int GOAL_ITEM_FOOTER_ITEM = 101;
    int GOAL_ITEM_BLOCK_TEXT_ITEM = 102;
    int GOAL_ITEM_NAME = 103;

}
