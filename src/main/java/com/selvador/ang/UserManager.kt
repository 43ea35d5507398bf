/*
 * Keeps process-wide user state for a coin wall service and a VIP service: a coin wall token plus
 * two StateFlows, one for coin wall user info and one for VIP expiry. Every network call is
 * launched in the process lifecycle scope, so results and callbacks arrive asynchronously and the
 * flows are updated from there. init sets up the startup path: its AppInfo.observeInit block logs
 * in to the coin wall and queries VIP state, and it writes UserInfo values emitted by the flow to
 * MMKV. buyVip relies on an earlier successful login, because it refuses to spend coins while the
 * token is empty.
 */
package com.selvador.ang

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.selvador.ang.entity.BaseReq
import com.selvador.ang.entity.BaseResp
import com.selvador.ang.entity.GetVipResp
import com.selvador.ang.entity.LoginResp
import com.selvador.ang.entity.PointWallUserInfo
import com.selvador.ang.entity.SpendReq
import com.selvador.ang.entity.SpendResp
import com.selvador.ang.entity.UserInfo
import com.selvador.ang.entity.WallBaseReq
import com.selvador.ang.util.LogManager
import com.selvador.ang.util.MmkvManager
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse

object UserManager {
    private const val TAG = "com.selvador.ang.UserManager"
    private const val KV_USER_INFO = "${TAG}_用户信息"
    /**
     * Coroutines launched here live with the process lifecycle, not with any single screen.
     */
    private val lifecycleScope by lazy { ProcessLifecycleOwner.get().lifecycleScope }

    internal val mmkv by lazy { MmkvManager.getMainStorage() }

    /**
     * 金币墙token
     */
    private var pointWallToken: String = ""
    /**
     * Starts with an empty list so collectors have a value before the first login or fetch
     * succeeds.
     */
    private val _pointWallUserInfoState = MutableStateFlow(PointWallUserInfo(emptyList()))
    val pointWallUserInfoState = _pointWallUserInfoState.asStateFlow()

    /**
     * vipExpireTime stays null until the VIP query or a purchase sets it, in milliseconds.
     */
    private val _userInfoState = MutableStateFlow(UserInfo(vipExpireTime = null))
    val userInfoState = _userInfoState.asStateFlow()

    /**
     * 金币墙登录
     */
    private fun pointWallLogin(onRet: ((Boolean) -> Unit)? = null) {
        lifecycleScope.launch {
            val result = runCatching {
                RxHttp.postBody("https://jf.service.example//modules-app/user/login")
                    .setBody(WallBaseReq())
                    .toAwait<LoginResp>()
                    .await()
            }
            val resp = result.getOrNull()
            // A thrown error and a non-200 code share the failure branch; the log shows the
            // exception if there is one, otherwise the server message.
            if (resp != null && resp.code == 200) {
                // data1 becomes the token that isPointWallLogin checks, and data replaces the coin
                // wall user info.
                pointWallToken = resp.data1
                _pointWallUserInfoState.value = resp.data
                onRet?.invoke(true)
            } else {
                LogManager.d("登录失败 ${result.exceptionOrNull() ?: resp?.message}")
                onRet?.invoke(false)
            }
        }
    }

    /**
     * 拉取金币墙用户信息
     */
    fun fetchPointWallUserInfo(onDone: (() -> Unit)? = null) {
        lifecycleScope.launch {
            val result = runCatching {
                RxHttp.postForm("https://jf.service.example//modules-app/user/userMessage")
                    .toAwaitResponse<PointWallUserInfo>()
                    .await()
            }

            result.onSuccess {
                _pointWallUserInfoState.value = it
            }
            result.onFailure {
                LogManager.d("金币查询失败 $it")
            }
            // Runs after success and failure alike, so a caller can end a loading state either
            // way.
            onDone?.invoke()
        }
    }

    fun getStoreUserInfo(): UserInfo? {
        // Returns null when nothing has been stored under this key yet.
        return mmkv.decodeParcelable(KV_USER_INFO, UserInfo::class.java)
    }

    fun getPointWallToken(): String {
        return pointWallToken
    }

    fun isPointWallLogin(): Boolean {
        return pointWallToken.isNotEmpty()
    }

