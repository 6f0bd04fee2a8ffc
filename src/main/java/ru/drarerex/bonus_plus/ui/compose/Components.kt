/*
 * Compose building blocks for a bonus program screen: a search field, filter chips, a partner
 * grid, a horizontal section menu, coupon cards with their carousel, and an empty-state message.
 * Data comes in only as parameters and user actions leave only through callback lambdas, so the
 * caller owns the search text, selection, liked flags and filter counts and must feed changes back
 * in. The only local state is the focus flag in SearchBar and the remembered icon lookup in
 * SectionItem. Larger blocks are built from smaller ones: PartnerBlock places PartnerMiniItem
 * cells in a FlowRow, MenuBlock places SectionItem in a LazyRow, and CouponBlock places
 * CouponItem, which embeds Like; PartnerBlock and CouponBlock both reuse OpenAllButton. Most
 * public composables have a private sample composable that calls them with fixed data and no-op
 * callbacks.
 */
package ru.drarerex.bonus_plus.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import ru.drarerex.bonus_plus.R
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.network.BonusPlusCoupon
import ru.drarerex.core.model.network.BonusPlusCouponBadge
import ru.drarerex.core.model.network.BonusPlusCouponCashback
import ru.drarerex.core.model.network.BonusPlusCouponPrice
import ru.drarerex.core.model.network.BonusPlusCurrency
import ru.drarerex.core.model.network.BonusPlusHeaderType
import ru.drarerex.core.model.network.BonusPlusMenu
import ru.drarerex.core.model.network.PartnerCardMicro
import ru.drarerex.core_ui.compose.Blue_0033A0
import ru.drarerex.core_ui.compose.Blue_254EFC
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Grey_707c9b
import ru.drarerex.core_ui.compose.Grey_A9B0C3
import ru.drarerex.core_ui.compose.Grey_F2F3F7
import ru.drarerex.core_ui.compose.Grey_F4F5FB
import ru.drarerex.core_ui.compose.Red_ED1D24
import ru.drarerex.core_ui.compose.wixDisplay
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.utils.formatWithThousandsDelimiter
import ru.drarerex.core_ui.utils.toComposeColor

/**
 * Single-line search input in a 44dp grey rounded box. The caller holds the InputTextFieldState:
 * each edit is sent out as a copy of that state with the new value, so the field only shows typed
 * text if the caller passes the updated state back on the next composition. The text of
 * state.value decides both whether the placeholder is drawn and whether the clear icon appears.
 */
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    state: InputTextFieldState,
    onValueChange: (InputTextFieldState) -> Unit,
    onFocus: () -> Unit,
    onClear: () -> Unit,
    placeholder: String
) {
    Box(
        modifier = modifier
            .background(Grey_F4F5FB, RoundedCornerShape(14.dp))
            .height(44.dp)
    ) {
        // Both the Back key handler and the keyboard Done action use this to drop focus, which in
        // turn brings the placeholder back when the text is empty.
        val focusManager = LocalFocusManager.current
        // Remembered across recompositions and written only by onFocusChanged; it is used only to
        // decide whether the placeholder is drawn.
        var isFocused by remember { mutableStateOf(false) }
        // Black selection handles over a 40% black highlight; provided through
        // CompositionLocalProvider below so only this text field picks them up.
        val selectionColors = TextSelectionColors(
            handleColor = Color.Black,
            backgroundColor = Color.Black.copy(alpha = 0.4f)
        )
        Row(
            modifier = Modifier.fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CompositionLocalProvider(LocalTextSelectionColors provides selectionColors) {
                // BasicTextField shows state.value directly, so it never keeps its own copy of the
                // text between compositions.
                BasicTextField(
                    value = state.value,
                    onValueChange = { onValueChange(state.copy(value = it)) },
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 12.dp)
                        .onFocusChanged {
                            // onFocus fires only on a transition into focus, not when focus is
                            // lost, while isFocused is updated in both directions.
                            if (it.isFocused) {
                                onFocus()
                            }
                            isFocused = it.isFocused
                        }
                        .onKeyEvent {
                            // Returning true marks the Back key event as consumed after clearing
                            // focus; every other key returns false and is passed on to the normal
                            // text handling.
                            if (it.key == Key.Back) {
                                focusManager.clearFocus()
                                true
                            } else {
                                false
                            }
                        },
                    textStyle = TextStyle(color = Color.Black, fontSize = 16.sp),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    singleLine = true,
                    decorationBox = { innerTextField ->
                        Box(modifier = Modifier.fillMaxWidth()) {
                            // Placeholder is shown only while the field is unfocused and empty
                            if (!isFocused && state.value.text.isEmpty()) {
                                // Search icon, a 6dp gap and the grey placeholder text, drawn
                                // beneath the inner field in the same Box.
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Image(
                                        painter = painterResource(R.drawable.pict_search_grey_18),
                                        contentDescription = null
                                    )
                                    Spacer(modifier = Modifier.width(6.dp))
                                    Text(
                                        text = placeholder,
                                        style = GorodTextStyle.p4.copy(color = Grey_A9B0C3)
                                    )
                                }
                            }
                            // The inner field must always be invoked inside decorationBox or
                            // BasicTextField draws no text or cursor; it is called after the
                            // placeholder so it is laid out on top of it.
                            innerTextField()
                        }
                    }
                )
            }
            // The clear icon only exists while there is text; tapping it calls onClear, and the
            // field empties only if the caller resets the state. The 12dp spacer keeps the icon
            // off the right edge of the box.
            if (state.value.text.isNotEmpty()) {
                Image(
                    painter = painterResource(R.drawable.pict_close_black_18),
                    contentDescription = null,
                    modifier = Modifier.clickableNoRipple(onClear)
                )
                Spacer(modifier = Modifier.width(12.dp))
            }
        }
    }
}

