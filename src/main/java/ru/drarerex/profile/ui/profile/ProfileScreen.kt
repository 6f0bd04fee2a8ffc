/*
 * Builds the profile screen: a top bar whose title follows the selected tab, a round settings
 * button, and a body shown through ScreenStateView. The body stacks a header pager, a two-option
 * tab switch and a content pager. Both pagers have swiping turned off and only move when
 * `state.tab` changes. A tab tap therefore just reports through `onTabSelected`, and the pages
 * change once the caller passes a new state back in. Navigation callbacks go straight to the child
 * screens, and `intentSenderLauncher` reaches only the profile tab content.
 */
package ru.drarerex.profile.ui.profile

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ProfileTab
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core_ui.compose.Blue_254EFC
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Grey_B5B6B9
import ru.drarerex.core_ui.compose.Grey_F2F3F7
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.TopAppBar
import ru.drarerex.profile.R
import ru.drarerex.profile.ui.profile.header_avatar.HeaderAvatarScreen
import ru.drarerex.profile.ui.profile.header_profile.HeaderProfileScreen
import ru.drarerex.profile.ui.profile.tab_avatar.TabAvatarScreen
import ru.drarerex.profile.ui.profile.tab_profile.TabProfileScreen

/**
 * Stateless entry point. Every parameter has a default, so the preview below can call it with a
 * bare state and no callbacks.
 */
@Composable
internal fun ProfileScreen(
    state: ProfileScreenState = ProfileScreenState(ScreenState.None),
    onNavigationClick: () -> Unit = {},
    onAvatarClick: () -> Unit = {},
    onMainNavigationAction: (MainNavigationAction) -> Unit = {},
    onSettingsClick: () -> Unit = {},
    intentSenderLauncher: ActivityResultLauncher<IntentSenderRequest>? = null,
    onHeaderProfileClick: () -> Unit = {},
    onTabSelected: (tab: ProfileTab) -> Unit = {},
) {
    // The status bar padding sits on the Scaffold itself, so the top bar and the content both
    // start below the status bar.
    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            TopAppBar(
                title = stringResource(
                    id = if (state.tab == ProfileTab.PROFILE) {
                        // Any tab other than PROFILE falls into the else branch, so AVATAR gets
                        // the avatar title. The same two strings label the tab switch below.
                        R.string.profile
                    } else {
                        R.string.profile_avatar
                    },
                ),
                onNavigationClick = onNavigationClick,
                navigationIcon = {},
                actions = {
                    Box(
                        modifier = Modifier
                            .padding(end = 10.dp)
                            .size(32.dp)
                            .clip(CircleShape)
                            .background(Color.White)
                            .clickableNoRipple(onSettingsClick),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Settings button: a 32dp white circle with a 22dp icon, clickable without
                        // a ripple through `clickableNoRipple`.
                        Icon(
                            painter = painterResource(R.drawable.pict_settings_22),
                            contentDescription = null,
                            modifier = Modifier.size(22.dp),
                        )
                    }
                },
                backgroundColor = Grey_F2F3F7,
            )
        },
        containerColor = Grey_F2F3F7,
        content = { paddingValues ->
            ScreenStateView(
                modifier = Modifier
                    .padding(paddingValues)
                    .background(Grey_F2F3F7),
                state = state.screenState,
                onRetry = onAvatarClick,
                content = {
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(vertical = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // Page count 2 matches the two branches below. Page 0 is PROFILE and page
                        // 1 is AVATAR, and both pagers use the same index mapping.
                        val headerPagerState = rememberPagerState(pageCount = { 2 })
                        val tabPagerState = rememberPagerState(pageCount = { 2 })
                        // This scope is tied to the composition, so a scroll animation still
                        // running when the screen leaves is cancelled with it.
                        val coroutineScope = rememberCoroutineScope()
                        // Keeps both pagers on the page of the selected tab
                        remember(state.tab) {
                            // The keyed `remember` runs this block on first composition and again
                            // only when `state.tab` changes. Opening with AVATAR therefore
                            // animates both pagers from page 0 to page 1 once. The two launches
                            // are separate coroutines, so header and content scroll at the same
                            // time.
                            when (state.tab) {
                                ProfileTab.PROFILE -> {
                                    coroutineScope.launch { headerPagerState.animateScrollToPage(0) }
                                    coroutineScope.launch { tabPagerState.animateScrollToPage(0) }
                                }

                                ProfileTab.AVATAR -> {
                                    coroutineScope.launch { headerPagerState.animateScrollToPage(1) }
                                    coroutineScope.launch { tabPagerState.animateScrollToPage(1) }
                                }
                            }
                        }
                        // With `beyondViewportPageCount` set to 2, both header pages stay composed
                        // even while off screen. Switching tabs then reuses the hidden header
                        // instead of building it again.
                        HorizontalPager(
                            state = headerPagerState,
                            modifier = Modifier.fillMaxWidth(),
                            beyondViewportPageCount = 2,
                            userScrollEnabled = false,
                        ) { page ->
                            when (page) {
                                0 -> {
                                    // A click on the profile header is reported upward as
                                    // `onHeaderProfileClick`, under the name
                                    // `showAvatarSourceDialog`.
                                    HeaderProfileScreen(
                                        onMainNavigationAction = onMainNavigationAction,
                                        showAvatarSourceDialog = onHeaderProfileClick,
                                    )
                                }

                                1 -> {
                                    HeaderAvatarScreen(
                                        onMainNavigationAction = onMainNavigationAction,
                                    )
                                }
                            }
                        }
                        // Highlights whichever tab `state.tab` names. A tap only calls
                        // `onTabSelected` and does not move the pagers itself.
                        Tabs(
                            profileTab = state.tab,
                            onTabSelected = onTabSelected,
                        )
                        // This pager sits inside the vertically scrolling column and wraps its
                        // height to its content. Unlike the header pager, it sets no
                        // `beyondViewportPageCount`.
                        HorizontalPager(
                            state = tabPagerState,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(),
                            userScrollEnabled = false,
                        ) { page ->
                            when (page) {
                                0 -> {
                                    // The launcher is passed as `updateLauncher` and may be null,
                                    // as it is in the preview.
                                    TabProfileScreen(
                                        onMainNavigationAction = onMainNavigationAction,
                                        updateLauncher = intentSenderLauncher,
                                    )
                                }

                                1 -> {
                                    // The avatar tab gets only the navigation callback.
                                    TabAvatarScreen(onMainNavigationAction = onMainNavigationAction)
                                }
                            }
                        }
                    }
                },
            )
        },
    )
}

