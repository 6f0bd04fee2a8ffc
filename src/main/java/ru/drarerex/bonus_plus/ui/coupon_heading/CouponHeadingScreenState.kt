/*
 * Immutable snapshot of the coupon heading screen. It holds the load status, the heading, all and
 * selected categories, selected payment methods, list data, and which of the two filter modals is
 * open. Every field except screenState has an empty or false default.
 */
package ru.drarerex.bonus_plus.ui.coupon_heading

import ru.drarerex.bonus_plus.ui.model.CouponsHeadingData
import ru.drarerex.core.model.entity.PaymentMethod
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.CategoryResponse
import ru.drarerex.core.model.network.CouponsHeading

data class CouponHeadingScreenState(
    val screenState: ScreenState,
    val heading: CouponsHeading? = null,
    val categories: List<CategoryResponse> = emptyList(),
    val selectedCategories: List<CategoryResponse> = emptyList(),
    val selectedPaymentMethods: List<PaymentMethod> = emptyList(),
    val data: List<CouponsHeadingData> = emptyList(),
    val categoriesModalVisibility: Boolean = false,
    val paymentMethodsModalVisibility: Boolean = false
)
