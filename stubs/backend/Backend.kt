// Stand-in for the app's backend (not served here): app config, server-list mirrors, VIP API, point wall,
// events and the offer-wall zip, as one HTTPS server on 127.0.0.1:443 for all their hosts. The JVM reaches
// it through settings only: -Djdk.net.hosts.file=stubs/backend/hosts and stubs/backend/backend.p12 as trust store.
// A plain HTTP/1.1 loop on an SSLServerSocket: the JDK's HttpServer refuses the point wall's "//modules-app" paths.
package com.selvador.backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.selvador.ang.Crypt
import java.awt.image.BufferedImage
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.Socket
import java.net.URI
import java.net.URLDecoder
import java.security.KeyStore
import java.security.MessageDigest
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request

object Backend {
    private const val STARTED = "com.selvador.backend.started"
    private const val PASSWORD = "backend"
    private const val SIGN_SECRET = "YOUR_SIGN_SECRET" // UserManager.buyVip signs upVip.php with it
    private const val COIN = 10001
    private const val CONFIG = "api.config-service.example"
    private const val API = "api.service.example"
    private const val WALL = "jf.service.example/modules-app"

    /** A new point-wall user has no coins: only [giveCoins], which tests call, adds any. */
    private class User(var coins: Int = 0, var vipExpire: Long = 0)
    private class Reply(val type: String, val body: ByteArray, val status: Int = 200)

    private val dir = File(System.getProperty("backend.dir", "stubs/backend"))
    private val gson = Gson()
    private val users = ConcurrentHashMap<String, User>()
    private val tokens = ConcurrentHashMap<String, User>()
    private val events = ConcurrentHashMap<String, AtomicInteger>()
    private val client = OkHttpClient()
    private lateinit var config: JsonObject
    private lateinit var servers: JsonObject
    private lateinit var html: ByteArray
    private lateinit var zip: ByteArray

    /** Starts the server once per JVM: the flag is a System property and the lock an interned string, both shared by all class loaders. */
    @JvmStatic
    fun ensureStarted(): Unit = synchronized(STARTED) {
        if (System.getProperty(STARTED) != null) return
        start()
        System.setProperty(STARTED, "127.0.0.1:443")
    }

    /** For tests only: adds coins to the point-wall user that the login token belongs to. */
    @JvmStatic
    fun giveCoins(token: String, coins: Int) {
        val user = tokens.getValue(token)
        synchronized(user) { user.coins += coins }
    }

    private fun start() {
        val keys = KeyStore.getInstance("PKCS12")
        File(dir, "backend.p12").inputStream().use { keys.load(it, PASSWORD.toCharArray()) }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        kmf.init(keys, PASSWORD.toCharArray())
        val ssl = SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
        config = read("config.json")
        servers = read("servers.json")
        html = File(dir, "offertask.html").readBytes()
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use {
            it.putNextEntry(ZipEntry("dist/" + config.getAsJsonObject("offertask")["mainFile"].asString).apply { time = 0 })
            it.write(html)
        }
        zip = out.toByteArray()
        config.getAsJsonArray("htmlapp").forEach { it.asJsonObject.addProperty("zipmd5", md5(zip)) }
        val server = ssl.serverSocketFactory.createServerSocket(443, 50, InetAddress.getByName("127.0.0.1"))
        // daemon threads, one per connection, so the server never holds the JVM open
        thread(isDaemon = true, name = "backend") {
            while (true) server.accept().let { thread(isDaemon = true) { runCatching { serve(it) } } }
        }
    }

    private fun read(name: String) =
        JsonParser.parseString(File(dir, name).readText()).asJsonObject.apply { remove("_comment") }

    /** One request per connection: request line, headers, a Content-Length body; the answer closes it. */
    private fun serve(socket: Socket) = socket.use {
        val input = BufferedInputStream(it.getInputStream())
        fun line() = ByteArrayOutputStream().apply {
            while (true) input.read().let { c -> if (c < 0 || c == '\n'.code) return@apply else write(c) }
        }.toString(Charsets.UTF_8).trimEnd('\r')
        val (method, target) = line().split(' ')
        val headers = generateSequence { line().ifEmpty { null } }
            .associate { h -> h.substringBefore(':').lowercase() to h.substringAfter(':').trim() }
        val body = String(input.readNBytes(headers["content-length"]?.toInt() ?: 0), Charsets.UTF_8)
        val host = headers["host"].orEmpty().substringBefore(':').replace("backup.service.example", API)
        val query = target.substringAfter('?', "").split('&').filter { q -> q.isNotEmpty() }
            .associate { q -> q.substringBefore('=') to URLDecoder.decode(q.substringAfter('='), "UTF-8") }
        val reply = try {
            route(host + target.substringBefore('?').replace(Regex("/+"), "/"), method, headers, query, body)
        } catch (e: Exception) {
            Reply("text/plain", "bad request: $e".toByteArray(), 400)
        } ?: Reply("text/plain", "not found".toByteArray(), 404)
        val out = it.getOutputStream()
        out.write(("HTTP/1.1 ${reply.status} ${if (reply.status == 200) "OK" else "Error"}\r\nContent-Type: ${reply.type}\r\n" +
            "Content-Length: ${reply.body.size}\r\nConnection: close\r\n\r\n").toByteArray())
        out.write(reply.body)
        out.flush()
    }

