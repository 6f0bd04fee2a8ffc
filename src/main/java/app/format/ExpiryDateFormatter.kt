package app.format

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.CharacterStyle
import android.text.style.ReplacementSpan
import kotlin.math.ceil

/**
 * A TextWatcher class that automatically formats an expiration date input (MM/YY)
 * as the user types.
 * It ensures the month is valid and draws a slash separator after the month.
 * The caller provides a callback to receive the current month and year parts.
 * @param doOnDateChange A callback function invoked after the text has been changed and formatted.
 * The function receives (String - month, String - year).
 */
class ExpiryDateFormatter(
    private val doOnDateChange: (String, String) -> Unit
) : TextWatcher {

    companion object

    // Flag to prevent recursive calls to afterTextChanged.
    private var isUpdating = false

    // Stores the text from the previous change to aid in backspace detection.
    private var oldValue = ""

    /** Until this step we do nothing on the text */
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) = Unit

    /** Until this step we do nothing on the text */
    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) = Unit

    /**
     * Called after the editable text has been changed.
     * This is where the core formatting logic is applied. It avoids recursion
     * by checking if [isUpdating] is true.
     * @param editable The modifiable text editable.
     */
    override fun afterTextChanged(editable: Editable) {
        // Return early if an update is already in progress.
        if (isUpdating) return
        // Set before any edit because each editable.replace below re-enters afterTextChanged, and
        // the nested call must return at once instead of formatting again.
        isUpdating = true

        // 1. Truncate the input to a maximum of 4 characters (MMYY)
        truncateToFourDigits(editable)

        // 2. Normalize the month part
        formatExpiry(editable)

        // 3. Apply the span that draws the '/' separator
        applySlashSpans(editable)

        // Update the last known text value for the next run.
        oldValue = editable.toString()

        // Split after formatting so the callback sees the normalized text, e.g. typing "5" reports
        // ("05", "") and pasting "135" reports ("12", "5").
        val currentExpiry = splitExpiry(editable.toString())
        val userMonth: String = currentExpiry.first
        val userYear: String = currentExpiry.second

        // pass month and year to the callback
        doOnDateChange(userMonth, userYear)
        // Cleared only after the callback, so edits the callback makes to the same text are not
        // reformatted.
        isUpdating = false
    }

    /**
     * Normalizes the month part (first 2 digits) of the expiry date.
     * A single digit greater than 1 gets a leading zero, two digits are capped at 12
     * and "00" becomes "01".
     * @param input The current month string.
     * @return The normalized month string.
     */
    private fun normalizeMonth(input: String): String {
        var new = input
        // Assumes digits only, since toInt() throws NumberFormatException otherwise. "1" and "0"
        // stay as typed because another digit may follow, and empty input is returned unchanged.
        if (new.length == 1 && new.toInt() >= 2) {
            new = "0$new" // Prepend '0' if the month starts with a digit > 1 (e.g., '2' -> '02')
        } else if (new.length == 2 && new.toInt() >= 12) {
            new = "12" // Cap at '12'
        } else if (new.length == 2 && new.toInt() == 0) {
            new = "01" // Default '00' to '01'
        }
        return new
    }

    /**
     * Enforces the 4-character limit (MMYY) by removing any characters
     * beyond the index 3 (the 4th character).
     * @param editable The text editable.
     */
    private fun truncateToFourDigits(editable: Editable) {
        // Runs before normalizing so splitExpiry sees at most four characters and the year part is
        // at most two.
        if (editable.length > 4) {
            editable.replace(4, editable.length, "")
        }
    }

    /**
     * Normalizes the Month part while the text is growing.
     * @param editable The text editable.
     */
    private fun formatExpiry(editable: Editable) {
        // Compared with the last formatted text, so normalization is skipped on deletion;
        // otherwise backspacing "02" to "2" would be padded straight back to "02".
        val oldLength = oldValue.length
        val newLength = editable.length

        // Only proceed if the text has grown (user is typing)
        if (oldLength >= newLength) return
        val currentExpiry = splitExpiry(editable.toString())
        val userMonth: String = currentExpiry.first
        val userYear: String = currentExpiry.second

        // Case: Only Month digits are present (no year)
        if (editable.length <= 2) {
            // Replace the input with a normalized Month (e.g., "5" becomes "05")
            editable.replace(0, editable.length, normalizeMonth(userMonth))
        } else {
            // Case: Month and Year digits are present (MMYY)
            val expiryFullText = normalizeMonth(userMonth) + userYear
            // Replace the input with the normalized Month followed by the Year
            editable.replace(0, editable.length, expiryFullText)
        }
    }

    /**
     * Applies a custom [ReplacementSpan] that draws the slash separator.
     * This is purely visual; the slash is not part of the editable text.
     * @param ccNumber The modifiable text editable.
     */
    private fun applySlashSpans(ccNumber: Editable) {
        // Remove existing character styles to prevent duplicates when text changes.
        val slashSpans = ccNumber.getSpans(0, ccNumber.length, CharacterStyle::class.java)
        // This removes every CharacterStyle span in the text, not only SlashSpan.
        for (span in slashSpans) {
            ccNumber.removeSpan(span)
        }
        // Apply the span to the character at index 1 (the month's second digit),
        // so the slash is drawn right after the month.
        if (ccNumber.length >= 2) {
            // Only set once two digits exist, so "1" alone draws no slash.
            ccNumber.setSpan(
                SlashSpan(),  // Apply the slash span
                1,             // Start position (index 1)
                2,             // End position (marks end of the single character)
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE // Do not expand the span to text inserted at its edges
            )
        }
    }

    /**
     * A custom [ReplacementSpan] that draws a slash "/" after the month
     * (Month and Year separator).
     */
    class SlashSpan : ReplacementSpan() {
        /**
         * Each part is rounded up separately: text of 10.2 px and a slash of 4.5 px give 11 + 5 =
         * 16.
         */
        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            // Calculate the width needed for the actual text segment plus the width of the slash.
            return ceil(paint.measureText(text, start, end)).toInt() +
                ceil(paint.measureText("/")).toInt()
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            // Draw the actual text segment then draw the '/'.
            canvas.drawText(text, start, end, x, y.toFloat(), paint)
            // The slash shares the baseline of the digits.
            canvas.drawText(
                "/",
                // X position after the span's own text, measured from the span origin.
                x + paint.measureText(text, start, end),
                // Draw the slash on the same baseline as the text
                y.toFloat(),
                paint
            )
        }
    }
}
