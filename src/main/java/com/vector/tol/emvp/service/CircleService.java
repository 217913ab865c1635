/*
 * Sends circle post, comment, like, report, upload and badge requests as HTTP POST calls through
 * Retrofit, which builds the implementation from these annotations. Every argument except the one
 * file part is a query parameter, so the data travels in the URL rather than in a body. Each
 * method returns an RxJava Observable that sends its request only when subscribed and wraps the
 * reply in a ResultEntity or ListResultEntity.
 */
package com.vector.tol.emvp.service;

import com.vector.emvp.entity.ListResultEntity;
import com.vector.emvp.entity.ResultEntity;
import com.vector.tol.entity.Badge;
import com.vector.tol.entity.Circle;
import com.vector.tol.entity.CircleComment;
import com.vector.tol.entity.Like;
import com.vector.tol.entity.Notification;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface CircleService {
    /**
     * The boxed Long parameters may be null, and Retrofit then leaves that query parameter out, so
     * rowId or maxId can be omitted.
     */
    @POST("circle/api/custom/getComments")
    Observable<ListResultEntity<CircleComment>> getComments(@Query("productId") String productId, @Query("rowId") Long rowId, @Query("maxId") Long maxId);

    @POST("circle/api/custom/addComment")
    Observable<ResultEntity<CircleComment>> addComment(@Query("productId") String productId, @Query("rowId") Long rowId, @Query("beReplyCommentId") Long beReplyCommentId, @Query("content") String content);

    @POST("circle/api/custom/like")
    Observable<ResultEntity<Like>> like(@Query("productId") String productId, @Query("rowId") Long rowId, @Query("like") Boolean like);

    @POST("circle/api/custom/report")
    Observable<ResultEntity<Object>> report(@Query("productId") String productId, @Query("rowId") Long rowId, @Query("type") String type, @Query("subType") String subType);

    @POST("circle/api/custom/detail")
    Observable<ResultEntity<Circle>> detail(@Query("circleId") Long circleId);

    @POST("circle/api/custom/getReplyComments")
    Observable<ListResultEntity<CircleComment>> getReplyComments(@Query("commentId") Long commentId, @Query("maxId") Long maxId);

    /**
     * Unlike the other calls, maxId here is a primitive long, so it is always sent and cannot be
     * dropped by passing null.
     */
    @POST("circle/api/custom/list")
    Observable<ListResultEntity<Circle>> list(@Query("typeId") String typeId, @Query("maxId") long maxId);

    @POST("circle/api/custom/create")
    Observable<ResultEntity<Circle>> create(@Query("content") String content, @Query("typeId") String typeId);

    /**
     * The multipart body holds only the file part, while productId and count still go as query
     * parameters.
     */
    @Multipart
    @POST("fdfs/api/custom/uploadImage")
    Observable<ListResultEntity<Notification>> uploadImage(@Query("productId") String productId, @Query("count") Integer count, @Part MultipartBody.Part file);

    @POST("circle/badge/custom/ls")
    Observable<ListResultEntity<Notification>> getNotification(@Query("status") Integer status, @Query("maxId") Long maxId);

    @POST("circle/badge/custom/countBadges")
    Observable<ResultEntity<Badge>> countBadges();
}
