/*
 * Immutable state of the raffles screen, replaced by copies on each reduce; only screenState must
 * be given, so a fresh state shows no categories, selections or raffles.
 */
package ru.drarerex.bonus_plus.ui.tabs.raffles

import ru.drarerex.bonus_plus.ui.model.RafflesData
import ru.drarerex.core.model.entity.PaymentMethod
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.CategoryResponse

data class RafflesScreenState(
    val screenState: ScreenState,
    val categories: List<CategoryResponse> = emptyList(),
    val selectedCategories: List<CategoryResponse> = emptyList(),
    val selectedPaymentMethods: List<PaymentMethod> = emptyList(),
    val data: List<RafflesData> = emptyList(),
)
