/*
 * Renders a profile tab as a balance row followed by swipeable cards for game levels, quest groups
 * and achievements, with an achievement detail modal on top. TabAvatarScreen is the stateful entry
 * point. It asks the view model to load on first composition, collects its Orbit state and side
 * effects, and turns each user gesture into a TabAvatarViewAction. Every composable below it is
 * stateless and only reads the values it is given. Each section is drawn only when its list is
 * non-empty, and each pager has its own PagerState that drives a shared dot Indicator.
 */
package ru.drarerex.profile.ui.profile.tab_avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import ru.drarerex.core.model.entity.MainNavigationAction
import ru.drarerex.core.model.entity.ModalState
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.Achievement
import ru.drarerex.core.model.network.GameQuestGroupNew
import ru.drarerex.core.model.network.GameQuestGroupNewCoins
import ru.drarerex.core.model.network.LevelButton
import ru.drarerex.core.model.network.LevelButtonStateType
import ru.drarerex.core.model.network.ProfileGameLevel
import ru.drarerex.core_ui.compose.Blue_254EFC
import ru.drarerex.core_ui.compose.Blue_2851FC
import ru.drarerex.core_ui.compose.Blue_5D7CFF
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Grey_A9B0C3
import ru.drarerex.core_ui.compose.Grey_F2F3F7
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.utils.toast
import ru.drarerex.profile.R
import ru.drarerex.profile.model.AchievementItem
import ru.drarerex.profile.ui.achievement.AchievementModal
import ru.drarerex.profile.ui.compose.Balance

/**
 * Stateful entry point that wires the view model to the stateless content and handles its one-shot
 * side effects. The view model comes from Koin by default, so callers normally pass only the
 * navigation callback, which receives every navigation request the view model emits.
 */
@Composable
fun TabAvatarScreen(
    viewModel: TabAvatarViewModel = koinViewModel(),
    onMainNavigationAction: (MainNavigationAction) -> Unit,
) {
    // Keyed on Unit, so OnScreenInit is sent once each time this screen enters composition, not on
    // every recomposition. Leaving the tab and coming back sends it again.
    LaunchedEffect(Unit) {
        viewModel.process(TabAvatarViewAction.OnScreenInit)
    }

    // Reading this delegated state subscribes the composable to the view model's state. Any new
    // state recomposes the content and the modal check together.
    val state by viewModel.collectAsState()
    val context = LocalContext.current

    // Side effects are one-shot events, unlike state, so a message appears once as a toast and is
    // not replayed on recomposition. A null msg falls back to the generic connection-error string.
    viewModel.collectSideEffect { effect ->
        when (effect) {
            is TabAvatarSideEffect.OnNavigationAction -> onMainNavigationAction(effect.action)
            is TabAvatarSideEffect.ShowMessage -> context.toast(
                effect.msg ?: context.getString(R.string.toast_connection_error)
            )
        }
    }

    // Each callback only forwards a TabAvatarViewAction. What a click actually does is decided in
    // the view model, and the result comes back as new state or a side effect. Note that level
    // clicks are sent as a buy action.
    TabAvatarScreenContent(
        state = state,
        onQuestsClick = {
            viewModel.process(TabAvatarViewAction.OnQuestsClick)
        },
        onQuestClick = { questGroup ->
            viewModel.process(TabAvatarViewAction.OnQuestClick(questGroup))
        },
        onAchievementsClick = {
            viewModel.process(TabAvatarViewAction.OnAchievementsClick)
        },
        onCompletedClick = {
            viewModel.process(TabAvatarViewAction.OnCompletedAchievementsClick)
        },
        onAchievementClick = { achievement ->
            viewModel.process(TabAvatarViewAction.OnAchievementClick(achievement))
        },
        onLevelClick = { level ->
            viewModel.process(TabAvatarViewAction.OnLevelBuyClick(level))
        },
    )

    // Achievement modal
    if (state.achievementModal.state == ModalState.EXPANDED) {
        // The data stored with the expanded modal state is handed straight to AchievementModal.
        // Dismissing sends OnAchievementModalDismiss, and the modal disappears only once the view
        // model moves the modal state away from EXPANDED.
        val achievementId = state.achievementModal.data
        AchievementModal(
            achievementId,
            { viewModel.process(TabAvatarViewAction.OnAchievementModalDismiss) },
        )
    }
}

