package ru.drarerex.home.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.drarerex.core.model.entity.InputTextFieldState
import ru.drarerex.core.model.network.BannerResponse
import ru.drarerex.core.model.network.HomeMenu
import ru.drarerex.core.model.network.HomeStory
import ru.drarerex.core.model.network.Link
import ru.drarerex.core_ui.compose.components.PullToRefreshBox
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.home.model.CurrencyType
import ru.drarerex.zhara_fm.ui.ZharaFmPlayer

// Content of the home screen scaffold: the header and the refreshable, scrollable blocks below it.
@Composable
private fun HomeScreenContent(
    state: HomeScreenState,
    onRetry: () -> Unit,
    onNotificationsClick: () -> Unit,
    onCurrencyClick: (CurrencyType) -> Unit,
    onLevelClick: () -> Unit,
    onRefresh: () -> Unit,
    onStoryClick: (HomeStory) -> Unit,
    onTooltipClick: () -> Unit,
    onTooltipClose: () -> Unit,
    onMapClick: () -> Unit,
    onRouteClearClick: () -> Unit,
    onTempTroikaClick: () -> Unit,
    onMenuSearchChange: (InputTextFieldState) -> Unit,
    onAllMenuClick: () -> Unit,
    onMenuClick: (HomeMenu) -> Unit,
    onCardClick: (Long) -> Unit,
    onCardLinkClick: (Link) -> Unit,
    onWalletLinkClick: (Link) -> Unit,
    onAddCardClick: () -> Unit,
    onCardsClick: () -> Unit,
    onBannerClick: (Long?) -> Unit,
    onBannerLinkClick: (BannerResponse, String) -> Unit,
    onBannerEvent: (BannerResponse, Boolean, String) -> Unit,
    onZharaFmClick: () -> Unit,
    padding: PaddingValues
) {
    ScreenStateView(Modifier.padding(padding), state.screenState, onRetry) {
        Column(modifier = Modifier.fillMaxSize()) {
            // With no user data the header still renders, showing empty texts, level 0, no
            // progress and not the last level.
            Header(
                state.userData?.avatar ?: "",
                state.userData?.name ?: "",
                state.userData?.jettonBalance ?: "",
                state.userData?.bonusBalance ?: "",
                state.userData?.levelProgress,
                state.userData?.levelNumber ?: 0,
                state.userData?.isLastLevel == true,
                state.hasUnreadNotifications,
                onNotificationsClick,
                onCurrencyClick,
                onLevelClick
            )
            // Scroll animations launched from the callback below run in this scope, so they are
            // cancelled when the content leaves composition.
            val scope = rememberCoroutineScope()
            val scrollState = rememberScrollState()
            // Vertical position of the map and cards block inside the scrolling column
            var mapCardsOffset by remember { mutableIntStateOf(0) }
            // Only the blocks below the header refresh on pull; the header stays fixed above the
            // scrolling column.
            PullToRefreshBox(state.isRefreshing, onRefresh) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .padding(top = 8.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Skipped entirely when empty, so spacedBy leaves no 16dp gap for it.
                    if (state.stories.isNotEmpty()) {
                        StoriesBlock(state.stories, onStoryClick)
                    }
                    // Shown only while a tooltip exists; its body and type are read from the same
                    // non-null value.
                    if (state.tooltip != null) {
                        Message(state.tooltip.body, state.tooltip.messageType, onTooltipClick, onTooltipClose)
                    }
                    // Records the block's top edge in pixels, the unit animateScrollTo takes. It
                    // is re-measured on every layout pass, so the value tracks blocks above it
                    // (stories, tooltip) appearing or changing height.
                    MapCardsBlock(
                        Modifier.onGloballyPositioned { mapCardsOffset = it.positionInParent().y.toInt() },
                        state.mapState,
                        state.metroMap,
                        state.svgMapRaw,
                        state.stationFrom,
                        state.stationTo,
                        state.currentRoute,
                        state.popularMenu,
                        state.menu,
                        state.menuSearch,
                        state.tempTroika,
                        state.cards,
                        onMapClick,
                        onRouteClearClick,
                        onTempTroikaClick,
                        onMenuSearchChange,
                        { scope.launch { scrollState.animateScrollTo(mapCardsOffset) } },
                        onAllMenuClick,
                        onMenuClick,
                        onCardClick,
                        onCardLinkClick,
                        onWalletLinkClick,
                        onAddCardClick,
                        onCardsClick,
                        if (state.isZharaFmEnabled) {
                            { ZharaFmPlayer(state = state.zharaFmPlayerState, onClick = onZharaFmClick) }
                        } else {
                            // When the feature flag is off, MapCardsBlock receives null rather
                            // than a player composable.
                            null
                        }
                    )
                    BannersBlock(
                        state.bannerYandexFirst,
                        state.bannersFirst,
                        state.bannerYandexSecond,
                        state.bannersSecond,
                        state.bannerYandexRaffle,
                        state.bannersRaffle,
                        onBannerClick,
                        onBannerLinkClick,
                        onBannerEvent
                    )
                }
            }
        }
    }
}
