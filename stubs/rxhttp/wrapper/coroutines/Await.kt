// Stand-in for RxHttp (not served here): a request waiting to be sent.
package rxhttp.wrapper.coroutines

interface Await<T> {
    suspend fun await(): T
}
