// Stand-in for the Edna push_lite SDK's error report types (not served): the members the tree calls.
package com.elvevan.android.push_lite.errors

class ErrorContext(
    val sendEventToCloud: Boolean,
    val function: String,
    val message: String,
    val extras: Map<String, String> = emptyMap(),
)

class ErrorReport(val exception: Exception) {
    var context: ErrorContext? = null
        private set

    fun setContext(context: ErrorContext) { this.context = context }
}
