/*
 * Defines the shared palette as top-level Compose colours, each named after its hue and the hex
 * digits it holds. Each value is an ARGB long, so the first byte is alpha and 0xFF means fully
 * opaque.
 */
package ru.drarerex.core_ui.compose

import androidx.compose.ui.graphics.Color

/**
 * This is the only entry whose alpha is CC rather than FF, so it draws partly transparent. Its
 * name keeps the alpha digits, unlike the other names.
 */
val White_CCFFFFFF = Color(0xCCFFFFFF)
val White_F2F3F7 = Color(0xFFF2F3F7)
val Purple_5725BF = Color(0xFF5725BF)
val Purple_7D4EDD = Color(0xFF7D4EDD)
val Purple_CDBEEC = Color(0xFFCDBEEC)
val Purple_EDDFFD = Color(0xFFEDDFFD)
val Purple_F0EBF9 = Color(0xFFF0EBF9)
val Grey_F4F5FB = Color(0xFFF4F5FB)
val Grey_E2E5EB = Color(0xFFE2E5EB)
val Grey_EAEAEA = Color(0xFFEAEAEA)
val Grey_E4E6F1 = Color(0xFFE4E6F1)
val Grey_A9B0C3 = Color(0xFFA9B0C3)
val Grey_A6A6A6 = Color(0xFFA6A6A6)
val Grey_898989 = Color(0xFF898989)
val Grey_707c9b = Color(0xFF707c9b)
val Grey_A4B1C2 = Color(0xFFA4B1C2)
val Grey_9ba3b9 = Color(0xFF9ba3b9)
val Grey_CAD3DE = Color(0xFFCAD3DE)
val Grey_808080 = Color(0xFF808080)
val Grey_7f7f7f = Color(0xFF7f7f7f)
val Grey_4B4B49 = Color(0xFF4B4B49)
/**
 * Holds the same value as White_F2F3F7, so the two draw identically.
 */
val Grey_F2F3F7 = Color(0xFFF2F3F7)
val Grey_F2F1F1 = Color(0xFFF2F1F1)
val Grey_B5B6B9 = Color(0xFFB5B6B9)
val Grey_37474F = Color(0xFF37474F)
val Grey_e9eef3 = Color(0xFFe9eef3)
val Grey_F5F7FF = Color(0xFFF5F7FF)
val Green_00AF48 = Color(0xFF00AF48)
val Green_EEFBF1 = Color(0xFFEEFBF1)
val Green_BDF485 = Color(0xFFBDF485)
val Blue_f7f9ff = Color(0xFFf7f9ff)
/**
 * Holds the same value as Grey_F5F7FF.
 */
val Blue_F5F7FF = Color(0xFFF5F7FF)
val Blue_0033A0 = Color(0xFF0033A0)
val Blue_254EFC = Color(0xFF254EFC)
val Blue_577BC8 = Color(0xFF577BC8)
val Blue_B2C2E3 = Color(0xFFB2C2E3)
val Blue_EDF5FF = Color(0xFFEDF5FF)
val Blue_D6E4FE = Color(0xFFD6E4FE)
val Blue_5D7CFF = Color(0xFF5D7CFF)
val Blue_2851FC = Color(0xFF2851FC)
val Red_F64E62 = Color(0xFFF64E62)
val Red_FE6B74 = Color(0xFFFE6B74)
val Red_FFB1AC = Color(0xFFFFB1AC)
val Red_ED1D24 = Color(0xFFED1D24)
val Red_FDF1F4 = Color(0xFFFDF1F4)
val Yellow_ffe249 = Color(0xFFffe249)
val Yellow_FFDD00 = Color(0xFFFFDD00)