/**
 * Stateless layout of the tab. Every parameter has a default, so the preview can render it without
 * a view model. Sections are stacked with 16dp between them.
 */
@Composable
private fun TabAvatarScreenContent(
    state: TabAvatarScreenState = TabAvatarScreenState(ScreenState.None),
    onQuestsClick: () -> Unit = {},
    onQuestClick: (GameQuestGroupNew) -> Unit = {},
    onAchievementsClick: () -> Unit = {},
    onCompletedClick: () -> Unit = {},
    onAchievementClick: (Achievement) -> Unit = {},
    onLevelClick: (ProfileGameLevel) -> Unit = {},
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Always shown, even before data arrives; while coins or bonuses are null, their texts are
        // empty.
        BalanceBlock(
            coins = state.coins,
            bonuses = state.bonuses,
        )

        // An empty list skips the whole section, which also keeps each pager from being built with
        // zero pages.
        if (state.levels.isNotEmpty()) {
            LevelPager(levels = state.levels, onLevelClick = onLevelClick)
        }

        if (state.questGroups.isNotEmpty()) {
            QuestPager(questGroups = state.questGroups, onQuestsClick = onQuestsClick, onQuestClick = onQuestClick)
        }

        // The achievements list can mix single achievements with a preview block; both kinds are
        // handled inside the pager.
        if (state.achievements.isNotEmpty()) {
            AchievementsPager(
                achievements = state.achievements,
                onAchievementsClick = onAchievementsClick,
                onCompletedClick = onCompletedClick,
                onItemClick = onAchievementClick,
            )
        }
    }
}

/**
 * Shows the two balances side by side. A null amount becomes an empty string via orEmpty, so the
 * label and icon still render without a number.
 */
@Composable
private fun BalanceBlock(coins: String?, bonuses: String?) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Balance(
            stringResource(R.string.profile_jetton_title),
            coins.orEmpty(),
            R.drawable.pict_jetton_circle_black_14,
            false,
        )
        Balance(
            stringResource(R.string.profile_bonuses_title),
            bonuses.orEmpty(),
            R.drawable.pict_bonus_circle_black_14,
            false,
        )
    }
}

/**
 * Card with a fixed 138dp height. The 12dp top padding, 96dp pager, 12dp indicator padding and 6dp
 * dots use 126dp, which leaves 12dp below the dots.
 */
@Composable
private fun LevelPager(levels: List<ProfileGameLevel>, onLevelClick: (ProfileGameLevel) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(138.dp)
            .dropShadow(
                RoundedCornerShape(16.dp),
                Shadow(radius = 10.dp, color = Color.Black, offset = DpOffset(1.dp, 2.dp), alpha = 0.07f),
            )
            .padding(horizontal = 16.dp)
            .background(Color.White, RoundedCornerShape(16.dp))
            .padding(top = 12.dp),
    ) {
        // Open on the level available for purchase, otherwise on the current one
        val firstSelected = levels.indexOfFirst {
            // Worked example of the whole chain: states [PURCHASED, CURRENT, ENABLED, DISABLED]
            // give 2, [PURCHASED, CURRENT, DISABLED] give 1, and a list with neither ENABLED nor
            // CURRENT gives 0. So for any non-empty list the result is a valid page index.
            it.button.state == LevelButtonStateType.ENABLED
        }.let { index ->
            if (index == -1) levels.indexOfFirst { it.button.state == LevelButtonStateType.CURRENT } else index
        }.let { index ->
            if (index == -1) 0 else index
        }

        // initialPage is used only when the pager state is first created and remembered. If levels
        // change later, the pager stays on its current page instead of jumping to the new
        // firstSelected. The page count lambda is read again, so it follows the latest list size.
        val pagerState = rememberPagerState(initialPage = firstSelected) { levels.size }
        // Each page is one full-width level card, and its click passes the level at that page
        // index back up.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().height(96.dp),
        ) { i ->
            LevelItem(level = levels[i], onClick = { onLevelClick(levels[i]) })
        }
        // Here both count and the pager's page count come from levels.size, so the dots match the
        // pages.
        Indicator(count = levels.size, topPadding = 12.dp, pagerState = pagerState)
    }
}

