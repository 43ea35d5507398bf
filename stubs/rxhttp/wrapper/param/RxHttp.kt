// Stand-in for RxHttp (not served here): builds the app's OkHttp requests (query, form or JSON body).
package rxhttp.wrapper.param

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class RxHttp private constructor(url: String, private val bodyType: Int) {
    private val httpUrl = url.toHttpUrl().newBuilder()
    private val headers = Headers.Builder()
    private val json = JsonObject()
    private var body: Any? = null

    /** The request URL with its query parameters. */
    val url: String
        get() = httpUrl.build().toString()

    /** A query parameter; the app adds them only on a get. */
    fun add(key: String, value: Any?): RxHttp = addQuery(key, value)

    fun addQuery(key: String, value: Any?): RxHttp = apply { httpUrl.addQueryParameter(key, value?.toString()) }

    fun addHeader(key: String, value: String): RxHttp = apply { headers.add(key, value) }

    /** Merges the fields of a JSON object text into the JSON body. */
    fun addAll(jsonObject: String): RxHttp = apply {
        JsonParser.parseString(jsonObject).asJsonObject.entrySet().forEach { (k, v) -> json.add(k, v) }
    }

    /** The whole JSON body, serialized with Gson. */
    fun setBody(value: Any): RxHttp = apply { body = value }

    internal fun buildRequest(): Request {
        val builder = Request.Builder().url(httpUrl.build()).headers(headers.build())
        when (bodyType) {
            NO_BODY -> builder.get()
            // Always empty here; in RxHttp a postForm sends the fields given to add.
            FORM -> builder.post(FormBody.Builder().build())
            else -> builder.post((body?.let { gson.toJson(it) } ?: json.toString()).toRequestBody(JSON_TYPE))
        }
        return builder.build()
    }

    companion object {
        private const val NO_BODY = 0
        private const val FORM = 1
        private const val JSON = 2
        private val JSON_TYPE = "application/json; charset=utf-8".toMediaType()
        private val gson = Gson()

        @JvmStatic
        fun get(url: String) = RxHttp(url, NO_BODY)

        @JvmStatic
        fun postForm(url: String) = RxHttp(url, FORM)

        @JvmStatic
        fun postJson(url: String) = RxHttp(url, JSON)

        @JvmStatic
        fun postBody(url: String) = RxHttp(url, JSON)
    }
}