    private fun route(key: String, method: String, headers: Map<String, String>, query: Map<String, String>, body: String): Reply? = when {
        key == "$CONFIG/app/v1/getConfig.php" -> json(config)
        key == CONFIG + URI(config.getAsJsonArray("htmlapp")[0].asJsonObject["zipurl"].asString).path ->
            Reply("application/zip", zip)
        key == CONFIG + URI(config.getAsJsonObject("offertask")["mainUrl"].asString).path -> Reply("text/html", html)
        key.startsWith("$CONFIG/img/") -> Reply("image/png", png(key))
        // the two server-list mirrors: the query is the caller's WallBaseReq, encrypted with Crypt
        key == "api.service-one.example/" || key == "app.service-two.example/" -> {
            JsonParser.parseString(Crypt.decrypt(query.getValue("query"))).asJsonObject["androidId"].asString
            json(mapOf("code" to 200, "data" to servers))
        }
        key == "$API/" -> Reply("text/plain", "ok".toByteArray()) // reachability probe
        key == "$API/app/v1/getVip.php" -> {
            val id = JsonParser.parseString(Crypt.decrypt(body)).asJsonObject["user_id"].asString
            crypt(resp(200, "ok", vip(users[id])))
        }
        key == "$API/app/v1/upVip.php" -> upVip(query)
        key == "$WALL/user/login" -> wall(headers, body, true) { req, _ ->
            val user = users.computeIfAbsent(JsonParser.parseString(req).asJsonObject["androidId"].asString) { User() }
            val token = UUID.randomUUID().toString().also { tokens[it] = user }
            mapOf("code" to 200, "message" to "ok", "status" to 1, "data1" to token, "data" to amounts(user))
        }
        key == "$WALL/user/userMessage" -> wall(headers, body) { _, user -> resp(200, "ok", amounts(user!!)) }
        key == "$WALL/lUserAmount/addOrSub1" -> wall(headers, body) { req, user -> spend(user!!, JsonParser.parseString(req).asJsonObject) }
        key == "api.events.example/ev.php" && method == "GET" -> json(events)
        key == "api.events.example/ev.php" -> {
            val name = JsonParser.parseString(body).asJsonObject.getAsJsonObject("event")["name"].asString
            json(resp(200, "ok", events.computeIfAbsent(name) { AtomicInteger() }.incrementAndGet()))
        }
        else -> null
    }

    private fun upVip(q: Map<String, String>): Reply {
        val sign = md5((q.getValue("vipAddSeconds") + q.getValue("user_id") + q.getValue("timeStamp") +
                q.getValue("order_no") + SIGN_SECRET).toByteArray())
        if (!sign.equals(q["sign"], true)) return crypt(resp(403, "bad sign"), 403)
        val user = users.computeIfAbsent(q.getValue("user_id")) { User() }
        synchronized(user) {
            user.vipExpire = maxOf(user.vipExpire, System.currentTimeMillis() / 1000) + q.getValue("vipAddSeconds").toLong()
        }
        return crypt(resp(200, "ok", vip(user)))
    }

    /** Moves the coins, then calls the callback (upVip.php) and gives its answer back as callBackRes; a refused callback refunds. */
    private fun spend(user: User, req: JsonObject): Any {
        val amount = req["amount"].asInt
        synchronized(user) {
            if (user.coins + amount < 0) return resp(411, "not enough coins")
            user.coins += amount
        }
        val answer = runCatching {
            client.newCall(Request.Builder().url(req["callBack"].asString).build()).execute().use { it.code to it.body!!.string() }
        }.getOrNull()
        if (answer?.first != 200) {
            synchronized(user) { user.coins -= amount }
            return resp(502, "callback refused")
        }
        return resp(200, "ok", mapOf("callBackRes" to answer.second))
    }

    /** Point wall: AES body with its dataSign header, Authorization token, AES answer. */
    private fun wall(headers: Map<String, String>, body: String, login: Boolean = false, work: (String, User?) -> Any): Reply {
        val user = tokens[headers["authorization"].orEmpty()]
        val answer = when {
            !md5((Crypt.AES_KEY + body).toByteArray()).equals(headers["datasign"], true) ->
                resp(403, "bad dataSign")
            user == null && !login -> resp(401, "not logged in")
            else -> work(Crypt.aesDecrypt(body), user)
        }
        return Reply("text/plain", Crypt.aesEncrypt(gson.toJson(answer)).toByteArray())
    }

    private fun resp(code: Int, message: String, data: Any? = null) = mapOf("code" to code, "message" to message, "data" to data)

    private fun amounts(user: User) = mapOf("userAmount" to listOf(mapOf("amount" to user.coins, "currencyType" to COIN)))

    private fun vip(user: User?): Map<String, Any> {
        val expire = user?.vipExpire ?: 0
        return mapOf("expire_time_seconds" to maxOf(0, expire - System.currentTimeMillis() / 1000).toInt(),
            "timezone" to TimeZone.getDefault().id, "vip_expire_time" to expire)
    }

    private fun json(data: Any) = Reply("application/json; charset=utf-8", gson.toJson(data).toByteArray())

    private fun crypt(data: Any, status: Int = 200) = Reply("text/plain", Crypt.encrypt(gson.toJson(data)).toByteArray(), status)

    private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02X".format(it) }

    /** A flag-sized image in a colour drawn from its name. */
    private fun png(name: String): ByteArray {
        val image = BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB)
        image.setRGB(0, 0, 48, 32, IntArray(48 * 32) { name.hashCode() }, 0, 48)
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
