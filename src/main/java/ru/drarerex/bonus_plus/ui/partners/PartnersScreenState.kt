/*
 * Holds everything the partners screen shows: the loading status, the search field, the header,
 * the available and selected categories, the three filter chips, whether the categories modal is
 * open, and the letter-grouped partner list.
 */
package ru.drarerex.bonus_plus.ui.partners

import ru.drarerex.bonus_plus.ui.model.AlphabetPartners
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BonusPlusHeaderPartners
import ru.drarerex.core.model.network.CategoryResponse

/**
 * alphabetPartners mixes Letter headers with Partner rows in display order, as the view model
 * builds them while loading pages.
 */
data class PartnersScreenState(
    val screenState: ScreenState,
    val search: InputTextFieldState = InputTextFieldState(),
    val headerPartners: BonusPlusHeaderPartners? = null,
    val categories: List<CategoryResponse> = emptyList(),
    val selectedCategories: List<CategoryResponse> = emptyList(),
    val isSpendBonusesSelected: Boolean = false,
    val isOnlinePresenceTypeSelected: Boolean = false,
    val isOfflinePresenceTypeSelected: Boolean = false,
    val categoriesModalVisibility: Boolean = false,
    val alphabetPartners: List<AlphabetPartners> = emptyList(),
)
