/*
 * Builds the OkHttp client and the Retrofit instance once, lazily, and hands out service proxies
 * from it; a private call-adapter factory wraps the RxJava 2 adapter so Observable results switch
 * to the main thread.
 */
package com.selvovel.interest.net;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit instance behind every service interface. Requests carry the token header
 * (HeaderInterceptor) and are logged (HttpLogger); each call runs on the io scheduler and delivers
 * its result on the main thread. The base URL is the system property "interest.baseUrl" when set,
 * else Constant.BASE_URL.
 */
public class HttpClient {

    /**
     * volatile, so the double-checked lock in getSingleton cannot publish a half-built instance to
     * another thread.
     */
    private static volatile HttpClient singleton;

    private final Retrofit retrofit;

    private HttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Interceptors run in the order they are added, so the logger sees each request after
        // HeaderInterceptor has added its header.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("interest.baseUrl", Constant.BASE_URL))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(new MainThreadCallAdapterFactory())
                .build();
    }

    public static HttpClient getSingleton() {
        if (singleton == null) {
            synchronized (HttpClient.class) {
                if (singleton == null) singleton = new HttpClient();
            }
        }
        return singleton;
    }

    public <S> S getService(Class<S> service) {
        // Each call builds a new proxy; callers may keep and reuse the result.
        return retrofit.create(service);
    }

    /**
     * RxJava 2 calls subscribed on io, observed on the main thread.
     */
    private static class MainThreadCallAdapterFactory extends CallAdapter.Factory {

        /**
         * createWithScheduler makes every call it adapts subscribe on Schedulers.io, so the
         * request itself runs on an io thread.
         */
        private final RxJava2CallAdapterFactory delegate = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io());

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            @SuppressWarnings("unchecked")
            final CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) delegate.get(returnType, annotations, retrofit);
            // Null tells Retrofit this factory cannot adapt the return type, so Retrofit tries the
            // next factory.
            if (adapter == null) return null;
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return adapter.responseType();
                }

                @Override
                public Object adapt(Call<Object> call) {
                    Object adapted = adapter.adapt(call);
                    // Only Observable gets observeOn; Single, Flowable, Maybe and Completable pass
                    // through unchanged and deliver off the main thread.
                    if (adapted instanceof Observable) {
                        return ((Observable<?>) adapted).observeOn(AndroidSchedulers.mainThread());
                    }
                    return adapted;
                }
            };
        }
    }
}
