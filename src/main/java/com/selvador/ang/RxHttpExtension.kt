package com.selvador.ang

import rxhttp.toAwait

import rxhttp.wrapper.param.RxHttp

import rxhttp.wrapper.param.toAwaitResponse

// Sends a GET request, hands the parsed result or the failure to the callbacks and returns it as well.
suspend inline fun <reified T : Any> rxGet(
    url: String,
    onSuccess: (T) -> Unit,
    onFailure: (e: Throwable) -> Unit
): Result<T> {
    // runCatching also catches exceptions thrown while the request runs, so the caller gets a
    // Result instead of an exception; the callbacks below stay outside it, so an exception thrown
    // by a callback reaches the caller.
    val result = kotlin.runCatching {
        RxHttp.get(url).toAwait<T>().await()
    }
    // Exactly one of the two callbacks runs, and always before the result is returned.
    result.onSuccess {
        onSuccess.invoke(it)
    }
    result.onFailure {
        onFailure.invoke(it)
    }
    return result
}

/**
 * No callbacks here; the caller reads success or failure from the returned Result.
 */
suspend inline fun <reified T : Any> rxGet(
    url: String
): Result<T> {
    return kotlin.runCatching {
        RxHttp.get(url).toAwait<T>().await()
    }
}

// Without a body the request is sent as a form post, otherwise the body is sent as is.
suspend inline fun <reified T : Any> rxPost(
    url: String,
    body: Any? = null
): Result<T> {
    // A null body picks the postForm request; any other value, even an empty one, goes through
    // postJson with setBody(body).
    if (body == null) {
        return kotlin.runCatching {
            RxHttp.postForm(url).toAwait<T>().await()
        }
    }
    return kotlin.runCatching {
        RxHttp.postJson(url).setBody(body).toAwait<T>().await()
    }
}

// Like rxPost, but the response is unwrapped by ResponseParser.
suspend inline fun <reified T : Any> rxPostReq(
    url: String,
    body: Any? = null,
    onSuccess: (T) -> Unit,
    onFailure: (e: Throwable) -> Unit
) {
    // Assigned exactly once in either branch, so both paths share the callback handling below.
    val result: Result<T>
    if (body == null) {
        result = kotlin.runCatching {
            RxHttp.postForm(url).toAwaitResponse<T>().await()
        }
    } else {
        result = kotlin.runCatching {
            RxHttp.postJson(url).setBody(body).toAwaitResponse<T>().await()
        }
    }
    result.onSuccess {
        onSuccess.invoke(it)
    }
    result.onFailure {
        onFailure.invoke(it)
    }
}

suspend inline fun <reified T : Any> rxPostReq(
    url: String,
    body: Any? = null
): Result<T> {
    if (body == null) {
        return kotlin.runCatching {
            RxHttp.postForm(url).toAwaitResponse<T>().await()
        }
    }
    return kotlin.runCatching {
        RxHttp.postJson(url).setBody(body).toAwaitResponse<T>().await()
    }
}
