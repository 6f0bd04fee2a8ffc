@file:JvmName("EcomUiPreferencesKt")

package modern.payments.ecomAndroid.api

/**
 * Returns this string, with a leading '#' where needed, if it matches one of the accepted hex color
 * formats, otherwise [defaultColor].
 */
internal fun String?.getColorOrDefault(defaultColor: String): String {
    // Patterns are tried in order and a full match returns the string in '#' form; null or no match
    // gives defaultColor.
    this?.let {
        Regex("#[0-9A-Fa-f]{6}").matches(it).let { result ->
            if (result) return it
        }
    }
    this?.let {
        Regex("#[0-9A-Fa-f]{8}").matches(it).let { result ->
            if (result) return it
        }
    }
    this?.let {
        Regex("[0-9A-Fa-f]{6}").matches(it).let { result ->
            if (result) return "#$it"
        }
    }
    this?.let {
        Regex("0x[0-9A-Fa-f]{6}").matches(it).let { result ->
            if (result) return "#${it.substring(2)}"
        }
    }
    return defaultColor
}
