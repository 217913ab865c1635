package com.vector.emvp.entity;

public class ResultEntity<T> implements CallResult {

    private int status;
    private String message;
    private T data;

    /**
     * Only status 200 counts as success; a new instance has status 0, so it is not ok until a
     * status is set.
     */
    @Override
    public boolean isOk() {
        return status == 200;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
