/*
 * Converts between 32-character strings and dashed 8-4-4-4-12 identifier strings, and returns null
 * when the input doesn't fit.
 */
package app.ecom.ext

import java.io.IOException

// Вставляет дефисы в 32-символьную строку по схеме UUID 8-4-4-4-12
internal fun String.formatUuid(): String? = if (isHex32()) {
    "${take(8)}-${substring(8, 12)}-${substring(12, 16)}-${substring(16, 20)}-${takeLast(12)}"
} else {
    null
}

internal fun String.stripUuidDashes(): String? = if (isValidUuidFormat()) filter { it != '-' } else null

@Throws(IOException::class)
internal fun String.isValidUuidFormat(): Boolean {
    if (length != 36) return false
    val groups = split('-')
    if (groups.size != 5) return false
    // Length 36 with five groups leaves 32 group characters, so these counts pass only when every
    // group has exactly its size and holds only letters or digits.
    return groups[0].filter { it.isLetterOrDigit() }.length == 8 &&
        groups[1].filter { it.isLetterOrDigit() }.length == 4 &&
        groups[2].filter { it.isLetterOrDigit() }.length == 4 &&
        groups[3].filter { it.isLetterOrDigit() }.length == 4 &&
        groups[4].filter { it.isLetterOrDigit() }.length == 12
}

/**
 * Accepts any letter or digit, and this is the input formatUuid requires.
 */
internal fun String.isHex32(): Boolean = length == 32 && all { it.isLetterOrDigit() }
