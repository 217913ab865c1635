/*
 * Activity class names inside one video app, whose PACKAGE_NAME equals AppInfo.BILI_PACKAGE_NAME;
 * CallSystem2WindowChangedCallback compares reported window class names against the story entries.
 */
package com.vector.tol.accessibility;

public interface BiliAppInfo {

    String PACKAGE_NAME = "tv.danmaku.bili";

    String AD_ACTIVITY = "tv.danmaku.bili.ui.splash.ad.page.HotSplashActivity";
    String HOME_ACTIVITY = "tv.danmaku.bili.MainActivityV2";
    String SEARCH_ACTIVITY = "com.bilibili.search2.main.BiliMainSearchActivity";
    String VIDEO_ACTIVITY = "com.bilibili.ship.theseus.detail.UnitedBizDetailsActivity";

    String STORY_TRANSPARENT_ACTIVITY = "com.bilibili.video.story.StoryTransparentActivity";
    String STORY_VIDEO_ACTIVITY = "com.bilibili.video.story.StoryVideoActivity";

}
