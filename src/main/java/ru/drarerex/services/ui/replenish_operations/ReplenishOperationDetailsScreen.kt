/*
 * Renders the details of a single top-up operation as a Compose screen. The public screen
 * composable takes a state holder and three callbacks, shows the operation's date in the app bar,
 * and hands loading and error display to ScreenStateView. The body appears only once details are
 * present. DetailsContent then stacks an optional status banner, an optional signed amount and a
 * list of field rows and receipt buttons. Colours and icons in the banner and amount are chosen
 * from the purchase status, and the banner text may be split onto two lines by a fixed list of
 * phrases.
 */
package ru.drarerex.services.ui.replenish_operations

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.HistoryItemPurchaseStatus
import ru.drarerex.core.model.network.TroikaReplenishCurrency
import ru.drarerex.core_ui.R
import ru.drarerex.core_ui.compose.Blue_0033A0
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Grey_707c9b
import ru.drarerex.core_ui.compose.Grey_F2F3F7
import ru.drarerex.core_ui.compose.Red_F64E62
import ru.drarerex.core_ui.compose.Red_FDF1F4
import ru.drarerex.core_ui.compose.wixDisplay
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.TopAppBar
import ru.drarerex.core_ui.utils.formatToShortDelimited
import ru.drarerex.services.model.ReplenishOperationDetailsItem
import ru.drarerex.services.model.ReplenishOperationDetailsUi

/**
 * Every parameter has a default, so the screen can be called with no arguments, as the previews
 * partly do. The title falls back to an empty string while details are null, and the retry action
 * of the state view is routed to the close callback.
 */
@Composable
fun ReplenishOperationDetailsScreen(
    state: ReplenishOperationDetailsScreenState = ReplenishOperationDetailsScreenState(),
    onBackClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
    onReceiptClick: (String) -> Unit = { },
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = state.details?.dateTime.orEmpty(),
                onNavigationClick = onBackClick,
            )
        },
        containerColor = Color.White,
    ) { padding ->
        ScreenStateView(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            state = state.screenState,
            onRetry = onCloseClick,
        ) {
            // Copied into a local so that the null check smart-casts it; when details are null the
            // content slot stays empty and only the app bar and state view are shown.
            val details = state.details
            if (details != null) {
                DetailsContent(
                    details = details,
                    onReceiptClick = onReceiptClick,
                )
            }
        }
    }
}

@Composable
private fun DetailsContent(
    details: ReplenishOperationDetailsUi,
    onReceiptClick: (String) -> Unit,
) {
    // Sections are emitted in a fixed order (banner, amount, item list, bottom spacer) inside one
    // scrolling column, so a long item list scrolls together with the banner and amount.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
    ) {
        val statusMessage = details.statusMessage
        if (statusMessage != null) {
            StatusBanner(
                message = statusMessage,
                status = details.status,
            )
        }
        // The banner and the amount are independent: an operation can have a status message
        // without an amount, an amount without a message, both, or neither.
        val amount = details.amountValue
        if (amount != null) {
            AmountBlock(
                amount = amount.toDouble(),
                currency = details.amountCurrency,
                amountColor = when (details.status) {
                    HistoryItemPurchaseStatus.STATUS_DECLINED -> Red_F64E62
                    HistoryItemPurchaseStatus.STATUS_PENDING -> Grey_707c9b
                    else -> Color.Black
                },
                note = details.amountNote,
            )
        }
        // The whole list, including its 48dp top gap, is skipped when there are no items, as in
        // the pending preview.
        if (details.items.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .padding(top = 48.dp)
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // Row items become a label with a value, and Receipt items become a tappable
                // button whose click passes that item's url to onReceiptClick.
                details.items.forEach { item ->
                    when (item) {
                        is ReplenishOperationDetailsItem.Row -> {
                            DetailsFieldItem(
                                row = item,
                            )
                        }

                        is ReplenishOperationDetailsItem.Receipt -> {
                            DetailsReceiptItem(
                                receipt = item,
                                onClick = { onReceiptClick(item.url) },
                            )
                        }
                    }
                }
            }
        }
        Spacer(
            Modifier.height(32.dp),
        )
    }
}

@Composable
private fun DetailsFieldItem(
    row: ReplenishOperationDetailsItem.Row,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        Text(
            text = row.name,
            style = GorodTextStyle.p4.copy(
                color = Grey_707c9b,
            ),
        )
        DetailsFieldValue(
            value = row.value,
        )
    }
}