/**
 * Draws one level with the image on the left and a details column filling the rest of the 96dp
 * page height. The action button sits in the column's bottom-right corner.
 */
@Composable
private fun LevelItem(level: ProfileGameLevel, onClick: () -> Unit) {
    Row(
        modifier = Modifier.padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        AsyncImage(
            model = level.image,
            contentDescription = null,
            modifier = Modifier.size(96.dp).clip(RoundedCornerShape(12.dp)),
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .dropShadow(
                    RoundedCornerShape(12.dp),
                    Shadow(radius = 10.dp, color = Color.Black, offset = DpOffset(1.dp, 2.dp), alpha = 0.07f),
                )
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(start = 8.dp, top = 8.dp),
        ) {
            Text(text = level.name, style = GorodTextStyle.h6)
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = "${level.number} уровень", style = GorodTextStyle.h9)
            Spacer(modifier = Modifier.height(4.dp))
            // level.progress is read as a percentage, so 79 becomes 0.79 of the bar. The negative
            // gap and the empty stop indicator keep the filled part joined to the track with no
            // visible gap or end dot.
            LinearProgressIndicator(
                progress = { level.progress / 100f },
                modifier = Modifier.width(108.dp),
                color = Blue_254EFC,
                trackColor = Grey_A9B0C3.copy(alpha = 0.4f),
                gapSize = (-4).dp,
                drawStopIndicator = {},
            )
            // This weighted spacer pushes the cashback, price and button row to the bottom of the
            // card, whatever the heights of the texts above.
            Spacer(modifier = Modifier.weight(1f))
            Row {
                // Cashback is always black, and its value is wrapped as a plus sign, the number
                // and a percent sign, so cashbackPercent "3" shows as +3%.
                LevelOption(
                    modifier = Modifier,
                    label = stringResource(R.string.profile_level_cashback_label),
                    value = "+${level.cashbackPercent}%",
                    withIcon = false,
                    color = Color.Black,
                )
                Spacer(modifier = Modifier.weight(1f))
                // The price is blue only for a level that is neither current nor purchased, and
                // grey otherwise. The coin icon takes the same tint.
                LevelOption(
                    modifier = Modifier,
                    label = stringResource(R.string.profile_level_price_label),
                    value = level.price,
                    withIcon = true,
                    color = if (!level.isCurrent && !level.purchased) Blue_254EFC else Grey_A9B0C3,
                )
                Spacer(modifier = Modifier.width(8.dp))
                // Only the top-start and bottom-end corners are rounded, with the same 12dp radius
                // as the card, so the button fits the card's bottom-right corner.
                val buttonShape = RoundedCornerShape(topStart = 12.dp, bottomEnd = 12.dp)
                // This when is an expression over the four button states, so adding a state to
                // LevelButtonStateType needs a new branch here before the code compiles. CURRENT
                // gets a horizontal blue gradient, ENABLED solid blue, DISABLED grey and PURCHASED
                // light grey.
                val buttonBackground = when (level.button.state) {
                    LevelButtonStateType.CURRENT -> Modifier.background(
                        Brush.horizontalGradient(listOf(Blue_5D7CFF, Blue_2851FC)),
                        buttonShape,
                    )
                    LevelButtonStateType.ENABLED -> Modifier.background(Blue_254EFC, buttonShape)
                    LevelButtonStateType.DISABLED -> Modifier.background(Grey_A9B0C3, buttonShape)
                    LevelButtonStateType.PURCHASED -> Modifier.background(Grey_F2F3F7, buttonShape)
                }
                Box(
                    modifier = Modifier
                        .width(92.dp)
                        .height(36.dp)
                        .then(buttonBackground)
                        .clickableNoRipple {
                            // The button is drawn in every state but reacts only when ENABLED. A
                            // tap on a current, purchased or disabled level sends nothing to the
                            // view model.
                            if (level.button.state == LevelButtonStateType.ENABLED) {
                                onClick()
                            }
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    // The label is white on every background except the light-grey PURCHASED one,
                    // where grey text is used instead.
                    Text(
                        text = level.button.label,
                        style = GorodTextStyle.p8.copy(
                            color = if (level.button.state == LevelButtonStateType.PURCHASED) Grey_A9B0C3 else Color.White
                        ),
                    )
                }
            }
        }
    }
}

