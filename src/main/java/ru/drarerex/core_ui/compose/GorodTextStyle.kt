/*
 * Collects the app's text styles as fixed TextStyle values: headings h1 to h10 and body styles p1
 * to p9, all in the wixDisplay family and all black. Callers pick a style by size and weight. A
 * different colour needs TextStyle.copy or a colour passed to the text composable. Several styles
 * hold identical values, so editing one does not change its twin.
 */
package ru.drarerex.core_ui.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object GorodTextStyle {

    // Заголовки

    val h1 = TextStyle(
        color = Color.Black,
        fontSize = 22.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = wixDisplay,
        lineHeight = 28.sp
    )

    /**
     * h1 above is the largest style, at 22 sp on a 28 sp line. h2 drops to 20 sp on a 24 sp line.
     */
    val h2 = TextStyle(
        color = Color.Black,
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = wixDisplay,
        lineHeight = 24.sp,
    )

    val h3 = TextStyle(
        color = Color.Black,
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = wixDisplay,
        lineHeight = 24.sp,
    )

    val h4 = TextStyle(
        color = Color.Black,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = wixDisplay,
        lineHeight = 20.sp,
    )

    /**
     * Same size and line height as h3 (18 sp on a 24 sp line), but Medium weight.
     */
    val h4_splash_screen = TextStyle(
        color = Color.Black,
        fontSize = 18.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = wixDisplay,
        lineHeight = 24.sp,
    )

    /**
     * Same metrics as h4 (16 sp on a 20 sp line), but SemiBold.
     */
    val h5 = TextStyle(
        color = Color.Black,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = wixDisplay,
        lineHeight = 20.sp,
    )

    /**
     * h6 and h7 differ only in weight, Medium versus Normal. Both are 14 sp on a 16 sp line.
     */
    val h6 = TextStyle(
        color = Color.Black,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = wixDisplay,
        lineHeight = 16.sp,
    )

    val h7 = TextStyle(
        color = Color.Black,
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = wixDisplay,
        lineHeight = 16.sp,
    )

    /**
     * h8, h9 and h10 are all 12 sp on a 16 sp line and differ only by weight: Medium, Normal and
     * SemiBold.
     */
    val h8 = TextStyle(
        color = Color.Black,
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = wixDisplay,
        lineHeight = 16.sp,
    )

    val h9 = TextStyle(
        color = Color.Black,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = wixDisplay,
        lineHeight = 16.sp,
    )

    val h10 = TextStyle(
        color = Color.Black,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = wixDisplay,
        lineHeight = 16.sp,
    )

    // Текст

    val p1 = TextStyle(
        color = Color.Black,
        fontSize = 18.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = wixDisplay,
        lineHeight = 24.sp,
    )

    /**
     * Bold twin of p1. p1 itself carries exactly the same values as h3.
     */
    val p2 = TextStyle(
        color = Color.Black,
        fontSize = 18.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = wixDisplay,
        lineHeight = 24.sp,
    )

    /**
     * Matches h4 in every value.
     */
    val p3 = TextStyle(
        color = Color.Black,
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = wixDisplay,
        lineHeight = 20.sp,
    )

    val p4 = TextStyle(
        color = Color.Black,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = wixDisplay,
        lineHeight = 18.sp,
    )

    /**
     * Matches h9 in every value.
     */
    val p5 = TextStyle(
        color = Color.Black,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = wixDisplay,
        lineHeight = 16.sp,
    )

    /**
     * Bold at 12 sp on a 14 sp line, which is 2 sp tighter than p5.
     */
    val p6 = TextStyle(
        color = Color.Black,
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = wixDisplay,
        lineHeight = 14.sp,
    )

    val p7 = TextStyle(
        color = Color.Black,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = wixDisplay,
        lineHeight = 14.sp,
    )

    /**
     * p7, p8 and p9 are the 10 sp styles. p7 is Bold on a 14 sp line, while p8 is Normal and p9 is
     * SemiBold, both on a 12 sp line.
     */
    val p8 = TextStyle(
        color = Color.Black,
        fontSize = 10.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = wixDisplay,
        lineHeight = 12.sp,
    )

    val p9 = TextStyle(
        color = Color.Black,
        fontSize = 10.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = wixDisplay,
        lineHeight = 12.sp,
    )
}
