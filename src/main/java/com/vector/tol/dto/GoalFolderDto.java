/*
 * Immutable value describing either a folder or a goal, together with a scroll offset and a
 * position. Which constructor is used decides which ids are filled in.
 */
package com.vector.tol.dto;

public class GoalFolderDto {
    private final long goalFolderId;
    private final int verticalScrollOffset;
    private final int position;
    private final Long goalId;
    private final Long goalServerId;
    private final String name;
    private final String keyWord;

    /**
     * Folder form: goalId and goalServerId both become 0L and keyWord becomes null, so in this
     * form the goal ids are zero, not null.
     */
    public GoalFolderDto(long goalFolderId, int verticalScrollOffset, int position, String name) {
        this.goalFolderId = goalFolderId;
        this.verticalScrollOffset = verticalScrollOffset;
        this.position = position;
        this.name = name;
        // The chained assignment gives both boxed ids the same value, 0L.
        this.goalId = this.goalServerId = 0L;
        this.keyWord = null;
    }

    /**
     * Goal form: goalFolderId is fixed at 0L, while goalId and goalServerId are stored as passed
     * and may be null.
     */
    public GoalFolderDto(Long goalId, Long goalServerId, int verticalScrollOffset, int position, String name, String keyWord) {
        this.goalId = goalId;
        this.goalServerId = goalServerId;
        this.verticalScrollOffset = verticalScrollOffset;
        this.position = position;
        this.name = name;
        this.goalFolderId = 0L;
        this.keyWord = keyWord;
    }

    public long getGoalFolderId() {
        return goalFolderId;
    }

    public int getVerticalScrollOffset() {
        return verticalScrollOffset;
    }

    public int getPosition() {
        return position;
    }

    public Long getGoalId() {
        return goalId;
    }

    public Long getGoalServerId() {
        return goalServerId;
    }

    public String getName() {
        return name;
    }

    public String getKeyWord() {
        return keyWord;
    }
}
