/*
 * A Kotlin singleton that Java reaches through its @JvmStatic members. Every setter does a
 * read-modify-write on the user info that MediaUrlHelper keeps, so one field changes and the rest
 * of the stored entity stays as it was. serverKey is the only state held here, and it is never
 * written into that entity.
 */
package com.chat.base.config

import com.chat.base.entity.UserInfoEntity

/**
 * Writes a login result into the session kept by [MediaUrlHelper] and holds the key of the
 * server the user logs in to.
 */
object UserSession {
    /** Base address of the server's web pages. */
    @JvmStatic
    val webBaseUrl: String
        get() = MediaUrlHelper.webBaseUrl

    /** "serverId" or "serverId-loginStr" of the server the session belongs to. */
    @JvmField
    var serverKey: String? = null

    /**
     * Returns the object itself, so getInstance() from Java and direct use from Kotlin both reach
     * the same single instance.
     */
    @JvmStatic
    fun getInstance(): UserSession = this

    @JvmStatic
    fun saveUserInfo(info: UserInfoEntity) = MediaUrlHelper.saveUserInfo(info)

    @JvmStatic
    fun setToken(token: String?) = update { it.token = token }

    @JvmStatic
    fun setImToken(imToken: String?) = update { it.im_token = imToken }

    @JvmStatic
    fun setUid(uid: String?) = update { it.uid = uid }

    @JvmStatic
    fun setUserName(name: String?) = update { it.name = name }

    @JvmStatic
    fun getUid(): String = MediaUrlHelper.getUid()

    /**
     * Saves the whole entity only after change has run, which is what makes the edit persist. For
     * example, setUid("42") rewrites uid and leaves token and name as they were.
     */
    private fun update(change: (UserInfoEntity) -> Unit) {
        val info = MediaUrlHelper.getUserInfo()
        change(info)
        MediaUrlHelper.saveUserInfo(info)
    }
}