@Composable
private fun DetailsFieldValue(value: String) {
    // A bonus amount is marked with the circled "B" sign, which is drawn as an icon instead
    val bonusSeparatorIndex = value.indexOf("\u24b7")
    if (bonusSeparatorIndex == -1) {
        Text(
            text = value,
            style = GorodTextStyle.h2,
        )
        return
    }

    val amountValue = value.take(bonusSeparatorIndex).trim().toString()
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = amountValue,
            style = GorodTextStyle.h2,
        )
        Spacer(
            Modifier
                .width(4.dp)
        )
        Image(
            painter = painterResource(
                id = R.drawable.pict_bonus_circle_black_12,
            ),
            contentDescription = null,
            modifier = Modifier
                .size(16.dp),
        )
    }
}

@Composable
private fun DetailsReceiptItem(
    receipt: ReplenishOperationDetailsItem.Receipt,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        // A blank name hides both the label and its 8dp gap, so the button then sits at the top of
        // the item.
        if (!receipt.name.isBlank()) {
            Text(
                text = receipt.name,
                style = GorodTextStyle.p4.copy(
                    color = Grey_707c9b,
                ),
            )
            Spacer(
                Modifier
                    .height(8.dp),
            )
        }
        // Modifier order matters here: background comes first, then the click handler, then inner
        // padding, so the whole blue pill, padding included, is coloured and reacts to taps.
        Box(
            modifier = Modifier
                .background(
                    color = Blue_0033A0,
                    shape = RoundedCornerShape(
                        8.dp,
                    ),
                )
                .clickableNoRipple(
                    onClick,
                )
                .padding(
                    horizontal = 12.dp,
                    vertical = 6.dp,
                ),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = receipt.label,
                style = GorodTextStyle.h4.copy(
                    color = Color.White,
                ),
            )
        }
    }
}

@Composable
private fun StatusBanner(
    message: String,
    status: HistoryItemPurchaseStatus?,
) {
    // Only pending and declined are told apart. Approved, any other status and null all take the
    // neutral grey look with the alert icon and the smaller p4 text.
    val isDeclined = status == HistoryItemPurchaseStatus.STATUS_DECLINED
    val isPending = status == HistoryItemPurchaseStatus.STATUS_PENDING
    val icon = when {
        isPending -> R.drawable.pict_delay_black_32
        else -> R.drawable.pict_alert_fill_red_32
    }
    val textColor = when {
        isDeclined -> Red_F64E62
        else -> Grey_707c9b
    }
    // The first two paddings sit outside the background and act as a 16dp margin, while the last
    // padding sits inside it and insets the icon and text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp)
            .background(
                color = if (isDeclined) {
                    Red_FDF1F4
                } else {
                    Grey_F2F3F7
                },
                shape = RoundedCornerShape(12.dp),
            )
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the pending delay icon is tinted grey. The red alert icon is drawn with its own
        // colours.
        Image(
            painter = painterResource(
                id = icon,
            ),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp),
            colorFilter = if (status == HistoryItemPurchaseStatus.STATUS_PENDING) ColorFilter.tint(Grey_707c9b) else null,
        )
        Spacer(
            Modifier
                .height(16.dp),
        )
        Text(
            modifier = Modifier
                .fillMaxWidth(),
            text = formatStatusBannerMessage(
                message = message,
            ),
            style = if (isDeclined || isPending) {
                GorodTextStyle.h3.copy(
                    color = textColor,
                )
            } else {
                GorodTextStyle.p4.copy(
                    color = textColor,
                )
            },
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Shared base style for the large amount; colour is left unset here and is supplied per call
 * through copy.
 */
private val DetailsAmountTextStyle = TextStyle(
    fontFamily = wixDisplay,
    fontWeight = FontWeight.Medium,
    fontSize = 30.sp,
    lineHeight = 36.sp,
)

/**
 * AmountBlock emits two children straight into the caller's column: a centred row with the amount
 * and an optional currency icon, then an optional note. A null currency gives no icon and no
 * spacer.
 */
@Composable
private fun AmountBlock(
    amount: Double,
    currency: TroikaReplenishCurrency?,
    amountColor: Color,
    note: String?,
) {
    val iconRes = when (currency) {
        TroikaReplenishCurrency.BONUSES -> R.drawable.pict_bonus_circle_black_12
        TroikaReplenishCurrency.ROUBLES -> R.drawable.pict_rouble_circle_fill_black_12
        null -> null
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A plus sign is always prefixed, whatever the status, so a declined top-up still reads as
        // "+" in red.
        Text(
            text = "+${amount.formatToShortDelimited()}",
            style = DetailsAmountTextStyle
                .copy(
                    color = amountColor,
                ),
        )
        if (iconRes != null) {
            Spacer(
                Modifier.width(4.dp),
            )
            Image(
                painter = painterResource(
                    id = iconRes,
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp),
                colorFilter = ColorFilter.tint(amountColor),
            )
        }
    }

    // The early return skips only the note; the amount row above has already been emitted.
    if (note == null) {
        return
    }

    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp)
            .padding(horizontal = 24.dp),
        text = note,
        style = GorodTextStyle.p4.copy(
            color = Grey_707c9b,
        ),
        textAlign = TextAlign.Center,
    )
}

