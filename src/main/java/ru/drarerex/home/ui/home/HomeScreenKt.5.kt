/*
 * Builds the home screen in Compose by wrapping the Host content in a modal bottom sheet. The
 * sheet's content is picked by a private sealed request held in a nullable state. Host receives
 * four click lambdas that only set that request, and two LaunchedEffects keep the request and the
 * sheet's visible state in step in both directions. Private composables render a horizontal
 * stories row, a single story tile, a T2 wallet card, a Troika summary row and a status label,
 * using the shared core_ui colours, text styles and click modifier.
 */
package ru.drarerex.home.ui.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import kotlinx.collections.immutable.ImmutableList
import ru.drarerex.core.model.network.HomeStory
import ru.drarerex.core.model.network.HomeWallerMore
import ru.drarerex.core.model.network.HomeWalletCardButton
import ru.drarerex.core.model.network.HomeWalletStatus
import ru.drarerex.core.model.network.HomeWalletStatusType
import ru.drarerex.core_ui.compose.Blue_254EFC
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Grey_707c9b
import ru.drarerex.core_ui.compose.Grey_A9B0C3
import ru.drarerex.core_ui.compose.wixDisplay
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.buttons.ButtonState
import ru.drarerex.core_ui.utils.toComposeColor
import ru.drarerex.home.R

/**
 * Passes almost every parameter straight through to Host. Four callbacks are replaced with local
 * lambdas that open a specific sheet, so the caller never sees those clicks.
 */
