/*
 * Holds the immutable UI state that the view model emits and FacilitiesFragment renders.
 */
package ru.drarerex.facilities

import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.FacilitiesCategory
import ru.drarerex.core.model.network.FacilitiesHeading
import ru.drarerex.facilities.model.FacilitiesBanner

/**
 * Only screenState lacks a default. filtersModalVisibility decides whether the filters modal is
 * drawn, headings lists its options and selectedHeadings its current choice.
 */
data class FacilitiesScreenState(
    val screenState: ScreenState,
    val title: String = "",
    val query: String = "",
    val banners: List<FacilitiesBanner> = listOf(),
    val filtersModalVisibility: Boolean = false,
    val headings: List<FacilitiesCategory> = listOf(),
    val selectedHeadings: List<FacilitiesHeading> = listOf(),
    val isRefreshing: Boolean = false,
    val dataGenerationId: Int = 0,
)