// Moves the first known phrase found after the start of the message to a new line
private fun formatStatusBannerMessage(
    message: String,
): String {
    statusBannerLineBreakPhrases.forEach { keyword ->
        val index = message.indexOf(string = keyword, ignoreCase = true)
        if (index > 0) {
            val firstPart = message.substring(0, index).trimEnd()
            val secondPart = message.substring(index).trimStart()
            return "$firstPart\n$secondPart"
        }
    }

    return message
}

/**
 * This preview covers the approved case with no banner: a rouble amount with a note, plain rows, a
 * bonus value that exercises the circled-sign split, and a receipt button.
 */
@Composable
@Preview(showBackground = true)
private fun ReplenishOperationDetailsScreenPreview() {
    ReplenishOperationDetailsScreen(
        state = ReplenishOperationDetailsScreenState(
            screenState = ScreenState.None,
            details = ReplenishOperationDetailsUi(
                dateTime = "5 июня в 14:32",
                amountValue = 300.0,
                amountCurrency = TroikaReplenishCurrency.ROUBLES,
                amountNote = "Сумма пополнения",
                status = HistoryItemPurchaseStatus.STATUS_APPROVED,
                statusMessage = null,
                items = listOf(
                    ReplenishOperationDetailsItem.Row(
                        name = "Номер «Тройки»",
                        value = "3987 220 242",
                    ),
                    ReplenishOperationDetailsItem.Row(
                        name = "Способ оплаты",
                        value = "SberPay *6464",
                    ),
                    ReplenishOperationDetailsItem.Row(
                        name = "Начислено бонусов",
                        value = "94.8\u24b7",
                    ),
                    ReplenishOperationDetailsItem.Receipt(
                        name = "Чек за пополнение",
                        label = "Посмотреть чек",
                        url = "https://example.com",
                    ),
                ),
            ),
        ),
    )
}

/**
 * This preview covers the pending case: a grey amount, a grey banner with the tinted delay icon
 * whose message is split by the processing phrase, and no item section.
 */
@Composable
@Preview(showBackground = true)
private fun ReplenishOperationDetailsPendingPreview() {
    ReplenishOperationDetailsScreen(
        state = ReplenishOperationDetailsScreenState(
            screenState = ScreenState.None,
            details = ReplenishOperationDetailsUi(
                dateTime = "28 октября · 22:49",
                amountValue = 300.0,
                amountCurrency = TroikaReplenishCurrency.ROUBLES,
                amountNote = "Сумма пополнения",
                status = HistoryItemPurchaseStatus.STATUS_PENDING,
                statusMessage = "Пожалуйста, подождите, платеж обрабатывается",
                items = emptyList(),
            ),
        ),
    )
}

/**
 * These phrases drive the banner line break. Their order in the list below decides which one wins
 * when a message contains both.
 */
private const val STATUS_BANNER_LINE_BREAK_ANOTHER_PAYMENT = "другой способ оплаты"
private const val STATUS_BANNER_LINE_BREAK_PAYMENT_PROCESSING = "платеж обрабатывается"

private val statusBannerLineBreakPhrases = listOf(
    STATUS_BANNER_LINE_BREAK_ANOTHER_PAYMENT,
    STATUS_BANNER_LINE_BREAK_PAYMENT_PROCESSING,
)
