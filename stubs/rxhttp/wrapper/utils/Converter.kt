// Stand-in for RxHttp (not served here): reads a response body with Gson.
package rxhttp.wrapper.utils

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.Response
import rxhttp.wrapper.exception.HttpStatusCodeException
import rxhttp.wrapper.exception.ParseException

object Converter {
    private val gson = Gson()

    /** The body as rawType<types...>; a String type gets the body text itself. Non-2xx answers throw. */
    @JvmStatic
    fun convertTo(response: Response, rawType: Type, vararg types: Type): Any? {
        val text = response.body!!.string()
        if (!response.isSuccessful) throw HttpStatusCodeException(response, text)
        if (rawType == String::class.java) return text
        val type = if (types.isEmpty()) rawType else TypeToken.getParameterized(rawType, *types).type
        return try {
            gson.fromJson<Any?>(text, type)
        } catch (e: JsonParseException) {
            throw ParseException(response.code.toString(), e.message, response)
        }
    }
}
