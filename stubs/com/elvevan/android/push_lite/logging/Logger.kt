// Stand-in for the Edna push_lite SDK's logger (not served): writes to android.util.Log.
package com.elvevan.android.push_lite.logging

import android.util.Log

object Logger {
    fun debug(message: String) { Log.d("PushLite", message) }
    fun info(message: String) { Log.i("PushLite", message) }
    fun error(message: String) { Log.e("PushLite", message) }
}