/**
 * Small label-over-value pair used in the level card's bottom row. The optional 10dp coin icon is
 * tinted with the same color as the value.
 */
@Composable
private fun LevelOption(modifier: Modifier, label: String, value: String, withIcon: Boolean, color: Color) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Text(text = label, style = GorodTextStyle.p7.copy(color = Grey_A9B0C3))
        Row(
            horizontalArrangement = Arrangement.spacedBy(1.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = value, style = GorodTextStyle.p8.copy(color = color))
            if (withIcon) {
                Icon(
                    painter = painterResource(R.drawable.pict_jetton_circle_black_14),
                    contentDescription = null,
                    modifier = Modifier.size(10.dp),
                    tint = color,
                )
            }
        }
    }
}

/**
 * Card with a fixed 184dp height, holding a header with a see-all link and a pager of quest
 * groups. Unlike the level pager, it has no initial page and so opens on the first group.
 */
@Composable
private fun QuestPager(questGroups: List<GameQuestGroupNew>, onQuestsClick: () -> Unit, onQuestClick: (GameQuestGroupNew) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(184.dp)
            .dropShadow(
                RoundedCornerShape(16.dp),
                Shadow(radius = 10.dp, color = Color.Black, offset = DpOffset(1.dp, 2.dp), alpha = 0.07f),
            )
            .padding(horizontal = 16.dp)
            .background(Color.White, RoundedCornerShape(16.dp)),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 12.dp, top = 12.dp, end = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = stringResource(id = R.string.profile_quests_label),
                style = GorodTextStyle.h4,
            )
            // Tapping this label sends the list-level quests action, which is separate from
            // tapping an individual quest card.
            Text(
                text = stringResource(id = R.string.profile_quests_all),
                modifier = Modifier.clickableNoRipple(onQuestsClick),
                style = GorodTextStyle.p4.copy(color = Blue_254EFC),
            )
        }
        Spacer(modifier = Modifier.height(10.dp))

        // The page count lambda reads the current list size on each access, so a longer or shorter
        // list updates the pager and the dots.
        val pagerState = rememberPagerState { questGroups.size }
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().height(114.dp),
        ) { i ->
            QuestItem(questGroup = questGroups[i], onClick = { onQuestClick(questGroups[i]) })
        }
        // When there is only one quest group, the dots are hidden but still take up their space.
        Indicator(count = questGroups.size, topPadding = 10.dp, pagerState = pagerState)
    }
}

/**
 * One quest group card, showing the image, name, quest count and earned-coins line, with a
 * full-width progress bar at the bottom. The whole card is the click target for that group.
 */
@Composable
private fun QuestItem(questGroup: GameQuestGroupNew, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 12.dp)
            .dropShadow(
                RoundedCornerShape(10.dp),
                Shadow(radius = 10.dp, color = Color.Black, offset = DpOffset(1.dp, 2.dp), alpha = 0.07f),
            )
            .background(Color.White, RoundedCornerShape(10.dp))
            .padding(12.dp)
            .clickableNoRipple(onClick),
    ) {
        // IntrinsicSize.Min makes the row as tall as its tallest child, here the 62dp image. The
        // weighted spacer in the text column then pushes the coins line down to the image's bottom
        // edge.
        Row(
            modifier = Modifier.height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            AsyncImage(
                model = questGroup.image,
                contentDescription = null,
                modifier = Modifier.size(62.dp).clip(RoundedCornerShape(8.dp)),
            )
            Column {
                Text(text = questGroup.name, style = GorodTextStyle.h6)
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = "Заданий: ${questGroup.questsCount}",
                    style = GorodTextStyle.p9.copy(color = Grey_A9B0C3),
                )
                Spacer(modifier = Modifier.weight(1f))
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Shows coins as current over maximum, for example 180/800, followed by a coin
                    // icon in the same blue.
                    Text(
                        text = "Получено: ${questGroup.coins.current}/${questGroup.coins.maximum}",
                        style = GorodTextStyle.h8.copy(color = Blue_254EFC),
                    )
                    Icon(
                        painter = painterResource(R.drawable.pict_jetton_circle_black_14),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = Blue_254EFC,
                    )
                }
            }
        }
        // Pushes the progress bar to the bottom of the card.
        Spacer(modifier = Modifier.weight(1f))
        // Fraction of coins earned, recomputed only when questGroup.coins changes. Example: 180 of 800
        // gives 0.225. The division is done in Float, so a maximum of 0 does not throw. A NaN
        // result (0 of 0) is shown as 0.
        val progress = remember(questGroup.coins) {
            (questGroup.coins.current.toFloat() / questGroup.coins.maximum).takeUnless { it.isNaN() } ?: 0f
        }
        // The gap is the negative of the 16dp bar height, which keeps the filled part joined to
        // the track.
        LinearProgressIndicator(
            progress = { progress },
            modifier = Modifier.height(16.dp).fillMaxWidth(),
            color = Blue_254EFC,
            trackColor = Grey_A9B0C3.copy(alpha = 0.4f),
            gapSize = (-16).dp,
            drawStopIndicator = {},
        )
    }
}

