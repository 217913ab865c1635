/*
 * Declares the coin endpoints as a Retrofit interface. They sync a day's coins against a base
 * version, fetch details, counts, images and goal coins, and read or re-encrypt goals, folders and
 * coins through the aes paths. Calls that send objects pass them as a Body with an explicit JSON
 * content type, while scalars such as baseVersion and coinDate go as query parameters. Each method
 * returns an RxJava Observable whose request runs on subscription.
 */
package com.vector.tol.emvp.service;

import com.vector.emvp.entity.ListResultEntity;
import com.vector.emvp.entity.ResultEntity;
import com.vector.tol.dto.CoinNewestVersionDto;
import com.vector.tol.dto.CoinSyncAndAttachDto;
import com.vector.tol.entity.CoinDayImages;
import com.vector.tol.entity.CoinDetailAndAttachEntity;
import com.vector.tol.entity.CoinEntity;
import com.vector.tol.entity.CoinImageDto;
import com.vector.tol.entity.CoinImages;
import com.vector.tol.entity.CoinNewestVersionVo;
import com.vector.tol.entity.DaysCoin;
import com.vector.tol.entity.GoalCoins;
import com.vector.tol.entity.GoalTop3;
import com.vector.tol.entity.PlaintextCoin;
import com.vector.tol.entity.PlaintextCoinTo;
import com.vector.tol.entity.PlaintextGoal;
import com.vector.tol.entity.PlaintextGoalFolder;
import com.vector.tol.entity.PlaintextGoalFolderTo;
import com.vector.tol.entity.PlaintextGoalTo;
import com.vector.tol.greendao.model.Coin;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 精力流动
 */
public interface CoinService {
    /**
     * sync and syncAndAttach take the same query parameters and both return a CoinEntity. sync
     * posts only the coin list as its JSON body, while syncAndAttach posts a CoinSyncAndAttachDto.
     */
    @Headers({"Content-Type: application/json"})
    @POST("coin/api/custom/sync")
    Observable<ResultEntity<CoinEntity>> sync(@Query("baseVersion") long baseVersion, @Query("coinDate") int coinDate, @Body List<Coin> coins);

    @Headers({"Content-Type: application/json"})
    @POST("coin/api/custom/syncAndAttach")
    Observable<ResultEntity<CoinEntity>> syncAndAttach(@Query("baseVersion") long baseVersion, @Query("coinDate") int coinDate, @Body CoinSyncAndAttachDto syncAndAttachDto);

    @POST("coin/api/custom/getCoinDetail")
    Observable<ResultEntity<CoinEntity>> getCoinDetail(@Query("coinDate") int coinDate);

    /**
     * countCoin sends both ends of its range as primitive int query parameters, so neither can be
     * omitted.
     */
    @POST("coin/api/custom/countCoin")
    Observable<ListResultEntity<DaysCoin>> countCoin(@Query("startDate") int startDate, @Query("endDate") int endDate);

    @Headers({"Content-Type: application/json"})
    @POST("coin/api/custom/saveImages")
    Observable<ResultEntity<CoinImages>> saveImages(@Query("coinDate") int coinDate, @Body CoinImageDto coinImageDto);

    @POST("coin/api/custom/getImages")
    Observable<ListResultEntity<CoinDayImages>> getImages(@Query("coinDate") int coinDate);

    /**
     * maxId is a String here rather than the Long used elsewhere, and a null value makes Retrofit
     * drop it from the query.
     */
    @POST("coin/api/custom/getGoalCoins")
    Observable<ResultEntity<GoalCoins>> getGoalCoins(@Query("goalId") long goalId, @Query("think") boolean think, @Query("maxId") String maxId);

    @Headers({"Content-Type: application/json"})
    @POST("coin/api/custom/syncTemplate")
    Observable<ResultEntity<GoalCoins>> syncTemplate(@Query("baseVersion") long baseVersion, @Body List<Coin> coins);


    @POST("coin/goal/custom/getGoalTop3")
    Observable<ListResultEntity<GoalTop3>> getGoalTop3(@Query("maxId") Long maxId);

    @POST("coin/api/custom/getCoinDetailAndAttach")
    Observable<ResultEntity<CoinDetailAndAttachEntity>> getCoinDetailAndAttach(@Query("coinDate") int coinDate);

    /**
     * getCoinNewVersion posts its DTO as a Body without the JSON content-type header set on other
     * body calls, so the content type comes from the Retrofit converter.
     */
    @POST("coin/syncData/custom/getCoinNewVersion")
    Observable<ListResultEntity<CoinNewestVersionVo>> getCoinNewVersion(@Body CoinNewestVersionDto newestVersionDto);

    @POST("coin/aes/custom/goals")
    Observable<ListResultEntity<PlaintextGoal>> goals();

    @POST("coin/aes/custom/goalFolders")
    Observable<ListResultEntity<PlaintextGoalFolder>> goalFolders();

    @POST("coin/aes/custom/coins")
    Observable<ListResultEntity<PlaintextCoin>> coins();

    /**
     * The three encrypt calls post plaintext transfer objects as JSON. encryptGoals and
     * encryptGoalFolders expect a list reply, while encryptCoins expects a single result.
     */
    @Headers({"Content-Type: application/json"})
    @POST("coin/aes/custom/encryptGoals")
    Observable<ListResultEntity<Object>> encryptGoals(@Body PlaintextGoalTo plaintextGoalTo);

    @Headers({"Content-Type: application/json"})
    @POST("coin/aes/custom/encryptGoalFolders")
    Observable<ListResultEntity<Object>> encryptGoalFolders(@Body PlaintextGoalFolderTo plaintextGoalFolderTo);

    @Headers({"Content-Type: application/json"})
    @POST("coin/aes/custom/encryptCoins")
    Observable<ResultEntity<Object>> encryptCoins(@Body PlaintextCoinTo plaintextCoinTo);
}
