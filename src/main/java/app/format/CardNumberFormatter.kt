package app.format

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.ReplacementSpan
import android.widget.TextView

/**
 * A custom TextWatcher implementation that applies custom spans (spacing)
 * to a credit card number input to improve readability by visually grouping
 * digits in blocks of four (e.g., "4532 1234 5678 9010").
 * It uses a [ReplacementSpan] to inject the necessary spacing between number groups.
 */
class CardNumberFormatter(
    textView: TextView,
    private val doOnCardNumberModified: (String) -> Unit
) : TextWatcher {

    private companion object

    // Flag to prevent recursive calls to afterTextChanged.
    private var isUpdating = false

    // Maximum allowed length of the input string (if > 0).
    private var maxLength: Int = -1

    // The calculated width of a single character (used as the base for the spacing span).
    private var charWidth = 0

    init {
        // Measured once here, so later text size changes on the TextView do not update the gap.
        measureCharWidth(textView)
    }

    /**
     * Calculates the required width for a spacing span based on the character
     * width of the provided TextView.
     */
    @Suppress("MagicNumber")
    private fun measureCharWidth(textView: TextView) {
        // Use a placeholder character ('x') to measure the approximate character width
        val paint = textView.paint
        val testChar = "x"
        // The width is truncated, e.g. 8.7 px becomes 8, and used as the gap after each group.
        charWidth = paint.measureText(testChar).toInt()
    }

    /**
     * Sets the maximum number of characters the input can contain.
     */
    fun setMaxLength(maxLength: Int) {
        // Zero or a negative value disables truncation, as applyGroupSpans checks maxLength > 0.
        this.maxLength = maxLength
    }

    /**
     * Called to notify you that, within s, the count characters beginning at start have just replaced old text that had length before.
     * We use it to call a lambda function to parent.
     */
    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Runs before afterTextChanged truncates, so it can receive text longer than maxLength;
        // the truncating replace then triggers it again.
        doOnCardNumberModified(s.toString())
    }

    /** Callback called before any text change. No action necessary. */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * Called after the editable text has been changed. Applying new spans ensures
     * that the spacing follows the current text.
     */
    override fun afterTextChanged(s: Editable) {
        // Return early if an update is already in progress.
        if (isUpdating) return
        // Set before replace, which re-enters afterTextChanged, so the nested call returns without
        // reapplying spans.
        isUpdating = true
        // Apply the new spans to the Editable text.
        applyGroupSpans(s, charWidth, maxLength)
        isUpdating = false
    }

    /**
     * Applies custom GroupSpacingSpan to group the card number digits in blocks of 4.
     * A space is inserted after every 4th digit.
     */
    @Suppress("MagicNumber")
    private fun applyGroupSpans(ccNumber: Editable, paddingPx: Int, maxLength: Int) {
        val length: Int = ccNumber.length

        // Truncate the input if it exceeds the specified maxLength.
        if (maxLength > 0 && length > maxLength - 1) {
            // The condition means length >= maxLength, and at equality the range is empty so
            // nothing is removed. E.g. maxLength 16 with length 18 drops indices 16 and 17.
            ccNumber.replace(maxLength, length, "")
        }

        // Remove existing spacing spans to prevent duplicates and ensure correct positioning on text change.
        val existingSpans = ccNumber.getSpans(0, ccNumber.length, GroupSpacingSpan::class.java)
        // Only GroupSpacingSpan instances are removed; other spans on the text stay.
        for (span in existingSpans) {
            ccNumber.removeSpan(span)
        }

        // Number of spacing spans, at most 3 (e.g., length=9 gives 2).
        // If length is 16, numberOfGroupsToSpaceOut = 3 (characters at index 3, 7 and 11 get a space after them).
        val numberOfGroupsToSpaceOut = ((length - 1) / 4).coerceAtMost(3)

        // A GroupSpacingSpan is placed on the 4th, 8th, 12th character,
        // which is then followed by the specific spacing.
        for (i in 1..numberOfGroupsToSpaceOut) {
            // Span i covers [4i-1, 4i), so i=1 marks index 3. Using length-1 leaves no gap after a
            // trailing full group: length 8 gives one span.
            ccNumber.setSpan(
                GroupSpacingSpan(paddingPx),
                (4 * i) - 1, // The start index of the character to receive the spacing
                4 * i,      // The end index (the character after the spacing)
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // Do not expand the span to text inserted at its edges
            )
        }
    }

    /**
     * A custom [ReplacementSpan] used to create blank space between characters
     * (the card number digits) to achieve the grouping effect.
     */
    class GroupSpacingSpan(private val paddingPx: Int) : ReplacementSpan() {

        /**
         * Calculates the size of the replacement text, which is the width of the visible
         * text plus the specified padding or spacing.
         */
        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            metrics: Paint.FontMetricsInt?
        ): Int {
            // Calculate the natural width of the characters within the span range
            val widths = FloatArray(end - start)
            paint.getTextWidths(text, start, end, widths)

            // Total size is the padding (spacing) plus the width of the characters
            var totalWidth = paddingPx
            for (width in widths) {
                // Truncated to Int after each addition, e.g. padding 8 plus a width of 9.6 gives
                // 17.
                totalWidth = (totalWidth + width).toInt()
            }
            return totalWidth
        }

        /**
         * Draws the characters within the span range starting at x.
         * The extra space is only reserved via [getSize].
         */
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
            // Draw the actual text characters (the digits of the card number)
            canvas.drawText(text, start, end, x, y.toFloat(), paint)
        }
    }
}
