/*
 * Declares Retrofit POST calls that create, update and delete goal folders, each passing its
 * inputs as query parameters.
 */
package com.vector.tol.emvp.service;

import com.vector.emvp.entity.ResultEntity;
import com.vector.tol.entity.GoalFolderEntity;
import com.vector.tol.greendao.model.GoalFolder;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 目标分类
 */
public interface GoalFolderService {
    @POST("coin/goal/custom/mkdir")
    Observable<ResultEntity<GoalFolderEntity>> mkdir(@Query("name") String name, @Query("parentId") long parentId, @Query("encrypt") boolean encrypt);

    /**
     * parentId is a boxed Long here, so passing null leaves it out of the request, whereas mkdir
     * always sends its primitive parentId.
     */
    @POST("coin/goal/custom/updateFolder")
    Observable<ResultEntity<GoalFolder>> updateFolder(@Query("folderId") long folderId, @Query("name") String name, @Query("parentId") Long parentId, @Query("encrypt") boolean encrypt);

    @POST("coin/goal/custom/deleteFolder")
    Observable<ResultEntity> deleteFolder(@Query("folderId") long folderId);
}
