/*
 * Shows the user's notifications as a Compose screen hosted in a fragment. NotificationsFragment
 * builds NotificationsScreen, which takes a NotificationsViewModel from Koin and collects its
 * Orbit state and side effects. It then hands plain values and callbacks to the stateless
 * ScreenContent. Every gesture in ScreenContent and NotificationItem travels back up as a
 * NotificationsViewAction passed to model.process, and navigation side effects go out through
 * IMainNavigation. ScreenContent shows either a paged card list or an empty placeholder, and opens
 * NotificationsReadDialog from the top bar envelope.
 */
package ru.drarerex.profile.ui.events.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.NotificationResponse
import ru.drarerex.core.model.network.OrdCreative
import ru.drarerex.core.utils.DatePattern
import ru.drarerex.core.utils.format
import ru.drarerex.core.utils.parseDate
import ru.drarerex.core_ui.compose.Blue_f7f9ff
import ru.drarerex.core_ui.compose.Grey_7f7f7f
import ru.drarerex.core_ui.compose.Grey_808080
import ru.drarerex.core_ui.compose.Grey_E2E5EB
import ru.drarerex.core_ui.compose.Yellow_ffe249
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.OrdCreative
import ru.drarerex.core_ui.compose.components.Paginator
import ru.drarerex.core_ui.compose.components.PullToRefreshBox
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.TopAppBar
import ru.drarerex.core_ui.ui.main.IMainNavigation
import ru.drarerex.core_ui.ui.main.IMainSubscreen
import ru.drarerex.core_ui.utils.requireContentView
import ru.drarerex.profile.R
import ru.drarerex.core_ui.ui.main.mainNavigation

/**
 * Hosts the notifications screen, whose whole view is the ComposeView returned from onCreateView.
 */
class NotificationsFragment : Fragment(), IMainSubscreen {

    companion object {

        /**
         * Creates the fragment with an empty arguments bundle; nothing in this class reads from
         * it.
         */
        fun newInstance(): NotificationsFragment {
            return NotificationsFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = requireContentView {
        // The back callback is a bound reference, so the activity's back dispatcher is looked up
        // when this content is composed and each back tap is handed to it. mainNavigation is
        // passed on as the navigator for side effects.
        NotificationsScreen(
            onBackClick = requireActivity().onBackPressedDispatcher::onBackPressed,
            navigator = mainNavigation,
        )
    }
}

/**
 * Placeholder for an empty list: an image over a centred grey message, both centred within the top
 * 80% of the available height.
 */
@Composable
private fun EmptyScreen() {
    Column(
        modifier = Modifier.fillMaxHeight(0.8f),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.img_no_alerts),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 60.dp),
            text = stringResource(id = R.string.profile_notification_text_empty),
            style = TextStyle(
                color = Grey_7f7f7f,
                fontSize = 16.sp,
                lineHeight = 20.sp,
                textAlign = TextAlign.Center,
            ),
        )
    }
}

@Composable
@Preview
private fun EmptyScreenPreview() {
    EmptyScreen()
}

/**
 * One notification card: a header with title and date, selectable body text, an optional ad
 * creative, and a footer bar whose colour and envelope icon show the read state. Null strings
 * render as empty text. readed counts as read only when it is exactly true, so null is drawn like
 * unread. Each callback defaults to a no-op.
 */