@Composable
private fun SearchBarPreview() {
    // Calls SearchBar with no-op callbacks, using the same string for the initial text and for the
    // placeholder.
    val state = InputTextFieldState().updateText("\u041f\u043e\u0438\u0441\u043a")
    SearchBar(
        state = state,
        onValueChange = {},
        onFocus = {},
        onClear = {},
        placeholder = "\u041f\u043e\u0438\u0441\u043a"
    )
}

/**
 * Filter chip whose look is chosen by count. With count above zero it turns dark blue with a white
 * title and a small white circle showing the number, for example count 5 shows "5"; with count 0
 * or below it is grey with a black title and a down arrow. onClick is the same in both states.
 */
@Composable
fun Filter(
    modifier: Modifier = Modifier,
    title: String,
    count: Int = 0,
    onClick: () -> Unit = {}
) {
    // Background and shape are applied before the horizontal padding, so the rounded 24dp
    // background spans the padding as well; the 24dp radius is more than half of the 30dp height,
    // so the ends are fully round.
    Row(
        modifier = modifier
            .height(30.dp)
            .background(
                if (count > 0) Blue_0033A0 else Grey_F4F5FB,
                RoundedCornerShape(24.dp)
            )
            .padding(horizontal = 12.dp)
            .clickableNoRipple(onClick),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = GorodTextStyle.h10.copy(color = if (count > 0) Color.White else Color.Black)
        )
        // Badge circle is 16dp at 80% white; the count text uses a 10sp bold font with an 8sp line
        // height.
        if (count > 0) {
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .clip(CircleShape)
                    .background(Color.White.copy(alpha = 0.8f)),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = count.toString(),
                    style = TextStyle(
                        color = Blue_0033A0,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = wixDisplay,
                        lineHeight = 8.sp
                    )
                )
            }
        } else {
            // Shown only when count is not positive, so the arrow and the count badge never appear
            // together.
            Image(
                painter = painterResource(R.drawable.pict_arrow_down_black_16),
                contentDescription = null
            )
        }
    }
}

@Composable
private fun FilterPreview() {
    // Uses a positive count, so the chip renders in its active blue state with the badge.
    Filter(title = "\u041a\u0430\u0442\u0435\u0433\u043e\u0440\u0438\u0438", count = 5)
}

