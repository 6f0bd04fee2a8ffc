/*
 * Thin wrappers over Android Base64 using NO_WRAP, so encoded output has no line breaks.
 */
package ru.drarerex.troika_replenish.widgets

import android.util.Base64

fun base64Decode(data: String): ByteArray = Base64.decode(data, Base64.NO_WRAP)

fun base64Encode(data: ByteArray): String = Base64.encodeToString(data, Base64.NO_WRAP)
