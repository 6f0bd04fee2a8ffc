// Stand-in for MaskedEditText (ru.egslava:MaskedEditText, br.com.sapereaude.maskedEditText), not served:
// an EditText whose rawText is what was typed without the mask's fixed characters.
package br.com.sapereaude.maskedEditText

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class MaskedEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** The mask, '#' for each typed character; null shows the text as typed. */
    var mask: String? = null

    /** The typed characters only: with a mask, those at its '#' places; without, letters and digits. */
    val rawText: String
        get() {
            val text = text?.toString().orEmpty()
            val mask = mask ?: return text.filter { it.isLetterOrDigit() }
            return text.filterIndexed { i, _ -> i >= mask.length || mask[i] == '#' }
        }
}
