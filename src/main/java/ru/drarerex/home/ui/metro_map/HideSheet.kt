/*
 * Suspends until the given bottom sheet state finishes its hide request, through SheetState.hide.
 */
package ru.drarerex.home.ui.metro_map

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun hideSheet(sheetState: SheetState) {
    sheetState.hide()
}