@Preview
@Composable
private fun ProfileScreenPreview() {
    // Previews with the `None` screen state and the default callbacks, so nothing in the preview
    // reacts to clicks.
    ProfileScreen(
        state = ProfileScreenState(
            screenState = ScreenState.None,
        ),
    )
}

@Composable
private fun RowScope.Tab(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .weight(1f)
            .height(32.dp)
            .clip(CircleShape)
            .background(if (selected) Blue_254EFC else Color.Transparent)
            .clickableNoRipple(onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = title,
            style = (if (selected) {
                // Selected tabs use h4 and unselected ones h5, and `copy` then forces white text
                // in both cases.
                GorodTextStyle.h4
            } else {
                GorodTextStyle.h5
            }).copy(color = Color.White),
        )
    }
}

@Composable
private fun Tabs(
    profileTab: ProfileTab,
    onTabSelected: (tab: ProfileTab) -> Unit,
) {
    // Modifier order matters here. The outer 16dp padding insets the grey pill from the screen
    // edges, and the 6dp padding after the background leaves a grey rim around the 32dp tabs. The
    // row is 44dp tall, so the 100dp corner radius gives it fully rounded ends.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(Grey_B5B6B9, RoundedCornerShape(100.dp))
            .padding(6.dp),
    ) {
        // First segment: PROFILE, which matches page 0 of both pagers.
        Tab(
            title = stringResource(id = R.string.profile),
            selected = profileTab == ProfileTab.PROFILE,
            onClick = { onTabSelected(ProfileTab.PROFILE) },
        )
        // Second segment: AVATAR, which matches page 1 of both pagers.
        Tab(
            title = stringResource(id = R.string.profile_avatar),
            selected = profileTab == ProfileTab.AVATAR,
            onClick = { onTabSelected(ProfileTab.AVATAR) },
        )
    }
}
