/*
 * Etp calls request for request-status events and response for success or fail ones.
 */
package com.vector.emvp.etp;

public interface EtpHandler {

    /**
     * 请求
     */
    void request(EtpEvent event);

    /**
     * 请求响应
     */
    void response(EtpEvent event);

}
