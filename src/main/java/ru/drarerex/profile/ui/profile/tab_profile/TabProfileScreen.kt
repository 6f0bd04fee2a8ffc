/*
 * Builds the profile tab as a Compose screen driven by an Orbit-style view model: state comes in
 * through collectAsState and one-off events through collectSideEffect. Every tap in the layout is
 * turned into a TabProfileViewAction and passed to viewModel.process. Side effects that come back
 * are sent to the navigation callback, to Context helpers, to the onboarding router or to the
 * in-app update launcher. The layout lives in the stateless TabProfileScreenContent, which takes
 * only state and click lambdas, so the preview can render it from a hand-built state without a
 * view model.
 */
package ru.drarerex.profile.ui.profile.tab_profile

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.core.Constants
import ru.drarerex.core.model.entity.AppInfo
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.ContactCenterChannel
import ru.drarerex.core.model.network.ContactCenterChannelType
import ru.drarerex.core.model.network.ProfileContactCenter
import ru.drarerex.core.routers.IOnboardingRouter
import ru.drarerex.core_ui.compose.Blue_0033A0
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Grey_707c9b
import ru.drarerex.core_ui.compose.Grey_A9B0C3
import ru.drarerex.core_ui.compose.Grey_F2F1F1
import ru.drarerex.core_ui.compose.Grey_F2F3F7
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.utils.formatToDelimiter
import ru.drarerex.core_ui.utils.startDialActivity
import ru.drarerex.core_ui.utils.startMailtoActivity
import ru.drarerex.core_ui.utils.startMarketActivity
import ru.drarerex.core_ui.utils.startViewActivity
import ru.drarerex.profile.R
import ru.drarerex.profile.ui.compose.Balance
import ru.drarerex.profile.ui.profile.tab_profile.model.MenuItem

/**
 * Connects the view model to the stateless content. The view model and the onboarding router come
 * from Koin by default, and updateLauncher is null unless the host passes one in, so the
 * immediate-update path gets null in that case.
 */
@Composable
fun TabProfileScreen(
    viewModel: TabProfileViewModel = koinViewModel(),
    onBoardingRouter: IOnboardingRouter = koinInject(),
    onMainNavigationAction: (MainNavigationAction) -> Unit,
    updateLauncher: ActivityResultLauncher<IntentSenderRequest>? = null,
) {
    // Keyed on Unit, so recomposition does not send OnScreenInit again; it is sent once each time
    // this composable enters composition.
    LaunchedEffect(Unit) {
        viewModel.process(TabProfileViewAction.OnScreenInit)
    }

    // Delegated read: composables that read screenState recompose whenever the view model
    // publishes a new state.
    val screenState by viewModel.collectAsState()
    val localContext = LocalContext.current

    // Side effects are one-shot events kept out of the state, so a dial or navigation is not
    // replayed when the state is read again on recomposition.
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is TabProfileSideEffect.OnNavigationAction -> {
                onMainNavigationAction(sideEffect.action)
            }

            is TabProfileSideEffect.OpenPhoneCall -> {
                // A null value is turned into an empty string and still handed to the helper;
                // nothing here skips the call.
                localContext.startDialActivity(sideEffect.value.orEmpty())
            }

            is TabProfileSideEffect.OpenEmail -> {
                localContext.startMailtoActivity(sideEffect.value.orEmpty())
            }

            is TabProfileSideEffect.OpenTelegram -> {
                localContext.startViewActivity(sideEffect.value.orEmpty())
            }

            is TabProfileSideEffect.OpenTutorialActivity -> {
                // The router builds the tutorial Intent from the same Context that then starts it.
                localContext.startActivity(onBoardingRouter.getTutorialChatActivity(localContext))
            }

            is TabProfileSideEffect.OpenAppMarket -> {
                localContext.startMarketActivity()
            }

            is TabProfileSideEffect.StartImmediateUpdate -> {
                // Passes updateLauncher exactly as received, possibly null, together with the
                // IMMEDIATE mode constant; the handling of the launcher is left to the view model.
                viewModel.startAppUpdate(updateLauncher, Constants.InAppUpdateCode.IMMEDIATE)
            }
        }
    }

    // Each lambda maps one-to-one to a view action. The names differ in places: onVersionClick
    // sends OnLogsClick, onLegalInformationClick sends OnDocumentsClick, and onMenuItemClick
    // carries the tapped ContactCenterChannel.
    TabProfileScreenContent(
        state = screenState,
        onHistoryClick = {
            viewModel.process(TabProfileViewAction.OnHistoryOperationClick)
        },
        onFaqClick = {
            viewModel.process(TabProfileViewAction.OnFaqClick)
        },
        onMenuItemClick = {
            viewModel.process(TabProfileViewAction.OnMenuItemClick(it))
        },
        onPromoClick = {
            viewModel.process(TabProfileViewAction.OnPromoCodesClick)
        },
        onTutorialClick = {
            viewModel.process(TabProfileViewAction.OnTutorialClick)
        },
        onLegalInformationClick = {
            viewModel.process(TabProfileViewAction.OnDocumentsClick)
        },
        onCheckUpdateClick = {
            viewModel.process(TabProfileViewAction.OnCheckUpdateClick)
        },
        onRateAppClick = {
            viewModel.process(TabProfileViewAction.OnRateAppClick)
        },
        onVersionClick = {
            viewModel.process(TabProfileViewAction.OnLogsClick)
        },
        onExitClick = {
            viewModel.process(TabProfileViewAction.OnLogoutClick)
        },
    )
}

