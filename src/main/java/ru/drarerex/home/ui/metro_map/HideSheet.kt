package ru.drarerex.home.ui.metro_map

import androidx.compose.material3.SheetState

/**
 * Suspends for as long as the sheet state's call does.
 */
internal suspend fun hideSheet(sheetState: SheetState) {
    sheetState.hide()
}
