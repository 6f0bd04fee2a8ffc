/*
 * Renders a profile screen listing quest groups, each with a header and its quest rows.
 * QuestsScreen puts a Scaffold with a top bar around ScreenStateView, which receives the screen
 * state and the retry callback, and lists each group through QuestGroup. A group shows MainQuest
 * as its header and its first three quests. Any remaining quests sit in an animated section that
 * ShowMoreButton opens and closes, using a per-group flag kept in rememberSaveable. Every quest
 * row hands its GameQuestNew back unchanged through onQuestStageClick, so navigation is left to
 * the caller.
 */
package ru.drarerex.profile.ui.quests

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.GameCoins
import ru.drarerex.core.model.network.GameQuestGroupExpanded
import ru.drarerex.core.model.network.GameQuestNew
import ru.drarerex.core.model.network.GameQuestNewStage
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Blue_254EFC
import ru.drarerex.core_ui.compose.clickableNoRipple
import ru.drarerex.core_ui.compose.Grey_707c9b
import ru.drarerex.core_ui.compose.Grey_F2F3F7
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.TopAppBar
import ru.drarerex.profile.R
import ru.drarerex.profile.ui.compose.QuestStage

/**
 * Every parameter has a default, so the preview can call it with only a state. ScreenStateView
 * receives the screen state and onRetry, and the list is built only inside its content block. An
 * empty questGroups list composes nothing there, leaving just the top bar and the grey background.
 */
@Composable
internal fun QuestsScreen(
    state: QuestsScreenState = QuestsScreenState(ScreenState.None),
    onBack: () -> Unit = {},
    onRetry: () -> Unit = {},
    onQuestStageClick: (taskKey: GameQuestNew) -> Unit = {},
) {
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = stringResource(R.string.profile_quests_2),
                onNavigationClick = onBack,
                actions = {},
                backgroundColor = Grey_F2F3F7,
            )
        },
        containerColor = Grey_F2F3F7,
    ) { paddingValues ->
        ScreenStateView(
            modifier = Modifier
                .padding(paddingValues)
                .background(Grey_F2F3F7),
            state = state.screenState,
            onRetry = onRetry,
            content = {
                if (state.questGroups.isNotEmpty()) {
                    // The list state is remembered, so initialIndex only sets the first visible
                    // item when the state is first created. A later change to state.initialIndex
                    // does not scroll a list that is already shown.
                    val scrollState = rememberLazyListState(state.initialIndex)
                    LazyColumn(
                        state = scrollState,
                        modifier = Modifier.fillMaxWidth(),
                        contentPadding = PaddingValues(vertical = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // Group ids are used as item keys. They must be unique within the list,
                        // because LazyColumn rejects duplicate keys. They also keep each group's
                        // saved show-all flag with that group when the list changes order.
                        items(
                            items = state.questGroups,
                            key = { it.id }
                        ) { expanded ->
                            QuestGroup(
                                expanded = expanded,
                                onQuestStageClick = onQuestStageClick
                            )
                        }
                    }
                }
            }
        )
    }
}

/**
 * Builds the group header as a fixed 62dp row: a square image on the left and three lines of text
 * on the right.
 */
@Composable
private fun MainQuest(
    name: String,
    questsCount: String,
    image: String,
    coins: GameCoins,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 28.dp, vertical = 12.dp)
            .fillMaxWidth()
            .height(62.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image is decorative, since its contentDescription is null. QuestGroup passes an
        // empty string when the group has no image. Crop fills the 62dp square and clips the
        // picture to rounded corners.
        AsyncImage(
            model = image,
            contentDescription = null,
            modifier = Modifier
                .size(62.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )

        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = name,
                style = GorodTextStyle.h6,
            )
            Spacer(modifier = Modifier.height(2.dp))

            // questsCount is already a string and is inserted as given, so the preview's "6" shows
            // as "Заданий: 6".
            Text(
                text = "Заданий: $questsCount",
                style = GorodTextStyle.p9,
            )
            // The weighted spacer pushes the coins line to the bottom of the 62dp column. This
            // works only because the column fills the fixed row height.
            Spacer(modifier = Modifier.weight(1f))
            // Shows earned against maximum coins: GameCoins(34, 100) renders as "Получено:
            // 34/100".
            Text(
                text = "Получено: ${coins.current}/${coins.maximum}",
                style = GorodTextStyle.h8.copy(
                    color = Blue_254EFC
                )
            )
        }
    }
}

