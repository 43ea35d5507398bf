// Stand-in for RxHttp (not served here): the app's toAwaitResponse, parsed by its ResponseParser.
package rxhttp.wrapper.param

import com.selvador.ang.ResponseParser
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.toAwait
import rxhttp.wrapper.coroutines.Await

@OptIn(ExperimentalStdlibApi::class)
inline fun <reified T> RxHttp.toAwaitResponse(): Await<T> = toAwait(ResponseParser<T>(typeOf<T>().javaType))
