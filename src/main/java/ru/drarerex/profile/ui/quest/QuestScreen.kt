/*
 * Renders a quest's detail screen entirely from a QuestScreenState, with no state of its own
 * beyond the scroll position; user input leaves only through the back and retry callbacks. A
 * Scaffold with a back-only top bar hosts ScreenStateView, which receives the state's screenState,
 * the retry callback and a content lambda. That lambda lays out the quest name, the brief and a
 * column of QuestStage rows, one for each entry in stages. Every parameter has a default, so the
 * preview can supply sample data by passing only the state.
 */
package ru.drarerex.profile.ui.quest

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core.model.network.GameCoins
import ru.drarerex.core.model.network.GameQuestNewStage
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.wixDisplay
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.TopAppBar
import ru.drarerex.profile.ui.compose.QuestStage

/**
 * With the default state the name and brief are empty strings and stages is an empty list, so a
 * call with no arguments shows blank texts and no stage rows.
 */
@Composable
internal fun QuestScreen(
    state: QuestScreenState = QuestScreenState(screenState = ScreenState.None),
    onBackClick: () -> Unit = {},
    onRetryClick: () -> Unit = {},
) {
    // systemBarsPadding keeps the whole scaffold, top bar included, out from under the status and
    // navigation bars.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = "",
                onNavigationClick = onBackClick,
                actions = {}
            )
        },
        containerColor = Color.White,
    ) {
        // padding(it) applies the scaffold's inner padding, so the content starts below the top
        // bar instead of behind it.
        ScreenStateView(
            modifier = Modifier
                .padding(it)
                .background(Color.White),
            state = state.screenState,
            onRetry = onRetryClick,
        ) {
            // verticalScroll comes after fillMaxSize and padding, so the scrollable area fills the
            // screen and a long list of stages scrolls inside it; rememberScrollState keeps the
            // offset across recompositions.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(vertical = 16.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Text(
                    text = state.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    style = TextStyle(
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = wixDisplay,
                        lineHeight = 28.sp
                    )
                )

                Spacer(modifier = Modifier.height(10.dp))

                Text(
                    text = state.brief, modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp), style = GorodTextStyle.p4
                )

                Spacer(modifier = Modifier.height(16.dp))

                // spacedBy adds 16dp only between neighbouring stage rows, not above the first or
                // below the last.
                Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    state.stages.forEach {
                        // Null stage fields fall back to placeholders: a missing name becomes an
                        // empty description, missing coins an empty prize, and missing progress
                        // GameCoins(0, 1), so such a stage is passed as 0 of 1.
                        QuestStage(
                            description = it.name.orEmpty(),
                            stage = it.progress ?: GameCoins(0, 1),
                            prize = it.coins.orEmpty(),
                            onClick = {}
                        )
                    }
                }

            }
        }
    }
}

/**
 * The sample gives four stages, only the first with non-zero progress (1 of 2), and leaves coins
 * null.
 */
@Preview
@Composable
private fun QuestScreenPreview() {
    QuestScreen(
        state = QuestScreenState(
            screenState = ScreenState.None,
            name = "Ежедневно совершайте поездки после 21:00",
            brief = "Чтобы выполнить задание, ежедневно совершайте хотя бы 1 поездку по «Тройке» на общественном транспорте после 21:00",
            coins = null,
            stages = listOf(
                GameQuestNewStage(
                    name = "Совершите 2 поездки",
                    coins = "15",
                    progress = GameCoins(
                        current = 1,
                        maximum = 2
                    )
                ),
                GameQuestNewStage(
                    name = "Совершите 5 поездок",
                    coins = "25",
                    progress = GameCoins(
                        current = 0,
                        maximum = 5
                    )
                ),
                GameQuestNewStage(
                    name = "Совершите 10 поездок",
                    coins = "25",
                    progress = GameCoins(
                        current = 0,
                        maximum = 10
                    )
                ),
                GameQuestNewStage(
                    name = "Совершите 20 поездок",
                    coins = "40",
                    progress = GameCoins(
                        current = 0,
                        maximum = 20
                    )
                ),
            )
        ),
    )
}
