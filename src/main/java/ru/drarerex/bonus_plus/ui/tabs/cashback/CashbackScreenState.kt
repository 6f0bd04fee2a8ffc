/*
 * Holds the cashback screen's whole UI state as one immutable value: search input, available and
 * selected categories, cashback entries, big and small banner lists, and the categories modal
 * flag.
 */
package ru.drarerex.bonus_plus.ui.tabs.cashback

import ru.drarerex.bonus_plus.ui.model.CashbackData
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.CategoryResponse

/**
 * Only screenState has no default, so each instance must give its screen status explicitly.
 */
data class CashbackScreenState(
    val screenState: ScreenState,
    val search: InputTextFieldState = InputTextFieldState(),
    val categories: List<CategoryResponse> = emptyList(),
    val selectedCategories: List<CategoryResponse> = emptyList(),
    val isSpendBonusesSelected: Boolean = false,
    val data: List<CashbackData> = emptyList(),
    val bigBanners: List<BannerResponse> = emptyList(),
    val smallBanners: List<BannerResponse> = emptyList(),
    val categoriesModalVisibility: Boolean = false,
)
