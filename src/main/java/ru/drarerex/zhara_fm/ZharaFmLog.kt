/*
 * Sends debug logs under one shared tag, prefixed with a source label.
 */
package ru.drarerex.zhara_fm

import android.util.Log

object ZharaFmLog {

    private const val TAG = "ZharaFm"

    fun d(source: String, message: String) {
        Log.d(TAG, "[$source] $message")
    }
}
