/*
 * Finds the first five-digit run in a text and wraps it in an Event.
 */
package app.payment

import java.util.regex.Pattern

internal class ZipCodeExtractor {

    fun extract(text: String): Event? {
        // The empty alternative lets a match start anywhere, so "ab 123456" yields "12345". A text
        // with no match gives null.
        val matcher = Pattern.compile("(|^)\\d{5}").matcher(text)
        val found = matcher.find()
        val event = if (found) Event(matcher.group(0)) else null

        return event
    }
}
