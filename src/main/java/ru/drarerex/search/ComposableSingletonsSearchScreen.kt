/*
 * Holds four composable section headers for lazy lists, for coupons, deals, partners and FAQ. Each
 * header shows a localized title string in the h4 text style. Keeping them as object properties
 * means each header is a single shared lambda instance.
 */
package ru.drarerex.search

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import androidx.compose.foundation.lazy.LazyItemScope

import ru.drarerex.core_ui.compose.GorodTextStyle

object ComposableSingletonsSearchScreenKt {

    /**
     * The LazyItemScope receiver means these headers can only be emitted from inside a lazy list
     * item.
     */
    internal val lambda_1019972119: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.search_coupons_title),
            style = GorodTextStyle.h4
        )
    }

    internal val lambda_74854314: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.search_deals_title),
            style = GorodTextStyle.h4
        )
    }

    internal val lambda_1169680747: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.search_partners_title),
            style = GorodTextStyle.h4
        )
    }

    internal val lambda_2030460116: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.search_faq_title),
            style = GorodTextStyle.h4
        )
    }
}