/**
 * Chip driven by a Boolean rather than a count: selected shows dark blue with a white title and a
 * close icon in a white circle, unselected shows a grey chip with the title only and no arrow.
 * There is no modifier parameter, so callers cannot resize or pad it from outside, and toggling is
 * entirely up to the caller through onClick.
 */
@Composable
fun SingleFilter(
    title: String,
    isSelected: Boolean,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = Modifier
            .height(30.dp)
            .background(
                if (isSelected) Blue_0033A0 else Grey_F4F5FB,
                RoundedCornerShape(24.dp)
            )
            .padding(horizontal = 12.dp)
            .clickableNoRipple(onClick),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            style = GorodTextStyle.h10.copy(color = if (isSelected) Color.White else Color.Black)
        )
        if (isSelected) {
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .clip(CircleShape)
                    .background(Color.White.copy(alpha = 0.8f))
            ) {
                // The 3dp padding inside the 16dp circle leaves 10dp for the close icon, which is
                // tinted with the same blue as the selected background.
                Icon(
                    painter = painterResource(R.drawable.pict_close_black_16),
                    contentDescription = null,
                    modifier = Modifier.padding(3.dp),
                    tint = Blue_0033A0
                )
            }
        }
    }
}

/**
 * Partner section: a title row with an optional OpenAllButton when isPartnerFilter is true, then a
 * FlowRow holding at most partnerItemPerRow partner cells per row, spread with SpaceBetween and
 * 24dp between rows. A tap on a cell reports only that partner's id through onPartnerItem.
 */
@Composable
fun PartnerBlock(
    modifier: Modifier = Modifier,
    sectionTitle: String,
    partnerItemList: List<PartnerCardMicro>,
    isPartnerFilter: Boolean = true,
    partnerItemPerRow: Int = 4,
    onPartnerItem: (Long) -> Unit = {},
    openAllPartners: () -> Unit = {}
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row {
            Text(text = sectionTitle, style = GorodTextStyle.h4)
            Spacer(modifier = Modifier.weight(1f))
            // With isPartnerFilter false the Spacer still pushes nothing visible, so the row shows
            // only the title.
            if (isPartnerFilter) {
                OpenAllButton(openAllPartners)
            }
        }
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalArrangement = Arrangement.spacedBy(24.dp),
            maxItemsInEachRow = partnerItemPerRow
        ) {
            // Null names and logos are replaced with empty strings because PartnerMiniItem takes
            // non-null strings; names are limited to one line here instead of the item's default
            // of two.
            for (partner in partnerItemList) {
                PartnerMiniItem(
                    name = partner.name ?: "",
                    logo = partner.logo ?: "",
                    maxLines = 1,
                    onClick = { onPartnerItem(partner.id) }
                )
            }
            // Invisible placeholders keep the items of the last row aligned with the rows above
            val remainder = partnerItemList.size.mod(partnerItemPerRow)
            // Example: 6 partners at 4 per row gives 6 mod 4 = 2, so 2 spacers fill the last row
            // to 4 slots and SpaceBetween spaces its two real cells like the rows above; 8
            // partners give 0 and no spacers, as does an empty list. partnerItemPerRow must be
            // positive, since mod by 0 throws ArithmeticException. The 78dp width matches the
            // fixed PartnerMiniItem width.
            if (remainder != 0) {
                repeat(partnerItemPerRow - remainder) {
                    Spacer(modifier = Modifier.width(78.dp))
                }
            }
        }
    }
}

@Composable
private fun PartnerBlockPreview() {
    // Four sample partners, which at the default of four per row fill exactly one row, so no
    // filler spacers are added.
    PartnerBlock(
        sectionTitle = "\u041f\u0430\u0440\u0442\u043d\u0435\u0440\u044b",
        partnerItemList = listOf(
            PartnerCardMicro(0L, "\u042d\u043b\u0435\u043c\u0435\u043d\u0442 1", null),
            PartnerCardMicro(1L, "\u042d\u043b\u0435\u043c\u0435\u043d\u0442 2", null),
            PartnerCardMicro(2L, "\u042d\u043b\u0435\u043c\u0435\u043d\u0442 3", null),
            PartnerCardMicro(3L, "\u042d\u043b\u0435\u043c\u0435\u043d\u0442 4", null)
        )
    )
}

