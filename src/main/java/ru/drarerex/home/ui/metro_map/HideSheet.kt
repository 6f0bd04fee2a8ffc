package ru.drarerex.home.ui.metro_map

import app.compose.appbar.o6_2

/**
 * Suspends for as long as the sheet state's call does.
 */
internal suspend fun hideSheet(sheetState: o6_2) {
    sheetState.r()
}
