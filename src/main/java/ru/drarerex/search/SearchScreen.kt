/*
 * Builds the search screen as a Compose UI: a rounded query field in the top bar, then a scrolling
 * list of results grouped into coupons, deals, partners and FAQ. All data arrives in one
 * SearchScreenState, and every user action leaves through a callback parameter, so the caller owns
 * the state and must feed edits back in for the field to change. SearchScreen picks what to draw
 * from which lists are empty. Suggestion chips appear only when no result list has entries. A
 * no-results message appears when the query has text but every result list is empty. SearchBar,
 * Chips, SearchItem and SearchFaqItem are the building blocks it combines.
 */
package ru.drarerex.search

import com.miletra.gorod.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.CouponProductSearchResult
import ru.drarerex.core.model.network.DealSearchResult
import ru.drarerex.core.model.network.FaqCardSearchResult
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.PartnerCardMicro
import ru.drarerex.core.model.network.SearchHint
import ru.drarerex.core_ui.compose.Grey_707c9b
import ru.drarerex.core_ui.compose.Grey_F2F3F7
import ru.drarerex.core_ui.compose.Grey_F4F5FB
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.ScreenStateView

/**
 * Single-line pill label for one suggestion; long text is cut with an ellipsis instead of
 * wrapping, so every chip keeps the same height.
 */
@Composable
private fun Chip(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier
            .background(color = Grey_F4F5FB, shape = RoundedCornerShape(24.dp))
            .padding(
                start = 12.dp, top = 4.dp, end = 12.dp, bottom = 6.dp
            )
            .clickableNoRipple(onClick),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = GorodTextStyle.p4
    )
}

/**
 * Lays the hints out left to right and wraps to a new line when the width runs out, with 16dp gaps
 * both ways; each chip reports its own SearchHint, not just its text, so the caller gets the
 * hint's link as well.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun Chips(list: List<SearchHint>, onClick: (SearchHint) -> Unit) {
    FlowRow(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        list.forEach {
            Chip(it.value) { onClick(it) }
        }
    }
}

/**
 * Controlled text field: it never stores the query itself and only shows state.value, so typing
 * has no visible effect unless onStateChange leads to a new state being passed back. The
 * requestFocus flag in that state lets the caller move focus into the field from outside.
 */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    state: InputTextFieldState,
    onStateChange: (InputTextFieldState) -> Unit,
    onFocus: () -> Unit,
    onClearClick: () -> Unit,
    placeholder: String
) {
    // Remembered so the same requester survives recomposition; the focus effect at the bottom of
    // this function needs the instance that is attached to the text field.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // The 106dp corner radius is more than half the 38dp height, so the shape is clamped and both
    // ends become full semicircles, giving a pill.
    Box(
        modifier = modifier
            .background(color = Grey_F2F3F7, shape = RoundedCornerShape(106.dp))
            .height(38.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Overrides the selection handle and highlight colors for this field only; other text
            // fields keep the theme colors.
            CompositionLocalProvider(
                LocalTextSelectionColors provides TextSelectionColors(
                    handleColor = Color.Black,
                    backgroundColor = Color.Black.copy(alpha = 0.4f)
                )
            ) {
                BasicTextField(
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .weight(1f)
                        .padding(horizontal = 12.dp)
                        .onFocusChanged {
                            // Fires on every focus change but calls onFocus only when focus is
                            // gained, not when it is lost.
                            if (it.isFocused) {
                                onFocus()
                            }
                        }
                        .onKeyEvent {
                            // A hardware Enter key dismisses focus and so the keyboard; returning
                            // false leaves the event unconsumed, so the text field still receives
                            // it.
                            if (it.key == Key.Enter) {
                                focusManager.clearFocus()
                            }
                            false
                        },
                    value = state.value,
                    onValueChange = {
                        onStateChange(state.copy(value = it))
                    },
                    textStyle = GorodTextStyle.p4,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = {
                            focusManager.clearFocus()
                        }
                    ),
                    singleLine = true,
                    decorationBox = { innerTextField ->

                        Box(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // The icon and placeholder row is drawn first, and the real text field
                            // is drawn in a second box on top of it, so the placeholder sits where
                            // typed text would appear.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    painter = painterResource(id = R.drawable.pict_search_grey_18),
                                    contentDescription = null,
                                    tint = Grey_707c9b
                                )
                                Spacer(modifier = Modifier.width(6.dp))

                                // The placeholder shows only while the field is empty; the first
                                // typed character hides it in the same recomposition.
                                if (state.value.text.isEmpty()) {
                                    Text(
                                        text = placeholder,
                                        style = GorodTextStyle.p4.copy(color = Grey_707c9b)
                                    )
                                }
                            }

                            // The 24dp start padding keeps the cursor and typed text to the right
                            // of the search icon and spacer drawn beneath.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 24.dp)
                            ) {
                                innerTextField()
                            }
                        }
                    }
                )
            }

            // The clear button exists only while there is text. It does not empty the field
            // itself; onClearClick must produce a state with empty text.
            if (state.value.text.isNotEmpty()) {
                Image(
                    painter = painterResource(id = R.drawable.pict_close_black_18),
                    contentDescription = null,
                    modifier = Modifier.clickableNoRipple(onClearClick)
                )
                Spacer(modifier = Modifier.width(12.dp))
            }
        }
    }

    // LaunchedEffect(Unit) runs once each time this branch enters composition. A flag that stays
    // true therefore requests focus only once, and the request repeats only after the flag goes
    // false and then true again.
    if (state.requestFocus) {
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}

