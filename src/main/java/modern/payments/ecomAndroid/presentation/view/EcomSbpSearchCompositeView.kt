/*
 * A search input whose layout is inflated into this LinearLayout and exposed through
 * searchEditText. applyPreferences tints the field background and hint from the color preferences,
 * then applies the caption font with the primary text color.
 */
package modern.payments.ecomAndroid.presentation.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.payment.api.UiStyleProvider
import app.payment.api.UiStyleProvider.TextStyle
import ui.binding.SbpSearchBinding
import com.google.android.material.textfield.TextInputEditText
import app.ecom.ext.applyFont

class EcomSbpSearchCompositeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: SbpSearchBinding =
        SbpSearchBinding.inflate(LayoutInflater.from(context), this, true)

    val searchEditText: TextInputEditText = binding.searchInput

    fun applyPreferences(preferences: UiStyleProvider): Unit? {
        preferences.getColorPreferences()?.let {
            binding.root.backgroundTintList = ColorStateList.valueOf(it.inputBG)
            binding.searchInput.setHintTextColor(it.textSecondary)
        }
        // Returns null when no caption font is resolved, which skips the font step. The colors
        // above are still applied when they are present.
        return preferences.resolveFontParams(TextStyle.CAPTION)?.let {
            binding.searchInput.applyFont(
                fontParams = it, color = preferences.getColorPreferences()?.textPrimary
            )
        }
    }
}
