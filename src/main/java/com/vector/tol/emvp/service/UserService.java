/*
 * Declares the user account endpoints for Retrofit: login, wx login and bind login, SMS codes,
 * registration, password reset, profile reads and updates, update checks, AES key updates and user
 * destruction. The paths fall into public and custom groups. Every input except the AES key DTO
 * travels as a query parameter. Each method returns an RxJava Observable that issues its request
 * on subscription.
 */
package com.vector.tol.emvp.service;

import com.vector.emvp.entity.ResultEntity;
import com.vector.tol.dto.UpdateAesKeyDto;
import com.vector.tol.entity.Hello;
import com.vector.tol.entity.PreCode;
import com.vector.tol.entity.UpdateAesKey;
import com.vector.tol.entity.UserEntity;
import com.vector.tol.entity.VersionInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserService {
    @POST("api/tag/public/getIndustries")
    Observable<ResultEntity<Hello>> getIndustries();

    @POST("user/api/public/login")
    Observable<ResultEntity<UserEntity>> login(@Query("username") String username, @Query("password") String password);

    @POST("user/api/public/forgetPassword")
    Observable<ResultEntity<Object>> forgetPassword(@Query("phone") String phone, @Query("newPassword") String newPassword, @Query("smsCode") String smsCode);

    @POST("user/api/public/wxLogin")
    Observable<ResultEntity<UserEntity>> wxLogin(@Query("appId") String appId, @Query("code") String code);

    @POST("user/api/public/wxBindLogin")
    Observable<ResultEntity<UserEntity>> wxBindLogin(@Query("bindToken") String bindToken);

    /**
     * preCode is a boxed Long, so a null value leaves it out of the request.
     */
    @POST("user/api/public/getSmsCode")
    Observable<ResultEntity<Object>> getSmsCode(@Query("phone") String phone, @Query("type") String type, @Query("preCode") Long preCode);

    /**
     * Every updateProfile argument is boxed, so any field passed as null is left out of the query
     * and only the given fields are sent.
     */
    @POST("user/api/custom/updateProfile")
    Observable<ResultEntity<UserEntity>> updateProfile(@Query("updateAvatar") Integer updateAvatar, @Query("nickname") String nickname, @Query("sign") String sign, @Query("sex") Integer sex, @Query("birthday") Integer birthday);

    @POST("user/api/custom/getProfile")
    Observable<ResultEntity<UserEntity>> getProfile();

    @POST("user/api/public/getPreCode")
    Observable<ResultEntity<PreCode>> getPreCode();

    @POST("user/api/public/register")
    Observable<ResultEntity<Object>> register(@Query("phone") String phone, @Query("password") String password, @Query("smsCode") String smsCode);

    @POST("user/app/public/checkUpdate")
    Observable<ResultEntity<VersionInfo>> checkUpdate();

    @POST("user/api/custom/updateAesKey")
    Observable<ResultEntity<UpdateAesKey>> updateAesKey(@Body UpdateAesKeyDto updateAesKeyDto);

    /**
     * destroyUser returns a raw ResultEntity, so its payload is untyped.
     */
    @POST("user/destroyUser/custom/destroy")
    Observable<ResultEntity> destroyUser();
}
