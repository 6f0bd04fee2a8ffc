/*
 * Styles a Material button from a UiStyleProvider for one of three button styles. The body font,
 * text color and background tint follow the style, and the corner radius comes from the provider.
 * When the provider has no color preferences, the text color passed to applyFont is null and the
 * background tint stays unchanged.
 */
package modern.payments.ecomAndroid.presentation.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import app.payment.api.UiStyleProvider
import app.payment.api.UiStyleProvider.ButtonStyle
import app.payment.api.UiStyleProvider.TextStyle
import com.google.android.material.button.MaterialButton
import app.ecom.ext.applyFont
import app.ecom.ext.setCornerRadius

class EcomButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    fun applyStyle(uiPreferencesRepository: UiStyleProvider, type: ButtonStyle) {
        applyFont(
            fontParams = uiPreferencesRepository.resolveFontParams(TextStyle.BODY),
            color = resolveTextColor(uiPreferencesRepository, type)
        )
        // The value from lineLimit is used as the corner radius.
        setCornerRadius(cornerRadius = uiPreferencesRepository.lineLimit)
        uiPreferencesRepository.getColorPreferences()
            ?.let {
                // Both when blocks are expressions, so a new ButtonStyle value must be handled
                // here and in resolveTextColor before the code compiles.
                setBackgroundTintList(
                    when (type) {
                        ButtonStyle.PRIMARY -> ColorStateList.valueOf(it.accentSuccess)
                        ButtonStyle.SECONDARY -> ColorStateList.valueOf(it.buttonSecondary)
                        ButtonStyle.TRANSPARENT -> ColorStateList.valueOf(it.mainBG)
                    }
                )
            }
    }

    private fun resolveTextColor(
        uiPreferencesRepository: UiStyleProvider, type: ButtonStyle
    ) = when (type) {
        // The filled styles share textButton, while TRANSPARENT is tinted with mainBG and takes
        // textPrimary.
        ButtonStyle.PRIMARY, ButtonStyle.SECONDARY -> {
            uiPreferencesRepository.getColorPreferences()?.textButton
        }

        ButtonStyle.TRANSPARENT -> {
            uiPreferencesRepository.getColorPreferences()?.textPrimary
        }
    }
}