/**
 * Fixed 78 by 83dp cell: a 54dp logo with a soft shadow above the partner name, centered and cut
 * with an ellipsis after maxLines. The whole cell is the tap target for onClick.
 */
@Composable
fun PartnerMiniItem(
    modifier: Modifier = Modifier,
    name: String,
    logo: String,
    maxLines: Int = 2,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier
            .size(78.dp, 83.dp)
            .clickableNoRipple(onClick),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // dropShadow comes before clip in the chain, so the clip only trims the image to 8dp
        // corners and does not cut the shadow drawn outside it.
        AsyncImage(
            model = logo,
            contentDescription = null,
            modifier = Modifier
                .size(54.dp)
                .dropShadow(
                    RoundedCornerShape(8.dp),
                    Shadow(
                        radius = 10.dp,
                        color = Color.Black,
                        offset = DpOffset(1.dp, 2.dp),
                        alpha = 0.07f
                    )
                )
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
        // The 1dp horizontal padding keeps centered text from touching the cell edges before it
        // wraps or ellipsizes.
        Text(
            text = name,
            modifier = Modifier.padding(horizontal = 1.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = GorodTextStyle.p9.copy(textAlign = TextAlign.Center)
        )
    }
}

@Composable
private fun PartnerMiniItemPreview() {
    // Uses a name of several words with the default two-line limit and an empty logo string.
    PartnerMiniItem(
        name = "asdas \u044b\u0444\u0432 \u0444\u044b\u0432 \u0444\u044b\u0432\u0444\u044b\u0432 ",
        logo = "",
        onClick = {}
    )
}

/**
 * Pill button with the localized label followed by a right arrow; start padding 11dp and end
 * padding 5dp. The 100dp corner radius is clamped to half of the 20dp height, which gives fully
 * round ends.
 */
@Composable
fun OpenAllButton(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .height(20.dp)
            .background(Grey_F4F5FB, RoundedCornerShape(100.dp))
            .padding(start = 11.dp, end = 5.dp)
            .clickableNoRipple(onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = stringResource(R.string.bonus_plus_all), style = GorodTextStyle.h9)
        Image(
            painter = painterResource(R.drawable.pict_arrow_right_black_14),
            contentDescription = null
        )
    }
}

@Composable
private fun OpenAllButtonPreview() {
    // Passes a no-op lambda as the trailing onClick argument.
    OpenAllButton {}
}

/**
 * Horizontally scrolling section menu on a white panel rounded only at the bottom corners. The
 * item whose type equals menuType is drawn as selected, and a tap reports that item's type, so the
 * caller changes the selection by passing a new menuType. listState defaults to a state remembered
 * here, but can be passed in so the caller can read or drive the scroll position.
 */
@Composable
fun MenuBlock(
    listState: LazyListState = rememberLazyListState(),
    menuList: List<BonusPlusMenu>,
    menuType: BonusPlusHeaderType,
    onClick: (BonusPlusHeaderType) -> Unit
) {
    LazyRow(
        modifier = Modifier
            .background(
                Color.White,
                RoundedCornerShape(bottomEnd = 16.dp, bottomStart = 16.dp)
            )
            .padding(vertical = 16.dp),
        state = listState,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Items are keyed by the type's text so each keeps its identity and scroll position across
        // list changes; the keys must be unique, as a LazyRow throws when two items share a key.
        items(menuList, key = { it.type.text }) { menu ->
            SectionItem(
                title = menu.name,
                type = menu.type,
                isSelected = menu.type == menuType,
                onClick = { onClick(menu.type) }
            )
        }
    }
}

