/*
 * Checked exception that carries an arbitrary result object, which can be read and replaced
 * through its getter and setter; ResultHelper.parseErrorResult returns that object cast to
 * ResultEntity.
 */
package com.vector.emvp.network;

public class OwlApiException extends Exception {

    private Object mResultEntity;

    public OwlApiException(Object result) {
        mResultEntity = result;
    }

    public Object getResultEntity() {
        return mResultEntity;
    }

    public void setResultEntity(Object resultEntity) {
        mResultEntity = resultEntity;
    }

}
