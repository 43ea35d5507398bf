/*
 * For URLs accepted by onMatch, encrypts the request body with Crypt.encrypt and decrypts the
 * response body with Crypt.decrypt. Requests that do not match, failed responses, zip responses
 * and responses without a body are returned as they are.
 */
package com.selvador.ang

import java.nio.charset.Charset
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer

/**
 * 加解密
 * 加密请求体, 解密响应体
 * zip 响应除外
 */
internal class CryptInterceptor(private val onMatch: (HttpUrl) -> Boolean) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val rawRequest = chain.request()
        if (!onMatch(rawRequest.url)) {
            return chain.proceed(rawRequest)
        }
        var request = rawRequest
        rawRequest.body?.let { body ->
            request = request.newBuilder().run {
                val sink = Buffer()
                body.writeTo(sink)
                // The body is written into an okio Buffer and read back with the platform default
                // charset before it is encrypted.
                val bodyString = Crypt.encrypt(sink.readString(Charset.defaultCharset()))
                // post() sets the method to POST whatever the original method was. toRequestBody()
                // with no argument leaves the content type null.
                post(bodyString.toRequestBody())
                build()
            }
        }
        val originResponse = chain.proceed(request)
        if (originResponse.isSuccessful.not()) {
            return originResponse
        }
        if (originResponse.header("content-type") == "application/zip") {
            return originResponse
        }
        val responseBody = originResponse.body ?: return originResponse
        // string() consumes the body, so the response must be rebuilt with a new body that keeps
        // the original content type.
        val responseBodyString = responseBody.string()
        val decryptBodyString = Crypt.decrypt(responseBodyString)
        val newBody = decryptBodyString.toResponseBody(responseBody.contentType())
        return originResponse.newBuilder()
            .body(newBody)
            .build()
    }
}