    fun ensureLoginByRetry(onRet: ((Boolean) -> Unit)? = null) {
        // With a token already held, this reports true at once; otherwise it makes a single login
        // attempt and passes that result to onRet.
        if (isPointWallLogin()) { // already login
            onRet?.invoke(true)
            return
        }
        // have not login
        pointWallLogin(onRet)
    }

    /**
     * 在启动自动介入
     */
    fun init() {
        AppInfo.observeInit {
            pointWallLogin()
            fetchUserInfo()
        }
        //set info
        lifecycleScope.launch {
            // The first value collected is the current one, so on each start the stored copy is
            // first overwritten with whatever the flow holds, initially a null expiry.
            _userInfoState.collect {
                mmkv.encode(KV_USER_INFO, it)
            }
        }
    }

    fun fetchUserInfo() {
        // The Boolean result is ignored; the call is made only for its update of userInfoState.
        getVipState {

        }
    }

    fun buyVip(days: Int, needCoin: Int, onDone: ((Result<Any>) -> Unit)? = null) {
        val userId = userInfoState.value.userId
        // Days to seconds, e.g. 30 days gives 30 * 86400 = 2592000.
        val number = days * 24 * 60 * 60
        val timeStamp = System.currentTimeMillis() / 1000
        val orderId = UUID.randomUUID().toString().replace("-", "")
        val net = "YOUR_SIGN_SECRET"
        // The MD5 sign covers seconds, user id, timestamp, order number and net joined in that
        // order with no separators, so reordering changes the sign.
        val str = "$number" + "$userId" + "$timeStamp" + "$orderId" + "$net"
        val sign = EncryptUtils.encryptMD5ToString(str)
        // Only the built URL is kept; it is sent to the coin wall as the callback, not requested
        // here.
        val callbackBuyVipUrl = RxHttp.get("https://api.service.example/app/v1/upVip.php")
            .add("vipAddSeconds", number)
            .add("user_id", userId)
            .add("timeStamp", timeStamp)
            .add("order_no", orderId)
            .add("sign", sign)
            .url
        // A negative amount is a deduction, e.g. needCoin 100 sends -100.
        val spend = needCoin * -1 // 扣除次数
        if (!UserManager.isPointWallLogin()) {
            onDone?.invoke(Result.failure(IllegalStateException("Not Login")))
            return
        }
        lifecycleScope.launch {
            val result = runCatching {
                RxHttp.postBody("https://jf.service.example//modules-app/lUserAmount/addOrSub1")
                    .setBody(
                        SpendReq(
                            amount = spend,
                            callBack = callbackBuyVipUrl
                        )
                    )
                    .toAwaitResponse<SpendResp>()
                    .await()
            }.onSuccess {
                // The caller hears success first; the balance refresh and the expiry update
                // follow.
                onDone?.invoke(Result.success(it))
                fetchPointWallUserInfo()
                // callBackRes is decrypted and parsed as BaseResp<GetVipResp>, with the TypeToken
                // keeping the generic type for Gson.
                val decrypt = Crypt.decrypt(it.callBackRes)
                val getVipResp =
                    GsonUtils.fromJson<BaseResp<GetVipResp>>(
                        decrypt,
                        object : TypeToken<BaseResp<GetVipResp>>() {}.type
                    ).data
                getVipResp?.let {
                    _userInfoState.update {
                        // Seconds times 1000 gives milliseconds, e.g. 1700000000 becomes
                        // 1700000000000.
                        it.copy(vipExpireTime = getVipResp.vip_expire_time * 1000)
                    }
                }
            }.onFailure {
                LogManager.d("金币支付失败 $it")
                onDone?.invoke(Result.failure(it))
            }
        }
    }

    fun getVipState(onRet: (Boolean) -> Unit) {
        lifecycleScope.launch {
            val result = runCatching {
                RxHttp.postBody("https://api.service.example/app/v1/getVip.php")
                    .setBody(
                        BaseReq(
                        )
                    )
                    .toAwaitResponse<GetVipResp>()
                    .await()
            }.onSuccess { resp ->
                _userInfoState.update {
                    it.copy(vipExpireTime = resp.vip_expire_time * 1000)
                }
                // Active VIP is judged by expire_time_seconds, not vip_expire_time; any value
                // above zero reports true.
                onRet(resp.expire_time_seconds > 0)

            }.onFailure {
                LogManager.d("vip状态查询失败 $it")
                // A failed query reports false, the same as a user without VIP.
                onRet(false)
            }
        }
    }
}
