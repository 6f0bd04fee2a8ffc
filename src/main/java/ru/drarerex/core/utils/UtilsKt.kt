/*
 * Builds a device label from the model, a space, then the manufacturer, skipping null parts.
 */
@file:JvmName("UtilsKt")

package ru.drarerex.core.utils

import android.os.Build

fun getDevice(): String {
    var result = ""
    val model = Build.MODEL
    val manufacturer = Build.MANUFACTURER

    if (model != null) result += model
    if (manufacturer != null) result += " $manufacturer"

    return result
}
