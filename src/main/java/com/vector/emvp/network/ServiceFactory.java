/*
 * Builds Retrofit service proxies whose calls go through OkHttp with 20-second timeouts, a shared
 * HTTP cache, Gson conversion and an RxJava2 call adapter. An inner interceptor adds query
 * parameters and headers, taken from the constructor or from the call, to every request. The two
 * shorter createService overloads fill in the stored base URL, parameters and headers, then
 * delegate to the five-argument overload. Each call builds a new Retrofit and a new OkHttpClient,
 * while the Cache is created on the first call and reused after that.
 */
package com.vector.emvp.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.OwlRxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit Utils.
 */
public final class ServiceFactory {

    /**
     * One Gson instance with default settings is shared by the converters of every service this
     * factory creates.
     */
    private final Gson mGson = new GsonBuilder().create();
    private final String mBaseUrl;
    private final Map<String, String> mBaseParams;
    /**
     * Stays null when the two-argument constructor is used, so then only the base query parameters
     * are injected unless a call passes headers.
     */
    private Map<String, String> mBaseHeader;
    /**
     * Created lazily under the instance lock in getOkHttpClient, in the cache directory of the
     * first Context that reaches it.
     */
    private Cache mCache;

    public ServiceFactory(String baseUrl, Map<String, String> baseParams) {
        super();
        mBaseUrl = baseUrl;
        mBaseParams = baseParams;
    }

    public ServiceFactory(String baseUrl, Map<String, String> baseParams, Map<String, String> baseHeader) {
        this(baseUrl, baseParams);
        mBaseHeader = baseHeader;
    }

    /**
     * Create service.
     */
    public <S> S createService(Context context, final Class<S> serviceClass) {
        return createService(context, mBaseUrl, serviceClass, mBaseParams, mBaseHeader);
    }

    /**
     * Create service.
     */
    public <S> S createService(Context context, String baseUrl, final Class<S> serviceClass) {
        return createService(context, baseUrl, serviceClass, mBaseParams, mBaseHeader);
    }

    /**
     * Create service.
     */
    public <S> S createService(Context context, String baseUrl, final Class<S> serviceClass, Map<String, String> queryParams) {
        // This overload passes null headers, so only the given query parameters are injected, even
        // when the factory holds base headers.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient(context, queryParams, null))
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .addCallAdapterFactory(OwlRxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    /**
     * Create service.
     */
    public <S> S createService(Context context, String baseUrl, final Class<S> serviceClass, Map<String, String> queryParams, Map<String, String> headers) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getOkHttpClient(context, queryParams, headers))
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .addCallAdapterFactory(OwlRxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    private OkHttpClient getOkHttpClient(Context context, Map<String, String> queryParams, Map<String, String> headers) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        // 10 MiB HTTP cache (1024 * 1024 * 10 = 10485760 bytes) in the app cache dir. A new client
        // is built on every createService call; the cache is shared by all of them.
        synchronized (this) {
            if (mCache == null) {
                mCache = new Cache(context.getCacheDir(), 1024 * 1024 * 10);
            }
            builder.cache(mCache);
        }
        // The interceptor is skipped only when both maps are null. Either map alone may be null,
        // because the interceptor checks each one.
        if (queryParams != null || headers != null) {
            builder.addInterceptor(new BaseParameterInterceptor(queryParams, headers));
        }
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs full request and response bodies; only debuggable builds log.
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        loggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Added after the parameter interceptor, so the logged request already carries the extra
        // query parameters and headers.
        builder.addInterceptor(loggingInterceptor);
        return builder.build();
    }

    /**
     * Rewrites each outgoing request: it appends every query entry to the URL and every header
     * entry to the request, then passes the new request down the chain.
     */
    private final class BaseParameterInterceptor implements Interceptor {
        private Map<String, String> mQueryParams;
        private Map<String, String> mBaseHeader;

        private BaseParameterInterceptor(Map<String, String> queryParam, Map<String, String> header) {
            mQueryParams = queryParam;
            mBaseHeader = header;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl httpUrl = request.url();

            HttpUrl.Builder builder = httpUrl.newBuilder();
            if (mQueryParams != null) {
                for (Map.Entry<String, String> entry : mQueryParams.entrySet()) {
                    // addQueryParameter appends rather than replaces, so a key already in the URL
                    // appears twice; for example, ?page=1 plus an entry page=2 gives
                    // page=1&page=2.
                    builder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            Request.Builder builder1 = request.newBuilder().url(builder.build());
            if (mBaseHeader != null) {
                for (Map.Entry<String, String> entry : mBaseHeader.entrySet()) {
                    // addHeader likewise keeps any existing header with the same name and adds
                    // another value beside it.
                    builder1.addHeader(entry.getKey(), entry.getValue());
                }
            }
            return chain.proceed(builder1.build());
        }
    }
}
