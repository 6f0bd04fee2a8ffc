/*
 * Formats the tag ID as uppercase hex, two digits per byte; 0x04, 0xAB gives "04AB".
 */
package ru.drarerex.core_ui.utils

import android.nfc.Tag

fun Tag.getNfcUid(): String {
    return id.joinToString("") { String.format("%02x", it) }.uppercase()
}
