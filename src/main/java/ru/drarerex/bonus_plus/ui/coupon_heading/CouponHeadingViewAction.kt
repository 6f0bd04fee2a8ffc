/*
 * User inputs from the coupon heading screen. They cover taps on coupons, partners and likes,
 * loading more, retrying, and opening, confirming or dismissing the category and payment-method
 * pickers. Done actions carry the chosen list, while dismiss actions carry nothing.
 */
package ru.drarerex.bonus_plus.ui.coupon_heading

import ru.drarerex.core.model.entity.PaymentMethod
import ru.drarerex.core.model.network.BonusPlusCoupon
import ru.drarerex.core.model.network.CategoryResponse

sealed class CouponHeadingViewAction {

    data class OnCouponClick(val id: Long) : CouponHeadingViewAction()

    data class OnPartnerClick(val id: Long) : CouponHeadingViewAction()

    /**
     * Carries the whole coupon rather than an id, unlike the coupon and partner clicks.
     */
    data class OnCouponLikeClick(val coupon: BonusPlusCoupon) : CouponHeadingViewAction()

    data object OnLoadMore : CouponHeadingViewAction()

    data object OnCategoriesClick : CouponHeadingViewAction()

    data object OnPaymentMethodsClick : CouponHeadingViewAction()

    data class OnCategoriesDoneClick(val categories: List<CategoryResponse>) : CouponHeadingViewAction()

    data object OnCategoriesDismiss : CouponHeadingViewAction()

    data class OnPaymentMethodsDoneClick(val paymentMethods: List<PaymentMethod>) : CouponHeadingViewAction()

    data object OnPaymentMethodsDismiss : CouponHeadingViewAction()

    data object OnRetryClick : CouponHeadingViewAction()

}
