// Stand-in for RxHttp (not served here): a non-2xx answer.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

class HttpStatusCodeException(val response: Response, val result: String) :
    IOException("${response.code} ${response.message} ${response.request.url}")
