/*
 * Declares goal endpoints for Retrofit: fetching goals, goal data and detail, syncing goal trees
 * and goal changes, and syncing the goal mapping. The sync calls post their lists as JSON bodies
 * and pass lastSyncTime or type as query parameters. Every call yields an RxJava Observable.
 */
package com.vector.tol.emvp.service;

import com.vector.emvp.entity.ListResultEntity;
import com.vector.emvp.entity.ResultEntity;
import com.vector.tol.entity.CoinGoalEntity;
import com.vector.tol.entity.GoalData;
import com.vector.tol.entity.GoalEntity;
import com.vector.tol.entity.GoalStepEntity;
import com.vector.tol.entity.GoalSyncBody;
import com.vector.tol.entity.GoalSyncMappingDto;
import com.vector.tol.entity.GoalSyncMappingVo;
import com.vector.tol.entity.GoalSyncResponse;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 能量目标
 */
public interface GoalService {
    /**
     * Retrofit omits either argument from the query when it is null.
     */
    @POST("coin/goal/custom/getCoinGoals")
    Observable<ListResultEntity<GoalEntity>> getCoinGoals(@Query("maxId") Long maxId, @Query("type") String type);

    @POST("coin/goal/custom/getCoinGoal")
    Observable<ResultEntity<CoinGoalEntity>> getCoinGoal(@Query("type") String type);

    @Headers({"Content-Type: application/json"})
    @POST("coin/goal/custom/syncCoinGoal")
    Observable<ResultEntity<CoinGoalEntity>> syncCoinGoal(@Query("type") String type, @Body List<GoalStepEntity> tree);

    @POST("coin/goal/custom/getGoalData")
    Observable<ResultEntity<GoalData>> getGoalData(@Query("folderMaxId") Long folderMaxId, @Query("goalMaxId") Long goalMaxId);

    @POST("coin/goal/custom/getGoalDetail")
    Observable<ResultEntity<GoalEntity>> getGoalDetail(@Query("goalId") long goalId);

    /**
     * sync and syncType post the same GoalSyncBody list and both return a GoalSyncResponse.
     * syncType adds a type query parameter, and a null lastSyncTime is omitted from both.
     */
    @Headers({"Content-Type: application/json"})
    @POST("coin/goal/custom/sync")
    Observable<ResultEntity<GoalSyncResponse>> sync(@Query("lastSyncTime") Long lastSyncTime, @Body List<GoalSyncBody> goalSyncBodies);

    @Headers({"Content-Type: application/json"})
    @POST("coin/goal/custom/syncType")
    Observable<ResultEntity<GoalSyncResponse>> syncType(@Query("lastSyncTime") Long lastSyncTime, @Query("type") String type, @Body List<GoalSyncBody> goalSyncBodies);

    /**
     * syncMapping posts its DTO as a Body without the explicit JSON header that the other sync
     * calls set.
     */
    @POST("coin/goalMapping/custom/syncMapping")
    Observable<ResultEntity<GoalSyncMappingVo>> syncMapping(@Body GoalSyncMappingDto goalSyncMappingDto);

    @POST("coin/goalMapping/custom/getAllMapping")
    Observable<ResultEntity<GoalSyncMappingVo>> getAllMapping();
}
