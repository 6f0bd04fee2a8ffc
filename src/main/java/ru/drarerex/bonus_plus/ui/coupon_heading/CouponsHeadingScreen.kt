/*
 * Renders a coupon listing screen in Compose, driven entirely by a CouponHeadingScreenState
 * supplied by the caller; apart from the list scroll position, it keeps no state of its own.
 * CouponHeadingScreen builds a scaffold with a top bar and hands the load state to
 * ScreenStateView, whose content is a single LazyColumn. That list starts with a fixed filter row,
 * followed by one item for each entry of state.data: either a titled coupon block or a row of up
 * to two coupons. Every user action is forwarded unchanged through the callback parameters, so
 * reloading, paging, favouriting and navigation are all handled by the caller. Filters and
 * CouponBlockPair are private helpers called from that list, and the preview builds a sample state
 * containing both kinds of entry.
 */
package ru.drarerex.bonus_plus.ui.coupon_heading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.drarerex.bonus_plus.R
import ru.drarerex.bonus_plus.ui.compose.CouponBlock
import ru.drarerex.bonus_plus.ui.compose.CouponItem
import ru.drarerex.bonus_plus.ui.compose.EmptyScreen
import ru.drarerex.bonus_plus.ui.compose.Filter
import ru.drarerex.bonus_plus.ui.model.CouponsHeadingData
import ru.drarerex.core.model.entity.PaymentMethod
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.BonusPlusCoupon
import ru.drarerex.core.model.network.BonusPlusCouponPartner
import ru.drarerex.core.model.network.BonusPlusCouponPartnerElements
import ru.drarerex.core.model.network.BonusPlusCouponPrice
import ru.drarerex.core.model.network.BonusPlusCurrency
import ru.drarerex.core.model.network.CategoryResponse
import ru.drarerex.core_ui.compose.components.Paginator
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.TopAppBar

/**
 * Stateless entry composable: it only reads from state and reports clicks through the lambdas,
 * which all default to no-ops so the preview can call it with just a state. The default state uses
 * ScreenState.None.
 */
