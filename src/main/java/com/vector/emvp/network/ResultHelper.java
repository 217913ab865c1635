/*
 * Turns a Throwable from a request into a ResultEntity that holds a status code and a display
 * message. parseErrorResult rethrows the throwable so that its catch clauses dispatch on the
 * exception type. An OwlApiException hands back its own entity, and an HTTP error is mapped by its
 * status code. Network and parsing failures get fixed messages, and any case that no branch
 * changes keeps the default status 500.
 */
package com.vector.emvp.network;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.vector.emvp.entity.ResultEntity;
import com.vector.emvp.entity.TokenExpired;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public final class ResultHelper {

    public static ResultEntity<Object> parseErrorResult(Throwable throwable) {
        ResultEntity<Object> resultEntity = new ResultEntity<>();
        int code = 500;
        String detailMsg = "亲，你知道怎么回事吗？";
        try {
            // Rethrowing lets the catch clauses below pick a handler by type. Their order matters:
            // JsonSyntaxException is a RuntimeException, so it has to be caught before the
            // RuntimeException clause.
            throw throwable;
        } catch (OwlApiException e) {
            // The cast to ResultEntity is checked at runtime, so the carried object must be a
            // ResultEntity, or a ClassCastException leaves this method.
            return (ResultEntity<Object>) e.getResultEntity();
        } catch (HttpException e) {
            if (e.code() == 401) {
                // A 401 also posts a TokenExpired event on the default EventBus for any
                // subscriber, in addition to returning status 401.
                EventBus.getDefault().post(new TokenExpired("未登录或登录已过期，请重新登录。"));
                detailMsg = "未登录或登录已过期，请重新登录。";
                code = 401;
            } else if (e.code() == 404) {
                detailMsg = "亲，我好像迷路了！-_-";
                code = 404;
            } else {
                // 尝试从错误响应体中解析结果
                try {
                    Gson gson = new Gson() ;
                    String errorJson = e.response().errorBody().string();
                    // For statuses other than 401 and 404, the error body is parsed as a
                    // ResultEntity. If reading or parsing throws, the HTTP code and message are
                    // used instead. A null parse result, as Gson gives for an empty body, keeps
                    // status 500 with a fixed message.
                    resultEntity = gson.fromJson(errorJson, ResultEntity.class);
                    if (resultEntity != null) {
                        return resultEntity;
                    } else {
                        resultEntity = new ResultEntity<>();
                        detailMsg = "未知错误(0.0.1)";
                    }
                } catch (Exception exception) {
                    code = e.code();
                    detailMsg = e.message();
                }
            }
        } catch (JsonSyntaxException e) {
            detailMsg = "系统错误(JSE0.1)";
        } catch (RuntimeException e) {
            detailMsg = e.getMessage();
        } catch (SocketTimeoutException e) {
            detailMsg = "连接超时，请检查网络设置";
        } catch (UnknownHostException | ConnectException e) {
            detailMsg = "网络错误，请检查网络设置";
        } catch (Throwable e) {
            //UnKnown
        }
        // Shared exit: code is still 500 unless the HTTP branch set it to 401, 404 or the response
        // code.
        resultEntity.setStatus(code);
        resultEntity.setMessage(detailMsg);
        return resultEntity;
    }

}
