package app.payment.api

import modern.payments.ecomAndroid.api.EcomUiPreferences

interface UiStyleProvider {
    fun getColorPreferences(): EcomUiPreferences.EcomUIColorPreferences?
    fun applyPreferences(preferences: EcomUiPreferences?)

    /**
     * Resolves the font parameters for the given text style
     */
    fun resolveFontParams(font: TextStyle): FontParams?
    val lineLimit: Int?
    enum class ButtonStyle { PRIMARY, SECONDARY, TRANSPARENT }

    enum class TextStyle {
        TITLE_1,
        TITLE_2,
        TITLE_3,
        BODY,
        FOOTNOTE,
        CAPTION,
    }

    /**
     * Only size must be given. lineHeight defaults to null and letterSpacing to 0f.
     */
    data class FontParams(
        val size: Float,
        val lineHeight: Int? = null,
        val letterSpacing: Float = 0f,
    )
}

/** The colour preferences in the property form the screens read them. */
val UiStyleProvider.colorPreferences: EcomUiPreferences.EcomUIColorPreferences?
    get() = getColorPreferences()
