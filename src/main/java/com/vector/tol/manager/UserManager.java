/*
 * Holds the signed-in user and the subsystem payment state, restoring both from DataPool and the
 * User table on construction and mirroring the current user into static fields for callers that
 * have no instance. resetUser and updateUser change the user and persist it, while
 * updateSubSystemEndTime replaces the expiry list and the code-to-end-time index that usable
 * consults. Every token change is pushed into NetworkConfig as access_token. The static helpers
 * read sInstance, which is set only at the end of the constructor.
 */
package com.vector.tol.manager;

import com.alibaba.fastjson.JSON;
import com.vector.emvp.model.DataPool;
import com.vector.tol.constant.NetworkConfig;
import com.vector.tol.entity.SubSystemEndTimeVo;
import com.vector.tol.greendao.gen.UserDao;
import com.vector.tol.greendao.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserManager {

    public static UserManager sInstance;
    /**
     * isLogin treats only positive ids as signed in; a reset with a null user leaves this at 0.
     */
    public static long sUserId;
    public static String sNickname;
    public static String sAvatar;
    public static String sBase64AesKey;
    private String mAccessToken;
    /**
     * Rebuilt from mSubSystems whenever that list is loaded or replaced; setSubSystems alone
     * leaves it unchanged.
     */
    private Map<String, Long> mSubSystemIndex = new HashMap<>(); // 子系统编码 -> 到期时间
    private UserDao mUserDao;
    private DataPool mDataPool;
    private User mUser;
    private boolean subSystemNeedPay;
    private List<SubSystemEndTimeVo> mSubSystems;

    public UserManager(UserDao userDao, DataPool dataPool) {
        mUserDao = userDao;
        mDataPool = dataPool;
        loadUser();
        // loadUser leaves mUser null when no positive id is stored or when the row is missing.
        if (mUser == null) {
            // 未登录时的默认 User
            mUser = new User();
        }
        NetworkConfig.updateParams("access_token", mAccessToken);
        sInstance = this;
    }

    public void resetUser(User user, String accessToken) {
        // A null user becomes a fresh User with id 0; nothing is written to the table, but the id
        // 0 and the token are still stored.
        if (user == null) {
            mUser = new User();
            mUser.setUserId(0L);
        } else {
            mUser = user;
        }
        updateStatic(mUser);
        mAccessToken = accessToken;
        if (user != null) {
            // Looks the user up by the userId column, inserting the row when it is absent and
            // saving it otherwise.
            User query = mUserDao.queryBuilder().where(UserDao.Properties.UserId.eq(mUser.getUserId())).unique();
            if (query == null) {
                mUserDao.insert(user);
            } else {
                mUserDao.save(user);
            }
        }
        mDataPool.putLong("key_user_id", sUserId);
        mDataPool.putString("key_user_token", mAccessToken);
        // 动态更新访问 Token
        NetworkConfig.updateParams("access_token", mAccessToken);
    }

    public static boolean uselessCoins() {
        return !sInstance.usable("34coins");
    }

    public static boolean hasPay() {
        return sInstance.subSystemNeedPay;
    }

    public boolean isSubSystemNeedPay() {
        return subSystemNeedPay;
    }

    public void setSubSystemNeedPay(boolean subSystemNeedPay) {
        this.subSystemNeedPay = subSystemNeedPay;
    }

    public static boolean uselessGoal() {
        return !sInstance.usable("goal");
    }

    /**
     * 判断对应的子系统是否可用
     * @param subSystemCode SubSystemCode 34coins,goal
     * @return boolean 是否可用，无限制、未过期均为可用
     */
    public boolean usable(String subSystemCode) {
        // Example: with payment required and "goal" ending one minute from now, this returns true;
        // once that time passes, or if "goal" is absent, it returns false.
        if (!subSystemNeedPay) {
            return true;
        }
        Long endTime = mSubSystemIndex.get(subSystemCode);
        if (endTime == null) {
            return false;
        }
        return endTime > System.currentTimeMillis();
    }

    public void updateSubSystemEndTime(Boolean needPay, List<SubSystemEndTimeVo> list) {
        // Null arguments become "no payment needed" and an empty list, so the index is always
        // rebuilt from a non-null list.
        if (needPay == null) {
            needPay = false;
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        subSystemNeedPay = needPay;
        mSubSystems = list;
        mSubSystemIndex.clear();
        for (SubSystemEndTimeVo vo : mSubSystems) {
            mSubSystemIndex.put(vo.getSubSystemCode(), vo.getEndDate());
        }
        // Both values are persisted under the keys that loadUser reads back.
        mDataPool.putBoolean("key_sub_system_need_pay", needPay);
        String json = JSON.toJSONString(mSubSystems);
        mDataPool.putString("key_sub_system_end_time", json);
    }

    public List<SubSystemEndTimeVo> getSubSystems() {
        return mSubSystems;
    }

    public void setSubSystems(List<SubSystemEndTimeVo> mSubSystems) {
        this.mSubSystems = mSubSystems;
    }

    public void updateUser(User user) {
        mUser = user;
        updateStatic(mUser);
        mUserDao.save(mUser);
    }

    private void loadUser() {
        sUserId = mDataPool.getLong("key_user_id");
        if (sUserId > 0) {
            mAccessToken = mDataPool.getString("key_user_token");
            mUser = mUserDao.load(sUserId);
            updateStatic(mUser);
            // Payment state is restored only for a stored positive id; otherwise mSubSystems stays
            // null until updateSubSystemEndTime runs.
            subSystemNeedPay = mDataPool.getBoolean("key_sub_system_need_pay", false);
            String json = mDataPool.getString("key_sub_system_end_time");
            if (json == null || "".equals(json)) {
                mSubSystems = new ArrayList<>();
            } else {
                mSubSystems = JSON.parseArray(json, SubSystemEndTimeVo.class);
            }
            mSubSystemIndex.clear();
            for (SubSystemEndTimeVo vo : mSubSystems) {
                mSubSystemIndex.put(vo.getSubSystemCode(), vo.getEndDate());
            }
        }
    }

    public boolean isLogin() {
        return sUserId > 0;
    }

    public User getUser() {
        return mUser;
    }

    public long getUserId() {
        return sUserId;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    private void updateStatic(User user) {
        if (user == null) {
            return;
        }
        sUserId = user.getUserId();
        sNickname = user.getNickname();
        sAvatar = user.getAvatar();
        // The AES key is read again from DataPool on every update, independent of the user passed
        // in.
        sBase64AesKey = mDataPool.getString("key_base64_aes_key");
    }
}
