/*
 * Holds UI theme settings for the ecom screens: one color set for the light theme, one for the
 * dark theme, and shared corner-radius and text sizes. Each color string passes through
 * getColorOrDefault and is then parsed to an ARGB int once, at construction, so bad or missing
 * input falls back to a companion default instead of failing.
 */
package modern.payments.ecomAndroid.api

import android.graphics.Color
import android.webkit.URLUtil

data class EcomUiPreferences(
    val lightTheme: EcomUIColorPreferences? = null,
    val darkTheme: EcomUIColorPreferences? = null,
    val common: EcomUICommonPreferences? = null,
) {
    class EcomUIColorPreferences(
        inputBG: String? = null,
        mainBG: String? = null,
        fade: String? = null,
        textPrimary: String? = null,
        textSecondary: String? = null,
        textButton: String? = null,
        accentSuccess: String? = null,
        accentError: String? = null,
        loader: String? = null,
        buttonSecondary: String? = null,
        merchantIcon: String? = null,
    ) {
        /**
         * Worked examples: "FF0000" becomes "#FF0000", "0x00FF00" becomes "#00FF00", and
         * "#80FF0000" is kept as is. Null or "red" gives DEFAULT_INPUT_BG_COLOR.
         */
        val inputBG = Color.parseColor(inputBG.getColorOrDefault(DEFAULT_INPUT_BG_COLOR))
        val mainBG = Color.parseColor(mainBG.getColorOrDefault(DEFAULT_MAIN_BG_COLOR))
        val fade = Color.parseColor(fade.getColorOrDefault(DEFAULT_FADE_COLOR))

        /**
         * Starts as null, because the initializer bypasses the setter. Only a later assignment of
         * null is replaced by DEFAULT_FADE_ALPHA.
         */
        var fadeAlpha: Float? = null
            set(value) {
                field = value ?: DEFAULT_FADE_ALPHA
            }

        val textPrimary = Color.parseColor(textPrimary.getColorOrDefault(DEFAULT_TEXT_PRIMARY_COLOR))
        val textSecondary =
            Color.parseColor(textSecondary.getColorOrDefault(DEFAULT_TEXT_SECONDARY_COLOR))
        val textButton = Color.parseColor(textButton.getColorOrDefault(DEFAULT_TEXT_BUTTON_COLOR))
        val accentSuccess = Color.parseColor(
            accentSuccess.getColorOrDefault(DEFAULT_ACCENT_SUCCESS_COLOR)
        )
        val accentError = Color.parseColor(accentError.getColorOrDefault(DEFAULT_ACCENT_ERROR_COLOR))
        val loader = Color.parseColor(loader.getColorOrDefault(DEFAULT_LOADER_COLOR))
        val buttonSecondary =
            Color.parseColor(buttonSecondary.getColorOrDefault(DEFAULT_BUTTON_SECONDARY_COLOR))
        /**
         * URLUtil.isValidUrl returns false for null, so a null or malformed URL leaves this null.
         */
        val merchantIcon = if (URLUtil.isValidUrl(merchantIcon)) merchantIcon else null

        /**
         * Written by hand because this is not a data class, so there is no generated toString.
         * Colors print as parsed ints, not as the hex strings passed in.
         */
        override fun toString() =
            "EcomUIColorPreferences(inputBG=$inputBG, mainBG=$mainBG, fade=$fade" +
                    ", fadeAlpha=$fadeAlpha, textPrimary=$textPrimary, textSecondary=$textSecondary" +
                    ", textButton=$textButton, accentSuccess=$accentSuccess, accentError=$accentError" +
                    ", loader=$loader, buttonSecondary=$buttonSecondary, merchantIcon=$merchantIcon" +
                    ")"
    }

    /**
     * Both sizes default to M when omitted, but they can still be set to null explicitly.
     */
    data class EcomUICommonPreferences(
        val radiusSize: SBRadiusSize? = SBRadiusSize.M,
        val textSize: SBTextSize? = SBTextSize.M,
    )

    /**
     * value holds the lowercase code for each size.
     */
    enum class SBRadiusSize(val value: String) {
        S("s"),
        M("m"),
        L("l")
    }

    enum class SBTextSize(val value: String) {
        S("s"),
        M("m"),
        L("l")
    }

    companion object {
        const val DEFAULT_INPUT_BG_COLOR = "#FFFFFF"
        const val DEFAULT_MAIN_BG_COLOR = "#F5F5F5"
        const val DEFAULT_FADE_COLOR = "#000000"
        const val DEFAULT_FADE_ALPHA = 0.55f
        const val DEFAULT_TEXT_PRIMARY_COLOR = "#000000"
        const val DEFAULT_TEXT_SECONDARY_COLOR = "#6E6E6E"
        const val DEFAULT_TEXT_BUTTON_COLOR = "#FFFFFF"
        const val DEFAULT_ACCENT_SUCCESS_COLOR = "#148F2B"
        const val DEFAULT_ACCENT_ERROR_COLOR = "#FF2E43"
        const val DEFAULT_LOADER_COLOR = "#000000"
        const val DEFAULT_BUTTON_SECONDARY_COLOR = "#272727"
    }
}
