/*
 * Retrofit declaration of the common endpoints. WKBaseModel.createService turns it into calls
 * against the saved API base address, and WKBaseModel.request runs the Observable each method
 * returns. Paths are relative, so they are appended to the base address, which ends in "/". @Path
 * values fill the braces and @Query values go into the query string.
 */
package com.chat.base.common;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.entity.AppVersion;
import com.chat.base.entity.WKAPPConfig;
import com.chat.base.entity.WKChannelState;
import com.chat.base.views.captcha.CaptchaSliderView;
import com.lorvevan.wukongim.entity.WKChannel;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Common API calls: app config, banners, version check, captcha data, server resources and
 * channel info and live state.
 */
public interface ApiService {
    @GET("common/appconfig")
    Observable<WKAPPConfig> fetchConfig();

    @GET("common/banner")
    Observable<Object> fetchBanner();

    /**
     * Retrofit URL-encodes the version string before placing it in {version}.
     */
    @GET("common/appversion/android/{version}")
    Observable<AppVersion> getVersionInfo(@Path("version") String appVersion);

    @GET("common/captcha")
    Observable<CaptchaSliderView.CaptchaDataResponse> getAppInfo();

    /**
     * A byte query value is sent as its decimal text, such as index=3.
     */
    @GET("common/resource")
    Observable<JSONObject> getResource(@Query("type") String type, @Query("index") byte index);

    @GET("common/weekly_config")
    Observable<JSONObject> getWeeklyConfig(@Query("seconds") int seconds);

    @GET("common/app_settings")
    Observable<JSONObject> getAppSettings(@Query("uid") String uid);

    @GET("channel/state")
    Observable<WKChannelState> getChannelState(@Query("channel_id") String channelId, @Query("channel_type") byte channelType);

    /**
     * Trace: getChannel("abc", (byte) 2) requests channels/abc/2 under the base address.
     */
    @GET("channels/{channel_id}/{channel_type}")
    Observable<WKChannel> getChannel(@Path("channel_id") String channelId, @Path("channel_type") byte channelType);
}