/**
 * Card with a fixed 194dp height: a header row, then a pager of fixed 140dp pages spaced 12dp
 * apart, so more than one achievement can be visible at a time. Each page is either a single
 * achievement or a preview block.
 */
@Composable
private fun AchievementsPager(
    achievements: List<AchievementItem>,
    onAchievementsClick: () -> Unit,
    onCompletedClick: () -> Unit,
    onItemClick: (Achievement) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(194.dp)
            .dropShadow(
                RoundedCornerShape(16.dp),
                Shadow(radius = 10.dp, color = Color.Black, offset = DpOffset(1.dp, 2.dp), alpha = 0.07f),
            )
            .padding(horizontal = 16.dp)
            .background(Color.White, RoundedCornerShape(16.dp)),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 12.dp, top = 12.dp, end = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = stringResource(id = R.string.profile_achievements),
                style = GorodTextStyle.h4,
            )
            Text(
                text = stringResource(id = R.string.profile_achievements_all),
                modifier = Modifier.clickableNoRipple(onAchievementsClick),
                style = GorodTextStyle.p4.copy(color = Blue_254EFC),
            )
        }

        // With no initialPage the pager starts on the first item, which in the preview data is the
        // preview block.
        val pagerState = rememberPagerState { achievements.size }
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().height(140.dp),
            contentPadding = PaddingValues(horizontal = 12.dp),
            pageSize = PageSize.Fixed(140.dp),
            pageSpacing = 12.dp,
        ) { i ->
            val achievement = achievements[i]
            // A single element reports its own Achievement to the item callback, which the screen
            // turns into OnAchievementClick. A preview block identifies no achievement and reports
            // only that the completed list was tapped.
            when (achievement) {
                is AchievementItem.Element -> {
                    val item = achievement.item
                    AchievementItem(
                        achievement = item,
                        onClick = {
                            onItemClick(item)
                        }
                    )
                }

                is AchievementItem.PreviewBlock -> {
                    PreviewAchievementsBlock(list = achievement.items, counter = achievement.counter, onClick = onCompletedClick)
                }
            }
        }
    }
}

/**
 * Grid of up to four achievement images inside a 140dp page. maxItemsInEachRow 2 and maxLines 2
 * leave out any items beyond the fourth. With 11dp padding the inner width is 118dp, so two 54dp
 * images leave 10dp between them under SpaceBetween.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun PreviewAchievementsBlock(list: List<Achievement>, counter: Int, onClick: () -> Unit) {
    FlowRow(
        modifier = Modifier
            .fillMaxSize()
            .background(Grey_F2F3F7, RoundedCornerShape(16.dp))
            .padding(11.dp)
            .clickableNoRipple(onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalArrangement = Arrangement.SpaceBetween,
        maxItemsInEachRow = 2,
        maxLines = 2,
    ) {
        // The index is used only to decide which image carries the counter badge.
        list.forEachIndexed { index, achievement ->
            Box(contentAlignment = Alignment.Center) {
                AsyncImage(
                    model = achievement.image,
                    contentDescription = null,
                    modifier = Modifier.size(54.dp),
                )
                // The remaining count is shown over the fourth and later images
                if (counter != 0 && index > 2) {
                    // Because at most four items fit, index 3 is in practice the only position
                    // drawn with the badge, and the badge is centered over that image. Example
                    // from the preview: four images with counter 12 show 12 over the fourth one.
                    Box(
                        modifier = Modifier.size(24.dp).clip(CircleShape).background(Blue_254EFC),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = counter.toString(),
                            style = GorodTextStyle.p8.copy(color = Color.White),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Fills its 140dp page with a 90dp image under 12dp top padding, the name on one line with an
 * ellipsis, and a progress bar only when the achievement has progress.
 */