/**
 * FAQ rows use a fixed local drawable instead of a loaded logo, which sets them apart from the
 * other result rows.
 */
@Composable
private fun SearchFaqItem(text: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableNoRipple(onClick),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Color.Unspecified disables tinting, so the drawable keeps its own colors.
        Icon(
            painter = painterResource(id = R.drawable.search_faq_item_32),
            contentDescription = "",
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(8.dp)),
            tint = Color.Unspecified
        )
        Text(
            text = text,
            style = GorodTextStyle.p4,
        )
    }
}

/**
 * Shared row for coupons, deals and partners. The logo is fetched by Coil from the given string
 * and cropped into a 32dp square with 8dp rounded corners.
 */
@Composable
private fun SearchItem(title: String, logo: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 4.dp)
            .clickableNoRipple(onClick),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AsyncImage(
            model = logo,
            contentDescription = "",
            modifier = Modifier
                .size(32.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )
        Text(
            text = title,
            style = GorodTextStyle.p4,
        )
    }
}


/**
 * Every parameter has a default, so the screen can be composed with no arguments, as in a preview.
 * The callbacks pass back the exact item tapped.
 */
@Composable
fun SearchScreen(
    state: SearchScreenState = SearchScreenState(screenState = ScreenState.None),
    onRetry:()->Unit = {},
    onSearchChange:(InputTextFieldState)->Unit = {},
    onClearSearch: () -> Unit = {},
    onHintClick: (SearchHint) -> Unit = {},
    onCouponClick: (CouponProductSearchResult) -> Unit = {},
    onDealClick: (DealSearchResult) -> Unit = {},
    onPartnerClick: (PartnerCardMicro) -> Unit = {},
    onFaqClick: (FaqCardSearchResult) -> Unit = {},
) {
    // imePadding shrinks the scaffold when the keyboard opens, so the list bottom stays above it.
    // Only navigation bar insets reach paddingValues, because the top bar handles the status bar
    // itself through statusBarsPadding.
    Scaffold(
        modifier = Modifier
            .imePadding(),
        topBar = {
            SearchBar(
                modifier = Modifier
                    .statusBarsPadding()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                state = state.search,
                onStateChange = onSearchChange,
                onFocus = {},
                onClearClick = onClearSearch,
                placeholder = stringResource(id = R.string.search_hint)
            )
        },
        containerColor = Color.White,
        contentWindowInsets = WindowInsets.navigationBars
    ) { paddingValues ->
        ScreenStateView(
            modifier = Modifier
                .padding(paddingValues)
                .background(Color.White),
            state = state.screenState,
            onRetry = onRetry
        ) {
            // Remembered inside the content lambda, so scroll position persists across
            // recompositions of this content.
            val scrollState = rememberLazyListState()

            LazyColumn(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(horizontal = 16.dp),
                state = scrollState,
                contentPadding = PaddingValues(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Chips act as suggestions for an idle search: they show only when hints exist and
                // all four result lists are empty. For example, one coupon plus five hints gives
                // false here, so only the coupon section is drawn.
                if (
                    state.hints.isNotEmpty() &&
                    state.coupons.isEmpty() &&
                    state.deals.isEmpty() &&
                    state.partners.isEmpty() &&
                    state.faq.isEmpty()
                ) {
                    // contentType values let the lazy list reuse compositions between items of the
                    // same kind, such as section headers tagged "Text".
                    item(contentType = "Chips") {
                        Chips(state.hints, onHintClick)
                    }
                }
                // Each non-empty list adds a header item followed by one item per entry. Empty
                // lists add nothing, not even a header. Section order is fixed: coupons, deals,
                // partners, then FAQ.
                if (state.coupons.isNotEmpty()) {
                    item(contentType = "Text") {
                        Text(
                            text = stringResource(id = R.string.search_coupons),
                            style = GorodTextStyle.h5
                        )
                    }
                    // Items are added one by one without keys, so the list identifies them by
                    // position within the section.
                    state.coupons.forEach {
                        item(contentType = "SearchItem") {
                            SearchItem(
                                title = it.name,
                                logo = it.logo.orEmpty(),
                                onClick = { onCouponClick(it) }
                            )
                        }
                    }
                }
                if (state.deals.isNotEmpty()) {
                    item(contentType = "Text") {
                        Text(
                            text = stringResource(id = R.string.search_deals),
                            style = GorodTextStyle.h5
                        )
                    }
                    state.deals.forEach {
                        item(contentType = "SearchItem") {
                            SearchItem(
                                title = it.name,
                                logo = it.logo.orEmpty(),
                                onClick = { onDealClick(it) }
                            )
                        }
                    }
                }
                if (state.partners.isNotEmpty()) {
                    item(contentType = "Text") {
                        Text(
                            text = stringResource(id = R.string.search_partners),
                            style = GorodTextStyle.h5
                        )
                    }
                    // Partner names and logos can be null here and are turned into empty strings
                    // before reaching SearchItem, whose parameters are non-null.
                    state.partners.forEach {
                        item(contentType = "SearchItem") {
                            SearchItem(
                                title = it.name.orEmpty(),
                                logo = it.logo.orEmpty(),
                                onClick = { onPartnerClick(it) }
                            )
                        }
                    }
                }
                if (state.faq.isNotEmpty()) {
                    item(contentType = "Text") {
                        Text(
                            text = stringResource(id = R.string.search_faq),
                            style = GorodTextStyle.h5
                        )
                    }
                    state.faq.forEach {
                        item(contentType = "SearchFaqItem") {
                            SearchFaqItem(it.name) {
                                onFaqClick(it)
                            }
                        }
                    }
                }
            }

            // The no-results condition looks at the query text instead of the hints. With text
            // "abc" and all four lists empty it is true, and the message is placed at the top
            // center, over the list area.
            if (
                state.search.value.text.isNotEmpty() &&
                state.coupons.isEmpty() &&
                state.deals.isEmpty() &&
                state.partners.isEmpty() &&
                state.faq.isEmpty()
            ) {
                Text(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(horizontal = 40.dp),
                    text = stringResource(id = R.string.search_error),
                    textAlign = TextAlign.Center,
                    style = GorodTextStyle.p6.copy(
                        color = Grey_707c9b
                    )
                )
            }
        }
    }
}

/**
 * Sample data for the layout preview. Coupons is non-empty, so the chip condition is false and the
 * hints given here are not drawn. Partners and faq are left to the defaults of SearchScreenState.
 */
@Preview(showBackground = true)
@Composable
private fun SearchScreenPreview() {
    SearchScreen(
        state = SearchScreenState(
            screenState = ScreenState.None,
            hints = listOf(
                SearchHint("пополнить бонусами", Link(null, null, null, null, null, null)),
                SearchHint("жетоны", Link(null, null, null, null, null, null)),
                SearchHint("тройка", Link(null, null, null, null, null, null)),
                SearchHint("удаленное пополнение", Link(null, null, null, null, null, null)),
                SearchHint("пополнить тройку", Link(null, null, null, null, null, null)),
                SearchHint(
                    "\u043f\u043e\u043f\u043e\u043b\u043d\u0438\u0442\u044c \u0442\u0440\u043e\u0439\u043a\u0443\u043e\u0442\u0442\u043e\u0442\u043e\u0442\u043e\u0442\u043e\u0442\u043e\u0442\u043e\u043b\u0442\u043e\u043b\u0442\u043e\u0442\u043e\u0442\u043e\u043e\u0442",
                    Link(null, null, null, null, null, null)
                )
            ),
            coupons = listOf(
                CouponProductSearchResult(0L, "Купер - купон на скидку 10%", ""),
                CouponProductSearchResult(1L, "Купер - купон на скидку 10%", ""),
                CouponProductSearchResult(2L, "Купер - купон на скидку 10%", "")
            ),
            deals = listOf(
                DealSearchResult(0L, "Купер - доставка из ресторанов", ""),
                DealSearchResult(1L, "Купер - доставка из ресторанов", ""),
                DealSearchResult(2L, "Купер - доставка из ресторанов", "")
            )
        )
    )
}