@OptIn(ExperimentalMaterialApi::class)
@ExperimentalMaterial3Api
@Composable
internal fun HomeScreen(
    banks: ImmutableList<HomeAddableBank>,
    isDashboardLoading: Boolean,
    isGlobalLoading: Boolean,
    logoStatus: LoadingStatus,
    balanceVisible: Boolean,
    tinkoffState: TinkoffState,
    troika: NextEntity?,
    hideTroika: Boolean,
    t2: NextEntity?,
    stories: ImmutableList<HomeStory>,
    onTinkoffClick: () -> Unit,
    onWarningClick: () -> Unit,
    onQrClick: () -> Unit,
    onRepeatClick: () -> Unit,
    onPinCodeClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onTinkoffRegisterAndAddClick: () -> Unit,
    onAddTinkoffCardClick: () -> Unit,
    onCloseTroikaClick: () -> Unit,
    onTroikaArchiveClick: () -> Unit,
    onTroikaBalanceClick: () -> Unit,
    onEventsClick: () -> Unit,
    onCloseT2Click: () -> Unit,
    onT2Click: () -> Unit,
    onAddTroikaCardClick: () -> Unit,
    onPostponedTransactionClick: (PostponedTransaction) -> Unit,
    onStoryClick: (HomeStory) -> Unit,
    tokensBackground: Color,
    modifier: Modifier = Modifier,
) {
    // Visual state of the Material sheet, starting Hidden. It only changes through the suspend
    // show()/hide() calls below or through user dismissal.
    val bottomSheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    // Sheet content the screen has asked for, where null means no sheet. It is the single source
    // that decides what the sheet renders, and a non-null value makes the first effect open the
    // sheet.
    var bottomSheetState2 by remember { mutableStateOf<BottomSheetState?>(null) }
    // Shared builder for both Tinkoff sheets. Only the title passed in differs, and the two
    // buttons always route to onAddTinkoffCardClick and onTinkoffRegisterAndAddClick.
    val tinkoffCardBankBottomSheet: @Composable (String) -> Unit = {
        TopRoundedBottomSheet(
            title = it,
            content = {
                Card(
                    title = stringResource(id = R.string.home_link_tinkoff_card),
                    text = stringResource(id = R.string.home_long_time_link_tinkoff_card),
                    buttonText1 = stringResource(id = R.string.home_already_have_tinkoff_account),
                    buttonClick1 = onAddTinkoffCardClick,
                    buttonText2 = stringResource(id = R.string.home_dont_have_tinkoff_account),
                    buttonClick2 = onTinkoffRegisterAndAddClick,
                )
            },
        )
    }
    // Restarts whenever the requested content changes, and the previous run is cancelled if it is
    // still animating. Because show() and hide() suspend while they animate, they must run inside
    // this coroutine rather than directly in composition.
    LaunchedEffect(key1 = bottomSheetState2) {
        if (bottomSheetState2 != null) {
            bottomSheetState.show()
        } else {
            bottomSheetState.hide()
        }
    }
    // Syncs the other way: when the user swipes the sheet down or taps the scrim, currentValue
    // becomes Hidden and the request is cleared. Without this, tapping the same item again would
    // assign the same object. mutableStateOf would treat that as no change, so the first effect
    // would not rerun and the sheet would stay closed. This effect also runs on first composition,
    // when the value is already null.
    LaunchedEffect(key1 = bottomSheetState.currentValue) {
        if (bottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
            bottomSheetState2 = null
        }
    }
    ModalBottomSheetLayout(
        sheetContent = {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The sheet body depends only on the current request. For null the else branch
                // renders nothing, which is what remains while the sheet is already hidden.
                when (bottomSheetState2) {
                    is BottomSheetState.InsuranceBankInfo -> {
                        // Static insurance-bank explanation built from string resources only, with
                        // no data from the parameters.
                        BankInfoSheet(
                            title = stringResource(R.string.home_insurance_bank_info_title),
                            text = stringResource(R.string.home_insurance_bank_info_text),
                        )
                    }
                    is BottomSheetState.InfoBankInfo -> {
                        BankInfoSheet(
                            title = stringResource(R.string.home_info_bank_info_title),
                            text = stringResource(R.string.home_info_bank_info_text),
                        )
                    }
                    is BottomSheetState.AddTinkoffBankBottomSheet -> {
                        // This request and the next render the same Tinkoff card sheet, differing
                        // only in the title resource passed to the shared builder.
                        tinkoffCardBankBottomSheet(stringResource(R.string.home_link_tinkoff_card_to_make_money_with_tinkoff))
                    }
                    is BottomSheetState.LinkTinkoffBankBottomSheet -> {
                        tinkoffCardBankBottomSheet(stringResource(R.string.home_link_tinkoff_card_to_get_tinkoff_points))
                    }
                    else -> Unit
                }
            }
        },
        sheetState = bottomSheetState,
        sheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
    ) {
        // The caller's modifier is applied before the background, so any padding it carries sits
        // outside the white area.
        Box(
            modifier = Modifier
                .then(modifier)
                .background(color = Color.White)
        ) {
            // Everything shown beneath the sheet comes from Host. The four bank-related lambdas
            // here do nothing except set the sheet request.
            Host(
                banks = banks,
                isDashboardLoading = isDashboardLoading,
                isGlobalLoading = isGlobalLoading,
                logoStatus = logoStatus,
                balanceVisible = balanceVisible,
                tinkoffState = tinkoffState,
                troika = troika,
                hideTroika = hideTroika,
                t2 = t2,
                stories = stories,
                onTinkoffClick = onTinkoffClick,
                onWarningClick = onWarningClick,
                onQrClick = onQrClick,
                onRepeatClick = onRepeatClick,
                onPinCodeClick = onPinCodeClick,
                onSettingsClick = onSettingsClick,
                onInsuranceBankInfoClick = {
                    bottomSheetState2 = BottomSheetState.InsuranceBankInfo
                },
                onInfoBankInfoClick = {
                    bottomSheetState2 = BottomSheetState.InfoBankInfo
                },
                onAddTinkoffBankClick = {
                    bottomSheetState2 = BottomSheetState.AddTinkoffBankBottomSheet
                },
                onLinkTinkoffBankClick = {
                    bottomSheetState2 = BottomSheetState.LinkTinkoffBankBottomSheet
                },
                onCloseTroikaClick = onCloseTroikaClick,
                onTroikaArchiveClick = onTroikaArchiveClick,
                onTroikaBalanceClick = onTroikaBalanceClick,
                onEventsClick = onEventsClick,
                onCloseT2Click = onCloseT2Click,
                onT2Click = onT2Click,
                onAddTroikaCardClick = onAddTroikaCardClick,
                onPostponedTransactionClick = onPostponedTransactionClick,
                onStoryClick = onStoryClick,
                tokensBackground = tokensBackground,
            )
        }
    }
}

