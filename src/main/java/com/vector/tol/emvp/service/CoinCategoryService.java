/*
 * Declares Retrofit POST calls that read, reset, delete and move coin categories, and every input
 * is a query parameter.
 */
package com.vector.tol.emvp.service;

import com.vector.emvp.entity.ListResultEntity;
import com.vector.emvp.entity.ResultEntity;
import com.vector.tol.greendao.model.CoinCategory;

import io.reactivex.Observable;

import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 颜色类别
 */
public interface CoinCategoryService {
    /**
     * resetCategory returns a raw ResultEntity, so its payload is untyped, and its parentId is an
     * int where toTopCategory takes a long.
     */
    @POST("coin/api/custom/resetCategory")
    Observable<ResultEntity> resetCategory(@Query("parentId") int parentId, @Query("color") long color, @Query("description") String description);

    @POST("coin/api/custom/toTopCategory")
    Observable<ListResultEntity<CoinCategory>> toTopCategory(@Query("parentId") long parentId);

    @POST("coin/api/custom/deleteResetCategory")
    Observable<ListResultEntity<CoinCategory>> deleteResetCategory(@Query("parentId") int parentId);

    @POST("coin/api/custom/getCategories")
    Observable<ListResultEntity<CoinCategory>> getCategories();
}
