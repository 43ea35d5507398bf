package com.selvador.ang

import ic.r_2

import kotlin.reflect.typeOf

import lg.c_2

import ug.q_2

import vg.b_2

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
        c_2.e(q_2.i(url), b_2<T>(r_2.f(typeOf<T>()))).a()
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
        c_2.e(q_2.i(url), b_2<T>(r_2.f(typeOf<T>()))).a()
    }
}

// Without a body the request is sent as a form post, otherwise the body is sent as is.
suspend inline fun <reified T : Any> rxPost(
    url: String,
    body: Any? = null
): Result<T> {
    // A null body picks the q_2.n request; any other value, even an empty one, goes through q_2.m
    // with r(body).
    if (body == null) {
        return kotlin.runCatching {
            c_2.e(q_2.n(url), b_2<T>(r_2.f(typeOf<T>()))).a()
        }
    }
    return kotlin.runCatching {
        c_2.e(q_2.m(url).r(body), b_2<T>(r_2.f(typeOf<T>()))).a()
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
            c_2.e(q_2.n(url), ResponseParser<T>(r_2.f(typeOf<T>()))).a()
        }
    } else {
        result = kotlin.runCatching {
            c_2.e(q_2.m(url).r(body), ResponseParser<T>(r_2.f(typeOf<T>()))).a()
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
            c_2.e(q_2.n(url), ResponseParser<T>(r_2.f(typeOf<T>()))).a()
        }
    }
    return kotlin.runCatching {
        c_2.e(q_2.m(url).r(body), ResponseParser<T>(r_2.f(typeOf<T>()))).a()
    }
}
