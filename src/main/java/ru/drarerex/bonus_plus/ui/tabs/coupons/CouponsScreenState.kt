/*
 * Holds everything the coupons screen shows as one immutable value; only the load state is
 * required, lists start empty and both filter modals start hidden.
 */
package ru.drarerex.bonus_plus.ui.tabs.coupons

import ru.drarerex.bonus_plus.ui.model.CouponsData
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.PaymentMethod
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.CategoryResponse

/**
 * Changed through copy, and equality compares all fields, so a copy with unchanged values equals
 * the old state.
 */
data class CouponsScreenState(
    val screenState: ScreenState,
    val search: InputTextFieldState = InputTextFieldState(),
    val categories: List<CategoryResponse> = listOf(),
    val selectedCategories: List<CategoryResponse> = listOf(),
    val selectedPaymentMethods: List<PaymentMethod> = listOf(),
    val data: List<CouponsData> = listOf(),
    val bigBanners: List<BannerResponse> = listOf(),
    val smallBanners: List<BannerResponse> = listOf(),
    val categoriesModalVisibility: Boolean = false,
    val paymentMethodsModalVisibility: Boolean = false,
)