@Composable
@Preview
private fun TabProfileScreenContentPreview() {
    // Uses expiringBonuses = 1, so the third balance cell gets isNegativeValue = true (1 > 0).
    // There are five channels, an odd count, so the filler box in ContactBlock is also drawn, and
    // only the first channel is marked important, which shows both item backgrounds.
    TabProfileScreenContent(
        state = TabProfileScreenState(
            screenState = ScreenState.None,
            coins = "123",
            bonuses = "456",
            expiringBonuses = 1,
            contactCenter = ProfileContactCenter(
                password = "123",
                channels = listOf(
                    ContactCenterChannel("Письмо", ContactCenterChannelType.EMAIL, true, ""),
                    ContactCenterChannel("Сообщение", ContactCenterChannelType.FEEDBACK, false, ""),
                    ContactCenterChannel("Звонок", ContactCenterChannelType.CALL, false, ""),
                    ContactCenterChannel("Телеграм", ContactCenterChannelType.TELEGRAM, false, ""),
                    ContactCenterChannel("Онлайн-чат", ContactCenterChannelType.CHAT, false, ""),
                )
            ),
            appInfo = AppInfo(
                versionCode = 123,
                versionName = "1.2.3"
            ),
        )
    )
}

/**
 * Every parameter has a default, so the content can be called with no arguments and shows an empty
 * state with no-op clicks.
 */
