/*
 * An OkHttp interceptor whose onMatch predicate is checked against each request URL, and
 * non-matching requests pass through unchanged. For matching requests, a present body is read as
 * text, run through Crypt.aesEncrypt and signed. The request is then sent, and the body of a
 * successful reply is replaced with Crypt.aesDecrypt output.
 */
package com.selvador.ang

import com.blankj.utilcode.util.EncryptUtils

import java.nio.charset.Charset

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import okio.Buffer

/**
 * Encrypts the body of matching requests (with a signature header) and decrypts the body of successful responses.
 */
internal class AesInterceptor(private val onMatch: (url: HttpUrl) -> Boolean) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url
        if(!onMatch(url)){
            return chain.proceed(chain.request())
        }
        var request = chain.request()
        request.body?.apply {
            val newRequest = chain.request().newBuilder()
            val buffer = Buffer()
            // Copying the body into an okio Buffer is how its bytes are read as a string.
            writeTo(buffer)
            // The body is decoded using the platform default charset, not the charset declared by
            // the request.
            val plainBody = buffer.readString(Charset.defaultCharset())
            val encrypted = Crypt.aesEncrypt(plainBody)
            // The signature is the MD5 of Crypt.AES_KEY concatenated with the encrypted text, not
            // with the plain body.
            val sign = EncryptUtils.encryptMD5ToString(Crypt.AES_KEY + encrypted)
            newRequest.addHeader("dataSign", sign)
            // The rebuilt request always uses POST, carrying the encrypted string under the
            // original content type.
            newRequest.post(encrypted.toRequestBody(contentType()))
            request = newRequest.build()
        }

        val response = chain.proceed(request)

        // Unsuccessful responses are returned with their bodies left undecrypted.
        if (!response.isSuccessful) return response
        val responseBody = response.body
        if (responseBody != null) {
            // string() consumes the one-shot body, so a new ResponseBody must be built for the
            // returned response.
            val body = Crypt.aesDecrypt(responseBody.string())
            return response.newBuilder()
                .body(body.toResponseBody(responseBody.contentType()))
                .build()
        } else {
            return response
        }
    }
}
