/*
 * Package-name constants for third-party apps. CallSystem2WindowChangedCallback switches on most
 * of them to decide which foreground apps fall under the time limit, and uses WE_READ and
 * DANGDANG_PACKAGE_NAME as launch targets when a session runs out.
 */
package com.vector.tol.accessibility;

public interface AppInfo {

    String KS_PACKAGE_NAME = "com.smile.gifmaker";

    String KS_PACKAGE_NAME1 = "com.kuaishou.nebula";

    String WX_PACKAGE_NAME = "com.tencent.mm";

    String WEIBO_PACKAGE_NAME = "com.sina.weibo";
    String WEIBO_PACKAGE_NAME1 = "com.sina.weibolite";
    String WEIBO_PACKAGE_NAME2 = "com.weico.international";
    String XHS_PACKAGE_NAME = "com.xingin.xhs";
    String DY_PACKAGE_NAME = "com.ss.android.ugc.aweme";
    String DY_PACKAGE_NAME1 = "com.ss.android.ugc.live";
    String DY_PACKAGE_NAME2 = "com.ss.android.ugc.aweme.lite";
    String DY_PACKAGE_NAME3 = "com.ss.android.yumme.video";

    String TOUTIAO_PACKAGE_NAME = "com.ss.android.article.news";
    String XIGUA_PACKAGE_NAME = "com.ss.android.article.video";

    String DANGDANG_PACKAGE_NAME = "com.dangdang.reader";
    String WE_READ = "com.tencent.weread";


    String BILI_PACKAGE_NAME = "tv.danmaku.bili";
}
