/*
 * Receives the event and the exception when a handler throws during Etp dispatch.
 */
package com.vector.emvp.etp;

/**
 * {@link Etp}分发{@link EtpHandler}的事件时出现的异常处理
 */
public interface EtpErrorHandler {

    void error(EtpEvent event, Exception e);

}