@Composable
internal fun NotificationItem(
    title: String?,
    text: String?,
    creative: OrdCreative?,
    date: String?,
    linkText: String?,
    readed: Boolean?,
    onItemClick: () -> Unit = {},
    onEnvelopClick: () -> Unit = {},
    onAdClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(16.dp)),
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        Row {
            // The title takes all width left after the date, so a long title wraps instead of
            // pushing the date off the row.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp),
                text = title ?: "",
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight(590),
                ),
            )
            // The raw date is parsed with PATTERN_DEFAULT and reprinted with PATTERN_2. A null
            // date, or a parse that yields null, leaves the date text empty.
            Text(
                modifier = Modifier.padding(end = 16.dp),
                text = date?.parseDate(DatePattern.PATTERN_DEFAULT)?.format(DatePattern.PATTERN_2) ?: "",
                style = TextStyle(
                    color = Grey_808080,
                    fontWeight = FontWeight(400),
                ),
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Wrapping the body in SelectionContainer lets the user select and copy it.
        SelectionContainer {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                text = text ?: "",
                fontSize = 12.sp,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontWeight = FontWeight(400),
                    lineHeight = 14.sp,
                ),
            )
        }
        // Here OrdCreative is the core_ui composable, given the model object. Without a creative,
        // a 16dp spacer keeps the same gap above the footer.
        creative?.let {
            OrdCreative(
                modifier = Modifier.padding(start = 16.dp),
                creative = creative,
                onClick = onAdClick
            )
        } ?: Spacer(modifier = Modifier.height(16.dp))
        // The footer is grey when read and yellow otherwise, rounded only at the bottom to match
        // the card's 16dp corners.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(
                    color = if (readed == true) Grey_E2E5EB else Yellow_ffe249,
                    shape = RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp)
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The link text box takes the remaining width and fires onItemClick, while the
            // envelope on the right fires onEnvelopClick; neither shows a ripple.
            Box(
                modifier = Modifier
                    .weight(1f)
                    .clickableNoRipple { onItemClick() }
            ) {
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = linkText ?: "",
                )
            }
            Box(
                modifier = Modifier.clickableNoRipple { onEnvelopClick() }
            ) {
                // Grey envelope for a read card, black one for unread or null.
                Image(
                    painter = painterResource(
                        id = if (readed == true) {
                            R.drawable.pict_envelope_grey_secondary_24
                        } else {
                            R.drawable.pict_envelope_black_trigger_24
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.padding(12.dp)
                )
            }
        }
    }
}

/**
 * Preview of an unread card with a creative and an empty date.
 */
@Composable
@Preview
private fun NotificationItemPreview() {
    NotificationItem(
        title = "Получите 5% скидку за бонусы Города в Lab4U",
        text = "The role of a good cook ware in the preparation of a sumptuous meal cannot " +
                "be overemphasized. When one consider purchasing a good cookware the first point that comes to the mind is the budget",
        creative = OrdCreative(1L, "==asdasd"),
        date = "",
        linkText = "Ссылка линк",
        readed = false,
    )
}

/**
 * Same card as the previous preview but read, to compare footer colour and icon.
 */
@Composable
@Preview
private fun NotificationItemPreview2() {
    NotificationItem(
        title = "Получите 5% скидку за бонусы Города в Lab4U",
        text = "The role of a good cook ware in the preparation of a sumptuous meal cannot " +
                "be overemphasized. When one consider purchasing a good cookware the first point that comes to the mind is the budget",
        creative = OrdCreative(1L, "==asdasd"),
        date = "",
        linkText = "Ссылка линк",
        readed = true
    )
}

/**
 * Connects the view model to ScreenContent. Orbit state is collected as Compose state, and each UI
 * callback becomes one NotificationsViewAction sent through model.process. A navigation side
 * effect is forwarded to navigator; with the default null navigator it is dropped.
 */
@Composable
internal fun NotificationsScreen(
    model: NotificationsViewModel = koinViewModel(),
    onBackClick: () -> Unit,
    navigator: IMainNavigation? = null
) {
    val state = model.collectAsState()

    model.collectSideEffect {
        when (it) {
            is NotificationsSideEffect.OnNavigationAction -> navigator?.onNavigationAction(it.action)
        }
    }

    // Reading state.value here means every new state from the model recomposes ScreenContent with
    // fresh values.
    ScreenContent(
        state = state.value.screenState,
        list = state.value.items,
        hasUnreadNotification = state.value.hasUnreadNotification,
        refreshing = state.value.isRefreshing,
        onBackClick = onBackClick,
        onNotificationsReadClick = { model.process(NotificationsViewAction.OnNotificationsReadClick) },
        onRetryClick = { model.process(NotificationsViewAction.OnRetryClick) },
        onActionClick = { model.process(NotificationsViewAction.OnActionClick(it)) },
        onEnvelopClick = { model.process(NotificationsViewAction.OnEnvelopClick(it)) },
        onAdClick = { model.process(NotificationsViewAction.OnAdClick(it)) },
        onLoadMore = { model.process(NotificationsViewAction.OnLoadMoreEvent) },
        onRefresh = { model.process(NotificationsViewAction.OnRefreshEvent) }
    )
}

