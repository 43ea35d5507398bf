/*
 * Gives page JavaScript the user's token and serialized user info, and lets the page ask native
 * code to fetch the user info again; all three default methods delegate to UserManager.
 */
package com.selvador.ang.web

import android.webkit.JavascriptInterface
import com.selvador.ang.UserManager
import com.blankj.utilcode.util.GsonUtils

/**
 * 用户信息桥接类
 */
interface IUser : IEnvSupport {
    /**
     * 获取token
     */
    @JavascriptInterface
    fun getUserToken(): String {
        return UserManager.getPointWallToken()
    }

    /**
     * 获取用户信息
     */
    @JavascriptInterface
    fun getUserInfo(): String {
        return GsonUtils.toJson(UserManager.pointWallUserInfoState.value)
    }

    /**
     * 通知Native用户信息发生了变化，你需要去主动获取一次
     */
    @JavascriptInterface
    fun notifyUserInfoChange() {
        UserManager.fetchPointWallUserInfo()
    }
}
