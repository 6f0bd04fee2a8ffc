/*
 * Checks MaskVisualTransformation against a phone mask, and checks MultipleEventsCutter's
 * suppression of repeated events.
 */
package ru.drarerex.core_ui.compose

import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.drarerex.core_ui.widgets.transformations.MaskVisualTransformation

class InputRulesTest {

    @Test
    fun maskShowsTheInputInItsSlotsAndMapsTheCursorBothWays() {
        // With input "9161", the text stops right after the fourth digit. Original offset 0 maps
        // to 4, just past "+7 (". Original 4 maps to 10. Transformed 7, the ")", maps back to
        // original 3.
        val phone = MaskVisualTransformation("+7 (###) ###-##-##")

        val partial = phone.filter(AnnotatedString("9161"))
        assertEquals("+7 (916) 1", partial.text.text)
        assertEquals(4, partial.offsetMapping.originalToTransformed(0))
        assertEquals(10, partial.offsetMapping.originalToTransformed(4))
        assertEquals(3, partial.offsetMapping.transformedToOriginal(7))

        // Input longer than the slots is cut at ten digits, so the end of the text maps back to
        // original offset 10, not 12.
        val full = phone.filter(AnnotatedString("916123456789"))
        assertEquals("+7 (916) 123-45-67", full.text.text)
        assertEquals(10, full.offsetMapping.transformedToOriginal(full.text.length))
    }

    @Test
    fun eventCutterDropsARepeatWithinHalfASecond() {
        val cutter = MultipleEventsCutter.get()
        var clicks = 0

        cutter.processEvent { clicks++ }
        cutter.processEvent { clicks++ }

        // Three events arrive within half a second and clicks ends at 2, so the call through this
        // second get() is not held back by cutter's window.
        MultipleEventsCutter.get().processEvent { clicks++ }

        assertEquals(2, clicks)
    }
}
