/*
 * Mutable step item: content text, completed and encrypt flags, and a boxed localStatus. The flags
 * default to false. localStatus is null until set, unlike the primitive localStatus in GoalEntity.
 */
package com.vector.tol.entity;

public class GoalStepEntity {

    private String content;
    private boolean completed;
    private boolean encrypt;
    /**
     * Boxed, so unboxing a value that was never set throws NullPointerException.
     */
    private Integer localStatus;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isEncrypt() {
        return encrypt;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public Integer getLocalStatus() {
        return localStatus;
    }

    public void setLocalStatus(Integer localStatus) {
        this.localStatus = localStatus;
    }
}
