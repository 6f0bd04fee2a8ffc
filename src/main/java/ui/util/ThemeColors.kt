/*
 * Returns appcompat's colorError attribute id, not a colour; resolve it with getThemeColor.
 */
package ui.util

import androidx.appcompat.R

object ThemeColors {
    fun getErrorColor() = R.attr.colorError
}
