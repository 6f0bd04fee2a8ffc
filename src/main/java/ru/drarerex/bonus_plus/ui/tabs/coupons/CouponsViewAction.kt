/*
 * Sealed set of user events the coupons screen can send, so a handler can match on them
 * exhaustively with when. Events with no data are data objects, and events that need data are data
 * classes carrying ids, models or UI state.
 */
package ru.drarerex.bonus_plus.ui.tabs.coupons

import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.PaymentMethod
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.BonusPlusCoupon
import ru.drarerex.core.model.network.CategoryResponse
import ru.drarerex.core.model.network.CouponsHeading

internal sealed class CouponsViewAction {
    data object OnRetryClick : CouponsViewAction()
    data object OnSearchClearClick : CouponsViewAction()

    /**
     * Carries the whole InputTextFieldState rather than only the query text.
     */
    data class OnSearch(
        val input: InputTextFieldState,
    ) : CouponsViewAction()

    data class OnCouponClick(
        val id: Long,
    ) : CouponsViewAction()

    /**
     * Has no payload, so the handler must track the paging position itself.
     */
    data object OnLoadMore : CouponsViewAction()

    /* Banners */
    data class OnBannerVisibilityChange(
        val banner: BannerResponse,
        val isVisible: Boolean,
        val place: String,
    ) : CouponsViewAction()

    data object ResetBannersTracker : CouponsViewAction()

    /**
     * The place string marks where the banner was shown, as in OnBannerVisibilityChange.
     */
    data class OnBannerClick(
        val banner: BannerResponse,
        val place: String,
    ) : CouponsViewAction()

    /* Ad */
    data class OnAdClick(
        val id: Long?,
    ) : CouponsViewAction()

    /**
     * Unlike OnAdClick, whose id may be null, this id is always present.
     */
    data class OnAdPartnerClick(
        val id: Long,
    ) : CouponsViewAction()

    /* FAB */
    data object OnFabClick : CouponsViewAction()

    /* Categories */
    data object OnCategoriesClick : CouponsViewAction()
    data object OnCategoriesDismiss : CouponsViewAction()

    /**
     * Carries the whole chosen list, which the type allows to be empty.
     */
    data class OnCategoriesDoneClick(
        val categories: List<CategoryResponse>,
    ) : CouponsViewAction()

    /* Payment methods */
    data object OnPaymentMethodsClick : CouponsViewAction()
    data object OnPaymentMethodsDismiss : CouponsViewAction()

    /**
     * Carries the whole chosen list of payment methods, in the same way as OnCategoriesDoneClick.
     */
    data class OnPaymentMethodsDoneClick(
        val paymentMethods: List<PaymentMethod>,
    ) : CouponsViewAction()

    /* Partners */
    data class OnPartnerClick(
        val id: Long,
    ) : CouponsViewAction()

    data object OnPartnerMoreClick : CouponsViewAction()

    /**
     * Carries the full CouponsHeading model rather than an id.
     */
    data class OnHeadingClick(
        val heading: CouponsHeading,
    ) : CouponsViewAction()

    /* Toggle like */
    data class OnCouponLikeClick(
        val coupon: BonusPlusCoupon,
    ) : CouponsViewAction()
}