@Composable
internal fun CouponHeadingScreen(
    state: CouponHeadingScreenState = CouponHeadingScreenState(screenState = ScreenState.None),
    onBackClick: () -> Unit = {},
    onReloadClick: () -> Unit = {},
    onLoadMore: () -> Unit = {},
    onCategoriesClick: () -> Unit = {},
    onPaymentMethodsClick: () -> Unit = {},
    onFavouriteClick: (BonusPlusCoupon) -> Unit = {},
    onCouponClick: (BonusPlusCoupon) -> Unit = {},
    onCouponsClick: (Long) -> Unit = {},
) {
    // The top bar title falls back to an empty string while state.heading or its name is null. The
    // white container colour and the white background on the content together keep the body area
    // white.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = state.heading?.name.orEmpty(),
                onNavigationClick = onBackClick,
                actions = {},
            )
        },
        containerColor = Color.White,
    ) { paddingValues ->
        ScreenStateView(
            modifier = Modifier
                .padding(paddingValues)
                .background(Color.White),
            state = state.screenState,
            onRetry = onReloadClick,
            content = {
                val lazyListState = rememberLazyListState()
                Column {
                    // The scroll state is remembered inside the content lambda, so it lasts only
                    // while this content stays in composition; it is shared with the Paginator
                    // below.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth(),
                        state = lazyListState,
                        contentPadding = PaddingValues(vertical = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // The filter row is always the first list item, even when state.data is
                        // empty, so the filter buttons stay reachable on an empty result.
                        item(
                            contentType = "Filters",
                        ) {
                            // Passes the currently selected categories and payment methods;
                            // Filters shows only their counts, not their contents.
                            Filters(
                                categories = state.selectedCategories,
                                paymentMethods = state.selectedPaymentMethods,
                                onCategoriesClick = onCategoriesClick,
                                onPaymentMethodsClick = onPaymentMethodsClick,
                            )
                        }
                        // Items carry no keys, so the list identifies them by position and in the
                        // order of state.data. The contentType strings let the list reuse a
                        // composition only between entries of the same kind.
                        state.data.forEach { data ->
                            when (data) {
                                is CouponsHeadingData.Coupons -> {
                                    item(
                                        contentType = "CouponsHeadingData.Coupons",
                                    ) {
                                        // The list falls back to empty when coupons or its
                                        // elements are null. isFilter is true only when the block
                                        // has a non-null id, and openAll forwards that id to
                                        // onCouponsClick. onLike receives an id and resolves it
                                        // against this block's own elements: for example, id 2
                                        // finds the coupon with id 2 and passes it to
                                        // onFavouriteClick. If several coupons share an id, the
                                        // first is used; if none matches, nothing is called.
                                        CouponBlock(
                                            title = data.item.name.orEmpty(),
                                            couponList = data.item.coupons?.elements ?: emptyList(),
                                            isFilter = data.item.id != null,
                                            onLike = { id -> data.item.coupons?.elements?.find { it.id == id }?.let(onFavouriteClick) },
                                            onCoupon = onCouponClick,
                                            openAll = {
                                                onCouponsClick(data.item.id!!)
                                            },
                                        )
                                    }
                                }

                                is CouponsHeadingData.CouponsPair -> {
                                    item(
                                        contentType = "CouponsHeadingData.CouponsPair",
                                    ) {
                                        // The second coupon may be null for the last odd entry;
                                        // CouponBlockPair handles that case itself.
                                        CouponBlockPair(
                                            coupon = data.first,
                                            secondCoupon = data.second,
                                            onFavouriteClick = onFavouriteClick,
                                            onCouponClick = onCouponClick,
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // The empty view is added below the LazyColumn inside the same Column, so an
                    // empty data list shows the filter row followed by EmptyScreen.
                    if (state.data.isEmpty()) {
                        EmptyScreen()
                    }
                }
                Paginator(
                    listState = lazyListState,
                    onLoadMore = onLoadMore,
                )
            }
        )
    }
}

/**
 * Draws two filter buttons side by side. Each badge is the size of its list, so two selected
 * categories show 2, and an empty list shows 0.
 */
@Composable
private fun Filters(
    categories: List<CategoryResponse>,
    paymentMethods: List<PaymentMethod>,
    onCategoriesClick: () -> Unit = {},
    onPaymentMethodsClick: () -> Unit = {},
) {
    // Inset by 16dp horizontally to match the 16dp padding used by CouponBlockPair rows.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both titles come from string resources, so they follow the device locale.
        Filter(
            title = stringResource(R.string.bonus_plus_categories),
            count = categories.size,
            onClick = onCategoriesClick,
        )
        Filter(
            title = stringResource(R.string.bonus_plus_payment_methods),
            count = paymentMethods.size,
            onClick = onPaymentMethodsClick,
        )
    }
}

/**
 * Lays out one row of coupon cards. Each card reports its own coupon object, not an id, to the
 * favourite and click callbacks.
 */
@Composable
private fun CouponBlockPair(
    coupon: BonusPlusCoupon,
    secondCoupon: BonusPlusCoupon?,
    onFavouriteClick: (BonusPlusCoupon) -> Unit,
    onCouponClick: (BonusPlusCoupon) -> Unit,
) {
    // Both children take weight 1f, so each gets half of the row width left after the 8dp gap and
    // the 16dp side padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null image is turned into an empty string before it reaches CouponItem; name, price,
        // cashback and badge are passed through as they are.
        CouponItem(
            modifier = Modifier.weight(1f),
            isLiked = coupon.favourited,
            title = coupon.name,
            image = coupon.image.orEmpty(),
            price = coupon.price,
            cashback = coupon.cashback,
            badge = coupon.badge,
            onLike = {
                onFavouriteClick(coupon)
            },
            onClick = {
                onCouponClick(coupon)
            },
        )
        // Whether the second slot is empty decides between a second card and a weighted spacer;
        // either way, the first card's width stays the same across rows.
        if (secondCoupon != null) {
            CouponItem(
                modifier = Modifier.weight(1f),
                isLiked = secondCoupon.favourited,
                title = secondCoupon.name,
                image = secondCoupon.image.orEmpty(),
                price = secondCoupon.price,
                cashback = secondCoupon.cashback,
                badge = secondCoupon.badge,
                onLike = {
                    onFavouriteClick(secondCoupon)
                },
                onClick = {
                    onCouponClick(secondCoupon)
                },
            )
        } else {
            // keeps a lone coupon at half width
            Spacer(
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * Preview-only sample: one titled block of four coupons, where the first has a price with two
 * currencies and the rest have no price; then a full pair, and a pair with no second coupon to
 * show the spacer branch.
 */
@Preview
@Composable
private fun CouponHeadingScreenPreview() {
    // The titled block's id is 0, not null, so isFilter is true for it in the preview.
    CouponHeadingScreen(
        state = CouponHeadingScreenState(
            screenState = ScreenState.None,
            data = listOf(
                CouponsHeadingData.Coupons(
                    item = BonusPlusCouponPartner(
                        id = 0,
                        name = "Купоны",
                        coupons = BonusPlusCouponPartnerElements(
                            elements = listOf(
                                BonusPlusCoupon(
                                    id = 0,
                                    name = "Пицца «Цыпленок барбекю» за 1 ₽ к заказу от 1 300 ₽ 1",
                                    image = null,
                                    favourited = false,
                                    price = BonusPlusCouponPrice(
                                        old = "2",
                                        value = "1 ₽",
                                        currencies = listOf(
                                            BonusPlusCurrency.ROUBLES,
                                            BonusPlusCurrency.BONUSES
                                        )
                                    ),
                                    cashback = null,
                                    badge = null,
                                ),
                                BonusPlusCoupon(
                                    id = 1,
                                    name = "Пицца «Цыпленок барбекю» за 1 ₽ к заказу от 1 300 ₽ 2",
                                    image = null,
                                    favourited = false,
                                    price = null,
                                    cashback = null,
                                    badge = null,
                                ),
                                BonusPlusCoupon(
                                    id = 2,
                                    name = "Пицца «Цыпленок барбекю» за 1 ₽ к заказу от 1 300 ₽ 3",
                                    image = null,
                                    favourited = false,
                                    price = null,
                                    cashback = null,
                                    badge = null,
                                ),
                                BonusPlusCoupon(
                                    id = 3,
                                    name = "Пицца «Цыпленок барбекю» за 1 ₽ к заказу от 1 300 ₽ 4",
                                    image = null,
                                    favourited = false,
                                    price = null,
                                    cashback = null,
                                    badge = null,
                                ),
                            ),
                            hasMore = false
                        )
                    )
                ),
                CouponsHeadingData.CouponsPair(
                    first = BonusPlusCoupon(
                        id = 1,
                        name = "Пицца «Цыпленок барбекю» за 1 ₽ к заказу от 1 300 ₽ 2",
                        image = null,
                        favourited = false,
                        price = null,
                        cashback = null,
                        badge = null,
                    ),
                    second = BonusPlusCoupon(
                        id = 1,
                        name = "Пицца «Цыпленок барбекю» за 1 ₽ к заказу от 1 300 ₽ 2",
                        image = null,
                        favourited = false,
                        price = null,
                        cashback = null,
                        badge = null,
                    ),
                ),
                CouponsHeadingData.CouponsPair(
                    first = BonusPlusCoupon(
                        id = 1,
                        name = "Пицца «Цыпленок барбекю» за 1 ₽ к заказу от 1 300 ₽ 2",
                        image = null,
                        favourited = false,
                        price = null,
                        cashback = null,
                        badge = null,
                    ),
                    second = null,
                ),
            ),
        ),
    )
}
