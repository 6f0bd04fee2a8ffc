/*
 * Turns the stored UI preferences into text, corner and colour settings for the payment UI.
 * resolveFontParams looks up the text style in sizeStyles and picks the row chosen by
 * resolveFontSize from the common textSize preference and the system font scale. lineLimit maps
 * the common radius preference to 8, 16 or 24, and getColorPreferences returns the dark or light
 * colour set by the current night mode. applyPreferences should run first: until then preferences
 * is null, so fonts fall back to the M row and lineLimit and getColorPreferences return null.
 */
package analytics

import android.content.Context
import android.content.res.Configuration
import app.payment.api.UiStyleProvider
import app.payment.api.UiStyleProvider.FontParams
import app.payment.api.UiStyleProvider.TextStyle
import modern.payments.ecomAndroid.api.EcomUiPreferences

class ThemeStyleProvider(private val context: Context)
    : UiStyleProvider
{

    companion object {

    }

    // The rows of each sizeStyles table; EXTRA_S is used only for the L preference under a large
    // system font scale.
    private enum class FontSize { EXTRA_S, S, M, L }

    // Null until applyPreferences runs; after that it is never null, because a null argument is
    // replaced with default preferences.
    private var preferences: EcomUiPreferences? = null

    // Every text style listed here has an entry for all four FontSize values, so a lookup for a
    // listed style always returns non-null params. Some entries carry a third value that the
    // others leave out.
    private val sizeStyles = mapOf(
        TextStyle.TITLE_1 to mapOf(
            FontSize.EXTRA_S to FontParams(30f, 38),
            FontSize.S to FontParams(32f, 40),
            FontSize.M to FontParams(36f, 42),
            FontSize.L to FontParams(40f, 46),
        ),
        TextStyle.TITLE_2 to mapOf(
            FontSize.EXTRA_S to FontParams(22f, 26),
            FontSize.S to FontParams(24f, 28),
            FontSize.M to FontParams(30f, 36),
            FontSize.L to FontParams(36f, 42),
        ),
        TextStyle.TITLE_3 to mapOf(
            FontSize.EXTRA_S to FontParams(14f, 22, -2.3f),
            FontSize.S to FontParams(16f, 24, -2.3f),
            FontSize.M to FontParams(24f, 28),
            FontSize.L to FontParams(28f, 34),
        ),
        TextStyle.BODY to mapOf(
            FontSize.EXTRA_S to FontParams(12f, 16, -2.3f),
            FontSize.S to FontParams(14f, 18, -2.3f),
            FontSize.M to FontParams(16f, 24, -2.3f),
            FontSize.L to FontParams(20f, 28, -2.3f),
        ),
        TextStyle.FOOTNOTE to mapOf(
            FontSize.EXTRA_S to FontParams(10f, 16, -2.3f),
            FontSize.S to FontParams(12f, 18, -2.3f),
            FontSize.M to FontParams(14f, 18, -2.3f),
            FontSize.L to FontParams(16f, 24, -2.3f),
        ),
        TextStyle.CAPTION to mapOf(
            FontSize.EXTRA_S to FontParams(10f, 16, -2.3f),
            FontSize.S to FontParams(12f, 18, -2.3f),
            FontSize.M to FontParams(12f, 18, -2.3f),
            FontSize.L to FontParams(14f, 18, -2.3f),
        )
    )

    // A null or unmatched preference falls back to M. For L, a system font scale of 1.7 or more
    // picks EXTRA_S instead of L. For example, TITLE_1 gives FontParams(30f, 38) at a scale of 1.8
    // but FontParams(40f, 46) at 1.0.
    private fun resolveFontSize(textSize: EcomUiPreferences.SBTextSize?): FontSize {
        return when {
            textSize == EcomUiPreferences.SBTextSize.S -> FontSize.S
            textSize == EcomUiPreferences.SBTextSize.M -> FontSize.M
            textSize == EcomUiPreferences.SBTextSize.L &&
                    context.resources.configuration.fontScale >= 1.7f -> FontSize.EXTRA_S
            textSize == EcomUiPreferences.SBTextSize.L
                    && context.resources.configuration.fontScale < 1.7f -> FontSize.L
            else -> FontSize.M
        }
    }

    // Returns null only for a text style that has no table in sizeStyles.
    override fun resolveFontParams(font: TextStyle): UiStyleProvider.FontParams? {
        sizeStyles[font]?.let { styles ->
            return styles[resolveFontSize(preferences?.common?.textSize)]
        }
        return null
    }

    override fun applyPreferences(preferences: EcomUiPreferences?) {
        this.preferences = preferences
            ?: EcomUiPreferences(
                lightTheme = EcomUiPreferences.EcomUIColorPreferences(),
                darkTheme = EcomUiPreferences.EcomUIColorPreferences(),
                common = EcomUiPreferences.EcomUICommonPreferences()
            )
    }

    // Null when preferences or the radius preference is unset.
    override val lineLimit: Int? get() {
        return when (preferences?.common?.radiusSize) {
            EcomUiPreferences.SBRadiusSize.S -> 8
            EcomUiPreferences.SBRadiusSize.M -> 16
            EcomUiPreferences.SBRadiusSize.L -> 24
            else -> null
        }
    }

    override fun getColorPreferences(): EcomUiPreferences.EcomUIColorPreferences? {
        // Masking uiMode keeps only the night-mode bits, so other UI-mode flags in the same field
        // don't affect the comparison.
        val uiMode = context.applicationContext
            .theme
            .resources
            .configuration
            .uiMode
            .and(Configuration.UI_MODE_NIGHT_MASK)
        // UI_MODE_NIGHT_UNDEFINED, or any other value, yields null rather than one of the two
        // themes.
        return when (uiMode) {
            Configuration.UI_MODE_NIGHT_YES -> preferences?.darkTheme
            Configuration.UI_MODE_NIGHT_NO -> preferences?.lightTheme
            else -> null
        }
    }
}