/**
 * Stateless screen body: apart from the dialog flag it only renders its parameters and reports
 * gestures. Every parameter has a default, so the preview can call it with no arguments.
 */
@Composable
private fun ScreenContent(
    state: ScreenState = ScreenState.None,
    list: List<NotificationResponse> = listOf(),
    hasUnreadNotification: Boolean = false,
    refreshing: Boolean = false,
    onBackClick: () -> Unit = {},
    onNotificationsReadClick: () -> Unit = {},
    onRetryClick: () -> Unit = {},
    onActionClick: (NotificationResponse) -> Unit = {},
    onEnvelopClick: (NotificationResponse) -> Unit = {},
    onAdClick: (NotificationResponse) -> Unit = {},
    onLoadMore: () -> Unit = {},
    onRefresh: () -> Unit = {}
) {
    // Dialog visibility is local UI state; remember keeps it across recompositions but not across
    // configuration changes.
    var notificationsReadDialog by remember { mutableStateOf(false) }
    if (notificationsReadDialog) {
        // Confirming calls onNotificationsReadClick. The dialog then calls onDismiss itself, which
        // clears this flag and removes the sheet.
        NotificationsReadDialog(
            onDismiss = { notificationsReadDialog = false },
            onConfirm = onNotificationsReadClick
        )
    }

    // The top bar envelope is black while any notification is unread and grey otherwise. A tap
    // opens the confirmation sheet in both cases.
    Scaffold(
        modifier = Modifier,
        topBar = {
            TopAppBar(
                title = stringResource(id = R.string.profile_notification_title),
                onNavigationClick = onBackClick,
                actions = {
                    Image(
                        painter = painterResource(
                            id = if (hasUnreadNotification) {
                                R.drawable.pict_envelope_black_trigger_24
                            } else {
                                R.drawable.pict_envelope_grey_secondary_24
                            }
                        ),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 10.dp)
                            .clickableNoRipple { notificationsReadDialog = true }
                    )
                }
            )
        },
        containerColor = Blue_f7f9ff
    ) { paddingValues ->
        val listState = rememberLazyListState()
        // listState is remembered above this wrapper and shared by the LazyColumn and the
        // Paginator below. ScreenStateView gets the current ScreenState and the retry callback
        // around the list content.
        ScreenStateView(
            modifier = Modifier.padding(paddingValues),
            state = state,
            onRetry = onRetryClick
        ) {
            // Pull-to-refresh is driven by the model's isRefreshing value and reports gestures
            // through onRefresh, which sends OnRefreshEvent.
            PullToRefreshBox(
                refreshing = refreshing,
                onRefresh = onRefresh
            ) {
                when {
                    list.isNotEmpty() -> {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize(),
                            state = listState,
                            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
                            verticalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            // Items are keyed by id, so each card keeps its identity when pages
                            // are appended or the list is refreshed. Ids must be unique, since
                            // LazyColumn rejects duplicate keys.
                            items(list, key = { it.id }) { item ->
                                NotificationItem(
                                    title = item.name,
                                    text = item.brief,
                                    creative = item.ordCreative,
                                    date = item.createdAt,
                                    linkText = item.linkText,
                                    readed = item.readed,
                                    onItemClick = { onActionClick(item) },
                                    onEnvelopClick = { onEnvelopClick(item) },
                                    onAdClick = { onAdClick(item) }
                                )
                            }
                        }
                        // Paginator watches the same listState and calls onLoadMore, which sends
                        // OnLoadMoreEvent. It sits in the non-empty branch, so an empty list never
                        // asks for more.
                        Paginator(listState, onLoadMore = onLoadMore)
                    }

                    else -> {
                        // An empty list, such as the preview's default, shows EmptyScreen instead
                        // of the LazyColumn.
                        EmptyScreen()
                    }
                }
            }
        }
    }
}

@Composable
@Preview
private fun ScreenContentPreview() {
    // Renders the screen with ScreenState.None and an empty list.
    ScreenContent()
}
