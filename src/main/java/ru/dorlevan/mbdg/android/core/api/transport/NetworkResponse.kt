package ru.dorlevan.mbdg.android.core.api.transport

import androidx.annotation.Keep

/**
 * A bank API reply: its HTTP status code and parsed body, which callers read as body, data or result
 * (missing from the tree).
 */
@Keep
data class NetworkResponse<T>(val code: Int, val body: T) {
    val data: T get() = body
    val result: T get() = body
}
