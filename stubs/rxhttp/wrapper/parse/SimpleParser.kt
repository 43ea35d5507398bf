// Stand-in for RxHttp (not served here): parses the body into one type.
package rxhttp.wrapper.parse

import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.utils.Converter

class SimpleParser<T>(type: Type) : TypeParser<T>(type) {
    @Suppress("UNCHECKED_CAST")
    override fun onParse(response: Response): T = Converter.convertTo(response, types[0]) as T
}
