/*
 * Renders the account-deleting screen. It has a top bar with a back action and a body whose look
 * ScreenStateView picks from state.screenState. In the content case, a scrolling column shows a
 * red warning card and the HTML text from state, and a red delete button is drawn over the bottom
 * of that column. The screen keeps no state of its own; each user action leaves through one of the
 * three callbacks for the caller to handle.
 */
package ru.drarerex.profile.ui.account_deleting

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.drarerex.core.model.entity.ScreenState
import ru.drarerex.core_ui.compose.GorodTextStyle
import ru.drarerex.core_ui.compose.Red_ED1D24
import ru.drarerex.core_ui.compose.Red_FDF1F4
import ru.drarerex.core_ui.compose.components.HtmlText
import ru.drarerex.core_ui.compose.components.ScreenStateView
import ru.drarerex.core_ui.compose.components.TopAppBar
import ru.drarerex.core_ui.compose.components.buttons.ButtonState
import ru.drarerex.profile.R

/**
 * Every parameter has a default, so a bare call shows ScreenState.None with empty HTML text and
 * callbacks that do nothing.
 */
@Composable
internal fun AccountDeletingScreen(
    state: AccountDeletingScreenState = AccountDeletingScreenState(screenState = ScreenState.None),
    onBackClick: () -> Unit = {},
    onRetryClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {},
) {
    // systemBarsPadding keeps the bar and body clear of the system bars. The padding Scaffold
    // hands to content is applied to ScreenStateView so the body starts below the top bar.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = stringResource(R.string.profile_account_deleting),
                onNavigationClick = onBackClick,
                actions = {},
            )
        },
        containerColor = Color.White,
        content = { padding ->
            ScreenStateView(
                modifier = Modifier
                    .padding(padding)
                    .background(Color.White),
                state = state.screenState,
                onRetry = onRetryClick,
                content = {
                    // The delete button sits over the bottom of the scrollable content
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.BottomCenter,
                    ) {
                        // The padding comes after verticalScroll, so it is part of the scrolled
                        // content. That leaves 100 dp of empty space under the text, so when
                        // scrolled to the end the overlaid button, a 16 dp margin above the
                        // bottom, does not cover the last lines.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .verticalScroll(rememberScrollState())
                                .padding(top = 10.dp, bottom = 100.dp),
                            verticalArrangement = Arrangement.spacedBy(28.dp),
                        ) {
                            // Alert is the fixed warning card defined below; spacedBy(28.dp) puts
                            // 28 dp between it and the HTML text.
                            Alert()
                            // The arguments are positional, so they must stay in HtmlText's
                            // parameter order: modifier, context, HTML string, then color resource
                            // id.
                            HtmlText(
                                Modifier.padding(horizontal = 16.dp),
                                LocalContext.current,
                                state.htmlText,
                                R.color.grey_1d1d1b,
                            )
                        }
                        // Declared after the Column inside the Box, so it is drawn on top of the
                        // scrolled content. It calls onDeleteClick directly, with no confirmation
                        // step inside this composable.
                        ButtonState(
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                            text = stringResource(R.string.button_delete),
                            enabledBackground = Red_ED1D24,
                            textSize = 16.sp,
                            onClick = onDeleteClick,
                        )
                    }
                },
            )
        }
    )
}

/**
 * Design-time preview only, showing a sample Russian body text with ScreenState.None.
 */
@Composable
@Preview
private fun AccountDeletingScreenPreview() {
    AccountDeletingScreen(
        state = AccountDeletingScreenState(
            screenState = ScreenState.None,
            htmlText = "Личный кабинет и все связанные с ним данные будут удалены",
        ),
    )
}

/**
 * A warning card with no parameters: an icon above a centered red heading, on a light red rounded
 * background.
 */
@Composable
private fun Alert() {
    // The first horizontal padding comes before background, so the rounded card is inset 16 dp
    // from the screen edges. The vertical padding after background is inside the card and spaces
    // its contents from the top and bottom edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(Red_FDF1F4, RoundedCornerShape(16.dp))
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services read
        // only the text below it.
        Image(
            painter = painterResource(R.drawable.pict_alert_fill_red_32),
            contentDescription = null,
        )
        // The 32 dp horizontal padding narrows the centered heading further than the card.
        Text(
            modifier = Modifier.padding(horizontal = 32.dp),
            text = stringResource(R.string.profile_deleting_cancel_impossible),
            style = GorodTextStyle.h3.copy(color = Red_ED1D24, textAlign = TextAlign.Center),
        )
    }
}
