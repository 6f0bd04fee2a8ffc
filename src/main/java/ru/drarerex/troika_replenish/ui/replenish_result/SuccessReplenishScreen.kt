/*
 * Shows the result screen after a replenishment by passing state.screenState and the retry
 * callback to ScreenStateView, which wraps all of the content. Inside, a scrolling column holds a
 * card with the title, an optional bonus badge and the subtitle, then an optional status message
 * and a list of link buttons, with a close icon drawn on top. Data comes in only through
 * SuccessReplenishScreenState, and user actions leave only through the three callbacks.
 * ExtendedSpansText draws rounded backgrounds behind spans that have a background colour. For
 * that, its text must first pass through extend(), and every layout result must be passed back
 * through onTextLayout before drawBehind can paint.
 */
package ru.drarerex.troika_replenish.ui.replenish_result

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import me.saket.extendedspans.ExtendedSpans
import me.saket.extendedspans.RoundedCornerSpanPainter
import me.saket.extendedspans.drawBehind

import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.AnonymousReplenishmentStatus
import ru.drarerex.core.model.network.Link
import ru.drarerex.core.model.network.ResultModalButton
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.compose.Blue_F5F7FF
import ru.drarerex.core_ui.compose.Green_EEFBF1
import ru.drarerex.core_ui.compose.Purple_5725BF
import ru.drarerex.core_ui.compose.Purple_F0EBF9
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.buttons.ButtonState

/**
 * Every parameter has a default, so the screen can be called with no arguments. onLinkClick
 * receives a button's link as it is, so it can receive null.
 */
@Composable
fun SuccessReplenishScreen(
    state: SuccessReplenishScreenState = SuccessReplenishScreenState(
        screenState = ScreenState.None
    ),
    onCloseClick: () -> Unit = {},
    onLinkClick: (Link?) -> Unit = {},
    onRetryClick: () -> Unit = {},
) {
    // The close icon further down calls align outside BoxWithConstraints, so the receiver of this
    // content lambda supplies align and the icon is laid over the scrolling column.
    ScreenStateView(
        modifier = Modifier
            .background(Color.White)
            .padding(bottom = 24.dp),
        state = state.screenState,
        onRetry = onRetryClick,
    ) {
        // BoxWithConstraints exposes maxHeight, which heightIn below uses as the column's minimum
        // height. The column is therefore at least as tall as the viewport, and the weighted
        // spacers share out any spare space. When the content is taller than the viewport,
        // verticalScroll lets it overflow and scroll instead.
        BoxWithConstraints {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .heightIn(min = maxHeight),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // This spacer and the one after the card split the spare height 4:5. For example, 90dp
            // of spare space puts 40dp above the card and 50dp below it.
            Spacer(modifier = Modifier.weight(4f))

            // The image is drawn after the card in this Box, so it sits on top. Because the card's
            // background starts 42dp down, the image overlaps the card's top edge.
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // Modifier order matters here. The first padding insets the background by 16dp on
                // each side and 42dp at the top. The padding after background adds 12dp inside the
                // coloured area at the bottom.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 42.dp, end = 16.dp)
                        .background(color = Blue_F5F7FF, shape = RoundedCornerShape(16.dp))
                        .padding(bottom = 12.dp),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Top
                ) {
                    // This spacer pushes the title down past the overlapping check-mark image.
                    Spacer(
                        modifier = Modifier
                            .height(62.dp)
                    )

                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 40.dp),
                        text = state.title,
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 24.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            lineHeight = 30.sp
                        )
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // With bonuses = "100", the text becomes " +100", then the inline icon, then
                    // two spaces, then the subtitle. With bonuses = null, it is the subtitle
                    // alone.
                    ExtendedSpansText(
                        text = buildAnnotatedString {
                            if (state.bonuses != null) {
                                // The outer style's background colour is what ExtendedSpansText
                                // paints as a rounded pill. The inner style only sets the badge's
                                // colour, size and weight.
                                withStyle(SpanStyle(background = Purple_F0EBF9)) {
                                    withStyle(
                                        SpanStyle(
                                            color = Purple_5725BF,
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Bold
                                        )
                                    ) {
                                        append(" +${state.bonuses}")
                                        // This key must match the key in the inlineContent map
                                        // below, or no icon is drawn in the placeholder.
                                        appendInlineContent("imageId")
                                    }
                                }
                                // These two spaces are appended outside the background style, so
                                // the gap between the badge and the subtitle is not highlighted.
                                append("  ")
                            }
                            append(state.subtitle)
                        },
                        inlineContent = mapOf(
                            "imageId" to InlineTextContent(
                                Placeholder(
                                    width = 16.sp,
                                    height = 16.sp,
                                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                                ),
                            ) {
                                Image(
                                    imageVector = CriptoniteIcon,
                                    contentDescription = "icon"
                                )
                            },
                        )
                    )
                }
                // The image is centred horizontally at the top of the Box, above the card's padded
                // background.
                Image(
                    modifier = Modifier.align(Alignment.TopCenter),
                    painter = painterResource(id = R.drawable.img_check_mark_85),
                    contentDescription = null,
                )
            }

            Spacer(modifier = Modifier.weight(5f))

            // A null status hides the message block. Null title or body become empty strings. Only
            // succeeded == true gives the paid look; false or null gives the waiting look.
            if (state.status != null) {
                Message(
                    state.status.title ?: "",
                    state.status.body ?: "",
                    state.status.succeeded == true
                )
            }

            Spacer(modifier = Modifier.height(32.dp))

            // A null buttons list leaves this column empty. Otherwise each entry becomes one
            // button, spaced 8dp apart.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // A null label shows empty text, and only primary == true gives the filled style.
                // The button's link, even a null one, goes straight to onLinkClick.
                state.buttons?.let { buttons ->
                    buttons.forEach { button ->
                        Button(
                            text = button.label ?: "",
                            isPrimary = button.primary == true
                        ) { onLinkClick(button.link) }
                    }
                }
            }
        }
        }

        // The close icon is declared after the scrolling content, so it is drawn over it in the
        // top-right corner. It reacts to taps through clickableNoRipple.
        Image(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(16.dp)
                .clickableNoRipple(onCloseClick),
            painter = painterResource(R.drawable.pict_close_black_24),
            contentDescription = null
        )
    }
}

