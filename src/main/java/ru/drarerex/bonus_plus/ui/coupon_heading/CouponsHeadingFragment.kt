/*
 * Shows a coupons heading screen as a Compose fragment and connects it to an Orbit view model.
 * newInstance stores an id, category ids and payment method strings in the fragment arguments.
 * ComposeContent reads them back and passes them to a Koin-resolved CouponsHeadingViewModel. The
 * screen's callbacks become CouponHeadingViewAction values sent to process. Collected state
 * decides what is drawn and which modal is open, and navigation side effects are passed on to
 * mainNavigation.
 */
package ru.drarerex.bonus_plus.ui.coupon_heading

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.bonus_plus.ui.modal.CategoriesModal
import ru.drarerex.bonus_plus.ui.modal.PaymentMethodsModal
import ru.drarerex.core_ui.ui.base.ComposeFragment
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.ui.main.mainNavigation

class CouponsHeadingFragment : ComposeFragment(), IMainSubscreen {

    @Composable
    override fun ComposeContent() {
        // The three parameters are positional, so their order must match what the view model
        // expects. Without arguments the id is null and both lists are empty.
        val model = koinViewModel<CouponsHeadingViewModel>(parameters = {
            parametersOf(
                arguments?.getLong("id"),
                arguments?.getLongArray(CATEGORY_IDS)?.toList() ?: emptyList<Long>(),
                arguments?.getStringArrayList(PAYMENT_METHODS) ?: emptyList<String>(),
            )
        })

        model.ComposeStateContent()
    }

    @Composable
    private fun CouponsHeadingViewModel.ComposeStateContent() {
        val state by collectAsState()
        collectSideEffect {
            when (it) {
                is CouponHeadingSideEffect.OnNavigationAction -> {
                    // If mainNavigation is null, the action is silently dropped.
                    mainNavigation?.onNavigationAction(it.action)
                }
            }
        }

        CouponHeadingScreen(
            state = state,
            onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
            onReloadClick = { process(CouponHeadingViewAction.OnRetryClick) },
            onLoadMore = { process(CouponHeadingViewAction.OnLoadMore) },
            onCategoriesClick = { process(CouponHeadingViewAction.OnCategoriesClick) },
            onPaymentMethodsClick = { process(CouponHeadingViewAction.OnPaymentMethodsClick) },
            onCouponClick = { process(CouponHeadingViewAction.OnCouponClick(it.id)) },
            onFavouriteClick = { process(CouponHeadingViewAction.OnCouponLikeClick(it)) },
            onCouponsClick = { process(CouponHeadingViewAction.OnPartnerClick(it)) },
        )

        // Each modal's visibility comes only from state, so it stays open until the view model
        // clears the flag after a dismiss or done action.
        if (state.categoriesModalVisibility) {
            CategoriesModal(
                categories = state.categories,
                selectedCategories = state.selectedCategories,
                onDismiss = { process(CouponHeadingViewAction.OnCategoriesDismiss) },
                onDoneClick = { process(CouponHeadingViewAction.OnCategoriesDoneClick(it)) },
            )
        }

        if (state.paymentMethodsModalVisibility) {
            PaymentMethodsModal(
                methods = state.selectedPaymentMethods,
                onDrop = { process(CouponHeadingViewAction.OnPaymentMethodsDismiss) },
                onApply = { process(CouponHeadingViewAction.OnPaymentMethodsDoneClick(it)) },
            )
        }
    }

    companion object {

        /**
         * These keys are shared by newInstance and ComposeContent, while "id" is a literal
         * repeated in both.
         */
        private const val CATEGORY_IDS = "categories"
        private const val PAYMENT_METHODS = "payment_methods"

        fun newInstance(
            id: Long,
            categoryIds: List<Long> = emptyList(),
            paymentMethods: List<String> = emptyList(),
        ) = CouponsHeadingFragment().apply {
            arguments = Bundle().apply {
                putLong("id", id)
                // Bundle accepts only arrays or ArrayList, so the lists are converted; empty
                // defaults read back as empty lists.
                putLongArray(CATEGORY_IDS, categoryIds.toLongArray())
                putStringArrayList(PAYMENT_METHODS, ArrayList(paymentMethods))
            }
        }
    }
}
