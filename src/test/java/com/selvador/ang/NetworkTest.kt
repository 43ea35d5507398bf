/*
 * Checks the app's network layer, mostly against canned answers. A helper sends each request
 * through the app's configured OkHttp client with one extra interceptor at the end of the chain;
 * that interceptor records the request as the app's interceptors left it and answers with a given
 * body. From those records the tests check which domains get Crypt encryption, which get the point
 * wall's AES body with dataSign and Authorization headers, and that each request carries
 * api_variants. Other tests cover Crypt's round trips and failure results, ResponseParser's choice
 * between data and BusinessException, and the rx helpers that pass a Result to one of two
 * callbacks.
 */
package com.selvador.ang

import com.selvador.ang.entity.AppConfig
import com.selvador.ang.entity.BaseReq
import com.selvador.ang.entity.BusinessException
import com.selvador.ang.entity.GetVipResp
import com.selvador.ang.entity.PointWallUserInfo
import com.selvador.ang.entity.SpendReq
import com.selvador.ang.entity.SpendResp
import com.selvador.ang.util.CryptLib
import java.security.MessageDigest
import java.util.Base64
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rxhttp.RxHttpPlugins

/** The interceptors, Crypt, ResponseParser and the rx* helpers. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    /**
     * The ü makes the round-trip assertions fail if any step loses UTF-8.
     */
    private val json = """{"user_id":"ü-1","timeStamp":1}"""
    private val wall = "https://jf.service.example//modules-app/user/userMessage"

    private fun startLoggedIn() {
        AppHost.start()
        // The tests that need the point wall token or signed requests wait up to 10 s for the
        // login.
        assertEquals(true, AppHost.runUntil(10000) { if (UserManager.isPointWallLogin()) true else null })
    }

    /** Sends [request] through the app's client (NetManager's interceptors); the request as it leaves the app is kept and answered with [body], no network. */
    private fun send(request: Request, body: String, code: Int = 200, type: String = "text/plain"): Pair<Request, String> {
        var sent: Request? = null
        // addInterceptor appends after the app's own interceptors, so this one sees the request
        // after they rewrote it, and its response passes back through them before execute returns.
        val client = RxHttpPlugins.getOkHttpClient().newBuilder().addInterceptor { chain ->
            sent = chain.request()
            // Building a response without calling proceed ends the chain here, so no network call
            // is made.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("")
                .header("content-type", type).body(body.toResponseBody(type.toMediaType())).build()
        }.build()
        // use closes the response; the text read is what the app's interceptors made of the canned
        // body, for example Crypt.encrypt("ok") arrives as "ok".
        val answer = client.newCall(request).execute().use { it.body!!.string() }
        return sent!! to answer
    }

    private fun post(url: String) = Request.Builder().url(url).post(json.toRequestBody("application/json".toMediaType())).build()

    /**
     * Copies the body into an okio Buffer and reads it as UTF-8; the request must have a body.
     */
    private fun Request.text() = Buffer().also { body!!.writeTo(it) }.readUtf8()

    @Test
    fun interceptorsApplyToTheirDomainsOnly() {
        startLoggedIn()
        // API domains: Crypt both ways, no point-wall headers
        for (domain in listOf(NetManager.SERVER_DOMAIN, NetManager.SERVER_DOMAIN_BACK_UP)) {
            // The canned answer is encrypted as a server would send it; the outgoing JSON must
            // leave encrypted and the answer must arrive decrypted.
            val (sent, answer) = send(post("$domain/app/v1/getVip.php"), Crypt.encrypt("ok"))
            assertEquals(json, Crypt.decrypt(sent.text()))
            assertEquals("1", sent.header("api_variants"))
            // The elvis operator makes one assertion cover both headers: it passes only when
            // neither is present.
            assertNull(sent.header("dataSign") ?: sent.header("Authorization"))
            assertEquals("ok", answer)
        }
        // zip answers and errors pass through as they came
        val get = Request.Builder().url(NetManager.SERVER_DOMAIN + "/app.zip").build()
        // A zip content type and a 500 status both leave the body untouched, so the encrypted
        // error text arrives still encrypted.
        assertEquals("PK", send(get, "PK", type = "application/zip").second)
        val secret = Crypt.encrypt("refused")
        assertEquals(secret, send(get, secret, code = 500).second)

        // point wall: AES body signed by dataSign, the login token, AES answer
        val (sent, answer) = send(post(wall), Crypt.aesEncrypt("ok"))
        val body = sent.text()
        assertEquals(json, Crypt.aesDecrypt(body))
        // dataSign is the MD5 of the AES key followed by the encrypted body, as hex; the
        // comparison below ignores case.
        val sign = MessageDigest.getInstance("MD5").digest((Crypt.AES_KEY + body).toByteArray()).joinToString("") { "%02x".format(it) }
        assertTrue(sign.equals(sent.header("dataSign"), true))
        assertEquals(UserManager.getPointWallToken(), sent.header("Authorization"))
        assertEquals("1", sent.header("api_variants"))
        assertEquals("ok", answer)

        // other hosts: only the common parameter
        val (plain, plainAnswer) = send(post("https://api.config-service.example/app/v1/getConfig.php"), "ok")
        // Any other host: body and answer pass unchanged, and only api_variants is added.
        assertEquals(json, plain.text())
        assertEquals("1", plain.header("api_variants"))
        assertNull(plain.header("dataSign") ?: plain.header("Authorization"))
        assertEquals("ok", plainAnswer)
    }

    @Test
    fun cryptRoundTripsWithFreshRandomnessAndKeepsEmptyInput() {
        val first = Crypt.encrypt(json)
        assertNotEquals(json, first)
        // Each call draws a new IV, so the same input encrypts differently every time yet still
        // decrypts back.
        assertNotEquals(first, Crypt.encrypt(json)) // random IV
        assertEquals(json, Crypt.decrypt(first))

        val aes = Crypt.aesEncrypt(json)
        assertNotEquals(aes, Crypt.aesEncrypt(json)) // random salt
        // The first eight decoded bytes are OpenSSL's salted header, followed by the eight-byte
        // salt and then the ciphertext.
        assertEquals("Salted__", String(Base64.getDecoder().decode(aes).copyOf(8)))
        assertEquals(json, Crypt.aesDecrypt(aes))
        // OpenSSL's format: `openssl enc -aes-256-cbc -md md5 -a -pass pass:YOUR_AES_KEY`
        assertEquals("point wall answer, two blocks", Crypt.aesDecrypt("U2FsdGVkX1/j6i05ZVajEmVOymm7IqmrfzCPLNkKpIYa415nZj0rYR7BuNobVf7h"))

        // empty stays empty; what does not decrypt gives ""
        for (f in listOf(Crypt::encrypt, Crypt::decrypt, Crypt::aesEncrypt, Crypt::aesDecrypt)) assertEquals("", f(""))
        // Dropping four characters breaks the Base64 or the cipher's block length; the decrypt
        // helpers turn that into "" instead of throwing.
        assertEquals("", Crypt.decrypt(first.dropLast(4)))
        assertEquals("", Crypt.aesDecrypt(aes.dropLast(4)))
        assertEquals("", Crypt.aesDecrypt("not base64!"))
        // Ciphertext made with another key must not decrypt to the input, whatever else it yields.
        assertNotEquals(json, Crypt.decrypt(CryptLib().encryptPlainTextWithRandomIV(json, "another key")))
    }

    @Test
    fun responseParserGivesDataOrBusinessException() {
        // Builds a 200 response around body and hands it straight to the parser, with no client
        // involved.
        fun parse(body: String): GetVipResp {
            val request = Request.Builder().url(NetManager.SERVER_DOMAIN).build()
            val response = Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body.toResponseBody("application/json".toMediaType())).build()
            return ResponseParser<GetVipResp>(GetVipResp::class.java).onParse(response)
        }
        // Code 200 with data gives the data object itself.
        assertEquals(7L, parse("""{"code":200,"message":"ok","data":{"expire_time_seconds":1,"timezone":"UTC","vip_expire_time":7}}""").vip_expire_time)
        // Any other code throws with the server's code and message, even when data is present;
        // code 200 without data throws too, carrying 200.
        val poor = assertThrows(BusinessException::class.java) { parse("""{"code":411,"message":"not enough coins","data":null}""") }
        assertEquals(411 to "not enough coins", poor.code to poor.message)
        val other = assertThrows(BusinessException::class.java) { parse("""{"code":500,"message":"down","data":{"vip_expire_time":7}}""") }
        assertEquals(500, other.code)
        assertEquals(200, assertThrows(BusinessException::class.java) { parse("""{"code":200,"message":"ok"}""") }.code)
    }

    @Test
    fun rxHelpersHandTheResultToOneCallback() = runBlocking {
        startLoggedIn()
        var got: Any? = null
        // Both callbacks write the same variable, so assertSame shows that the success value or
        // the exception reached a callback and is the very object inside the returned Result.
        val config = rxGet<AppConfig>("https://api.config-service.example/app/v1/getConfig.php", { got = it }, { got = it })
        assertSame(config.getOrThrow(), got)
        // An unknown path fails, and the error callback receives the failure's own exception.
        val missing = rxGet<AppConfig>("https://api.config-service.example/none", { got = it }, { got = it })
        assertSame(missing.exceptionOrNull()!!, got)

        // JSON body through Crypt, form post through the point wall's AES, both unwrapped by ResponseParser
        assertTrue(rxPostReq<GetVipResp>("https://api.service.example/app/v1/getVip.php", BaseReq()).isSuccess)
        rxPostReq<PointWallUserInfo>(wall, null, { got = it }, { got = it })
        assertTrue(got is PointWallUserInfo)
        val spend = SpendReq(-1_000_000, "https://api.service.example/app/v1/upVip.php")
        // The point wall refuses this spend with code 411, and the error callback receives the
        // BusinessException that ResponseParser raises.
        rxPostReq<SpendResp>("https://jf.service.example//modules-app/lUserAmount/addOrSub1", spend, { got = it }, { got = it })
        assertEquals(411, (got as BusinessException).code)
    }
}
