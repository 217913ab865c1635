/*
 * Synchronous in-process event bus: request, success and fail wrap a body into an EtpEvent that
 * publishes itself back through publishEvent. Under one lock, publishEvent first runs the matching
 * filters and then calls each handler's request or response method, depending on the event's
 * status. Handlers and filters live in lists changed under the same lock, and exceptions thrown by
 * handlers go to the optional error handler.
 */
package com.vector.emvp.etp;

import com.vector.emvp.etp.filter.EtpFailFilter;
import com.vector.emvp.etp.filter.EtpFilter;
import com.vector.emvp.etp.filter.EtpRequestFilter;
import com.vector.emvp.etp.filter.EtpResponseFilter;
import com.vector.emvp.etp.filter.EtpSuccessFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * <p>
 * 基于观察者模式，Event type，publish object的订阅者模式
 */
public class Etp {

    /**
     * 正式环境禁止使用debug模式，在运行中不能操作这个变量
     */
    private static boolean sDebug;
    /**
     * 订阅者列表
     */
    private List<EtpHandler> mHandlers;
    /**
     * 过滤器列表
     */
    private List<EtpFilter> mFilters;
    /**
     * 操作锁
     */
    private Lock mLock = new ReentrantLock();
    /**
     * 处理{@link EtpHandler}分发时发生的异常
     */
    private EtpErrorHandler mErrorHandler;

    public Etp() {
        mHandlers = new ArrayList<>();
    }

    public static void setDebug(boolean debug) {
        // Static, so it applies to every Etp instance; when true, a handler exception is rethrown
        // after being reported, which ends the dispatch.
        sDebug = debug;
    }

    public void request(int eventId, Object... body) {
        EtpEvent.request(eventId, body).publish(this);
    }

    public void success(EtpEvent event, Object... body) {
        // The reply reuses the incoming event's id with success status, so handlers can pair it
        // with the request; the old event's bodies are not carried over.
        EtpEvent.success(event.getEventId(), body).publish(this);
    }

    public void fail(EtpEvent event, Object... body) {
        EtpEvent.fail(event.getEventId(), body).publish(this);
    }

    /**
     * 发布事件
     */
    public void publishEvent(EtpEvent event) {
        // The lock is held for the whole dispatch and released in finally, even when a handler
        // exception is rethrown in debug mode.
        mLock.lock();
        try {
            // Filters run before any handler, in insertion order. The typed checks go success,
            // fail, response, request, so a filter implementing several of these interfaces
            // follows only the first matching rule, and an untyped filter sees every event.
            if (mFilters != null) {
                for (EtpFilter filter : mFilters) {
                    if (filter instanceof EtpSuccessFilter) {
                        if (event.isSuccess()) {
                            filter.doFilter(event);
                        }
                        continue;
                    }
                    if (filter instanceof EtpFailFilter) {
                        if (event.isFail()) {
                            filter.doFilter(event);
                        }
                        continue;
                    }
                    if (filter instanceof EtpResponseFilter) {
                        // Response filters see every non-request status, both success and fail.
                        if (!event.isRequest()) {
                            filter.doFilter(event);
                        }
                        continue;
                    }
                    if (filter instanceof EtpRequestFilter) {
                        if (event.isRequest()) {
                            filter.doFilter(event);
                        }
                        continue;
                    }
                    filter.doFilter(event);
                }
            }
            for (EtpHandler handler : mHandlers) {
                try {
                    if (event.isRequest()) {
                        handler.request(event);
                    } else {
                        handler.response(event);
                    }
                } catch (Exception e) {
                    if (mErrorHandler != null) {
                        mErrorHandler.error(event, e);
                    }
                    e.printStackTrace();
                    if (sDebug) {
                        throw e;
                    }
                }
            }
        } finally {
            mLock.unlock();
        }
    }

    /**
     * 添加监听
     */
    public void addHandler(EtpHandler handler) {
        // Like remove and clear, this takes the lock.
        mLock.lock();
        mHandlers.add(handler);
        mLock.unlock();
    }

    /**
     * 移除所有的监听
     */
    public void clearHandler() {
        mLock.lock();
        mHandlers.clear();
        mLock.unlock();
    }

    /**
     * 移除监听
     */
    public void removeHandler(EtpHandler handler) {
        mLock.lock();
        mHandlers.remove(handler);
        mLock.unlock();
    }

    /**
     * 添加过滤器.可用于带状态的事件处理，如单次、多次事件等；也可以用来过滤数据
     */
    public void addFilter(EtpFilter filter) {
        mLock.lock();
        if (mFilters == null) {
            // The filter list is created lazily here, which is why publishEvent and removeFilter
            // check it for null.
            mFilters = new ArrayList<>();
        }
        mFilters.add(filter);
        mLock.unlock();
    }

    /**
     * 移除过滤器
     */
    public void removeFilter(EtpFilter filter) {
        mLock.lock();
        try {
            if (mFilters == null) {
                return;
            }
            mFilters.remove(filter);
        } finally {
            mLock.unlock();
        }
    }

    /**
     * 清除过滤器
     */
    public int clearFilter() {
        // Returns 1 when no filter list was ever created and 2 when an existing list was cleared,
        // even an already empty one.
        if (mFilters == null) {
            return 1;
        }
        mFilters.clear();
        return 2;
    }

    public EtpErrorHandler getErrorHandler() {
        return mErrorHandler;
    }

    /**
     * The error handler is only notified; it cannot suppress the stack trace or the debug rethrow.
     */
    public void setErrorHandler(EtpErrorHandler errorHandler) {
        this.mErrorHandler = errorHandler;
    }

}
