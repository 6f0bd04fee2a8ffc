/*
 * Builds the achievements screen: a Scaffold with a back-navigating top bar, whose body is shown
 * through ScreenStateView according to state.screenState. Retry there calls onTabClick. Once
 * initialTabIndex is known, one PagerState drives both a two-item tab row and a two-page pager.
 * Tabs reads the state to highlight the current page and scrolls it on click, while each pager
 * page lays out its achievement list in a two-column grid of cells. A click on a cell hands its
 * GameAchievement to onAchievementClick.
 */
package ru.drarerex.profile.ui.achievements

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kotlinx.coroutines.launch
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.GameAchievement
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Blue_254EFC
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.TopAppBar
import ru.drarerex.core_ui.compose.Grey_A9B0C3
import ru.drarerex.core_ui.compose.Grey_F2F3F7
import ru.drarerex.profile.R

/**
 * Every parameter has a default, so the screen can be composed with no arguments. The preview
 * relies on this for the callbacks.
 */
@Composable
internal fun AchievementsScreen(
    state: AchievementsScreenState = AchievementsScreenState(screenState = ScreenState.None),
    onBackClick: () -> Unit = {},
    onTabClick: () -> Unit = {},
    onAchievementClick: (GameAchievement) -> Unit = {},
) {
    Scaffold(
        modifier = Modifier.statusBarsPadding(),
        topBar = {
            TopAppBar(
                title = stringResource(id = R.string.profile_achievements),
                onNavigationClick = onBackClick,
                actions = {},
            )
        },
        containerColor = Color.White,
    ) { innerPadding ->
        ScreenStateView(
            modifier = Modifier
                .padding(innerPadding)
                .background(color = Color.White),
            state = state.screenState,
            onRetry = onTabClick,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        top = 16.dp,
                    ),
            ) {
                // The pager is not created until the tab index is set, because rememberPagerState
                // uses initialPage only when the state is first remembered. Creating it earlier
                // would fix the page at a default and ignore the real index. While the index is
                // null, only empty padded space is shown under the top bar.
                if (state.initialTabIndex != null) {
                    // The page count of 2 must match the two labels in Tabs and the two branches
                    // below. A mismatch would show a tab with no page, or a page with no branch.
                    val pagerState = rememberPagerState(
                        initialPage = state.initialTabIndex,
                    ) { 2 }

                    Tabs(
                        pagerState = pagerState,
                    )

                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxSize(),
                    ) { page ->
                        when (page) {
                            // Page 0 lists every achievement and page 1 only the achieved ones,
                            // matching the label order in Tabs.
                            0 -> {
                                AllAchievements(
                                    list = state.allAchievements,
                                    onAchievementClick = onAchievementClick,
                                )
                            }

                            1 -> {
                                CompletedAchievements(
                                    list = state.achievedAchievements,
                                    onAchievementClick = onAchievementClick,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Shows a list in a fixed two-column grid. Cells are keyed by achievement id, so ids must be
 * unique within the list, as lazy grid keys must be. The keys also let cells keep their identity
 * when the list changes.
 */
@Composable
private fun AllAchievements(
    list: List<GameAchievement>,
    onAchievementClick: (GameAchievement) -> Unit,
) {
    LazyVerticalGrid(
        modifier = Modifier.fillMaxSize(),
        state = rememberLazyGridState(),
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(
            horizontal = 32.dp,
            vertical = 24.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(44.dp),
        horizontalArrangement = Arrangement.spacedBy(44.dp),
    ) {
        items(
            items = list,
            key = { achievement ->
                achievement.id
            },
        ) { achievement ->
            Achievement(
                achievement = achievement,
                onClick = {
                    onAchievementClick(achievement)
                }
            )
        }
    }
}

/**
 * Same layout as AllAchievements, fed with the achieved list. Each page remembers its own grid
 * state, so the two pages scroll independently while they are composed.
 */
@Composable
private fun CompletedAchievements(
    list: List<GameAchievement>,
    onAchievementClick: (GameAchievement) -> Unit,
) {
    LazyVerticalGrid(
        modifier = Modifier.fillMaxSize(),
        state = rememberLazyGridState(),
        columns = GridCells.Fixed(2),
        contentPadding = PaddingValues(
            horizontal = 32.dp,
            vertical = 24.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(44.dp),
        horizontalArrangement = Arrangement.spacedBy(44.dp),
    ) {
        items(
            items = list,
            key = { achievement ->
                achievement.id
            },
        ) { achievement ->
            Achievement(
                achievement = achievement,
                onClick = {
                    onAchievementClick(achievement)
                }
            )
        }
    }
}

/**
 * One grid cell of fixed 134 by 148 dp: a 120 dp image, a one-line name and an optional progress
 * bar. The whole cell is clickable without a ripple.
 */
@Composable
private fun Achievement(
    achievement: GameAchievement,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .width(134.dp)
            .height(148.dp)
            .clickableNoRipple(onClick),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image has no content description, so screen readers get only the name text below it.
        AsyncImage(
            modifier = Modifier.size(120.dp),
            model = achievement.image,
            contentDescription = null,
        )

        // Long names are cut to one line with an ellipsis, so every cell keeps the same height.
        Text(
            text = achievement.name,
            style = GorodTextStyle.p5,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // Copying progress into a local value allows the null check below to smart-cast it. The
        // remember is keyed on progress, so a new value replaces the old one.
        val progress = remember(achievement.progress) {
            achievement.progress
        }

        // A null progress draws no bar, leaving only the image and name in the cell.
        if (progress != null) {
            // drawStopIndicator is an empty lambda, so no stop mark is drawn at the end of the
            // track.
            LinearProgressIndicator(
                modifier = Modifier
                    .height(4.dp)
                    .fillMaxWidth(),
                color = Blue_254EFC,
                trackColor = Grey_A9B0C3.copy(alpha = 0.4f),
                gapSize = (-4).dp,
                progress = { progress.toFloat() / 100 },
                drawStopIndicator = {},
            )
        }
    }
}

/**
 * Segmented tab row bound to the pager state. The labels are listed in page order, so a label's
 * index is also its page number.
 */
@Composable
private fun Tabs(
    pagerState: PagerState,
) {
    val tabs = listOf(
        stringResource(R.string.profile_achievements_all),
        stringResource(R.string.profile_achievements_completed),
    )

    // animateScrollToPage suspends, so tab clicks launch it in this scope, which is tied to the
    // tab row's place in the composition.
    val coroutineScope = rememberCoroutineScope()

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .background(
                color = Grey_F2F3F7,
                shape = RoundedCornerShape(9.dp),
            )
            .padding(2.dp),
    ) {
        // Selection is computed from pagerState.currentPage, so the highlight follows both tab
        // clicks and swipes of the pager.
        tabs.forEachIndexed { index, value ->
            val selected = pagerState.currentPage == index

            // Each tab takes an equal share of the row's width through weight(1f).
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(32.dp)
                    .then(
                        if (selected) {
                            // The selected tab gets a thin, faint border and then a 0.5 dp inset.
                            // The white background applied after it is drawn inside the border
                            // instead of covering it.
                            Modifier
                                .border(
                                    width = 0.5.dp,
                                    color = Color(0x0A000000),
                                    shape = RoundedCornerShape(6.93.dp),
                                )
                                .padding(0.5.dp)
                        } else {
                            // Unselected tabs add no border or inset, and their background is
                            // transparent, so only the grey row shows behind them.
                            Modifier
                        }
                    )
                    .background(
                        color = if (selected) Color.White else Color.Transparent,
                        shape = RoundedCornerShape(7.dp),
                    )
                    .clickableNoRipple {
                        // Clicking a tab animates the pager to the page with that tab's index.
                        coroutineScope.launch {
                            pagerState.animateScrollToPage(index)
                        }
                    },
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = value,
                    style = GorodTextStyle.h7,
                )
            }
        }
    }
}

/**
 * Preview composes the screen on the first tab with four sample achievements. Their image strings
 * are empty, and the bar lengths come from their progress values (34 gives a bar about a third
 * full). No achieved list is passed, so the second page shows whatever that field holds by
 * default.
 */
@Preview
@Composable
private fun AchievementsScreenPreview() {
    AchievementsScreen(
        state = AchievementsScreenState(
            screenState = ScreenState.None,
            allAchievements = listOf(
                GameAchievement(0, "Спасибо!", 34, ""),
                GameAchievement(1, "Поехали", 12, ""),
                GameAchievement(2, "Финансист", 12, ""),
                GameAchievement(3, "20 000 лье под землей", 12, ""),
            ),
            initialTabIndex = 0,
        ),
    )
}