@Composable
private fun MenuBlockPreview() {
    // One sample menu entry for each of the five header types, with COUPONS passed as the selected
    // type.
    val list = listOf(
        BonusPlusMenu("\u041a\u0443\u043f\u043e\u043d\u044b", BonusPlusHeaderType.COUPONS),
        BonusPlusMenu("\u041a\u0435\u0448\u0431\u044d\u043a", BonusPlusHeaderType.CASHBACK),
        BonusPlusMenu("\u0410\u043a\u0446\u0438\u0438", BonusPlusHeaderType.DEALS),
        BonusPlusMenu("\u0421\u0435\u0440\u0432\u0438\u0441\u044b", BonusPlusHeaderType.SERVICES),
        BonusPlusMenu("\u0420\u043e\u0437\u044b\u0433\u0440\u044b\u0448\u0438", BonusPlusHeaderType.RAFFLES)
    )
    MenuBlock(menuList = list, menuType = BonusPlusHeaderType.COUPONS, onClick = {})
}

/**
 * 85dp square menu tile: an icon in a 46dp box above the uppercased title. Selection switches the
 * background from transparent to grey, the title from grey to blue and the icon to its selected
 * drawable; onClick is passed through unchanged.
 */
@Composable
internal fun SectionItem(
    title: String,
    type: BonusPlusHeaderType,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .size(85.dp)
            .background(
                if (isSelected) Grey_F4F5FB else Color.Transparent,
                RoundedCornerShape(12.dp)
            )
            .clickableNoRipple(onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.size(46.dp),
            contentAlignment = Alignment.Center
        ) {
            // The when covers all five header types without an else, so a new BonusPlusHeaderType
            // constant makes this fail to compile until it gets its own pair of drawables. The
            // lookup is remembered and redone when isSelected changes.
            val icon = remember(isSelected) {
                when (type) {
                    BonusPlusHeaderType.COUPONS ->
                        if (isSelected) R.drawable.pict_bonus_plus_coupon_selected else R.drawable.pict_bonus_plus_coupon
                    BonusPlusHeaderType.CASHBACK ->
                        if (isSelected) R.drawable.pict_bonus_plus_cashback_selected else R.drawable.pict_bonus_plus_cashback
                    BonusPlusHeaderType.DEALS ->
                        if (isSelected) R.drawable.pict_bonus_plus_deal_selected else R.drawable.pict_bonus_plus_deal
                    BonusPlusHeaderType.SERVICES ->
                        if (isSelected) R.drawable.pict_bonus_plus_services_selected else R.drawable.pict_bonus_plus_services
                    BonusPlusHeaderType.RAFFLES ->
                        if (isSelected) R.drawable.pict_bonus_plus_raffles_selected else R.drawable.pict_bonus_plus_raffles
                }
            }
            Image(painter = painterResource(icon), contentDescription = null)
        }
        Spacer(modifier = Modifier.width(4.dp))
        // Kotlin's uppercase() uses invariant locale rules, so the result does not depend on the
        // device language.
        Text(
            text = title.uppercase(),
            style = GorodTextStyle.h8.copy(color = if (isSelected) Blue_0033A0 else Grey_A9B0C3)
        )
    }
}

@Composable
private fun SectionItemPreview() {
    // Renders a single tile with the selected look for the COUPONS icon set.
    SectionItem(
        title = "\u0421\u0435\u0440\u0432\u0438\u0441\u044b",
        type = BonusPlusHeaderType.COUPONS,
        isSelected = true,
        onClick = {}
    )
}

/**
 * 18dp white square with a filled heart when isLiked is true and an outline heart otherwise. It
 * holds no state of its own, so the heart only changes once the caller flips isLiked after
 * onClick.
 */
@Composable
fun Like(
    modifier: Modifier = Modifier,
    isLiked: Boolean = false,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .size(18.dp)
            .background(Color.White, RoundedCornerShape(4.dp))
            .clickableNoRipple(onClick),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(
                if (isLiked) R.drawable.pict_heart_black_14_fill else R.drawable.pict_heart_black_14
            ),
            contentDescription = null
        )
    }
}

@Composable
private fun LikePreview() {
    Like(isLiked = true, onClick = {})
}

