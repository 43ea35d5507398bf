// Stand-in for RxHttp (not served here): a body that does not parse.
package rxhttp.wrapper.exception

import java.io.IOException
import okhttp3.Response

class ParseException(val errorCode: String, message: String?, val response: Response) : IOException(message)
