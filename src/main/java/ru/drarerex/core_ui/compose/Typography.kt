/*
 * Declares the Wix Display font family, mapping four bundled font resources to the regular,
 * medium, semibold and bold weights for Compose text.
 */
package ru.drarerex.core_ui.compose

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import ru.drarerex.core_ui.R

val wixDisplay = FontFamily(
    Font(R.font.wix_display_regular, weight = FontWeight.Normal),
    Font(R.font.wix_display_medium, weight = FontWeight.Medium),
    Font(R.font.wix_display_semibold, weight = FontWeight.SemiBold),
    Font(R.font.wix_display_bold, weight = FontWeight.Bold)
)