/**
 * Coupon section: a title row padded 16dp with an optional OpenAllButton when isFilter is true,
 * above a horizontal carousel of CouponItem cards spaced 16dp apart. onCoupon receives the whole
 * coupon while onLike receives only its id. The 16dp content padding lines the first card up with
 * the title, and cards can scroll into that padding.
 */
@Composable
fun CouponBlock(
    title: String,
    couponList: List<BonusPlusCoupon>,
    isFilter: Boolean,
    onLike: (Long) -> Unit,
    onCoupon: (BonusPlusCoupon) -> Unit,
    openAll: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            Text(text = title, style = GorodTextStyle.h3)
            Spacer(modifier = Modifier.weight(1f))
            if (isFilter) {
                OpenAllButton(openAll)
            }
        }
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Cards are keyed by coupon id, so ids must be unique within couponList; each field of
            // the coupon is passed straight to CouponItem.
            items(couponList, key = { it.id }) { coupon ->
                CouponItem(
                    isLiked = coupon.favourited,
                    title = coupon.name,
                    image = coupon.image,
                    price = coupon.price,
                    badge = coupon.badge,
                    cashback = coupon.cashback,
                    onClick = { onCoupon(coupon) },
                    onLike = { onLike(coupon.id) }
                )
            }
        }
    }
}

@Composable
private fun CouponBlockPreview() {
    // Only the first sample is given a BonusPlusCouponPrice; the other three pass null for the
    // price position and the later nullable fields.
    val list = listOf(
        BonusPlusCoupon(
            0L,
            "\u041f\u0438\u0446\u0446\u0430 \u00ab\u0426\u044b\u043f\u043b\u0435\u043d\u043e\u043a \u0431\u0430\u0440\u0431\u0435\u043a\u044e\u00bb \u0437\u0430 1 \u20bd \u043a \u0437\u0430\u043a\u0430\u0437\u0443 \u043e\u0442 1 300 \u20bd 1",
            null,
            false,
            BonusPlusCouponPrice("123", "1 \u20bd", listOf(BonusPlusCurrency.ROUBLES)),
            null,
            null
        ),
        BonusPlusCoupon(
            1L,
            "\u041f\u0438\u0446\u0446\u0430 \u00ab\u0426\u044b\u043f\u043b\u0435\u043d\u043e\u043a \u0431\u0430\u0440\u0431\u0435\u043a\u044e\u00bb \u0437\u0430 1 \u20bd \u043a \u0437\u0430\u043a\u0430\u0437\u0443 \u043e\u0442 1 300 \u20bd 2",
            null,
            false,
            null,
            null,
            null
        ),
        BonusPlusCoupon(
            2L,
            "\u041f\u0438\u0446\u0446\u0430 \u00ab\u0426\u044b\u043f\u043b\u0435\u043d\u043e\u043a \u0431\u0430\u0440\u0431\u0435\u043a\u044e\u00bb \u0437\u0430 1 \u20bd \u043a \u0437\u0430\u043a\u0430\u0437\u0443 \u043e\u0442 1 300 \u20bd 3",
            null,
            false,
            null,
            null,
            null
        ),
        BonusPlusCoupon(
            3L,
            "\u041f\u0438\u0446\u0446\u0430 \u00ab\u0426\u044b\u043f\u043b\u0435\u043d\u043e\u043a \u0431\u0430\u0440\u0431\u0435\u043a\u044e\u00bb \u0437\u0430 1 \u20bd \u043a \u0437\u0430\u043a\u0430\u0437\u0443 \u043e\u0442 1 300 \u20bd 4",
            null,
            false,
            null,
            null,
            null
        )
    )
    CouponBlock(
        title = "\u041a\u0443\u043f\u043e\u043d\u044b",
        couponList = list,
        isFilter = true,
        onLike = {},
        onCoupon = {},
        openAll = {}
    )
}

/**
 * 158dp wide coupon card made of two stacked parts: a 100dp image area and a 132dp white text
 * panel, so cards in a row share the same height whatever their content. On the image, Like sits
 * top-end, an optional badge sits bottom-start and an optional cashback pill sits at the default
 * top-start. The text panel shows the title, then either the price row or a free label pinned to
 * the bottom.
 */
