// Stand-in for RxHttp (not served here): the OkHttp client every request runs on.
package rxhttp

import okhttp3.OkHttpClient

object RxHttpPlugins {
    private var okHttpClient: OkHttpClient? = null

    @JvmStatic
    fun getOkHttpClient(): OkHttpClient = okHttpClient ?: OkHttpClient().also { okHttpClient = it }

    @JvmStatic
    fun init(client: OkHttpClient) {
        okHttpClient = client
    }
}
