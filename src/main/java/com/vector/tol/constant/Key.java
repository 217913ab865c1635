/*
 * Gathers constants shared across the app: string keys, image size limits and integer request
 * codes. As interface fields they are implicitly public, static and final. Every string value is
 * distinct, so lookups by value cannot collide; a new key should keep that.
 */
package com.vector.tol.constant;

/**
 * 常用的key，统一管理
 */
public interface Key {

    String CAN_SHOW_FLOATING = "can_show_floating";
    String CAN_LOOK_PICTURE = "can_look_picture";
    String CAN_SHOW_NOTIFY_TYPE = "can_show_notify_type";

    String CALL_SYSTEM2_GOAL_ID = "call_system2_goal_id";
    String CALL_SYSTEM2_NEXT_GOAL_ID = "call_system2_next_goal_id";

    // 仅需同步的coin记录
    String KEY_SYNC_COIN_TEMP = "key_sync_coin_temp";
    // 需要全量同步的coin记录
    String KEY_SYNC_SHOW_ALL_TEMP = "key_sync_show_all_temp";

    /**
     * Most keys hold their constant name in lower case, for example KEY_ID is key_id. Following
     * that pattern keeps new values distinct.
     */
    String KEY_SUBMIT = "key_submit";
    String KEY_POSITION = "key_position";
    String KEY_ID = "key_id";
    String KEY_ID_2 = "key_id_2";
    String KEY_ID_3 = "key_id_3";
    String KEY_TYPE = "key_type";
    String KEY_CMD = "key_cmd";
    String KEY_SELECTED_IMAGE = "key_selected_image";
    String KEY_SELECTED_IMAGE_CAMERA = "key_selected_image_camera";
    String KEY_BOOL = "key_bool";


    String KEY_DESC = "key_desc";

    String KEY_1 = "key_1";
    String KEY_2 = "key_2";


    String KEY_OBJECT = "key_object";

    //============用户相关================
    String KEY_USER = "key_user";
    String KEY_USER_TOKEN = "key_user_token";
    String KEY_USER_ID = "key_user_id";

    /** 目标 ID */
    String KEY_GOAL_ID = "key_goal_id";

    /** AES用户密码 **/
    String KEY_BASE64_AES_KEY_USER = "key_base64_aes_key_user_";
    /** AES公共密码 **/
    String KEY_BASE64_AES_KEY = "key_base64_aes_key";

    /** 图片资源：单张图片选择 */
    String KEY_IMAGE = "key_image";
    /** 图片资源：设置最大可选择的图片数量 */
    String KEY_MAX_SIZE = "key_max_size";

    /* 图片上传控件宽度：宽度越大，图片质量越大 */
    int IMAGE_CIRCLE_MAX_WIDTH = 1800;
    /* 图片上传控件-图片大小：图片越小，速度越快 */
    int IMAGE_CIRCLE_MAX_SIZE = 600;
    /* 金币记录：最大图片数量 */
    int COIN_IMAGE_MAX_SIZE = 20;


    String KEY_PRE_DAY = "key_pre_day";

    /** 中断跳转登录 */
    String LOGIN_CHECK = "login_check";


    // 当前登录用户列表
    String USER_ID_LIST = "user_id_list";



    /** 隐藏概念配置 **/

    String HIDE_CATEGORY="hide_category";
    String HIDE_GOAL="hide_goal";
    String HIDE_CONTENT="hide_content";
    String HIDE_SUMMARY="hide_summary";

    String HIDE_WEEK_TIME="hide_week_time";
    String HIDE_WEEK_CONTENT="hide_week_content";

    String HIDE_WEEK_GOAL="hide_week_goal";
    String HIDE_MONTH_GOAL="hide_month_goal";
    String HIDE_MONTH_DATE="hide_month_date";

    String COIN_SYNC_MAX_VERSION="coin_sync_max_version";
    String MIN_MINUTE = "min_minute";
    String DEV_HOST = "dev_host";


    /**
     * Request codes run from 0 to 7 and each value is used once, so a result can be matched to its
     * request. A new code needs a value outside that range.
     */
    int REQUEST_CODE_PREVIEW_IMAGE = 0;
    int REQUEST_CODE_IMAGE_SELECTOR = 1;
    /**
     * 请求码，拍照
     */
    int REQUEST_CODE_CAMERA = 2;

    int REQUEST_CODE_LARGE_IMAGE = 3;
    int REQUEST_CODE_IMAGE_CORP = 4;
    int REQUEST_CODE_LOCATION = 5;
    int REQUEST_CODE_SEARCH_LOCATION = 6;
    int REQUEST_CODE_OK = 7;


    // 目标系统2.0跳转
    String CMD_CALL_SYSTEM2="cmd_call_system2";

    String DATA_APP_VERSION="data_app_version";
    String KEY_SUB_SYSTEM_END_TIME="key_sub_system_end_time";
    String KEY_SUB_SYSTEM_NEED_PAY="key_sub_system_need_pay";


}