/**
 * Maps the primary flag to colours. A primary button gets a purple fill with white text; any other
 * button gets a transparent fill with black text. Both are inset 16dp from the screen edges.
 */
@Composable
private fun Button(
    text: String,
    isPrimary: Boolean,
    onClick: () -> Unit = {}
) {
    ButtonState(
        modifier = Modifier.padding(horizontal = 16.dp),
        text = text,
        onClick = onClick,
        enabledBackground = if (isPrimary) Purple_5725BF else Color.Transparent,
        enabledTextColor = if (isPrimary) Color.White else Color.Black,
    )
}

/**
 * isPayment chooses both the background and the icon. True gives a green background with a
 * check-mark icon. False gives a blue background with a clock icon.
 */
@Composable
private fun Message(title: String, message: String, isPayment: Boolean) {
    // The padding before background keeps the coloured box 16dp from the screen edges. The padding
    // after background spaces the icon and text 12dp inside the box.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(
                color = if (isPayment) Green_EEFBF1 else Blue_F5F7FF,
                shape = RoundedCornerShape(12.dp)
            )
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Image(
            painter = painterResource(
                id = if (isPayment) R.drawable.pict_check_mark_field_black_32
                else R.drawable.pict_clock_black_32
            ),
            contentDescription = null
        )
        Spacer(
            modifier = Modifier
                .width(8.dp)
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title and the body both fill the width beside the icon, so long text wraps
            // rather than widening the row.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = title,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 20.sp,
                )
            )
            Spacer(
                modifier = Modifier
                    .height(4.dp)
            )
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = message,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 16.sp,
                )
            )
        }
    }
}

/**
 * Centres 14sp text inside 50dp side padding and paints rounded backgrounds behind styled spans.
 * The caller's modifier is applied before this function adds its own width, padding and
 * drawBehind.
 */
@Composable
internal fun ExtendedSpansText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    inlineContent: Map<String, InlineTextContent> = mapOf(),
) {
    // Draws rounded backgrounds behind spans that have a background color
    val extendedSpans = remember {
        // This uses a 16sp corner radius, no stroke, and 4sp of extra width on each side of a
        // span. Its remember has no keys, so one instance lasts across recompositions and keeps
        // the layout it last received for drawing.
        ExtendedSpans(
            RoundedCornerSpanPainter(
                cornerRadius = 16.sp,
                stroke = null,
                padding = RoundedCornerSpanPainter.TextPaddingValues(horizontal = 4.sp),
                topMargin = 0.sp,
                bottomMargin = 0.sp,
            )
        )
    }
    // drawBehind paints from the layout that onTextLayout hands to extendedSpans. If that callback
    // is removed, the span backgrounds have nothing to draw from.
    Text(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 50.dp)
            .drawBehind(extendedSpans),
        text = remember(text) {
            // extend() runs again only when the text changes, so an unchanged text is not
            // processed again on recomposition.
            extendedSpans.extend(text)
        },
        inlineContent = inlineContent,
        onTextLayout = { result ->
            extendedSpans.onTextLayout(result)
        },
        style = TextStyle(
            fontSize = 14.sp,
            lineHeight = 18.sp,
            textAlign = TextAlign.Center
        )
    )
}

/**
 * Paid case: bonuses is set, so the badge is shown, and succeeded is true, so the message is green
 * with a check mark. Both buttons have null links, so tapping either would pass null to
 * onLinkClick.
 */
@Preview
@Composable
fun SuccessReplenishScreenPreview() {
    SuccessReplenishScreen(
        state = SuccessReplenishScreenState(
            screenState = ScreenState.None,
            title = "Зарегистрируйтесь и получите бонусы!",
            subtitle = "за это и все пополнения «Тройки» от 250 ₽ за полгода",
            bonuses = "100",
            status = AnonymousReplenishmentStatus(
                title = "Успешная оплата",
                body = "Баланс карты пополнен. Приятных поездок!",
                succeeded = true
            ),
            buttons = listOf(
                ResultModalButton(
                    "Зарегистрироваться",
                    null,
                    null,
                    true
                ),
                ResultModalButton(
                    "Уже есть аккаунт",
                    null,
                    null,
                    false
                )
            )
        )
    )
}

/**
 * Waiting case: bonuses is null, so only the subtitle is shown, and succeeded is false, so the
 * message is blue with a clock icon.
 */
@Preview
@Composable
fun SuccessReplenishScreenPreview2() {
    SuccessReplenishScreen(
        state = SuccessReplenishScreenState(
            screenState = ScreenState.None,
            title = "Зарегистрируйтесь и получите бонусы!",
            subtitle = "за пополнения «Тройки» от 250 ₽ за полгода",
            bonuses = null,
            status = AnonymousReplenishmentStatus(
                title = "Ждем поступления оплаты",
                body = "Уведомим о пополнении — не забудьте записать его на «Тройку».",
                succeeded = false
            ),
            buttons = listOf(
                ResultModalButton(
                    "Зарегистрироваться",
                    null,
                    null,
                    true
                ),
                ResultModalButton(
                    "Уже есть аккаунт",
                    null,
                    null,
                    false
                )
            )
        )
    )
}
