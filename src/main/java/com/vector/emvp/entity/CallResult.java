package com.vector.emvp.entity;

/**
 * Marks a result that can report whether it came back in a success state.
 */
public interface CallResult {

    /**
     * 返回ResultEntity 是否是 返回成功状态
     */
    boolean isOk();
}