@Composable
private fun AchievementItem(achievement: Achievement, onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Grey_F2F3F7, RoundedCornerShape(16.dp))
            .clickableNoRipple(onClick),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AsyncImage(
            model = achievement.image,
            contentDescription = null,
            modifier = Modifier.padding(top = 12.dp).size(90.dp),
        )
        Text(
            text = achievement.name,
            modifier = Modifier.padding(horizontal = 14.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = GorodTextStyle.p8,
        )
        // Copying the nullable progress into a local val lets the null check below smart-cast it
        // to non-null inside the progress lambda. Progress is a percentage, so 37 draws 0.37 of
        // the bar.
        val progress = remember(achievement.progress) { achievement.progress }
        if (progress != null) {
            // The bar is 4dp high and inset 14dp on each side, in line with the name; the matching
            // negative gap keeps the fill joined to the track.
            LinearProgressIndicator(
                progress = { progress / 100f },
                modifier = Modifier.height(4.dp).fillMaxWidth().padding(horizontal = 14.dp),
                color = Blue_254EFC,
                trackColor = Grey_A9B0C3.copy(alpha = 0.4f),
                gapSize = (-4).dp,
                drawStopIndicator = {},
            )
        }
    }
}

/**
 * Row of 6dp dots, one per pager page. The dot at currentPage is solid and the rest are drawn at
 * 30% alpha. For a count of one or less the row is made fully transparent rather than removed, so
 * the card keeps the same height.
 */
@Composable
private fun Indicator(count: Int, topPadding: Dp, pagerState: PagerState) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = topPadding)
            .alpha(if (count > 1) 1f else 0f),
        horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Dots are counted from the pager's page count, while count only controls visibility.
        // Every caller passes the same list size for both.
        repeat(pagerState.pageCount) { i ->
            val selected = pagerState.currentPage == i
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(if (selected) Grey_A9B0C3 else Grey_A9B0C3.copy(alpha = 0.3f))
                    .size(6.dp),
            )
        }
    }
}

/**
 * Sample data for the design preview: two levels, two quest groups, and a preview block followed
 * by four single achievements. Callbacks keep their no-op defaults.
 */
@Preview
@Composable
private fun HeaderProfileScreenContentPreview() {
    TabAvatarScreenContent(
        state = TabAvatarScreenState(
            ScreenState.None,
            coins = "123",
            bonuses = "456",
            levels = listOf(
                ProfileGameLevel(0, "Название уровня", "3", "27", "600", true, true, "", 79, LevelButton("Мой уровень", state = LevelButtonStateType.CURRENT)),
                ProfileGameLevel(1, "Название уровня", "3", "27", "600", false, true, "", 40, LevelButton("Мой уровень", state = LevelButtonStateType.CURRENT)),
            ),
            questGroups = listOf(
                GameQuestGroupNew(0, "По городу на «Тройке»", "6", "", GameQuestGroupNewCoins(current = 180, maximum = 800)),
                GameQuestGroupNew(1, "По городу на «Тройке»", "6", "", GameQuestGroupNewCoins(current = 180, maximum = 800)),
            ),
            achievements = listOf(
                AchievementItem.PreviewBlock(
                    listOf(
                        Achievement(0, "Название достижения", null, 37),
                        Achievement(1, "Название достижения 2", null, 67),
                        Achievement(2, "Название достижения 3", null, 23),
                        Achievement(3, "Название достижения 4", null, 92),
                    ),
                    12,
                ),
                AchievementItem.Element(Achievement(0, "Название достижения 1", null, 12)),
                AchievementItem.Element(Achievement(1, "Название достижения 2", null, 32)),
                AchievementItem.Element(Achievement(2, "Название достижения 3", null, 43)),
                AchievementItem.Element(Achievement(3, "Название достижения 4", null, 75)),
            ),
        ),
    )
}
