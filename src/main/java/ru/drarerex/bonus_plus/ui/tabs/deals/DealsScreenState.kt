/*
 * Holds the immutable UI state for the deals screen, which is updated by copying.
 */
package ru.drarerex.bonus_plus.ui.tabs.deals

import ru.drarerex.bonus_plus.ui.model.DealsData
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.CategoryResponse

/**
 * Only screenState has no default, so a new state starts with an empty search, empty lists and the
 * categories modal hidden.
 */
data class DealsScreenState(
    val screenState: ScreenState,
    val search: InputTextFieldState = InputTextFieldState(),
    val categories: List<CategoryResponse> = listOf(),
    val selectedCategories: List<CategoryResponse> = listOf(),
    val data: List<DealsData> = listOf(),
    val bigBanners: List<BannerResponse> = listOf(),
    val smallBanners: List<BannerResponse> = listOf(),
    val categoriesModalVisibility: Boolean = false,
)
