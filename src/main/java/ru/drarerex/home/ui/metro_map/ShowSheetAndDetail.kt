package ru.drarerex.home.ui.metro_map

import app.compose.appbar.o6_2

/**
 * The detail callback runs before the suspending sheet call, so it fires even if that call is
 * cancelled.
 */
internal suspend fun showSheetAndDetail(onDetailClick: () -> Unit, sheetState: o6_2) {
    onDetailClick()
    sheetState.g()
}
