package ru.drarerex.core_ui.widgets.transformations

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows the raw input through a mask: each '#' takes the next input character, other mask
 * characters are shown between them ("### ###" shows "123456" as "123 456"). Mask characters after
 * the last input character are not shown; input beyond the mask's '#' count is dropped.
 */
class MaskVisualTransformation(private val mask: String) : VisualTransformation {

    private val slots = mask.count { it == MASK_CHAR }

    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text.take(slots)
        val out = StringBuilder()
        // rawToOut[i] is the output offset of raw character i; rawToOut[raw.length] is the end.
        val rawToOut = IntArray(raw.length + 1)
        var rawIndex = 0
        for (m in mask) {
            if (rawIndex >= raw.length) break
            if (m == MASK_CHAR) {
                rawToOut[rawIndex] = out.length
                out.append(raw[rawIndex++])
            } else {
                out.append(m)
            }
        }
        rawToOut[raw.length] = out.length
        val formatted = out.toString()

        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int): Int =
                rawToOut[offset.coerceIn(0, raw.length)]

            override fun transformedToOriginal(offset: Int): Int {
                val target = offset.coerceIn(0, formatted.length)
                for (i in 0..raw.length) if (rawToOut[i] >= target) return i
                return raw.length
            }
        }
        return TransformedText(AnnotatedString(formatted), mapping)
    }

    private companion object {
        const val MASK_CHAR = '#'
    }
}
