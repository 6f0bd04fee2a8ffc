/*
 * Runs a detail callback and then shows the bottom sheet.
 */
package ru.drarerex.home.ui.metro_map

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun showSheetAndDetail(onDetailClick: () -> Unit, sheetState: SheetState) {
    // Runs before the sheet starts showing.
    onDetailClick()
    sheetState.show()
}
