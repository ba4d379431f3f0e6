/*
 * Base for API models. createService builds a Retrofit service on the shared OkHttp client, with
 * fastjson converting bodies and RxJava 3 returning Observables. request subscribes to such an
 * Observable and turns each outcome into the SyncCallback's onSuccess or onFail. For HTTP errors
 * it first reads the JSON error body to choose the status and message it reports.
 */
package com.chat.base.base;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.chat.base.config.MediaUrlHelper;

import callback.SyncCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * Base of the API models: builds Retrofit services against the API base address kept in settings
 * and runs their calls off the main thread, handing the result to a callback on the main thread.
 */
public class WKBaseModel {

    /** Every call carries the session token so the server knows the user. */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(chain -> {
                Request.Builder builder = chain.request().newBuilder();
                // The token is read on every call, not once, so a login or logout applies to the
                // next request without rebuilding the client.
                String token = MediaUrlHelper.getToken();
                // With no token, as before login, the header is left out instead of being sent
                // empty.
                if (!TextUtils.isEmpty(token)) {
                    builder.header("token", token);
                }
                return chain.proceed(builder.build());
            })
            .build();

    public static <T> T createService(Class<T> service) {
        // A new Retrofit is built on each call, so it uses the base address saved at that moment.
        // A server must already be resolved, because Retrofit's baseUrl throws
        // IllegalArgumentException for the "" that apiBaseUrl returns before then.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(MediaUrlHelper.apiBaseUrl())
                .client(CLIENT)
                .addConverterFactory(new Retrofit2ConverterFactory())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }

    /**
     * Subscribes on the io scheduler; each result goes to onSuccess and a failure to onFail with
     * the server's status and message, both on the main thread.
     */
    public <T> void request(Observable<T> observable, SyncCallback callback) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(T result) {
                        // Called for each emitted item. A Retrofit Observable emits the one
                        // response body and then completes.
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures that are not HTTP errors, such as no network or a parse error,
                        // report code 0, the exception's own message and a null body.
                        int code = 0;
                        String msg = e.getMessage();
                        JSONObject body = null;
                        // Trace: a 400 whose body is {"status":1001,"msg":"bad"} reports 1001,
                        // "bad" and that object. A 500 with a body that isn't JSON reports 500 and
                        // the exception's message.
                        if (e instanceof HttpException) {
                            HttpException httpException = (HttpException) e;
                            code = httpException.code();
                            body = errorBody(httpException);
                            if (body != null && body.containsKey("status")) {
                                code = body.getIntValue("status");
                            }
                            if (body != null && body.containsKey("msg")) {
                                msg = body.getString("msg");
                            }
                        }
                        callback.onFail(code, msg, body);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /** The JSON error body ({"status", "msg"} and what else the server sends), else null. */
    private static JSONObject errorBody(HttpException e) {
        try {
            // string() reads and closes the error body, so it can be read only this once.
            ResponseBody body = e.response() == null ? null : e.response().errorBody();
            return body == null ? null : JSON.parseObject(body.string());
        } catch (Exception ignored) {
            return null;
        }
    }
}