/**
 * Lays out stories as a horizontally scrolling row with 8dp gaps and 15dp side insets. Each story
 * becomes its own lazy item.
 */
@Composable
private fun StoriesBlock(
    list: List<HomeStory>,
    onStoryClick: (HomeStory) -> Unit,
) {
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .padding(horizontal = 15.dp),
        contentPadding = PaddingValues(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Null fields of a story are turned into empty strings, and a null completed flag counts
        // as not completed. The click passes the original HomeStory object back, not the
        // substituted values.
        list.forEach { story ->
            item {
                Story(
                    image = story.image.orEmpty(),
                    name = story.name.orEmpty(),
                    textColor = story.textColor.orEmpty(),
                    completed = story.completed == true,
                    onClick = { onStoryClick.invoke(story) },
                )
            }
        }
        // Trailing spacer after the last story. Together with the 8dp arrangement gap it adds 15dp
        // of extra room at the end when the row is scrolled fully right.
        item {
            Spacer(modifier = Modifier.width(7.dp))
        }
    }
}

/**
 * Renders one 84dp story tile: image, then a name over it, inside a rounded border. The border is
 * blue for unseen stories and grey once completed.
 */
@Composable
private fun Story(
    image: String,
    name: String,
    textColor: String,
    completed: Boolean,
    onClick: () -> Unit,
) {
    // Modifier order matters here. The border is drawn on the full 84dp square, and the 3dp
    // padding after it shrinks the content to 78dp. The inner 6dp image corner radius therefore
    // sits inside the 8dp border radius.
    Box(
        modifier = Modifier
            .size(84.dp)
            .border(
                width = 1.5.dp,
                color = if (completed) Grey_A9B0C3 else Blue_254EFC,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(3.dp)
            .clickableNoRipple {
                onClick()
            },
    ) {
        // Loads the image URL asynchronously and fills the padded area. For an empty string from
        // StoriesBlock no picture is shown.
        AsyncImage(
            model = image,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(6.dp)),
        )

        // Drawn after the image, so in the Box it overlays the picture's top-left corner. Its
        // colour comes from the story's colour string via toComposeColor, and long names are cut
        // to two lines with an ellipsis.
        Text(
            modifier = Modifier
                .padding(6.dp),
            text = name,
            style = TextStyle(
                color = textColor.toComposeColor(),
                fontFamily = wixDisplay,
                fontWeight = FontWeight.Bold,
                fontSize = 8.sp,
                lineHeight = 10.sp,
            ),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/**
 * Fixed-height 112dp T2 wallet card: a cropped background picture, a logo at top-left and up to
 * three optional elements. Only the button calls onClick; the card surface itself has no click
 * handler.
 */
@Composable
private fun T2Card(
    title: String?,
    subtitle: String?,
    button: HomeWalletCardButton?,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(112.dp)
            .dropShadow(
                shape = RoundedCornerShape(8.dp),
                shadow = Shadow(
                    radius = 10.dp,
                    color = Color.Black,
                    offset = DpOffset(1.dp, 2.dp),
                    alpha = 0.07f,
                ),
            )
            .background(
                color = Color.White,
                shape = RoundedCornerShape(16.dp),
            )
    ) {
        // Drawn first so later children overlay it. It is clipped to the same 16dp radius as the
        // white background.
        Image(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(16.dp)),
            painter = painterResource(id = R.drawable.img_wallet_t2_big),
            contentScale = ContentScale.Crop,
            contentDescription = null,
        )

        Image(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(16.dp),
            painter = painterResource(id = R.drawable.pict_wallet_logo_t2_mini),
            contentDescription = null,
        )

        // Each optional element is simply omitted when null; the other elements keep their fixed
        // corners and do not shift. Title goes bottom-left, subtitle top-right, button
        // bottom-right.
        if (title != null) {
            Text(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(
                        start = 16.dp,
                        bottom = 12.dp,
                    ),
                text = title,
                style = GorodTextStyle.P3.copy(color = Color.White)
            )
        }

        if (subtitle != null) {
            Text(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(12.dp),
                text = subtitle,
                style = GorodTextStyle.P6.copy(color = Color.White)
            )
        }

        if (button != null) {
            // Padding comes before width and height, so the 12dp inset lies outside the 95×28dp
            // button.
            ButtonState(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(12.dp)
                    .width(95.dp)
                    .height(28.dp),
                text = button.label,
                textColor = Color.White,
                backgroundColor = Color.Black,
                fontSize = 10.sp,
                cornerSize = 6.dp,
                onClick = {
                    onClick()
                },
            )
        }
    }
}

/**
 * 44dp Troika summary row: icon, title, an optional status and an optional "more" link pushed to
 * the end. Unlike T2Card, the whole row is clickable.
 */
@Composable
private fun TempTroika(
    title: String,
    status: HomeWalletStatus?,
    more: HomeWallerMore?,
    onClick: () -> Unit,
) {
    // The outer 16dp padding is applied before the shadow and background, so it spaces the card
    // from the screen edges. The inner 12dp padding comes after and spaces the content inside the
    // white card, and the click modifier after it covers the inner area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
            .padding(horizontal = 16.dp)
            .dropShadow(
                shape = RoundedCornerShape(8.dp),
                shadow = Shadow(
                    radius = 10.dp,
                    color = Color.Black,
                    offset = DpOffset(1.dp, 2.dp),
                    alpha = 0.07f,
                ),
            )
            .background(
                color = Color.White,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(horizontal = 12.dp)
            .clickableNoRipple { onClick() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.pict_troika_28_20),
            tint = Color.Unspecified,
            contentDescription = null,
        )

        Spacer(modifier = Modifier.width(8.dp))

        Text(
            text = title,
            style = GorodTextStyle.H4,
        )

        Spacer(modifier = Modifier.width(8.dp))

        // The status label and its preceding spacer are independent: without a status, the 8dp gap
        // after the title still remains.
        status?.let {
            Status(
                name = status.name,
                type = status.type,
            )
        }

        // Takes all leftover width, so the "more" group always sits against the end edge, and the
        // row keeps its full width when both optional parts are absent.
        Spacer(modifier = Modifier.weight(1f))

        more?.let {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = more.title,
                    style = GorodTextStyle.H9.copy(color = Grey_707c9b),
                )

                Icon(
                    painter = painterResource(id = R.drawable.pict_arrow_right_grey_secondary_16),
                    tint = Color.Unspecified,
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Renders only the status name in the H9 style.
 */
@Composable
private fun Status(
    name: String,
    type: HomeWalletStatusType,
) {
    Text(
        text = name,
        style = GorodTextStyle.H9,
    )
}

/**
 * Request types for the home bottom sheet, one singleton per sheet body. Because they are objects,
 * assigning the same one twice is not a state change. That is why the second effect in HomeScreen
 * clears the request once the sheet is hidden.
 */
private sealed class BottomSheetState {
    object InsuranceBankInfo : BottomSheetState()
    object InfoBankInfo : BottomSheetState()
    object AddTinkoffBankBottomSheet : BottomSheetState()
    object LinkTinkoffBankBottomSheet : BottomSheetState()
}