/**
 * Draws one white rounded card per group. The header comes first, then quest rows 16dp apart, and
 * for long lists an expandable tail with its toggle.
 */
@Composable
private fun QuestGroup(
    expanded: GameQuestGroupExpanded,
    onQuestStageClick: (taskKey: GameQuestNew) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.White,
                shape = RoundedCornerShape(16.dp)
            )
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        MainQuest(
            name = expanded.name,
            questsCount = expanded.questsCount,
            image = expanded.image.orEmpty(),
            coins = expanded.coins,
        )

        // The flag starts collapsed and is saved per group item, so an expanded group stays open
        // across recreation of the screen.
        val showAll = rememberSaveable { mutableStateOf(false) }

        // take(3) never fails on short lists. Two quests show two rows, and an empty quests list
        // leaves only the header.
        val firstThreeQuests = expanded.quests.take(3)
        firstThreeQuests.forEach { quest ->
            QuestStage(
                description = quest.name,
                stage = quest.currentStage.progress ?: GameCoins(0, 1),
                prize = quest.currentStage.coins.orEmpty(),
                onClick = { onQuestStageClick(quest) }
            )
        }

        // The tail and the toggle appear only when there are more than three quests. Exactly three
        // shows every row with no button.
        if (expanded.quests.size > 3) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Expands and shrinks anchored at the top, so the hidden rows slide out below the
                // visible three. The button under them moves down as they grow.
                AnimatedVisibility(
                    visible = showAll.value,
                    enter = expandVertically(expandFrom = Alignment.Top),
                    exit = shrinkVertically(shrinkTowards = Alignment.Top),
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // drop(3) yields the rest of the list, for example rows at indices 3 to 5
                        // for six quests. These rows use the same fallbacks and click handling as
                        // the first three.
                        expanded.quests.drop(3).forEach { quest ->
                            QuestStage(
                                description = quest.name,
                                stage = quest.currentStage.progress ?: GameCoins(0, 1),
                                prize = quest.currentStage.coins.orEmpty(),
                                onClick = { onQuestStageClick(quest) }
                            )
                        }
                    }
                }
            }
            if (expanded.quests.size > 3) {
                // Each click inverts the saved flag. That both toggles the animated section and
                // switches the button label.
                ShowMoreButton(
                    expanded = showAll.value,
                    onClick = { showAll.value = !showAll.value },
                )
            }
        }
    }
}

/**
 * The sample group holds three quests, so the preview shows all of them and no show-more button.
 * Its image is an empty string.
 */
@Preview
@Composable
private fun QuestsScreenPreview() {
    QuestsScreen(
        state = QuestsScreenState(
            screenState = ScreenState.None,
            questGroups = listOf(
                GameQuestGroupExpanded(
                    id = 0,
                    name = "По городу на «Тройке»",
                    questsCount = "6",
                    image = "",
                    coins = GameCoins(34, 100),
                    quests = listOf(
                        GameQuestNew(
                            id = 0,
                            name = "Ежедневно совершайте поездки после 21:00",
                            currentStage = GameQuestNewStage(
                                name = "",
                                coins = "15",
                                progress = GameCoins(1, 2)
                            )
                        ),
                        GameQuestNew(
                            id = 1,
                            name = "Ежедневно совершайте поездки до 08:00",
                            currentStage = GameQuestNewStage(
                                name = "",
                                coins = "15",
                                progress = GameCoins(1, 2)
                            )
                        ),
                        GameQuestNew(
                            id = 2,
                            name = "Совершайте поездки каждый день",
                            currentStage = GameQuestNewStage(
                                name = "",
                                coins = "25",
                                progress = GameCoins(0, 2)
                            )
                        )
                    )
                )
            )
        )
    )
}

/**
 * Full-width centred text acting as a button. Its label reads hide when the group is expanded and
 * show more when it is collapsed. The click goes through clickableNoRipple with the given onClick.
 */
@Composable
private fun ShowMoreButton(
    expanded: Boolean,
    onClick: () -> Unit,
) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .clickableNoRipple(onClick),
        text = stringResource(
            id = if (expanded) R.string.profile_hide
            else R.string.profile_show_more
        ),
        style = GorodTextStyle.h7.copy(
            color = Grey_707c9b,
            textAlign = TextAlign.Center,
        )
    )
}
