/*
 * Runs sign-in and keeps login flags in the shared DataPool. Event 4 stores a host choice. Event 5
 * logs in with account and password, event 6 calls wxLogin with a code, and event 7 calls
 * wxBindLogin with an id; events 6 and 7 instead hand the raw user back when the reply carries a
 * non-empty mpGh value. Each full sign-in appends the user id to a comma-separated list, restores
 * any AES key saved earlier for that user, and resets UserManager with the new user and token. It
 * then reports success only after CoinCategoryManager finishes initialising.
 */
package com.vector.tol.emvp.presenter;

import com.vector.emvp.etp.EtpEvent;
import com.vector.emvp.model.DataPool;
import com.vector.emvp.network.ResultHelper;
import com.vector.emvp.presenter.BasePresenter;
import com.vector.tol.emvp.service.UserService;
import com.vector.tol.entity.UserEntity;
import com.vector.tol.event.DeleteAllEvent;
import com.vector.tol.greendao.model.User;
import com.vector.tol.manager.CoinCategoryManager;
import com.vector.tol.manager.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends BasePresenter {

    private UserService mUserService;
    private UserManager mUserManager;
    private final CoinCategoryManager mCoinCategoryManager;
    /**
     * Key-value store shared by the login flag, the host flag, the user id list and the AES key
     * entries.
     */
    private final DataPool mDataPool;

    @Inject
    public LoginPresenter(UserService userService,
                          UserManager userManager,
                          CoinCategoryManager coinCategoryManager,
                          DataPool dataPool) {
        mUserService = userService;
        mUserManager = userManager;
        mCoinCategoryManager = coinCategoryManager;
        mDataPool = dataPool;
    }

    /**
     * 删除缓存数据
     */
    public void clearData() {
        // Removes only the shared AES key entry; the per-user copies under
        // key_base64_aes_key_user_ plus the id remain, so a later login of that user can restore
        // the key.
        mDataPool.remove("key_base64_aes_key");
    }

    /**
     * 是否进行登录校验
     */
    public boolean loginCheck() {
        // Returns false when the flag was never written.
        return mDataPool.getBoolean("login_check", false);
    }

    /**
     * 设置登录校验为true
     */
    public void setLoginCheck() {
        mDataPool.putBoolean("login_check", true);
    }

    /**
     * 设置登录校验为false
     */
    public void setTestLoginCheck() {
        mDataPool.putBoolean("login_check", false);
    }

    @Override
    public void request(EtpEvent event) {
        switch (event.getEventId()) {
            case 4: {
                final boolean isDevHost = event.getBody(Boolean.class);
                // Stores the choice under dev_host and replies at once, with no network call.
                mDataPool.putBoolean("dev_host", isDevHost);
                success(event);
                break;
            }
            case 5: {
                final String account = event.getBody(String.class);
                // The password is body item 1; the account is the first item.
                final String password = event.getBody(1, String.class);
                // The request runs on an io thread and the reply is handled on the main thread, so
                // all DataPool, UserManager and callback work below happens there.
                mUserService.login(account, password)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            UserEntity user = response.getData();
                            // 保存成员，在 deleteAll 之前
                            String userIdList = mDataPool.getString("user_id_list");
                            // Every id is stored with a trailing comma, so the contains test can
                            // look for the id plus a comma. Example: with 12,34, stored and user
                            // 56 logging in, the list becomes 12,34,56,; user 34 logging in leaves
                            // it unchanged.
                            if (userIdList.isEmpty()) {
                                userIdList = user.getUserId() + ",";
                            } else {
                                if (!userIdList.contains(user.getUserId() + ",")) {
                                    userIdList = userIdList + user.getUserId() + ",";
                                }
                            }
                            // 保存至缓存
                            mDataPool.putString("user_id_list", userIdList);

                            // Builds the local User record from the reply fields; resetUser later
                            // receives it together with the token.
                            User u = new User(user.getUserId(), user.getNickname(), user.getAvatar(),
                                    user.getSign(), user.getSex(), user.getBirthday(), user.getAesEncryptCheck());
                            // 如果存在该用户保存其 Aes Key，则移除之前存储的数据
                            String aesKey = mDataPool.getString("key_base64_aes_key_user_" + user.getUserId());
                            // 是否已保存 Aes Key
                            final boolean isSaved = aesKey != null && !aesKey.isEmpty();
                            // When a key for this user was stored earlier, a DeleteAllEvent is
                            // posted on EventBus's default bus and the key is copied into the
                            // shared key_base64_aes_key slot; isSaved also travels back with the
                            // success reply.
                            if (isSaved) {
                                // 清空当前用户的所有目标数据
                                EventBus.getDefault().post(new DeleteAllEvent());
                                // 保存 aesKey 至缓存中
                                mDataPool.putString("key_base64_aes_key", aesKey);
                            }
                            // 重置用户数据
                            mUserManager.resetUser(u, user.getToken());
                            // 更新子系统
                            mUserManager.updateSubSystemEndTime(user.getSubSystemNeedPay(), user.getSubSystems());
                            // 初始化所有模块的一级分类
                            mCoinCategoryManager.init(true, complete -> {
                                // init's callback signals failure with a String message; any other
                                // value counts as completion, and only then is success reported
                                // with the server message and isSaved.
                                if (complete instanceof String) {
                                    fail(event, complete);
                                } else {
                                    success(event, response.getMessage(), isSaved);
                                }
                            });
                        }, e -> {
                            // 提示用户登录失败
                            fail(event, ResultHelper.parseErrorResult(e).getMessage());
                        });
                break;
            }

            case 6: {
                final String code = event.getBody(String.class);
                // Exchanges the code taken from the event body for a user through wxLogin.
                mUserService.wxLogin("wx_app_id_placeholder", code)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            UserEntity user = response.getData();
                            // 公众号标识不为空，直接返回用户信息
                            if (user.getMpGh() != null && !user.getMpGh().isEmpty()) {
                                // Returns before any DataPool or UserManager change, so no local
                                // session is set up in this case.
                                success(event, user);
                                return;
                            }
                            // 保存成员，在 deleteAll 之前
                            String userIdList = mDataPool.getString("user_id_list");
                            // From here the steps match the password login: record the id, restore
                            // any saved key, reset the user and initialise categories.
                            if (userIdList.isEmpty()) {
                                userIdList = user.getUserId() + ",";
                            } else {
                                if (!userIdList.contains(user.getUserId() + ",")) {
                                    userIdList = userIdList + user.getUserId() + ",";
                                }
                            }
                            // 保存至缓存
                            mDataPool.putString("user_id_list", userIdList);

                            // 生成用户对象
                            User u = new User(user.getUserId(), user.getNickname(), user.getAvatar(),
                                    user.getSign(), user.getSex(), user.getBirthday(), user.getAesEncryptCheck());
                            // 如果存在该用户保存其 Aes Key，则移除之前存储的数据
                            String aesKey = mDataPool.getString("key_base64_aes_key_user_" + user.getUserId());
                            // 是否已保存 Aes Key
                            final boolean isSaved = aesKey != null && !aesKey.isEmpty();
                            if (isSaved) {
                                // 清空当前用户的所有目标数据
                                EventBus.getDefault().post(new DeleteAllEvent());
                                // 保存 aesKey 至缓存中
                                mDataPool.putString("key_base64_aes_key", aesKey);
                            }
                            // 重置用户数据
                            mUserManager.resetUser(u, user.getToken());
                            // 更新子系统
                            mUserManager.updateSubSystemEndTime(user.getSubSystemNeedPay(), user.getSubSystems());
                            // 初始化所有模块的一级分类
                            mCoinCategoryManager.init(true, complete -> {
                                if (complete instanceof String) {
                                    fail(event, complete);
                                } else {
                                    success(event, response.getMessage(), isSaved);
                                }
                            });
                        }, e -> {
                            // 提示用户登录失败
                            fail(event, ResultHelper.parseErrorResult(e).getMessage());
                        });
                break;
            }

            case 7: {
                final String ugAppId = event.getBody(String.class);
                // Logs in through wxBindLogin, using the single id from the event body.
                mUserService.wxBindLogin(ugAppId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            UserEntity user = response.getData();
                            // 公众号标识不为空，直接返回用户信息
                            if (user.getMpGh() != null && !user.getMpGh().isEmpty()) {
                                // As with event 6, a non-empty mpGh skips all local session setup.
                                success(event, user);
                                return;
                            }
                            // 保存成员，在 deleteAll 之前
                            String userIdList = mDataPool.getString("user_id_list");
                            // Same id-list update as the other logins, so an id already present is
                            // not added twice.
                            if (userIdList.isEmpty()) {
                                userIdList = user.getUserId() + ",";
                            } else {
                                if (!userIdList.contains(user.getUserId() + ",")) {
                                    userIdList = userIdList + user.getUserId() + ",";
                                }
                            }
                            // 保存至缓存
                            mDataPool.putString("user_id_list", userIdList);

                            // 生成用户对象
                            User u = new User(user.getUserId(), user.getNickname(), user.getAvatar(),
                                    user.getSign(), user.getSex(), user.getBirthday(), user.getAesEncryptCheck());
                            // 如果存在该用户保存其 Aes Key，则移除之前存储的数据
                            String aesKey = mDataPool.getString("key_base64_aes_key_user_" + user.getUserId());
                            // 是否已保存 Aes Key
                            final boolean isSaved = aesKey != null && !aesKey.isEmpty();
                            if (isSaved) {
                                // 清空当前用户的所有目标数据
                                EventBus.getDefault().post(new DeleteAllEvent());
                                // 保存 aesKey 至缓存中
                                mDataPool.putString("key_base64_aes_key", aesKey);
                            }
                            // 重置用户数据
                            mUserManager.resetUser(u, user.getToken());
                            // 更新子系统
                            mUserManager.updateSubSystemEndTime(user.getSubSystemNeedPay(), user.getSubSystems());
                            // 初始化所有模块的一级分类
                            mCoinCategoryManager.init(true, complete -> {
                                // A String from init means failure and carries the message passed
                                // to fail.
                                if (complete instanceof String) {
                                    fail(event, complete);
                                } else {
                                    success(event, response.getMessage(), isSaved);
                                }
                            });
                        }, e -> {
                            // 提示用户登录失败
                            fail(event, ResultHelper.parseErrorResult(e).getMessage());
                        });
                break;
            }
        }
    }
}