@Composable
private fun TabProfileScreenContent(
    state: TabProfileScreenState = TabProfileScreenState(ScreenState.None),
    onHistoryClick: () -> Unit = {},
    onFaqClick: () -> Unit = {},
    onMenuItemClick: (ContactCenterChannel) -> Unit = {},
    onPromoClick: () -> Unit = {},
    onTutorialClick: () -> Unit = {},
    onLegalInformationClick: () -> Unit = {},
    onCheckUpdateClick: () -> Unit = {},
    onRateAppClick: () -> Unit = {},
    onVersionClick: () -> Unit = {},
    onExitClick: () -> Unit = {},
) {
    // Blocks are stacked top to bottom in a fixed order: balance, history/FAQ menu, contact
    // center, promo/tutorial menu, legal menu, update/rate menu, exit, version.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
    ) {
        BalanceBlock(
            coins = state.coins,
            bonuses = state.bonuses,
            expiringBonuses = state.expiringBonuses,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The MenuItem lists are built with listOf inside composition and are not remembered, so
        // they are rebuilt on each recomposition of this content.
        MenuBlock(
            items = listOf(
                MenuItem(
                    iconResId = R.drawable.pict_delay_black_32,
                    textResId = R.string.operations_history,
                    onClick = onHistoryClick,
                ),
                MenuItem(
                    iconResId = R.drawable.pict_question_black_32,
                    textResId = R.string.faq,
                    onClick = onFaqClick,
                ),
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        // When contactCenter is null, the password falls back to an empty string and the channels
        // to an empty list, and the block is still drawn with its title and description.
        ContactBlock(
            password = state.contactCenter?.password.orEmpty(),
            channels = state.contactCenter?.channels.orEmpty(),
            onChannelClick = onMenuItemClick,
        )
        Spacer(modifier = Modifier.height(8.dp))
        MenuBlock(
            items = listOf(
                MenuItem(
                    iconResId = R.drawable.pict_gift_black_32,
                    textResId = R.string.promo_codes,
                    onClick = onPromoClick,
                ),
                MenuItem(
                    iconResId = R.drawable.pict_choose_black_32,
                    textResId = R.string.tutorial,
                    onClick = onTutorialClick,
                ),
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        // A single-item group never shows a divider, because MenuBlock requires items.size > 1.
        MenuBlock(
            items = listOf(
                MenuItem(
                    iconResId = R.drawable.pict_file_black_32,
                    textResId = R.string.legal_information,
                    onClick = onLegalInformationClick,
                ),
            )
        )
        Spacer(modifier = Modifier.height(8.dp))
        MenuBlock(
            listOf(
                MenuItem(
                    iconResId = R.drawable.pict_update_black_32,
                    textResId = R.string.check_update,
                    onClick = onCheckUpdateClick,
                ),
                MenuItem(
                    iconResId = R.drawable.pict_start_black_32,
                    textResId = R.string.rate_app,
                    onClick = onRateAppClick,
                )
            )
        )
        // The 24 dp gaps on either side set the exit row and the version apart from the white menu
        // cards above.
        Spacer(modifier = Modifier.height(24.dp))
        Exit(onExitClick)
        Spacer(modifier = Modifier.height(24.dp))
        Version(state.appInfo, onVersionClick)
    }
}

/**
 * Lays out three Balance cells in a horizontally padded row with 16 dp between them; coins and
 * bonuses are shown as given, and only the expiring value is formatted here.
 */
@Composable
private fun BalanceBlock(
    coins: String,
    bonuses: String,
    expiringBonuses: Int?,
) {
    Row(
        Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Balance(
            firstColumnSpace = stringResource(R.string.profile_jetton_title),
            secondColumnSpace = coins,
            iconRes = R.drawable.pict_jetton_circle_black_14,
            isNegativeValue = false,
        )
        Balance(
            firstColumnSpace = stringResource(R.string.profile_bonuses_title),
            secondColumnSpace = bonuses,
            iconRes = R.drawable.pict_bonus_circle_black_14,
            isNegativeValue = false,
        )
        // A null expiringBonuses gives empty text and a non-negative style. isNegativeValue is
        // true only for a value above zero, for example 1 → true, while 0 or null → false.
        Balance(
            firstColumnSpace = stringResource(R.string.profile_expired_bonuses_title),
            secondColumnSpace = expiringBonuses?.formatToDelimiter(3).orEmpty(),
            iconRes = R.drawable.pict_bonus_circle_black_14,
            isNegativeValue = (expiringBonuses ?: 0) > 0,
        )
    }
}

/**
 * Shows a white rounded card holding the contact-center title, a two-column grid of channel
 * buttons, then the password in a large style with a grey explanatory line under it.
 */
@Composable
private fun ContactBlock(
    password: String,
    channels: List<ContactCenterChannel>,
    onChannelClick: (ContactCenterChannel) -> Unit = {},
) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 16.dp,
                bottom = 20.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.profile_contact_center_title),
            style = GorodTextStyle.h7,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // With at most two items per row, each ContactItem uses weight(1f), so the two buttons in
        // a row split the width equally after the 8 dp gap.
        FlowRow(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            maxItemsInEachRow = 2,
            content = {
                channels.forEach { item ->
                    ContactItem(item.type, item.name, item.important) {
                        onChannelClick(item)
                    }
                }

                // Fills the empty cell of the last row when the channel count is odd
                if ((channels.size % 2) != 0) {
                    // With five channels the rows hold 2, 2 and 1 items. The weighted empty Box
                    // takes the second slot of the last row, so the fifth button keeps half the
                    // width instead of stretching across the full row.
                    Box(Modifier.weight(1f))
                }
            },
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The password is rendered even when it is empty, so the heading and description always
        // keep their place.
        Text(
            text = password,
            style = GorodTextStyle.h3,
        )
        Text(
            text = stringResource(R.string.profile_contact_center_password_description),
            style = GorodTextStyle.p4.copy(color = Grey_A9B0C3),
        )
    }
}

/**
 * Declared on RowScope because its modifier calls weight, so it can only be called inside a row
 * scope such as the FlowRow content in ContactBlock.
 */
@Composable
private fun RowScope.ContactItem(
    type: ContactCenterChannelType,
    text: String,
    important: Boolean,
    onClick: () -> Unit = {},
) {
    // Modifier order matters: background comes before padding, so the rounded fill covers the 12
    // dp inner padding, and the click area matches the filled shape.
    Row(
        Modifier
            .height(48.dp)
            .background(
                if (important) {
                    // Important channels get the brand blue at 30% alpha, and every other channel
                    // gets a flat grey.
                    Blue_0033A0
                        .copy(alpha = 0.3f)
                } else {
                    Grey_F2F3F7
                },
                RoundedCornerShape(8.dp),
            )
            .clickableNoRipple { onClick() }
            .padding(horizontal = 12.dp)
            .weight(1f),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // remember(type) recomputes only when the channel type changes. Because the when is used
        // as an expression over an enum, it must cover every constant, so adding a new
        // ContactCenterChannelType breaks compilation here until an icon is mapped.
        val iconId = remember(type) {
            when (type) {
                ContactCenterChannelType.EMAIL -> R.drawable.pict_email_20
                ContactCenterChannelType.CALL -> R.drawable.pict_call_20
                ContactCenterChannelType.FEEDBACK -> R.drawable.pict_chat_20
                ContactCenterChannelType.TELEGRAM -> R.drawable.pict_tg_20
                ContactCenterChannelType.CHAT -> R.drawable.pict_online_chat_20
            }
        }
        // contentDescription is null, so the label text next to the icon is what describes the
        // button.
        Image(
            painter = painterResource(iconId),
            contentDescription = null,
        )
        Text(
            text = text,
            style = GorodTextStyle.h9,
        )
    }
}

/**
 * Wraps a group of menu rows in one white rounded card with 8 dp vertical and 16 dp horizontal
 * inner padding.
 */
@Composable
private fun MenuBlock(
    items: List<MenuItem>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                Color.White,
                RoundedCornerShape(16.dp)
            )
            .padding(vertical = 8.dp)
            .padding(horizontal = 16.dp)
    ) {
        // A divider goes under every row except the last: with two items, only the first gets one.
        // The check compares each item with items.last() using !=.
        items.forEach {
            MenuItem(
                iconResId = it.iconResId,
                textResId = it.textResId,
                showDivider = items.size > 1 && it != items.last(),
                onClick = it.onClick,
            )
        }
    }
}

