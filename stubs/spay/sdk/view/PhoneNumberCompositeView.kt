// Stands in for the SberPay SDK (spay.sdk), which is not served here: only the members the code calls.
package spay.sdk.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class PhoneNumberCompositeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    @JvmField
    var isFormatting: Boolean = false

    companion object {
        /** Formats up to ten digits after the country code as +7 (XXX) XXX-XX-XX. */
        @JvmStatic
        fun formatPhoneNumber(text: String): String {
            val digits = text.filter { it.isDigit() }.removePrefix("7").take(10)
            val out = StringBuilder("+7")
            digits.forEachIndexed { i, c ->
                when (i) {
                    0 -> out.append(" (")
                    3 -> out.append(") ")
                    6, 8 -> out.append('-')
                }
                out.append(c)
            }
            return out.toString()
        }
    }
}
