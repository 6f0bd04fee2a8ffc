/*
 * Closed set of search screen user actions: new input carrying the whole field state, or a request
 * to clear the field.
 */
package ru.drarerex.home.ui.metro_map.search

import ru.drarerex.core.model.entity.InputTextFieldState

sealed class SearchStationViewAction {
    data class OnSearch(val input: InputTextFieldState) : SearchStationViewAction()
    data object OnSearchClearClick : SearchStationViewAction()
}
