/*
 * Kotlin object whose @JvmStatic members let Java call AppConfig.getUid() and the others without
 * INSTANCE. Each member forwards to MediaUrlHelper or PreferencesHelper and keeps no state of its
 * own.
 */
package com.chat.base.config

import com.chat.base.entity.UserInfoEntity

/**
 * Settings and session values under the names some callers use; everything is kept by
 * [PreferencesHelper] and [MediaUrlHelper].
 */
object AppConfig {
    /** API base address of the resolved server, ending in "/". */
    @JvmStatic
    val apiBaseUrl: String
        get() = MediaUrlHelper.apiBaseUrl()

    @JvmStatic
    fun getInstance(): PreferencesHelper = PreferencesHelper.getInstance()

    /**
     * Never null: before login this is an empty UserInfoEntity.
     */
    @JvmStatic
    fun getUserInfo(): UserInfoEntity = MediaUrlHelper.getUserInfo()

    @JvmStatic
    fun saveUserInfo(info: UserInfoEntity) = MediaUrlHelper.saveUserInfo(info)

    @JvmStatic
    fun getUid(): String = MediaUrlHelper.getUid()
}
