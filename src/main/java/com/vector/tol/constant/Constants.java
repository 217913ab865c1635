/*
 * Declares the application id as an implicitly static, final interface constant.
 */
package com.vector.tol.constant;

public interface Constants {

    //开发者的APPID
    String APP_ID = "YOUR_WECHAT_APP_ID";

}
