/*
 * Read-only folder record: id, name, optional parent id, update and creation times, and an encrypt
 * flag. parentId and encrypt are boxed, so callers must handle null before unboxing.
 */
package com.vector.tol.entity;

public class GoalFolderEntity {

    private long folderId;
    private String name;
    private Long parentId;
    private long updated;
    private long created;
    private Boolean encrypt;

    public long getFolderId() {
        return folderId;
    }

    public String getName() {
        return name;
    }

    public Long getParentId() {
        return parentId;
    }

    public long getUpdated() {
        return updated;
    }

    public long getCreated() {
        return created;
    }

    public Boolean getEncrypt() {
        return encrypt;
    }
}