@Composable
fun CouponItem(
    modifier: Modifier = Modifier,
    isLiked: Boolean,
    title: String,
    image: String?,
    price: BonusPlusCouponPrice?,
    badge: BonusPlusCouponBadge?,
    cashback: BonusPlusCouponCashback?,
    onClick: () -> Unit,
    onLike: () -> Unit
) {
    // The shadow and the tap handler wrap the whole card, image and text panel together.
    Column(
        modifier = modifier
            .width(158.dp)
            .dropShadow(
                RoundedCornerShape(8.dp),
                Shadow(
                    radius = 10.dp,
                    color = Color.Black,
                    offset = DpOffset(1.dp, 2.dp),
                    alpha = 0.07f
                )
            )
            .clickableNoRipple(onClick)
    ) {
        Box {
            // Cropped to fill the full card width at 100dp high and clipped to 8dp corners; a null
            // image is passed to the loader as is.
            AsyncImage(
                model = image,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
            )
            Like(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(8.dp),
                isLiked = isLiked,
                onClick = onLike
            )
            // Badge colors arrive as strings and are turned into Compose colors with
            // toComposeColor. The outer 8dp padding insets the pill from the image corner, the
            // background gives the pill and the inner padding spaces the text; 79dp is more than
            // half of the pill's height, so its ends are fully round.
            if (badge != null) {
                Text(
                    text = badge.text,
                    modifier = Modifier
                        .padding(8.dp)
                        .background(badge.backgroundColor.toComposeColor(), RoundedCornerShape(79.dp))
                        .padding(horizontal = 6.dp, vertical = 3.dp)
                        .align(Alignment.BottomStart),
                    style = GorodTextStyle.p8.copy(color = badge.textColor.toComposeColor())
                )
            }
            // The cashback pill has no align modifier, so the Box places it at top-start, away
            // from the top-end Like button.
            if (cashback != null) {
                Row(
                    modifier = Modifier
                        .padding(8.dp)
                        .background(Color.White, RoundedCornerShape(79.dp))
                        .padding(horizontal = 2.dp, vertical = 1.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(text = cashback.text, style = GorodTextStyle.p5)
                    // Exhaustive when over the three currencies; the same currency-to-icon mapping
                    // appears again in the price row below.
                    val icon = when (cashback.currency) {
                        BonusPlusCurrency.ROUBLES -> painterResource(R.drawable.pict_rouble_circle_black_12)
                        BonusPlusCurrency.BONUSES -> painterResource(R.drawable.pict_bonus_circle_black_12)
                        BonusPlusCurrency.COINS -> painterResource(R.drawable.pict_jetton_circle_black_12)
                    }
                    Image(painter = icon, contentDescription = null)
                }
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(132.dp)
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(8.dp)
        ) {
            Text(
                text = title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4,
                style = GorodTextStyle.p4
            )
            // The weighted spacer takes the leftover height of the 132dp panel, pushing the price
            // or free label to the bottom however many title lines there are.
            Spacer(modifier = Modifier.weight(1f))
            // A null price shows the free label instead. With a price, a non-null old value adds a
            // struck-through line above and turns the current value, separators and currency icons
            // red; without it they are black.
            if (price != null) {
                if (price.old != null) {
                    Text(
                        text = (price.old ?: "").formatWithThousandsDelimiter(),
                        textDecoration = TextDecoration.LineThrough,
                        style = GorodTextStyle.p5
                    )
                    Spacer(modifier = Modifier.height(2.dp))
                }
                // 18dp grey pill holding the current value followed by its currency icons.
                Row(
                    modifier = Modifier
                        .height(18.dp)
                        .background(Grey_F2F3F7, RoundedCornerShape(79.dp))
                        .padding(horizontal = 6.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = price.value.formatWithThousandsDelimiter(),
                        style = GorodTextStyle.p5.copy(
                            color = if (price.old != null) Red_ED1D24 else Color.Black
                        )
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Icons follow the order of price.currencies with a "/" before every icon
                        // except the first; for example ROUBLES then BONUSES draws rouble icon,
                        // "/", bonus icon. An empty list leaves only the value.
                        price.currencies.forEachIndexed { index, currency ->
                            if (index > 0) {
                                Text(
                                    text = "/",
                                    modifier = Modifier.padding(horizontal = 2.dp),
                                    style = TextStyle(
                                        color = if (price.old != null) Red_ED1D24 else Color.Black,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.SemiBold
                                    )
                                )
                            }
                            val icon = when (currency) {
                                BonusPlusCurrency.ROUBLES -> painterResource(R.drawable.pict_rouble_circle_black_12)
                                BonusPlusCurrency.BONUSES -> painterResource(R.drawable.pict_bonus_circle_black_12)
                                BonusPlusCurrency.COINS -> painterResource(R.drawable.pict_jetton_circle_black_12)
                            }
                            Icon(
                                painter = icon,
                                contentDescription = null,
                                tint = if (price.old != null) Red_ED1D24 else Color.Black
                            )
                        }
                    }
                }
            } else {
                // Blue pill with the localized free text, shown whenever the coupon has no price.
                Text(
                    text = stringResource(R.string.bonus_plus_coupon_free),
                    modifier = Modifier
                        .background(Blue_254EFC, RoundedCornerShape(79.dp))
                        .padding(horizontal = 6.dp, vertical = 4.dp),
                    style = GorodTextStyle.p8.copy(color = Color.White)
                )
            }
        }
    }
}

@Composable
private fun CouponItemPreview1() {
    // No price and a rouble cashback, so the card shows the free label and the cashback pill.
    val cashback = BonusPlusCouponCashback("123", BonusPlusCurrency.ROUBLES)
    CouponItem(
        isLiked = true,
        title = "asdasd",
        image = "",
        price = null,
        badge = null,
        cashback = cashback,
        onClick = {},
        onLike = {}
    )
}

@Composable
private fun CouponItemPreview2() {
    // A price with two currencies, so a "/" separator is drawn between the icons, together with a
    // badge and no cashback.
    val price = BonusPlusCouponPrice(
        "123",
        "456",
        listOf(BonusPlusCurrency.ROUBLES, BonusPlusCurrency.BONUSES)
    )
    val badge = BonusPlusCouponBadge("\u0421\u043a\u0438\u0434\u043a\u0430 50%", "#FFFFFF", "#ED1D24")
    CouponItem(
        isLiked = true,
        title = "asdasd",
        image = "",
        price = price,
        badge = badge,
        cashback = null,
        onClick = {},
        onLike = {}
    )
}

@Composable
private fun CouponItemPreview3() {
    // Badge and cashback together with no price, placing both overlays on the image above a free
    // label.
    val cashback = BonusPlusCouponCashback("123", BonusPlusCurrency.ROUBLES)
    val badge = BonusPlusCouponBadge("\u0421\u043a\u0438\u0434\u043a\u0430 50%", "#FFFFFF", "#ED1D24")
    CouponItem(
        isLiked = true,
        title = "asdasd",
        image = "",
        price = null,
        badge = badge,
        cashback = cashback,
        onClick = {},
        onLike = {}
    )
}

/**
 * Declared on ColumnScope so it can use weight(1f): it takes all height left in the parent Column
 * and centers the localized title and subtitle there. It can only be called inside a Column, which
 * is why its sample wraps it in one.
 */
@Composable
fun ColumnScope.EmptyScreen() {
    Column(
        modifier = Modifier
            .weight(1f)
            .padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.bonus_plus_empty_title),
            style = GorodTextStyle.p3.copy(textAlign = TextAlign.Center)
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Subtitle is grey and centered, separated from the title by a 4dp spacer.
        Text(
            text = stringResource(R.string.bonus_plus_empty_subtitle),
            style = GorodTextStyle.p4.copy(color = Grey_707c9b, textAlign = TextAlign.Center)
        )
    }
}

@Composable
private fun EmptyScreenPreview() {
    // The surrounding Column supplies the ColumnScope that EmptyScreen needs for its weight
    // modifier.
    Column {
        EmptyScreen()
    }
}
