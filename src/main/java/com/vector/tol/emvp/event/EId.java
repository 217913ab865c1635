/*
 * Event id constants. As interface fields, each one is implicitly public static final int. The
 * values run without gaps from 101 to 171 and none is repeated, so each name maps to exactly one
 * event.
 */
package com.vector.tol.emvp.event;

public interface EId {

    int BASE = 101;
    /**
     * Declared before GET_GOAL_DATA but numbered after it, so source order does not follow numeric
     * order.
     */
    int CREATE_GOAL_DATA = 103;
    int GET_GOAL_DATA = 102;
    int INSERT_GOAL_STEP = 104;
    int SAVE_GOAL_STEP = 105;
    int DELETE_GOAL_STEP = 106;
    int DELETE_GOAL = 107;
    int GIVE_UP_GOAL = 108;
    int COMPLETED_GOAL = 109;
    int UPDATE_GOAL = 110;
    int NORMAL_GOAL = 111;
    int UPDATED_ORDER_DESC = 112;
    int SYNC_ORDER_DESC = 113;
    int SYNC_SUMMARY_TYPE_GOAL = 114;
    int SYNC_TOP3_TYPE_GOAL = 115;
    int COIN_NEED_SYNC = 116;
    int REQUEST_COIN_NEED_SYNC = 117;
    int PRODUCT_REPORT = 118;
    int CIRCLE_LIKE = 119;
    int CIRCLE_COMMENT = 120;
    int CIRCLE_COUNT_BADGES = 121;
    int CIRCLE_PUBLISH = 122;
    int USER_PROFILE_AVATAR = 123;
    int USER_PROFILE_NICKNAME = 124;
    int USER_PROFILE_SIGN = 125;
    int USER_PROFILE_SEX = 126;
    int USER_PROFILE_BIRTHDAY = 127;
    int USER_SEND_SMS_CODE = 128;
    int USER_REGISTER = 129;
    int USER_FORGET = 130;
    int CATEGORY_RESET = 131;
    int CATEGORY_DELETE_RESET = 132;

    int MORE = 133;

    int COIN_LOAD_TEMP_DATA = 134;
    int COIN_ADD_TEMP_DATA = 135;
    int COIN_SYNC_TEMP_DATA = 136;
    int FOLDER_GET = 137;
    int FOLDER_CREATE = 138;
    int FOLDER_UPDATE = 139;
    int FOLDER_DELETE = 140;
    int FOLDER_CLEAR_CACHE = 141;
    int FOLDER_PUSH = 142;
    int FOLDER_POP = 143;

    int MOVE_GOAL = 144;
    /**
     * Kept in place so that 145 stays taken; reusing that value for a new event would make the two
     * events share one id.
     */
    @Deprecated
    int MOVE_FOLDER = 145;

    int SAVE_COIN_IMAGE = 146;
    int SAVE_LOGIN_CHECK = 147;
    int PASTE_LAST_DAY_TOP3_STEPS = 148;
    int SYNC_COIN_DATA = 149;
    int CAN_SYNC_COIN_DATA = 150;
    int START_GOAL = 151;
    int STOP_GOAL = 152;
    int EVENT_ID_REMOVE = 153;
    int ONE_KEY_CREATE_COIN = 154;
    int TOP_GOAL_STEP = 155;
    int BOTTOM_GOAL_STEP = 156;
    int NOTIFY_GOAL_RUNNING = 157;
    int NOTIFY_GOAL_STOP = 158;

    int JUST_REFRESH = 159;
    int EVENT_ID_REMOVE_LIST = 160;
    int CATEGORY_TO_TOP = 161;
    int COIN_RESET = 162;
    int GOAL_SET_NEXT = 163;
    int GOAL_CLEAR_NEXT = 164;
    int GOAL_DELETE_PARENT_GOAL = 165;
    int GOAL_ADD_PARENT_GOAL = 166;
    int SWITCH_GOAL_FOLDER_TO_GOAL = 167;
    int DELETE_GOAL_AND_SUB_GOAL = 168;
    int SET_GOAL_PRIORITY = 169;
    int GET_PARENT_GOAL = 170;
    /**
     * Highest value in use. A new constant should take 172 to keep the values unique.
     */
    int UPDATE_GOAL_START_TIME = 171;
}
