/*
 * Holds shared network settings: mutable maps of default request parameters and headers, host
 * addresses and document links. HOST and IMAGE_HOST are read once from system properties when the
 * class loads, falling back to built-in defaults. The static block fills the default parameters
 * and picks the link set.
 */
package com.vector.tol.constant;

import java.util.HashMap;
import java.util.Map;

public class NetworkConfig {

    /**
     * 默认的请求参数
     */
    public static Map<String,String> sBaseParams=new HashMap<>();

    /**
     * 默认的请求头部
     */
    public static Map<String,String> sBaseHeader=new HashMap<>();

    /**
     * 访问地址
     */
    public static final String HOST = System.getProperty("tol.host", "https://m.app-host.example");

    /**
     * 访问地址(图片)
     */
    public static final String IMAGE_HOST = System.getProperty("tol.image.host", "https://pic.app-host.example");

    /**
     * 常用功能访问入口
     */
    public static String GUIDES = "";

    /**
     * 教程地址
     */
    public static String GUIDES_HOST = "";

    /**
     * VIP
     */
    public static String VIP = "";

    /**
     * 隐私协议
     */
    private static String PRIVACY_AGREEMENT="";

    /**
     * 用户协议
     */
    private static String USER_AGREEMENT="";

    /**
     * 备案查询地址
     */
    public static final String ICP = "https://beian.miit.gov.cn";

    static {

        // 默认入参
        sBaseParams.put("platform", "1");
        sBaseParams.put("version", "202600");

        // Platform.isCoins() returns a fixed true, so this branch sets the links. It can use HOST
        // because HOST is declared above the block and is initialised before it.
        if (Platform.isCoins()) {
            // 常用功能访问入口
            GUIDES = "https://www.docs-host.example/docs/";
            // 教程地址
            GUIDES_HOST = "https://www.docs-host.example/docs/";
            // VIP协议
            VIP = HOST + "/circle/chapter/public/html/system/vip";
            // 隐私协议
            PRIVACY_AGREEMENT = HOST + "/privacy_agreement.html";
            // 用户协议
            USER_AGREEMENT = HOST + "/user_agreement.html";
        } else {
            GUIDES = "https://www.docs-host.example/tasc/coins/started.html";
            GUIDES_HOST = "https://www.docs-host.example/tasc/";
            VIP = "https://www.docs-host.example/tasc/protocol/vip.html";
            PRIVACY_AGREEMENT = "https://www.docs-host.example/tasc/protocol/user.html";
            USER_AGREEMENT = "https://www.docs-host.example/tasc/protocol/privacy.html";
        }
    }

    public static String getPrivacyAgreement(){
        // Appends the current time in milliseconds as a query string, so each call returns a
        // different URL of the form …html?<millis>.
        return PRIVACY_AGREEMENT + "?" + System.currentTimeMillis();
    }

    public static String getUserAgreement(){
        return USER_AGREEMENT + "?" + System.currentTimeMillis();
    }

    /**
     * Null and /logo.png give an empty string. Any path starting with http, even httpfoo.png, is
     * returned as it is. Otherwise exactly one '/' joins IMAGE_HOST and the path, so a.png and
     * /a.png give the same URL.
     */
    public static String getImageUrl(String path) {
        if (path == null) {
            return "";
        }
        // 默认 logo 不返回地址
        if (path.equals("/logo.png")) {
            return "";
        }
        if (path.startsWith("http")) {
            return path;
        }
        if (path.startsWith("/")) {
            return IMAGE_HOST + path;
        } else {
            return IMAGE_HOST + "/" + path;
        }
    }

    public static void updateParams(String key, String value) {
        // A null value removes the key rather than storing null, so that parameter is dropped from
        // the defaults.
        if (value == null) {
            sBaseParams.remove(key);
        } else {
            sBaseParams.put(key, value);
        }
    }

}
