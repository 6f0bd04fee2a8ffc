/*
 * Resolves text sources to strings using the resources of the Robolectric application. Plain
 * TextItem values pass through unchanged, resource-backed sources read or format a string, and any
 * other AmountSource implementation throws.
 */
package app.payment

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// App joins the build with the start; until then the plain Application hosts the resources.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextResolverTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun plainTextIsShownAsIs() {
        assertEquals("100 ₽", TextResolver.resolveText(TextItem("100 ₽"), context))
    }

    @Test
    fun aResourceIsReadPlainOrFormattedWithItsArgumentsResolvedFirst() {
        assertEquals("Pay", TextResolver.resolveText(TextResolver.textOf(spay.sdk.R.string.spay_pay_text), context))
        // The argument list mixes a TextItem, which is resolved to its text first, with a plain
        // String passed as is; the pattern then yields Ivan Petrov.
        val name = PriceText(spay.sdk.R.string.spay_user_name_pattern, listOf(TextItem("Ivan"), "Petrov"))

        assertEquals("Ivan Petrov", TextResolver.resolveText(name, context))
    }

    @Test
    fun anyOtherTextSourceIsRejected() {
        // Kotlin throws NoWhenBranchMatchedException when a when expression matches none of its
        // branches.
        assertThrows(NoWhenBranchMatchedException::class.java) {
            TextResolver.resolveText(object : AmountSource {}, context)
        }
    }
}
