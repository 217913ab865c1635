package com.vector.emvp.etp;

/**
 * 表示当前异常需要忽略
 */
public class EtpIgnoreException extends RuntimeException {

}
