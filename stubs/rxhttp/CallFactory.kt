// Stand-in for RxHttp (not served here): sends an RxHttp request on Dispatchers.IO and parses the answer.
package rxhttp

import java.io.File
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.Parser
import rxhttp.wrapper.parse.SimpleParser

fun <T> RxHttp.toAwait(parser: Parser<T>): Await<T> = object : Await<T> {
    override suspend fun await(): T = withContext(Dispatchers.IO) {
        RxHttpPlugins.getOkHttpClient().newCall(buildRequest()).execute().use { parser.onParse(it) }
    }
}

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> RxHttp.toAwait(): Await<T> = toAwait(SimpleParser<T>(typeOf<T>().javaType))

/** Writes the body to the file at path and answers the path. */
fun RxHttp.toDownload(path: String): Await<String> = toAwait(object : Parser<String> {
    override fun onParse(response: okhttp3.Response): String {
        if (!response.isSuccessful) throw HttpStatusCodeException(response, response.body!!.string())
        val file = File(path)
        file.parentFile?.mkdirs()
        file.outputStream().use { response.body!!.byteStream().copyTo(it) }
        return path
    }
})

fun RxHttp.toFlowString(): Flow<String> = flow { emit(toAwait<String>().await()) }
