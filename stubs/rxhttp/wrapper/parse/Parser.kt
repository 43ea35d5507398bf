// Stand-in for RxHttp (not served here): turns a response into a value.
package rxhttp.wrapper.parse

import okhttp3.Response

interface Parser<T> {
    fun onParse(response: Response): T
}
