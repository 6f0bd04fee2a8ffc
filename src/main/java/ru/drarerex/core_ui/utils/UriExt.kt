/*
 * Copies each query parameter name into an insertion-ordered map with its first value, using an
 * empty string when getQueryParameter returns null.
 */
package ru.drarerex.core_ui.utils

import android.net.Uri

fun Uri.getQueryParametersMap(): HashMap<String, String> {
    val queryParameterNames = queryParameterNames
    val map = LinkedHashMap<String, String>()

    queryParameterNames.forEach {
        val queryParameter = getQueryParameter(it) ?: ""
        map.put(it, queryParameter)
    }
    return map
}