/**
 * The whole Column, divider included, is the click target; the row is 56 dp tall and the text
 * takes the width left after the icon.
 */
@Composable
private fun MenuItem(
    iconResId: Int,
    textResId: Int,
    showDivider: Boolean,
    onClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier.clickableNoRipple { onClick() }
    ) {
        Row(
            Modifier.height(56.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                modifier = Modifier.size(24.dp),
                painter = painterResource(iconResId),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.width(16.dp))
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(textResId),
                style = GorodTextStyle.h7,
            )
        }
        // The 40 dp start padding equals the 24 dp icon plus the 16 dp spacer, so the divider
        // starts in line with the item text.
        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier.padding(start = 40.dp),
                color = Grey_F2F1F1,
                thickness = 0.75.dp,
            )
        }
    }
}

/**
 * The full-width 40 dp row is the tap target; onClick is handed straight to clickableNoRipple
 * without being wrapped in a lambda.
 */
@Composable
private fun Exit(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp)
            .padding(horizontal = 16.dp)
            .clickableNoRipple(onClick),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.pict_exit_blue_24),
            contentDescription = null,
        )
        Text(
            text = stringResource(R.string.button_exit_3),
            style = GorodTextStyle.h7,
        )
    }
}

/**
 * A plain tap does nothing here; only a long press reaches onLogsClick, which the screen maps to
 * OnLogsClick.
 */
@Composable
private fun Version(
    info: AppInfo?,
    onLogsClick: () -> Unit,
) {
    Box(
        Modifier
            .padding(16.dp)
            .pointerInput(Unit) {
                // A long press on the version opens the logs
                detectTapGestures(
                    onLongPress = {
                        onLogsClick()
                    },
                )
            },
        contentAlignment = Alignment.TopStart
    ) {
        // When info is null, the formatted string gets a blank version name and a version code of
        // 0 instead of failing.
        Text(
            text = stringResource(
                R.string.profile_app_version,
                info?.versionName ?: "",
                info?.versionCode ?: 0
            ),
            style = GorodTextStyle.h7
                .copy(
                    color = Grey_707c9b
                )
        )
    }
}
